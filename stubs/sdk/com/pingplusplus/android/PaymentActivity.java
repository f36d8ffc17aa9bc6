// Stand-in for the Ping++ payment screen (com.pingplusplus.android.PaymentActivity; no registry serves it).
// Billing: no payment channel is here, so it answers unpaid at once: RESULT_OK with pay_result "fail"
// (or "invalid" without a charge), error_msg and extra_msg. Only a test may make the next payment
// answer paid, by calling setTestResult("success") itself; nothing in the app calls it.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    private static String testResult;

    /** For tests only: the pay_result the next payment answers with. */
    public static void setTestResult(String payResult) {
        testResult = payResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String charge = getIntent().getStringExtra(EXTRA_CHARGE);
        Intent result = new Intent();
        if (charge == null || charge.length() == 0) {
            result.putExtra("pay_result", "invalid");
            result.putExtra("error_msg", "支付凭据无效");
        } else if (testResult != null) {
            result.putExtra("pay_result", testResult);
            result.putExtra("error_msg", "");
        } else {
            result.putExtra("pay_result", "fail");
            result.putExtra("error_msg", "没有可用的支付渠道");
        }
        testResult = null;
        result.putExtra("extra_msg", "");
        setResult(RESULT_OK, result);
        finish();
    }
}
