/*
 * Binds BaseTabFragment's title-bar views to its fields and routes their clicks to the fragment's
 * handlers, as declared by the @Bind and @OnClick annotations there. The image button and text
 * button on each side share one handler: iv_left and tv_left both call onClickLeft, and iv_right
 * and tv_right both call onClickRight. unbind clears the seven fields again but leaves the click
 * listeners on the views.
 */
package com.nortevex.customer.base.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class BaseTabFragment$$ViewBinder<T extends BaseTabFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is missing, so all seven
        // ids must exist in every layout this fragment inflates.
        target.mTitleLayout = finder.findRequiredView(source, R.id.layout_title, "field 'mTitleLayout'");
        // castView converts the found view to the field's type and uses the description in its
        // error when the type doesn't match.
        target.mTitleTv =
                finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'"), R.id.tv_title, "field 'mTitleTv'");

        // One lookup serves both the field and its listener; the description names both for that
        // reason.
        View view = finder.findRequiredView(source, R.id.iv_left, "field 'mLeftIv' and method 'onClickLeft'");
        target.mLeftIv = finder.castView(view, R.id.iv_left, "field 'mLeftIv'");
        // The debouncing listener ignores a click that follows another too closely, so a rapid
        // double tap reaches onClickLeft only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickLeft(clicked);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_right, "field 'mRightIv' and method 'onClickRight'");

        target.mRightIv = finder.castView(view, R.id.iv_right, "field 'mRightIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickRight(clicked);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_left, "field 'mLeftTv' and method 'onClickLeft'");
        // tv_left, tv_right and tv_right_append are declared as CheckBox fields, so their views
        // must be CheckBoxes.
        target.mLeftTv = finder.castView(view, R.id.tv_left, "field 'mLeftTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickLeft(clicked);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_right, "field 'mRightTv' and method 'onClickRight'");
        target.mRightTv = finder.castView(view, R.id.tv_right, "field 'mRightTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickRight(clicked);
            }
        });

        // tv_right_append is the only view wired to onClickSecond.
        view = finder.findRequiredView(source, R.id.tv_right_append, "field 'mRightSecondTv' and method 'onClickSecond'");
        target.mRightSecondTv = finder.castView(view, R.id.tv_right_append, "field 'mRightSecondTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickSecond(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners set in bind stay on the views.
        target.mTitleLayout = null;
        target.mTitleTv = null;
        target.mLeftIv = null;
        target.mRightIv = null;
        target.mLeftTv = null;
        target.mRightTv = null;
        target.mRightSecondTv = null;
    }
}
