/*
 * Wraps the Google Play Billing client for one-time in-app products. The constructor fills a fixed
 * list of product ids, builds a BillingClient and connects. Once setup succeeds, it caches product
 * details in list_skudetails and consumes any purchases the account still holds. of_buy looks up
 * the cached details for an id and opens the purchase screen. The outcome arrives later in
 * purchasesUpdateListener, which reports to AppActivity.buyItemOk or buyItemFail and then tracks
 * and consumes each completed purchase. of_buy fails until the detail query has answered.
 */
package org.cocos2dx.help.plugin;

import android.util.Log;

import com.zaltavik.zflog.ZFLogReport;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;

public class PubPayGooglePlay {
    /**
     * Product ids sent to the INAPP detail query. Their order does not matter, because of_buy
     * matches by id.
     */
    private List<String>inAppSKUS=new ArrayList<String>();
    private List<String>subsSKUS=new ArrayList<String>();
    /**
     * Stays null until the first detail response whose code is not ITEM_UNAVAILABLE. While it is
     * null, every of_buy call reports failure.
     */
    List<SkuDetails> list_skudetails = null;
    private BillingClient billingClient = null;
    private AppActivity activity;
    /**
     * Set true when setup succeeds and false on disconnect.
     */
    boolean ib_connected=false;
    /**
     * Counts startConnection attempts since the last disconnect and caps how many of_start_connect
     * makes.
     */
    long il_conunt_startconnection_called=0;
    /**
     * Holds the id passed to the most recent of_buy call, used for the lookup in the cached
     * details.
     */
    String is_current_good_id = "";

    public PubPayGooglePlay(AppActivity act) {
        try {
            inAppSKUS.add("600262.com.match.crushbonbons.free.1000coins.99");
            inAppSKUS.add("600262.com.match.crushbonbons.free.5500coins.499");
            inAppSKUS.add("600262.com.match.crushbonbons.free.12000coins.999");
            inAppSKUS.add("600262.com.match.crushbonbons.free.25000coins.1999");
            inAppSKUS.add("600262.com.match.crushbonbons.free.70000coins.4999");
            inAppSKUS.add("600262.com.match.crushbonbons.free.150000coins.9999");

            inAppSKUS.add("xxxx1");
            inAppSKUS.add("xxxx2");
            inAppSKUS.add("xxxxx");

            inAppSKUS.add("600262.com.match.crushbonbons.free.discountstore.499");
            inAppSKUS.add("600262.com.match.crushbonbons.free.superdiscount.1999");
            inAppSKUS.add("600262.com.match.crushbonbons.free.superhotsale.4999");

            inAppSKUS.add("xxxx3");
            inAppSKUS.add("xxxx4");
            inAppSKUS.add("xxxxx3");

            inAppSKUS.add("600262.com.match.crushbonbons.free.cakebundle.799");
            inAppSKUS.add("600262.com.match.crushbonbons.free.luxurybundle.1699");
            inAppSKUS.add("600262.com.match.crushbonbons.free.superbundle.5999");
            inAppSKUS.add("600262.com.match.crushbonbons.free.beginnerbundle.199");
            inAppSKUS.add("600262.com.match.crushbonbons.free.package.399");
            inAppSKUS.add("600262.com.match.crushbonbons.free.megabundle.2499");
            inAppSKUS.add("600262.com.match.crushbonbons.free.giantbundle.3999");
            inAppSKUS.add("600262.com.match.crushbonbons.free.championbundle.8999");

            activity=act;
            // purchasesUpdateListener is an instance field initializer. Field initializers run
            // before the constructor body, so the field already holds its listener here even
            // though it is declared further down. The library requires enablePendingPurchases
            // before build succeeds.
            billingClient = BillingClient.newBuilder(act).setListener(purchasesUpdateListener).enablePendingPurchases().build();
            of_start_connect();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void of_start_connect()
    {

        Log.d("XXXXXXX", "XXXXXXX of_start_connect   begin");
        if(billingClient==null)return;
        il_conunt_startconnection_called++;
        // The counter is incremented before the check. Calls one to nine go on to startConnection;
        // the tenth call makes the count 10 and returns. Only a disconnect resets it.
        if(il_conunt_startconnection_called>=10)return;
        try {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    try {
                        // Only an OK setup starts the queries. A failed setup is only logged, and
                        // this listener does not retry it.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Log.d("XXXXXXX", "XXXXXXX onBillingSetupFinished   succ BillingClient.BillingResponseCode.OK ");
                            ib_connected = true;
                            // The detail query answers asynchronously, so list_skudetails may
                            // still be null while of_query_inventory is already running.
                            of_query_skudetail();
                            of_query_inventory();
                        }
                        else
                        {
                            Log.d("XXXXXXX", "XXXXXXX onBillingSetupFinished   fail " + billingResult.getDebugMessage());
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    ib_connected=false;
                    // Resetting the counter before reconnecting gives each disconnect a fresh set
                    // of attempts.
                    il_conunt_startconnection_called = 0;
                    of_start_connect();
                    Log.d("XXXXXXX", "XXXXXXX onBillingServiceDisconnected   ");
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    void of_query_skudetail(){

        if(billingClient==null)return;
        try {
            Log.d("XXXXXXX", "XXXXXXX of_query_skudetail   BEGIN ");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // Only the inAppSKUS ids are queried as INAPP. Any id the store does not return will
            // later fail in of_buy.
            params.setSkusList(inAppSKUS).setType(BillingClient.SkuType.INAPP);

            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    try
                    {
                        Log.d("XXXXXXX", "XXXXXXX of_query_skudetail  Response" + skuDetailsList.size());
                        for (SkuDetails sd : skuDetailsList) {
                            Log.d("XXXXXXX", "cztest  "+sd.getSku() + " "+sd.getPriceCurrencyCode()+" "+sd.getPrice()+ " "+sd.getIconUrl()+" "+sd.getDescription());
                        }
                        // Every response code except ITEM_UNAVAILABLE replaces the cached list
                        // with whatever list came back.
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
                            // Process the result.
                            Log.d("XXXXXXX", "XXXXXXX of_query_skudetail   billingResult.getResponseCode() != BillingClient.BillingResponseCode.ITEM_UNAVAILABLE ");
                            list_skudetails = skuDetailsList;
                            for (SkuDetails sd : list_skudetails) {
                                    Log.d("XXXXXXX", "XXXXXXX of_query_skudetail  " + sd.getSku() + " " + sd.getPriceCurrencyCode() + " " + sd.getPrice() + " " + sd.getIconUrl() + " " + sd.getDescription());

                            }
                        }
                        else
                        {
                            Log.d("XXXXXXX", "XXXXXXX of_query_skudetail   billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE ");

                        }

                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.d("XXXXXXX", "XXXXXXX of_query_skudetail   EXCEPTION ");
        }

    }

    /**
     * Receives the result of each purchase flow started by of_buy. Every path ends in exactly one
     * of two outcomes: AppActivity.buyItemOk for each completed purchase, or a single
     * AppActivity.buyItemFail.
     */
    public PurchasesUpdatedListener purchasesUpdateListener = new PurchasesUpdatedListener()
    {

        @Override
        public void onPurchasesUpdated(BillingResult billingResult,List<Purchase> purchases) {
            try {
                int responsecode = billingResult.getResponseCode();
                Log.d("XXXXXXX", "XXXXXXX onPurchasesUpdated   begin  billingResult.getResponseCode() = " + responsecode);

                // An OK code with a null list skips this branch and lands in the final else, which
                // reports failure.
                if (responsecode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    Log.d("XXXXXXX", "XXXXXXX onPurchasesUpdated   succ");
                    long ll_count = 0;
                    for (Purchase purchase : purchases) {
                        String sku = purchase.getSku();
                        // Purchases with an empty id are skipped and not counted.
                        if (sku.length() < 1) {
                            continue;
                        }
                        // A pending purchase is neither granted nor consumed here. It is skipped
                        // and does not count as a success.
                        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                            Log.d("XXXXXXX", "XXXXXXX onPurchasesUpdated   not purchased state  id = " + sku);
                            continue;
                        }
                        // For each counted purchase, the item is granted first, then tracked, then
                        // consumed. Consumption runs asynchronously after the grant.
                        ll_count += 1;
                        AppActivity.buyItemOk(sku);
                        Log.d("XXXXXXX", "XXXXXXX onPurchasesUpdated   succ  buyItemOk id = " + sku);
                        of_track(purchase);
                        of_do_consume(purchase, "onPurchasesUpdated");
                    }


                    // Failure is reported only when no purchase counted. For example, one pending
                    // and one purchased entry give ll_count 1, so buyItemOk is called once and
                    // buyItemFail is not called.
                    if (ll_count < 1) {
                        AppActivity.buyItemFail();
                        Log.d("XXXXXXX", "XXXXXXX onPurchasesUpdated  error  , no sku getted  ");
                    }


                } else if (responsecode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    AppActivity.buyItemFail();
                    // Handle an error caused by a user cancelling the purchase flow.
                    Log.d("XXXXXXX", "XXXXXXX onPurchasesUpdated   cancel billingResult.getResponseCode() =" + billingResult.getResponseCode());
                } else {
                    AppActivity.buyItemFail();
                    // Handle any other error codes.
                    Log.d("XXXXXXX", "XXXXXXX onPurchasesUpdated   error  billingResult.getResponseCode() =" + billingResult.getResponseCode());
                }
            }catch (Exception e) {
                AppActivity.buyItemFail();
                Log.d("XXXXXXX", "XXXXXXX onPurchasesUpdated   error  Exception "+e.toString());
                e.printStackTrace();
            }



        }
    };

    /**
     * Starts a purchase for the given id. Each early exit reports buyItemFail: no client, details
     * not yet loaded, or the id not found in the cached details. An OK launch only means the
     * purchase screen opened. The outcome comes through purchasesUpdateListener.
     */
    public void of_buy(String id) {

        Log.d("XXXXXXX", "XXXXXXX of_buy  id =  "+id);
        is_current_good_id = id;
        try {
            if(billingClient == null){
                AppActivity.buyItemFail();
                Log.d("XXXXXXX", "XXXXXXX of_buy error  billingClient == null ");
                return;
            }

            if(list_skudetails == null){
                AppActivity.buyItemFail();
                Log.d("XXXXXXX", "XXXXXXX of_buy error list_skudetails == null ");
                return;
            }

            SkuDetails sku_current = null;
            for (int k = 0; k < list_skudetails.size(); k++) {
                SkuDetails sku = list_skudetails.get(k);
                // The comparison ignores case, so ids differing only in letter case still match
                // the first such entry.
                if (sku != null && sku.getSku().equalsIgnoreCase(is_current_good_id)) {
                    sku_current = sku;
                    break;
                }
            }
            if(sku_current==null){
                AppActivity.buyItemFail();
                Log.d("XXXXXXX", "XXXXXXX of_buy error sku_current == null ");
                return;
            }

            final BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(sku_current).build();
            BillingResult responseCode = billingClient.launchBillingFlow(activity, flowParams);
            // For any code other than OK, failure is reported here, and no purchase result is
            // expected from the listener for this attempt.
            if(responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK)
            Log.d("XXXXXXX", "XXXXXXX of_buy SUCC responseCode == BillingClient.BillingResponseCode.OK ");
            else
            {
                AppActivity.buyItemFail();
                Log.d("XXXXXXX", "XXXXXXX of_buy error responseCode != BillingClient.BillingResponseCode.OK ");
            }



        }
        catch (Exception e) {
            AppActivity.buyItemFail();
            Log.d("XXXXXXX", "XXXXXXX of_buy error sku_current == null "+e.toString());

        }
    }

    /**
     * Consumes a purchase by its token so that the product can be bought again. as_call_from
     * labels the log lines with the caller.
     */
    public void of_do_consume(Purchase purchase, String as_call_from)
    {
        if( purchase == null)return;
        try {
            String sku = purchase.getSku();
            // The null check only keeps the log lines readable; the token, not the id, is what
            // gets consumed.
            if(sku == null)sku = "none";
            int purchaseState = purchase.getPurchaseState();
            if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                Log.d("XXXXXXX", "XXXXXXX "+as_call_from+"  of_do_consume  Purchase.PurchaseState.PURCHASED  "+sku);
            }
            if (purchaseState == Purchase.PurchaseState.PENDING) {
                Log.d("XXXXXXX", "XXXXXXX "+as_call_from+"   of_do_consume   Purchase.PurchaseState.PENDING  "+sku);
            }
            if (purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                Log.d("XXXXXXX", "XXXXXXX "+as_call_from+"  of_do_consume   Purchase.PurchaseState.UNSPECIFIED_STATE  "+sku);
            }
            // The request is built and sent for every purchase state. The state checks above only
            // log.
            ConsumeParams consumeparams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            // The anonymous listener can only capture an effectively final local. sku was
            // reassigned above, so it is copied here.
            final String ls_id = sku;

            ConsumeResponseListener onConsumeResponseListener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    try
                    {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Log.d("XXXXXXX", "XXXXXXX  "+as_call_from+"  onConsumeResponse   succ  id = "+ls_id);
                        }
                        else
                        {
                            Log.d("XXXXXXX", "XXXXXXX  "+as_call_from+"  onConsumeResponse   fail  id = "+ls_id);
                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            };

            billingClient.consumeAsync(consumeparams, onConsumeResponseListener);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Logs the purchase, then passes its original JSON and signature to ZFLogReport.logReport
     * along with AvidlyInterface.ls_guid_current. It also passes the order id and product id to
     * DreamPub._adjust.of_verify_my.
     */
    public void of_track(Purchase purchase) {
        if( purchase == null)return;
        try {

            String orderId = purchase.getOrderId();
            String sku = purchase.getSku();
            long ll_time = purchase.getPurchaseTime();
            int purchaseState = purchase.getPurchaseState();


            // These three checks only choose the log text. The reporting below runs for every
            // state.
            if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                Log.d("XXXXXXX", "XXXXXXX PubPayGooglePlay of_track Purchase.PurchaseState.PURCHASED  "+orderId+"  "+sku+ "  "+ ll_time);
            }
            if (purchaseState == Purchase.PurchaseState.PENDING) {
                Log.d("XXXXXXX", "XXXXXXX PubPayGooglePlay of_track Purchase.PurchaseState.PENDING  "+orderId+"  "+sku+  "  "+ ll_time );
            }
            if (purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                Log.d("XXXXXXX", "XXXXXXX PubPayGooglePlay of_track Purchase.PurchaseState.UNSPECIFIED_STATE  "+orderId+"  "+sku+"  "+  ll_time );
            }

            String ls_orig = purchase.getOriginalJson();
            String ls_single = purchase.getSignature();
            ZFLogReport.logReport(AvidlyInterface.ls_guid_current,  ls_orig ,ls_single);

            DreamPub._adjust.of_verify_my(purchase.getOrderId(), purchase.getSku());

        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.d("XXXXXXX", "XXXXXXX PubPayGooglePlay of_track exception" );
        }

    }

    /**
     * Runs after setup and on resume. Each purchase the client reports as held is consumed and
     * then tracked, but AppActivity.buyItemOk is not called for it here.
     */
    public void of_query_inventory()
    {
        if(billingClient==null)
        {
            Log.d("XXXXXXX", "XXXXXXX of_query_inventory error  billingClient == null ");
            return;
        }

        try
        {
            // In this library version, queryPurchases returns its result directly rather than
            // through a callback. Purchases are handled on the calling thread.
            Purchase.PurchasesResult purchaseresult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            if(purchaseresult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                List<Purchase> purchases = purchaseresult.getPurchasesList();
                for (Purchase purchase : purchases) {
                    Log.d("XXXXXXX", "XXXXXXX of_query_inventory  of_do_consume  ");
                    // This loop consumes before tracking, the reverse of the order used in
                    // onPurchasesUpdated. Each call is passed the same purchase object, so the
                    // order only changes which log lines come first.
                    of_do_consume(purchase,"of_query_inventory");
                    of_track(purchase);
                }
            }
        }
        catch (Exception e)
        {
            Log.d("XXXXXXX", "XXXXXXX of_query_inventory exception " );
            e.printStackTrace();
        }



    }

    /**
     * Checks for held purchases again each time this is called, so any purchase still held while
     * the app was away is consumed and tracked.
     */
    public void onResume()
    {
        Log.d("XXXXXXX", "XXXXXXX onResume begin " );
        of_query_inventory();
    }
}
