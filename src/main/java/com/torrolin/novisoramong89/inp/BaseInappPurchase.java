/*
 * Connects to Google Play Billing as soon as it is built, with itself as both the connection
 * listener and the purchase listener. Once setup succeeds, it asynchronously loads details for
 * both product ids into products. paymentInapp can only start a purchase after that query has
 * filled the list. Each purchase that comes back bought and not yet acknowledged is then
 * acknowledged.
 */
package com.torrolin.novisoramong89.inp;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Sells the app's two in-app products through Google Play Billing: 0 removes the ads, 1 unlocks all for life
public class BaseInappPurchase implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * The position in this list is the index that paymentInapp takes: 0 is remove_ads and 1 is
     * unlock_all_lifetime.
     */
    private static final List<String> PRODUCT_IDS = Arrays.asList("remove_ads", "unlock_all_lifetime");

    private final Activity activity;
    private final BillingClient billingClient;
    /**
     * Starts empty and is replaced once by the details query; until then paymentInapp matches
     * nothing.
     */
    private List<SkuDetails> products = new ArrayList<>();

    public BaseInappPurchase(Activity activity) {
        this.activity = activity;
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // If setup fails, no query runs, products stays empty and every paymentInapp call does
        // nothing.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(PRODUCT_IDS).setType(BillingClient.SkuType.INAPP).build();
        billingClient.querySkuDetailsAsync(params, (result, skuDetailsList) -> {
            // The result code is not checked here; a null list keeps whatever products held
            // before.
            if (skuDetailsList != null) products = skuDetailsList;
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * Example: with both details loaded, paymentInapp(1) matches unlock_all_lifetime and opens its
     * purchase flow. If products is empty, the loop body never runs, so even an index outside 0..1
     * returns quietly; otherwise such an index throws IndexOutOfBoundsException from
     * PRODUCT_IDS.get.
     */
    public void paymentInapp(int i) {
        for (SkuDetails product : products) {
            if (product.getSku().equals(PRODUCT_IDS.get(i))) {
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(product).build());
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Cancelled or failed flows and a null list end here without any change.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) return;
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped; Play Billing refunds bought purchases that are not
            // acknowledged in time, so bought ones are acknowledged here.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                });
            }
        }
    }
}
