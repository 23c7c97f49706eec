// Stand-in for Google Play Billing Library 1.x's BillingClientStateListener (not served from Maven).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int _responseCode);

    void onBillingServiceDisconnected();
}
