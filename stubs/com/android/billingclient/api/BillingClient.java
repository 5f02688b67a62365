// Stand-in for Play Billing, written for this project (no store here); not the real library.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Answers as a store where nothing has been bought: setup succeeds, the history is empty,
 * details come back for every id asked, and a billing flow ends in ERROR with no purchase.
 * Only a test may switch it to answer paid, through {@link #setPaidForTests(boolean)}.
 */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }

    /** One purchase made while paid: sku, its type and its token. */
    private static final class Bought {
        final String sku;
        final String type;
        final String token;

        Bought(String sku, String type, String token) {
            this.sku = sku;
            this.type = type;
            this.token = token;
        }
    }

    private static boolean paid = false;
    private static final List<Bought> bought = new ArrayList<>();

    /**
     * For tests only: when true, billing flows end in a purchase and the history holds what
     * was bought; when false (the default), nothing is bought and what was bought is forgotten.
     */
    public static synchronized void setPaidForTests(boolean paidForTests) {
        paid = paidForTests;
        if (!paidForTests) {
            bought.clear();
        }
    }

    private static synchronized Purchase buyIfPaid(SkuDetails skuDetails) {
        if (!paid) {
            return null;
        }
        String token = UUID.randomUUID().toString();
        bought.add(new Bought(skuDetails.getSku(), skuDetails.type, token));
        return new Purchase(skuDetails.getSku(), token, Purchase.PurchaseState.PURCHASED);
    }

    private static synchronized List<PurchaseHistoryRecord> history(String skuType) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Bought b : bought) {
            if (b.type.equals(skuType)) {
                records.add(new PurchaseHistoryRecord(b.sku));
            }
        }
        return records;
    }

    private static synchronized boolean isBoughtToken(String token) {
        for (Bought b : bought) {
            if (b.token.equals(token)) {
                return true;
            }
        }
        return false;
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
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

    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final Purchase purchase = buyIfPaid(params.skuDetails);
        mainHandler.post(() -> {
            if (purchase == null) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.ERROR), null);
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.OK), new ArrayList<>(Collections.singletonList(purchase)));
            }
        });
        return result(BillingResponseCode.OK);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skusList) {
            details.add(new SkuDetails(sku, params.skuType));
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
        final List<PurchaseHistoryRecord> records = history(skuType);
        mainHandler.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records));
    }

    public void consumeAsync(ConsumeParams params, final ConsumeResponseListener listener) {
        final String token = params.getPurchaseToken();
        final int code = isBoughtToken(token) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mainHandler.post(() -> listener.onConsumeResponse(result(code), token));
    }
}
