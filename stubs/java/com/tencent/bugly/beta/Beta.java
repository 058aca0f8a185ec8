// Stand-in for Tencent Bugly's upgrade/hot-patch entry (see com.tencent.bugly.Bugly): no patch
// service can be reached here, so no patch is ever received; the listener is kept.
package com.tencent.bugly.beta;

import com.tencent.bugly.beta.interfaces.BetaPatchListener;

public class Beta {

    public static boolean canNotifyUserRestart;
    public static BetaPatchListener betaPatchListener;

    /**
     * Installs nothing; the library installs Tinker here.
     */
    public static void installTinker(Object applicationLike) {
    }
}
