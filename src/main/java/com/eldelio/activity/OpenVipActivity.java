/*
 * Fills the membership order screen and asks for a payment charge through two overridden hooks of
 * AlipayNowActivity; the reply goes to PaymentListener or AlipayErrorListener.
 */
package com.eldelio.activity;

import com.eldelio.MyApplication;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 开通会员：和课程付款同样经 Ping++ 支付，支付凭据来自会员请求 43
 */
public class OpenVipActivity extends AlipayNowActivity {

    @Override
    void showOrder() {
        setActionBarTitleText("开通会员");
        titleText.setText("学妹会员一年，会员课程免费看");
        priceText.setText("￥198.0");
    }

    @Override
    void requestCharge() {
        Map<String, String> params = new HashMap<>();
        // A null current user makes getId throw here.
        params.put("user", MyApplication.getInstance().getCurrentUser().getId());
        params.put("channel", "alipay");
        // Code 43 both picks the URL and tags the request; method 1 is Volley's POST.
        XmJsonObjectRequest.request(1, XmManager.getInstance().getRequestUrl(43), params, 43, new PaymentListener(this), new AlipayErrorListener(this));
    }
}
