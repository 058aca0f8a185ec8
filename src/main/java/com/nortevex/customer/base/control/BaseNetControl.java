/*
 * Supplies the two hooks BasicControl asks its subclasses for: the no-network message, read from a
 * string resource, and the executor, taken from the shared ThreadPool singleton.
 */
package com.nortevex.customer.base.control;

import com.calterel.android.baseutils.thread.ThreadPool;
import com.calterel.android.netframework.control.BasicControl;
import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.UIUtil;

import java.util.concurrent.Executor;

public class BaseNetControl extends BasicControl {
    @Override
    protected String getNoNetWorkMessage() {
        return UIUtil.getString(R.string.no_network);
    }

    @Override
    protected Executor getExecutor() {
        return ThreadPool.getInstance().getExecutor();
    }

}
