/*
 * Lists to-do items with status code 100 through the shared to-do base fragment, and reloads the
 * list when it receives either its own refresh code or the app-wide refresh push.
 */
package com.nortevex.customer.todo.ui.module;

import com.calterel.android.baseutils.push.PushMsg;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.todo.ui.base.BaseToDoFragment;

/**
 * 待办
 *
 */
public class TodoListFragment extends BaseToDoFragment {

    /**
     * Returned by getRefreshCode and handled in onEvent.
     */
    private static final int REFRESH = 1124;

    @Override
    protected int getToDoSt() {
        return 100;
    }

    @Override
    public int getRefreshCode() {
        return REFRESH;
    }

    @Override
    protected int getEmptyTextId() {
        return R.string.no_todo_now;
    }

    @Override
    public boolean onEvent(PushMsg msg) {
        // Both codes trigger requestLatest. True is returned for every message, including ones not
        // handled here.
        switch (msg.what) {
            case PushConstant.NOTIFY_ALL_REFRESH:
            case REFRESH:
                requestLatest();
                break;
        }
        return true;
    }

}
