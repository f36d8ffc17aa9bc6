/*
 * Volley success callback for IntergralExchangeNowActivity's product request. It parses the JSON
 * object into an IntergalProductData and stores it on the activity. It fills the title, content
 * and image, then shows the price fields and exchange buttons that match the pay type in the
 * launching intent. The purchase listener later compares the user's balance against this stored
 * productData. If the balance reply arrives before this one, that check throws and is only logged.
 */
package com.eldelio.activity;

import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldelio.MyApplication;
import com.eldelio.model.IntergalProductData;
import com.eldelio.utils.DpPxUtil;

import org.json.JSONObject;

class IntergralExchangeNowDetailListener implements Response.Listener {

    final IntergralExchangeNowActivity activity;

    IntergralExchangeNowDetailListener(IntergralExchangeNowActivity _activity) {
        activity = _activity;
    }

    public void bindProduct(JSONObject response) {
        // This replaces any earlier productData, and every later read of activity.productData,
        // here and in the purchase check, sees this object.
        activity.productData = activity.gson.fromJson(response.toString(), IntergalProductData.class);

        activity.titleText.setText(activity.productData.getTitle());
        ViewGroup.LayoutParams layoutParams = activity.productImage.getLayoutParams();
        // The width is the display width in pixels minus what DpPxUtil.dp2px returns for 0 in this
        // context.
        layoutParams.width = activity.displayMetrics.widthPixels
                - DpPxUtil.dp2px(0,
                activity.getApplicationContext());
        // The height keeps a 180:348 ratio to the width using integer division; for example, a
        // width of 1080 gives 1080 * 180 / 348 = 558.
        layoutParams.height = layoutParams.width * 180 / 348;
        // The params are set back on the view so that it picks up the changed size.
        activity.productImage.setLayoutParams(layoutParams);
        activity.contentText.setText(activity.productData.getContent());
        // The shared ImageLoader loads the image asynchronously with the app-wide display options,
        // so the picture can appear after the text.
        ImageLoader.getInstance().displayImage(activity.productData.getImage_url(),
                activity.productImage, MyApplication.getInstance()
                        .getDisplayImageOptions());

        // 1000 is the fallback when the extra is missing. It matches no case below, so the price
        // views and buttons keep whatever state they already had.
        int pay_type = activity.getIntent().getIntExtra(
                "intergal_product_pay_type", 1000);

        // The image is made visible for every pay type, including ones that no case matches.
        activity.productImage.setVisibility(View.VISIBLE);
        switch (pay_type) {
            // Pay type 0 is points only. The coin views and the second button are hidden, and the
            // main button carries the points exchange text.
            case 0:
                activity.pointsText.setVisibility(View.VISIBLE);
                activity.pointsText.setText("" + activity.productData.getPoints());
                activity.pointsLabel.setVisibility(View.VISIBLE);
                activity.pointsLabel.setText("积分");

                activity.coinsText.setVisibility(View.GONE);
                activity.coinsLabel.setVisibility(View.GONE);
                activity.exchangeButton.setText("积分兑换");
                activity.coinsExchangeButton.setVisibility(View.GONE);
                break;
            // Pay type 1 is coins only. The point views and the second button are hidden, and the
            // main button carries the coin exchange text.
            case 1:
                activity.pointsText.setVisibility(View.GONE);
                activity.pointsLabel.setVisibility(View.GONE);
                activity.coinsLabel.setVisibility(View.VISIBLE);
                activity.coinsLabel.setVisibility(View.VISIBLE);

                activity.coinsText.setText("" + activity.productData.getCoins());
                activity.coinsLabel.setText("学妹币");
                activity.exchangeButton.setText("学妹币兑换");
                activity.coinsExchangeButton.setVisibility(View.GONE);
                break;
            // Pay type 2 shows both prices with one button per currency: the main button for
            // points and the second for coins. These match exchange types 0 and 1 in the purchase
            // check.
            case 2:

                activity.pointsText.setVisibility(View.VISIBLE);
                activity.pointsLabel.setVisibility(View.VISIBLE);
                activity.coinsLabel.setVisibility(View.VISIBLE);
                activity.coinsText.setVisibility(View.VISIBLE);

                activity.pointsText.setText("" + activity.productData.getPoints());
                activity.pointsLabel.setText("积分/");
                activity.coinsText.setText("" + activity.productData.getCoins());
                activity.coinsLabel.setText("学妹币");

                activity.exchangeButton.setText("积分兑换");
                activity.coinsExchangeButton.setVisibility(View.VISIBLE);
                activity.coinsExchangeButton.setText("学妹币兑换");
                break;
            // Pay type 3 shows both prices as one combined price, paid through the single main
            // button, and hides the second button.
            case 3:

                activity.pointsText.setVisibility(View.VISIBLE);
                activity.pointsLabel.setVisibility(View.VISIBLE);
                activity.coinsLabel.setVisibility(View.VISIBLE);
                activity.coinsText.setVisibility(View.VISIBLE);

                activity.pointsText.setText("" + activity.productData.getPoints());
                activity.coinsText.setText("" + activity.productData.getCoins());

                activity.pointsLabel.setText("积分+");
                activity.coinsLabel.setText("学妹币");

                activity.exchangeButton.setText("积分+学妹币兑换");
                activity.coinsExchangeButton.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onResponse(Object response) {
        bindProduct((JSONObject) response);
    }
}
