// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). Alipay can't be had here, so a
// payment answers unpaid, as when the user leaves the cashier (resultStatus 6001); only a test may
// set another answer with answerForTests.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile String answer = "6001";

    public PayTask(Activity activity) {
    }

    /** Tests only: the resultStatus that payments answer with ("9000" paid, "8000" pending...). */
    public static void answerForTests(String resultStatus) {
        answer = resultStatus;
    }

    /** Answers in Alipay's form: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean showPayLoading) {
        // Ignores orderInfo and showPayLoading; the real pay opens Alipay's cashier first.
        String status = answer;
        return "resultStatus={" + status + "};memo={" + ("6001".equals(status) ? "用户中途取消" : "")
                + "};result={}";
    }
}
