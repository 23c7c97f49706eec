// Stand-in for Google Play Billing Library 1.x's SkuDetailsParams (not served from Maven).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    private List<String> _m_lSkus = new ArrayList<String>();

    public List<String> getSkusList() {
        return _m_lSkus;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final SkuDetailsParams _m_cParams = new SkuDetailsParams();

        public Builder setSkusList(List<String> _skus) {
            _m_cParams._m_lSkus = new ArrayList<String>(_skus);
            return this;
        }

        /**
         * The type is ignored here, while the real builder keeps it.
         */
        public Builder setType(String _type) {
            return this;
        }

        public SkuDetailsParams build() {
            return _m_cParams;
        }
    }
}
