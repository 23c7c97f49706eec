// Stand-in for Google Play Billing Library 1.x's BillingClient (not served from Maven): the Play account's owned
// purchases are kept in memory. It answers unpaid (every purchase is refused) and knows no prices; only a test's own
// setTestPaid / setTestPrice call lets one purchase of a product go through or gives a product a price.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    private static final String TAG = "Billing";

    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    public static final class Builder {
        private PurchasesUpdatedListener _m_cListener;

        public Builder setListener(PurchasesUpdatedListener _listener) {
            _m_cListener = _listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(_m_cListener);
        }
    }

    private static final Map<String, String> _m_mPaidTokens = new HashMap<String, String>();
    private static final Map<String, String> _m_mPrices = new HashMap<String, String>();
    private static final List<Purchase> _m_lOwned = new ArrayList<Purchase>();

    /** Test only: the next purchase of this product is paid and gets this token. */
    public static void setTestPaid(String _sku, String _purchaseToken) {
        _m_mPaidTokens.put(_sku, _purchaseToken);
    }

    /** Test only: Play knows this price for the product. */
    public static void setTestPrice(String _sku, String _price) {
        _m_mPrices.put(_sku, _price);
    }

    private final PurchasesUpdatedListener _m_cListener;
    private boolean _m_bIsReady = false;

    private BillingClient(PurchasesUpdatedListener _listener) {
        _m_cListener = _listener;
    }

    /**
     * The context is ignored, while the real builder uses it to reach the Play service.
     */
    public static Builder newBuilder(Context _context) {
        return new Builder();
    }

    /**
     * Ready at once, with OK delivered before this returns; the real client binds to the Play
     * service and reports setup later.
     */
    public void startConnection(BillingClientStateListener _listener) {
        Log.i(TAG, "startConnection");
        _m_bIsReady = true;
        _listener.onBillingSetupFinished(BillingResponse.OK);
    }

    public boolean isReady() {
        return _m_bIsReady;
    }

    /**
     * No purchase screen is shown, and the outcome reaches the listener before this returns; the
     * real flow reports only after the user finishes on Play.
     */
    public int launchBillingFlow(Activity _activity, BillingFlowParams _params) {
        String sku = _params.getSku();
        for (Purchase owned : _m_lOwned) {
            if (owned.getSku().equals(sku)) {
                Log.i(TAG, "launchBillingFlow " + sku + ": already owned");
                return BillingResponse.ITEM_ALREADY_OWNED;
            }
        }
        String token = _m_mPaidTokens.remove(sku);
        if (token == null) {
            Log.i(TAG, "launchBillingFlow " + sku + ": not paid");
            _m_cListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
            return BillingResponse.OK;
        }
        Log.i(TAG, "launchBillingFlow " + sku + ": paid");
        Purchase purchase = new Purchase(sku, token);
        _m_lOwned.add(purchase);
        _m_cListener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase));
        return BillingResponse.OK;
    }

    /**
     * Answers on the calling thread before returning, unlike the real asynchronous query.
     */
    public void querySkuDetailsAsync(SkuDetailsParams _params, SkuDetailsResponseListener _listener) {
        List<SkuDetails> details = new ArrayList<SkuDetails>();
        for (String sku : _params.getSkusList()) {
            if (_m_mPrices.containsKey(sku)) {
                details.add(new SkuDetails(sku, _m_mPrices.get(sku)));
            }
        }
        Log.i(TAG, "querySkuDetails " + _params.getSkusList() + ": " + details.size() + " known");
        _listener.onSkuDetailsResponse(BillingResponse.OK, details);
    }

    public Purchase.PurchasesResult queryPurchases(String _skuType) {
        Log.i(TAG, "queryPurchases " + _skuType + ": " + _m_lOwned.size() + " owned");
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<Purchase>(_m_lOwned));
    }

    public void consumeAsync(String _purchaseToken, ConsumeResponseListener _listener) {
        for (Purchase owned : _m_lOwned) {
            if (owned.getPurchaseToken().equals(_purchaseToken)) {
                Log.i(TAG, "consume " + owned.getSku());
                _m_lOwned.remove(owned);
                _listener.onConsumeResponse(BillingResponse.OK, _purchaseToken);
                return;
            }
        }
        _listener.onConsumeResponse(BillingResponse.ITEM_NOT_OWNED, _purchaseToken);
    }
}
