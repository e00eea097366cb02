// Stand-in for Google Play Billing (not available here): told how a consume ended.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
