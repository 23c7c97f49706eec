// Stand-in for Google Play Billing Library 1.x's ConsumeResponseListener (not served from Maven).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int _responseCode, String _purchaseToken);
}
