/*
 * Serves as the process Application shell: Tinker starts TinkerLoader and then creates
 * BaseApplicationLike from the class name string passed here, so that string must follow any
 * rename.
 */
package com.nortevex.customer.base;

import android.app.Application;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class BaseApplication extends TinkerApplication {

    public BaseApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.nortevex.customer.base.BaseApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

    /**
     * Returns the Application stored by BaseApplicationLike.onCreate, so it is null if called
     * before that has run.
     */
    public static Application getAppContext() {
        return BaseApplicationLike.getAppContext();
    }
}
