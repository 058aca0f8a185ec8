/*
 * Binds four views found in a source onto MainActivity fields through ButterKnife's Finder, and
 * clears them again in unbind. bind must run before the fields are read, and unbind drops the
 * references afterwards.
 */
package com.nortevex.customer.main.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a missing id makes the lookup fail. castView converts the found
    // view to the field's type; the mask field keeps a plain View.
    view = finder.findRequiredView(source, R.id.view_tab, "field 'mTabView'");
    target.mTabView = finder.castView(view, R.id.view_tab, "field 'mTabView'");
    view = finder.findRequiredView(source, R.id.view_tab_mask, "field 'mTabMaskView'");
    target.mTabMaskView = view;
    view = finder.findRequiredView(source, R.id.layout_drawer, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.layout_drawer, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.layout_container, "field 'mDrawerContainer'");
    target.mDrawerContainer = finder.castView(view, R.id.layout_container, "field 'mDrawerContainer'");
  }

  /**
   * Nulls all four fields, leaving the target holding no views.
   */
  @Override public void unbind(T target) {
    target.mTabView = null;
    target.mTabMaskView = null;
    target.mDrawerLayout = null;
    target.mDrawerContainer = null;
  }
}
