/*
 * Binds the ll_main container of SopInfoActivity to mLlMain after the base title views and clears
 * it in unbind, the same lookup CompanyInfoActivity uses since both screens set one layout.
 */
package com.nortevex.customer.mine.ui.module.personal;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class SopInfoActivity$$ViewBinder<T extends SopInfoActivity> extends BaseTitleActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
      View view;
      // A layout without ll_main makes this lookup throw.
      view = (View) finder.findRequiredView(source, R.id.ll_main, "field 'mLlMain'");
      target.mLlMain = (LinearLayout) finder.castView(view, R.id.ll_main, "field 'mLlMain'");
    }

    @Override
    public void unbind(T target) {
      super.unbind(target);
      target.mLlMain = null;
    }
}
