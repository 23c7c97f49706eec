// Stand-in for Google Play Billing Library 1.x's SkuDetails (not served from Maven): a product and its price.
package com.android.billingclient.api;

public class SkuDetails {
    private final String _m_sSku;
    private final String _m_sPrice;

    SkuDetails(String _sku, String _price) {
        _m_sSku = _sku;
        _m_sPrice = _price;
    }

    public String getSku() {
        return _m_sSku;
    }

    public String getPrice() {
        return _m_sPrice;
    }
}
