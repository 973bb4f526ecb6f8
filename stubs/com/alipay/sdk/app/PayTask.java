// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): no payment is made here; payV2 answers
// unpaid (resultStatus 6001, the user left) unless a test's own call to answerWith (a seam, not in the
// real SDK) set another result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String resultStatus = "6001";

    /** Seam: the resultStatus the next payments answer with ("9000" paid). */
    public static void answerWith(String status) {
        resultStatus = status;
    }

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo and showPayLoading are ignored here, and nothing is paid; the Alipay SDK pays that
     * order.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(resultStatus) ? "用户中途取消" : "");
        return result;
    }
}
