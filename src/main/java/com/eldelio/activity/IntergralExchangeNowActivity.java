/*
 * Shows one points-exchange product and lets the user redeem it. onCreate binds the views, creates
 * the Gson and display metrics, then issues a GET for the product whose id arrives in the intent
 * extra "intergal_product_id"; IntergralExchangeNowDetailListener receives the response. Each of
 * the two buttons calls loadUserData with a payment mode, 0 or 1, which fetches the current user's
 * record and passes that mode on to IntergralExchangeNowPurchaseListener. exchange posts the order
 * itself with the product id and a choice string. The activity finishes itself whenever it is
 * stopped.
 */
package com.eldelio.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.google.gson.Gson;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.model.IntergalProductData;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;

import java.util.HashMap;

public class IntergralExchangeNowActivity extends BaseActivity implements View.OnClickListener {
	ImageView productImage; 
    TextView titleText, productPrice, contentText, pointsText, pointsLabel;
    TextView coinsText, coinsLabel, stockText;
    Button exchangeButton, coinsExchangeButton;
    DisplayMetrics displayMetrics;
    IntergalProductData productData;
    /**
     * Created in initMetrics, which onCreate runs before loadProduct, so it exists before any
     * request is sent.
     */
    Gson gson;
    
    
	/*
	 * 通过网络请求获取积分兑换商品详情
	 */
	private void loadProduct(String id) {
		// The product id and a trailing slash are appended to the base address for code 114; for
		// example, id "42" gives base + "42/". A null extra would be appended as the text "null".
		String url = XmManager.getInstance().getRequestUrl(114) + id + "/";
		
		XmJsonObjectRequest.request(Method.GET, url, null, 
					114, new IntergralExchangeNowDetailListener(this), new IntergralExchangeNowProductErrorListener(this));
	}
	
	
	/*
	 * 使用网络请求向服务器发送积分兑换或者钱币购买商品的请求
	 * @param buyWays 代表购买方式 0积分兑换 1钱币购买 2积分+钱币
	 */
	final void exchange(String productId, int buyWays) {
		// Maps 0 to "points", 1 to "coins" and 2 to "both". Any other value leaves the choice as
		// an empty string, which is still sent.
		String productBuyWay = "";
		
		if (buyWays == 0) {
			productBuyWay = "points";			
		} else if (buyWays == 1) {
			productBuyWay = "coins";
		} else if (buyWays == 2) {
			productBuyWay = "both";
		}
		
		HashMap<String, String> params = new HashMap<String, String>(); 
		params.put("choice", productBuyWay);
		params.put("id", productId);

		// Unlike loadProduct, the product id travels as a parameter instead of in the path, and
		// the same code, 116, is also passed to the request helper.
		String url = XmManager.getInstance().getRequestUrl(116);
		
		XmJsonObjectRequest.request(Method.POST, url, params, 
					116, new IntergralExchangeNowExchangeListener(this), new IntergralExchangeNowExchangeErrorListener(this));
	}


	/*
	 * 向服务器获取用户信息
	 * @param buyWays 代表购买方式 0积分兑换 1钱币购买 
	 */
	private void loadUserData(int buyWays) {
		// The id comes from the application-wide current user, so this assumes a user is set.
		String userId = MyApplication.getInstance().getCurrentUser().getId();
		
		String url = XmManager.getInstance().getRequestUrl(10) + userId + "/";
		
		// buyWays is not sent to the server. It is handed to the success listener so the next step
		// knows which button started the purchase.
		XmJsonObjectRequest.request(Method.GET, url, null, 
					10, new IntergralExchangeNowPurchaseListener(this, buyWays), new IntergralExchangeNowPurchaseErrorListener(this));
	}


	private void initMetrics() {
		gson = new Gson();
		displayMetrics = getResources().getDisplayMetrics();
	}
	
	private void initViews() {
		productImage = (ImageView) findViewById(R.id.productImage);
    	titleText = (TextView) findViewById(R.id.productName);
    	productPrice = (TextView) findViewById(R.id.productPrice);
    	contentText = (TextView) findViewById(R.id.productDesc);
    	stockText = (TextView) findViewById(R.id.productStock);
    	pointsText = (TextView) findViewById(R.id.userPointsText);
    	pointsLabel = (TextView) findViewById(R.id.points_label);
    	coinsText = (TextView) findViewById(R.id.userCoinsText);
    	coinsLabel = (TextView) findViewById(R.id.coins_label);
    	
    	exchangeButton = (Button) findViewById(R.id.button_exchange_points);
    	coinsExchangeButton = (Button) findViewById(R.id.button_exchange_coins);
	}
	
	private void setListeners() {
		exchangeButton.setOnClickListener(this);
		coinsExchangeButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		// 通过id来判断监听的是哪一个组件
		switch (view.getId()) {
			// The points button maps to mode 0 and the coins button to mode 1. No click here
			// produces mode 2.
			case R.id.button_exchange_points:
				this.loadUserData(0);
				break;
			case R.id.button_exchange_coins:
				this.loadUserData(1);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intergal_exchange_now);
		
		//Set Activity Title
		super.setActionBarTitleText("积分兑换");
		
		// initViews must run before setListeners, which dereferences the buttons, and initMetrics
		// must run before loadProduct so that gson is ready.
		this.initViews();
		this.initMetrics();

		String productId = getIntent().getStringExtra("intergal_product_id");
		
		loadProduct(productId);
		setListeners();
	}

	@Override
	protected void onStop() {
		// Because the activity finishes on every stop, leaving the screen (Home, or opening
		// another activity) destroys it, and returning requires a fresh intent with the product
		// id.
		finish();
		super.onStop();
	}

}
