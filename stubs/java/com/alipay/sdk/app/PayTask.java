// Stand-in for com.alipay.sdk.app.PayTask (Alipay's SDK, not served by any registry; the billing
// service is not rebuilt), written from this app's caller (PersonalFragment.PayThread): payV2 returns
// the service's answer as a Map with resultStatus, result and memo. Nothing is paid here, so it answers
// "4000" (订单支付失败) and never "9000", unless a test's own call has set the next answer through
// setNextResult, which is used once.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String[] nextResult = null;

    private Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    // for tests: the answer the next payV2 call gives, once
    public static synchronized void setNextResult(String resultStatus, String result, String memo) {
        nextResult = new String[]{resultStatus, result, memo};
    }

    private static synchronized String[] takeResult() {
        String[] answer = nextResult;
        nextResult = null;
        if (answer == null) {
            answer = new String[]{"4000", "", "订单支付失败"};
        }
        return answer;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String[] answer = takeResult();
        Map<String, String> map = new HashMap<String, String>();
        map.put("resultStatus", answer[0]);
        map.put("result", answer[1]);
        map.put("memo", answer[2]);
        return map;
    }
}
