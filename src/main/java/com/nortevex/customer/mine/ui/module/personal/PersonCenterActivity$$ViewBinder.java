/*
 * Connects the six views of PersonCenterActivity to its fields and click methods. bind runs the
 * base title binding, then for each id looks up the required view, stores it cast to its type, and
 * sets a DebouncingOnClickListener that calls the matching setm method on the target. unbind runs
 * the base step and clears all six fields; the listeners stay on the views, only the field
 * references are dropped.
 */
package com.nortevex.customer.mine.ui.module.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class PersonCenterActivity$$ViewBinder<T extends PersonCenterActivity> extends BaseTitleActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
      // The one view variable is reused for each lookup, so each listener is set on the view found
      // just before it.
      View view;
      view = (View) finder.findRequiredView(source, R.id.rl_contact, "field 'mRLContact' and method 'setmRLContact'");
      target.mRLContact = (RelativeLayout) finder.castView(view, R.id.rl_contact, "field 'mRLContact'");
      // DebouncingOnClickListener ignores a second click that arrives before the main thread has
      // handled the first, so a double tap starts a screen once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is declared final so this anonymous listener can capture it.
          target.setmRLContact();
        }
      });
      view = (View) finder.findRequiredView(source, R.id.tv_contact_name, "field 'mContactName' and method 'setmContactName'");
      target.mContactName = (TextView) finder.castView(view, R.id.tv_contact_name, "field 'mContactName'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setmContactName();
        }
      });
      view = (View) finder.findRequiredView(source, R.id.tv_phone_number, "field 'mPhoneNumber' and method 'setmPhoneNumber'");
      target.mPhoneNumber = (TextView) finder.castView(view, R.id.tv_phone_number, "field 'mPhoneNumber'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setmPhoneNumber();
        }
      });
      view = (View) finder.findRequiredView(source, R.id.tv_enterprise_info, "field 'mEnterpriseInfo' and method 'setmEnterpriseInfo'");
      target.mEnterpriseInfo = (TextView) finder.castView(view, R.id.tv_enterprise_info, "field 'mEnterpriseInfo'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setmEnterpriseInfo();
        }
      });
      view = (View) finder.findRequiredView(source, R.id.tv_calterel_info, "field 'mCalterelInfo' and method 'setmCalterelInfo'");
      target.mCalterelInfo = (TextView) finder.castView(view, R.id.tv_calterel_info, "field 'mCalterelInfo'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setmCalterelInfo();
        }
      });
      view = (View) finder.findRequiredView(source, R.id.tv_sop_info, "field 'mSOPInfo' and method 'setmSOPInfo'");
      target.mSOPInfo = (TextView) finder.castView(view, R.id.tv_sop_info, "field 'mSOPInfo'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setmSOPInfo();
        }
      });
    }

    @Override
    public void unbind(T target) {
      super.unbind(target);
      // After unbind these fields are null, so any later access to them throws
      // NullPointerException instead of reaching a detached view.
      target.mRLContact = null;
      target.mContactName = null;
      target.mPhoneNumber = null;
      target.mEnterpriseInfo = null;
      target.mCalterelInfo = null;
      target.mSOPInfo = null;
    }
}
