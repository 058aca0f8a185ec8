/*
 * The completed-items tab: it requests status 0, shows its own empty text, and reloads on its
 * refresh code 1123 or on the global refresh push.
 */
package com.nortevex.customer.todo.ui.module;

import com.calterel.android.baseutils.push.PushMsg;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.todo.ui.base.BaseToDoFragment;

/**
 *
 * 待办完成列表fragment
 *
 */
public class DoneListFragment extends BaseToDoFragment {

    private static final int REFRESH = 1123;

    @Override
    public int getRefreshCode() {

        return REFRESH;
    }

    @Override
    protected int getEmptyTextId() {
        return R.string.no_done_todo_now;
    }

    @Override
    protected int getToDoSt() {

        // Passed as the first argument to getToDoList for every request from this tab.
        return 0;
    }

    @Override
    public boolean onEvent(PushMsg pushMsg) {
        switch (pushMsg.what) {
            case REFRESH:
            case PushConstant.NOTIFY_ALL_REFRESH:
                requestLatest();
                break;
            default:
                break;
        }
        // Unlike the base, this returns true for every message, including ones it ignores.
        return true;
    }

}
