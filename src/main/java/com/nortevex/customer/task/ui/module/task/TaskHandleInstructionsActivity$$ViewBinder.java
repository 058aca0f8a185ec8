/*
 * Binds the seven views of TaskHandleInstructionsActivity to their layout ids and clears them on
 * unbind. These are five toggle buttons, the container that the carry toggle shows or hides, and
 * the instruction edit box. Both methods call the base title binder first.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;
import com.nortevex.customer.base.ui.view.ToggleButton;

public class TaskHandleInstructionsActivity$$ViewBinder<T extends TaskHandleInstructionsActivity> extends BaseTitleActivity$$ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted field name, so the activity's layout
   * must declare every one of these ids. castView then casts each view to ToggleButton, ViewGroup
   * or EditText, as its field declares.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.mNeedCarryTb = finder.castView(finder.findRequiredView(source, R.id.tb_need_carry, "field 'mNeedCarryTb'"), R.id.tb_need_carry, "field 'mNeedCarryTb'");
    target.mNeedLayout = finder.castView(finder.findRequiredView(source, R.id.layout_need, "field 'mNeedLayout'"), R.id.layout_need, "field 'mNeedLayout'");
    target.mInstructionEdit = finder.castView(finder.findRequiredView(source, R.id.edit_instruction, "field 'mInstructionEdit'"), R.id.edit_instruction, "field 'mInstructionEdit'");
    target.mNeedGoUpstairsTb = finder.castView(finder.findRequiredView(source, R.id.tb_need_go_upstairs, "field 'mNeedGoUpstairsTb'"), R.id.tb_need_go_upstairs, "field 'mNeedGoUpstairsTb'");
    target.mNeedWorkerTb = finder.castView(finder.findRequiredView(source, R.id.tb_need_worker, "field 'mNeedWorkerTb'"), R.id.tb_need_worker, "field 'mNeedWorkerTb'");
    target.mHelpLoadingTb = finder.castView(finder.findRequiredView(source, R.id.tb_help_loading, "field 'mHelpLoadingTb'"), R.id.tb_help_loading, "field 'mHelpLoadingTb'");
    target.mHelpUnloadingTb = finder.castView(finder.findRequiredView(source, R.id.tb_help_unloading, "field 'mHelpUnloadingTb'"), R.id.tb_help_unloading, "field 'mHelpUnloadingTb'");
  }

  /**
   * Releases exactly the set of fields that bind assigned, after the base binder has released its
   * own.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mNeedCarryTb = null;
    target.mNeedLayout = null;
    target.mInstructionEdit = null;
    target.mNeedGoUpstairsTb = null;
    target.mNeedWorkerTb = null;
    target.mHelpLoadingTb = null;
    target.mHelpUnloadingTb = null;
  }
}
