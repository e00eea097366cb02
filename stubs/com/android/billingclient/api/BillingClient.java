// Stand-in for Google Play Billing (not available here): a client that answers at once on the calling thread and, left alone, never takes a payment.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /**
     * Stands where the store's payment screen would be. Purchases it adds to bought become
     * owned, whatever it returns; the listener is told the returned result.
     */
    public interface Checkout {
        BillingResult pay(SkuDetails sku, List<Purchase> bought) throws JSONException;
    }

    // The user always cancels, and nothing is bought.
    public static volatile Checkout checkout =
            (sku, bought) -> result(BillingResponseCode.USER_CANCELED, "user canceled");

    // Bought and not yet consumed, shared by every client so a new activity sees earlier buys.
    private static final List<Purchase> owned = new ArrayList<Purchase>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    // One SkuDetails per sku, priced in USD from the sku's last dot-separated number in cents.
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<SkuDetails>();
        try {
            for (String sku : params.skus()) {
                JSONObject json = new JSONObject();
                json.put("productId", sku);
                json.put("type", params.type());
                json.put("price", priceOf(sku));
                json.put("price_currency_code", "USD");
                json.put("description", sku);
                json.put("iconUrl", "");
                details.add(new SkuDetails(json.toString()));
            }
        } catch (JSONException e) {
            responseListener.onSkuDetailsResponse(result(BillingResponseCode.ERROR, e.getMessage()), new ArrayList<SkuDetails>());
            return;
        }
        responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details);
    }

    // The flow opens (OK); the listener then hears what the checkout answered.
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails sku = params.skuDetails();
        if (sku == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "no SkuDetails");
        }
        List<Purchase> bought = new ArrayList<Purchase>();
        BillingResult answer;
        try {
            answer = checkout.pay(sku, bought);
        } catch (JSONException e) {
            answer = result(BillingResponseCode.ERROR, e.getMessage());
        }
        if (answer == null) {
            answer = result(BillingResponseCode.ERROR, "no answer");
        }
        synchronized (owned) {
            owned.addAll(bought);
        }
        if (listener != null) {
            listener.onPurchasesUpdated(answer, bought.isEmpty() ? null : bought);
        }
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        String token = params.purchaseToken();
        boolean removed = false;
        synchronized (owned) {
            for (int i = 0; i < owned.size(); i++) {
                if (owned.get(i).getPurchaseToken().equals(token)) {
                    owned.remove(i);
                    removed = true;
                    break;
                }
            }
        }
        BillingResult answer = removed
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "no purchase with this token");
        consumeListener.onConsumeResponse(answer, token);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> list = new ArrayList<Purchase>();
        if (SkuType.INAPP.equals(skuType)) {
            synchronized (owned) {
                list.addAll(owned);
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), list);
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    // "...1000coins.99" gives "$0.99"; a sku without a number there gives "$0.00".
    private static String priceOf(String sku) {
        String last = sku.substring(sku.lastIndexOf('.') + 1);
        if (!last.matches("[0-9]{1,9}")) {
            return "$0.00";
        }
        int cents = Integer.parseInt(last);
        return String.format(Locale.US, "$%d.%02d", cents / 100, cents % 100);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
