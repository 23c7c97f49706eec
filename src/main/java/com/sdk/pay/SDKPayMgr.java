/*
 * Wraps a single lazily built BillingClient for in-app products. Every public operation goes
 * through _connect. _connect runs the ready step at once if the client is connected; otherwise it
 * connects and then runs the ready or fail step. buy stores the product and callback and launches
 * the Play flow. Its answer arrives in onPurchasesUpdated, and both paths end in _finishBuy.
 * queryPrices merges Play prices over the goods set by setGoods. checkPay reports owned purchases
 * and consumes them.
 */
package com.sdk.pay;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.ck.lib.tool.CKLogMgr;
import com.talvilin.activity.TalvilinActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Google Play payment. A bought product stays owned until checkPay hands it to the game and
 * consumes it, so the game can verify the purchase token before the purchase is used up.
 */
public class SDKPayMgr implements PurchasesUpdatedListener {

	private static SDKPayMgr _m_cInstance = new SDKPayMgr();

	/**
	 * These three flags stay true; the game reads them through the getters and nothing here
	 * changes them.
	 */
	private boolean _m_bIsUsePlatformPayWnd = true;//是否使用平台支付界面
	private boolean _m_bIsHaveSDKShowPrice = true;//SDK是否提供商品显示价格
	private boolean _m_bIsGetGameOrderId = true;//购买前是否需要游戏订单号

	/**
	 * Replaced whole by setGoods; each entry is read by queryPrices for its sdkProductId and
	 * fallback price.
	 */
	private JSONArray _m_aGoods = new JSONArray();//游戏商品 {"goodsId","sdkProductId","price"}
	/**
	 * Copied into every successful buy result and never cleared here, so a later buy reports the
	 * same id until setGameOrderId runs again.
	 */
	private String _m_sGameOrderId = "";//游戏订单号
	/**
	 * Built on the first _connect with this object as purchase listener, then reused by every
	 * operation.
	 */
	private BillingClient _m_cBillingClient = null;
	/**
	 * Compared with each purchase's SKU in onPurchasesUpdated to find the one this buy asked for.
	 */
	private String _m_sBuyProductId = "";//正在购买的商品
	/**
	 * Set only while a buy waits for its answer; _finishBuy takes it and clears it.
	 */
	private _ISDKPayCallBack _m_cBuyCallBack = null;

	public static SDKPayMgr getInstance() {
		if (_m_cInstance == null) {
			_m_cInstance = new SDKPayMgr();
		}
		return _m_cInstance;
	}

	public boolean getIsUsePlatformPayWnd() { return _m_bIsUsePlatformPayWnd; }

	public boolean getIsHaveSDKShowPrice() { return _m_bIsHaveSDKShowPrice; }

	public boolean getIsGetGameOrderId() { return _m_bIsGetGameOrderId; }

	public void setGoods(JSONArray _goods) {
		CKLogMgr.getInstance().log("调用SDKPayMgr setGoods ", String.valueOf(_goods));
		// A null argument becomes an empty array, so queryPrices then answers {"prices":[]}.
		_m_aGoods = _goods == null ? new JSONArray() : _goods;
	}

	public void setGameOrderId(String _gameOrderId) {
		CKLogMgr.getInstance().log("调用SDKPayMgr setGameOrderId ", _gameOrderId);
		_m_sGameOrderId = _gameOrderId;
	}

	/**
	 * Success carries {"sdkProductId","gameOrderId","purchaseToken"}; a refused or failed purchase
	 * fails. A new buy replaces one still waiting for its answer.
	 */
	public void buy(final Activity _activity, final String _sdkProductId, _ISDKPayCallBack _callback) {
		CKLogMgr.getInstance().log("调用SDKPayMgr buy ", _sdkProductId);
		// Stored before connecting because the purchase answer comes later through
		// onPurchasesUpdated, not from this call.
		_m_sBuyProductId = _sdkProductId;
		_m_cBuyCallBack = _callback;
		_connect(new Runnable() {
			@Override
			public void run() {
				BillingFlowParams params = BillingFlowParams.newBuilder().setSku(_sdkProductId)
						.setType(BillingClient.SkuType.INAPP).build();
				// A non-OK code means the Play flow did not open, so the buy is failed here.
				int responseCode = _m_cBillingClient.launchBillingFlow(_activity, params);
				if (responseCode != BillingClient.BillingResponse.OK) {
					CKLogMgr.getInstance().logError("SDKPayMgr 拉起支付失败 responseCode=", "" + responseCode);
					_finishBuy(null);
				}
			}
		}, new Runnable() {
			@Override
			public void run() {
				// A failed billing connection ends the buy with onFail.
				_finishBuy(null);
			}
		});
	}

	/**
	 * Also receives purchase updates when no buy is waiting; _finishBuy then finds no callback and
	 * returns.
	 */
	@Override
	public void onPurchasesUpdated(int _responseCode, List<Purchase> _purchases) {
		CKLogMgr.getInstance().log("SDKPayMgr onPurchasesUpdated responseCode=", "" + _responseCode);
		Purchase bought = null;
		// A cancel, an error code or a null list leaves bought null, which fails the waiting buy.
		if (_responseCode == BillingClient.BillingResponse.OK && _purchases != null) {
			for (Purchase purchase : _purchases) {
				// Only the SKU of the current buy counts; if several purchases match, the last one
				// in the list is taken.
				if (purchase.getSku().equals(_m_sBuyProductId)) {
					bought = purchase;
				}
			}
		}
		_finishBuy(bought);
	}

	private void _finishBuy(Purchase _purchase) {
		// Clearing the field before calling out means any later answer for the same buy finds null
		// and is dropped.
		_ISDKPayCallBack callback = _m_cBuyCallBack;
		_m_cBuyCallBack = null;
		if (callback == null) {
			return;
		}
		if (_purchase == null) {
			callback.onFail();
			return;
		}
		JSONObject result = new JSONObject();
		try {
			result.put("sdkProductId", _purchase.getSku());
			// Whatever setGameOrderId last stored, or "" if it was never called.
			result.put("gameOrderId", _m_sGameOrderId);
			result.put("purchaseToken", _purchase.getPurchaseToken());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		callback.onSuc(result);
	}

	/**
	 * Always succeeds with {"prices":[{"sdkProductId","price"}]} for the game's goods: Play's
	 * price where billing knows one, else the game's own.
	 */
	public void queryPrices(final _ISDKPayCallBack _callback) {
		// Ids come from the goods list as it is at this call. Non-object entries are skipped, and
		// a missing sdkProductId is added as "".
		final List<String> skus = new ArrayList<String>();
		for (int i = 0; i < _m_aGoods.length(); i++) {
			JSONObject good = _m_aGoods.optJSONObject(i);
			if (good != null) {
				skus.add(good.optString("sdkProductId"));
			}
		}
		_connect(new Runnable() {
			@Override
			public void run() {
				SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus)
						.setType(BillingClient.SkuType.INAPP).build();
				_m_cBillingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
					@Override
					public void onSkuDetailsResponse(int _responseCode, List<SkuDetails> _skuDetailsList) {
						// On a non-OK answer or a null list the map stays empty, so every price
						// falls back to the game's own.
						Map<String, String> sdkPrices = new HashMap<String, String>();
						if (_responseCode == BillingClient.BillingResponse.OK && _skuDetailsList != null) {
							for (SkuDetails details : _skuDetailsList) {
								sdkPrices.put(details.getSku(), details.getPrice());
							}
						}
						_callback.onSuc(_makePrices(sdkPrices));
					}
				});
			}
		}, new Runnable() {
			@Override
			public void run() {
				// Even a failed connection answers success, with every price taken from the goods
				// list.
				_callback.onSuc(_makePrices(new HashMap<String, String>()));
			}
		});
	}

	/**
	 * Walks _m_aGoods in order, so each listed good gets exactly one entry and a Play product
	 * absent from the goods list is left out.
	 */
	private JSONObject _makePrices(Map<String, String> _sdkPrices) {
		JSONObject result = new JSONObject();
		try {
			JSONArray prices = new JSONArray();
			for (int i = 0; i < _m_aGoods.length(); i++) {
				JSONObject good = _m_aGoods.optJSONObject(i);
				if (good == null) {
					continue;
				}
				String sdkProductId = good.optString("sdkProductId");
				JSONObject price = new JSONObject();
				price.put("sdkProductId", sdkProductId);
				// Example: goods [{"sdkProductId":"gem1","price":"6"}] with Play reporting gem1 at
				// "$0.99" gives {"sdkProductId":"gem1","price":"$0.99"}. With no Play entry for
				// gem1, the price stays "6".
				price.put("price", _sdkPrices.containsKey(sdkProductId) ? _sdkPrices.get(sdkProductId) : good.optString("price"));
				prices.put(price);
			}
			result.put("prices", prices);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Succeeds with the owned, unconsumed purchases {"purchases":[{"sdkProductId","purchaseToken"}]}
	 * and consumes each of them.
	 */
	public void checkPay(final _ISDKPayCallBack _callback) {
		_connect(new Runnable() {
			@Override
			public void run() {
				// queryPurchases returns synchronously with the in-app purchases still owned, so
				// the whole result is built in this step.
				Purchase.PurchasesResult owned = _m_cBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
				// A non-OK query answers onFail and nothing is consumed.
				if (owned.getResponseCode() != BillingClient.BillingResponse.OK) {
					CKLogMgr.getInstance().logError("SDKPayMgr 查询已购商品失败 responseCode=", "" + owned.getResponseCode());
					_callback.onFail();
					return;
				}
				JSONObject result = new JSONObject();
				try {
					JSONArray purchases = new JSONArray();
					if (owned.getPurchasesList() != null) {
						for (Purchase purchase : owned.getPurchasesList()) {
							JSONObject item = new JSONObject();
							item.put("sdkProductId", purchase.getSku());
							item.put("purchaseToken", purchase.getPurchaseToken());
							purchases.put(item);
							// Consumption is started for each purchase as it is listed and its
							// outcome is only logged. The tokens reach the game whether or not
							// consuming succeeds.
							_m_cBillingClient.consumeAsync(purchase.getPurchaseToken(), new ConsumeResponseListener() {
								@Override
								public void onConsumeResponse(int _responseCode, String _purchaseToken) {
									CKLogMgr.getInstance().log("SDKPayMgr 消耗商品 responseCode=", "" + _responseCode);
								}
							});
						}
					}
					result.put("purchases", purchases);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// With nothing owned, the game receives {"purchases":[]}.
				_callback.onSuc(result);
			}
		}, new Runnable() {
			@Override
			public void run() {
				_callback.onFail();
			}
		});
	}

	/**
	 * _onReady runs either in this call or later from the setup listener, so callers cannot rely
	 * on when it runs.
	 */
	private void _connect(final Runnable _onReady, final Runnable _onFail) {
		if (_m_cBillingClient == null) {
			_m_cBillingClient = BillingClient.newBuilder(TalvilinActivity.getInstance().getApplicationContext())
					.setListener(this).build();
		}
		// A connected client skips setup and runs the step straight away.
		if (_m_cBillingClient.isReady()) {
			_onReady.run();
			return;
		}
		// Each call made while the client is not ready starts its own connection attempt, bound to
		// that call's runnables.
		_m_cBillingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(int _responseCode) {
				if (_responseCode == BillingClient.BillingResponse.OK) {
					_onReady.run();
				} else {
					CKLogMgr.getInstance().logError("SDKPayMgr 连接Google Play失败 responseCode=", "" + _responseCode);
					_onFail.run();
				}
			}

			@Override
			public void onBillingServiceDisconnected() {
				// A disconnect only logs; the next operation finds isReady false and connects
				// again.
				CKLogMgr.getInstance().log("SDKPayMgr Google Play连接断开");
			}
		});
	}
}
