// Stand-in for Google Play Billing (not available here): a product's store details, read from JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public String getPriceCurrencyCode() {
        return json.optString("price_currency_code");
    }

    public String getIconUrl() {
        return json.optString("iconUrl");
    }

    public String getDescription() {
        return json.optString("description");
    }
}
