// Stand-in for Google Play Billing Library 1.x's Purchase (not served from Maven): a product and its purchase token.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String _m_sSku;
    private final String _m_sPurchaseToken;

    /**
     * Takes the product and token directly; the real Purchase parses Play's purchase JSON and
     * signature.
     */
    Purchase(String _sku, String _purchaseToken) {
        _m_sSku = _sku;
        _m_sPurchaseToken = _purchaseToken;
    }

    public String getSku() {
        return _m_sSku;
    }

    public String getPurchaseToken() {
        return _m_sPurchaseToken;
    }

    public static class PurchasesResult {
        private final int _m_iResponseCode;
        private final List<Purchase> _m_lPurchases;

        PurchasesResult(int _responseCode, List<Purchase> _purchases) {
            _m_iResponseCode = _responseCode;
            _m_lPurchases = _purchases;
        }

        public int getResponseCode() {
            return _m_iResponseCode;
        }

        public List<Purchase> getPurchasesList() {
            return _m_lPurchases;
        }
    }
}
