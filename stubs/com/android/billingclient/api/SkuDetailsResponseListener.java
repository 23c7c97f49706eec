// Stand-in for Google Play Billing Library 1.x's SkuDetailsResponseListener (not served from Maven).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int _responseCode, List<SkuDetails> _skuDetailsList);
}
