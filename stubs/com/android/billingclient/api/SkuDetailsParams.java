// Stand-in for Google Play Billing (not available here): which products to look up.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {
    private final List<String> skus;
    private final String type;

    private SkuDetailsParams(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    List<String> skus() {
        return skus;
    }

    String type() {
        return type;
    }

    public static final class Builder {
        private List<String> skus = new ArrayList<String>();
        /**
         * Defaults to in-app here, while in Google Play Billing the type has no default and
         * build() throws when none was set.
         */
        private String type = BillingClient.SkuType.INAPP;

        private Builder() {
        }

        public Builder setSkusList(List<String> skus) {
            this.skus = new ArrayList<String>(skus);
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(skus, type);
        }
    }
}
