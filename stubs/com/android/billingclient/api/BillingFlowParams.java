// Stand-in for Google Play Billing Library 1.x's BillingFlowParams (not served from Maven).
package com.android.billingclient.api;

public class BillingFlowParams {
    private String _m_sSku;

    public String getSku() {
        return _m_sSku;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams _m_cParams = new BillingFlowParams();

        public Builder setSku(String _sku) {
            _m_cParams._m_sSku = _sku;
            return this;
        }

        /**
         * The type is ignored here; the real builder keeps it.
         */
        public Builder setType(String _type) {
            return this;
        }

        public BillingFlowParams build() {
            return _m_cParams;
        }
    }
}
