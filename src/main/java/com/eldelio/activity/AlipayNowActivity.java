/*
 * Shows the course passed in the "mcpaynow" extra with its price, and asks the server for a
 * payment charge when submit is tapped. The charge reply goes to PaymentListener and errors go to
 * AlipayErrorListener. The payment outcome comes back through onActivityResult, where only request
 * code 101 with RESULT_OK is handled.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eldelio.R;
import com.eldelio.model.HomeVideo;
import com.eldelio.utils.T;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程付款：显示课程（extra "mcpaynow"）和价格，向服务器取支付凭据后交给 Ping++ 支付（请求码 101）。
 * 付款是否到账由服务器决定，这里只显示支付结果。
 */
public class AlipayNowActivity extends BaseActivity implements View.OnClickListener {

    TextView titleText, priceText;
    private HomeVideo video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_now);
        titleText = (TextView) findViewById(R.id.pay_title);
        priceText = (TextView) findViewById(R.id.pay_price);
        findViewById(R.id.pay_submit).setOnClickListener(this);
        showOrder();
    }

    void showOrder() {
        setActionBarTitleText("立即付款");
        video = (HomeVideo) getIntent().getSerializableExtra("mcpaynow");
        titleText.setText(video.getTitle());
        // The price is kept in the smallest unit and divided by 100.0, so 1990 shows as ￥19.9 and
        // 2000 as ￥20.0. The double is printed as is, with no fixed two decimals.
        priceText.setText("￥" + video.getPrice() / 100.0);
    }

    /**
     * 课程支付凭据（请求 42）
     */
    void requestCharge() {
        Map<String, String> params = new HashMap<>();
        params.put("video", video.getId());
        params.put("channel", "alipay");
        // Method 1 is POST in Volley's Request.Method numbering. The channel is fixed, so every
        // charge request asks for the same channel.
        XmJsonObjectRequest.request(1, XmManager.getInstance().getRequestUrl(42), params, 42, new PaymentListener(this), new AlipayErrorListener(this));
    }

    @Override
    public void onClick(View view) {
        requestCharge();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Any result other than "success", including a missing extra, counts as failure. The
            // screen then stays open, so the user can submit again.
            if ("success".equals(data.getStringExtra("pay_result"))) {
                T.showShort(this, "支付成功");
                finish();
            } else {
                T.showShort(this, "支付失败");
            }
        }
    }
}
