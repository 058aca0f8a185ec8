/*
 * Binds the experience-distribution screen's toggle, divider line and list to the activity fields
 * after the title bar views. On unbind it nulls them, calling the parent first.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;
import com.nortevex.customer.base.ui.view.ToggleButton;

public class TaskSendEpActivity$$ViewBinder<T extends TaskSendEpActivity>
        extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tb_is_need_send_exp, "field 'mTbIsNeedSendExp'");
    target.mTbIsNeedSendExp = finder.castView(view, R.id.tb_is_need_send_exp, "field 'mTbIsNeedSendExp'");
    view = finder.findRequiredView(source, R.id.v_line_horizontal, "field 'vLineHorizontal'");
    // The divider is used as a plain View, so no cast is made.
    target.vLineHorizontal = view;
    // The list field is looked up under the layout_send_exp id, so the layout must give that id to
    // a ListView or the cast fails.
    view = finder.findRequiredView(source, R.id.layout_send_exp, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.layout_send_exp, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mTbIsNeedSendExp = null;
    target.vLineHorizontal = null;
    target.mListView = null;
  }
}
