// Stand-in for Google Play Billing Library 1.x's PurchasesUpdatedListener (not served from Maven).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int _responseCode, List<Purchase> _purchases);
}
