/*
 * Wraps the Play Billing client in one shared instance that loads product details, starts
 * purchases and reports ownership. init must run first: it fills the id lists, builds and connects
 * billingClient, records the premium flag, and reports ready once the in-app and subscription
 * detail queries have both answered. Every query result is merged into productDetailsList, which
 * getSubscriptionById and queryHistoryBill read later. The purchase methods only launch the
 * billing flow; the outcome arrives in purchasesUpdatedListener, which acknowledges new purchases
 * and then calls the success or cancel callback stored by init or setListener.
 */
package com.obrinex.pdfreader.utils

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import com.obrinex.pdfreader.model.IapConfig
import com.orhanobut.hawk.Hawk

/**
 * State lives in fields of one object, so every screen must reach it through getInstance to see
 * the same client, caches and callbacks.
 */
class IAPUtils {
    companion object {
        /**
         * Created on the first getInstance call and kept for the life of the process.
         */
        private var instance: IAPUtils? = null

        /**
         * Creates the instance when none exists and returns the same one afterwards; there is no
         * locking, so it is meant to be called from one thread.
         */
        fun getInstance(): IAPUtils {
            if (instance == null) instance = IAPUtils()
            return instance!!
        }

    }

    /**
     * Cache of product details merged from queryProduct, querySubscription and both purchase
     * calls; contains checks skip details already present.
     */
    private val productDetailsList: ArrayList<ProductDetails> by lazy {
        ArrayList()
    }
    /**
     * Subscription ids sent by querySubscription, rebuilt by initValueRemoteConfig on each init.
     */
    private val listIdSub: MutableList<String> by lazy {
        ArrayList()
    }
    /**
     * One-time product ids sent by queryProduct, rebuilt by initValueRemoteConfig on each init.
     */
    private val listIdLifeTime: MutableList<String> by lazy {
        ArrayList()
    }

    /**
     * Called from purchasesUpdatedListener; set through init or setListener, and stays null until
     * one of them provides a value.
     */
    private var listenerPurchaseSuccess: (() -> Unit)? = null
    private var listenerPurchaseCancel: (() -> Unit)? = null
    /**
     * Last in-app purchase list seen by isPremium; written only when no subscription is owned, and
     * reset by clear.
     */
    private var listPurchases: MutableList<Purchase>? = null

    /**
     * Null until init; every use goes through a safe call, so calls made before init skip the
     * query and run no callback except where a readiness check answers first.
     */
    private var billingClient: BillingClient? = null

    // The plans PaywallActivity shows in its slots.
    val listIapConfig = mutableListOf<IapConfig>()

    // Extracts the number of trial days from a billing period such as "P3D" or "P1W".
    private fun formatDayTrial(source: String): String {
        // Keeps the text between the leading letter and the unit letter, multiplying weeks by 7:
        // "P1W" gives substring "1", then 7, so "7"; "P3D" gives "3"; an empty source gives "".
        return if (source.isEmpty()) "" else {
            val lastStr = source.last().toString()
            val replace = if (lastStr == "W") {
                val week = source.substring(1, source.length - 1).toInt()
                (week * 7).toString()
            } else source.substring(1, source.length - 1)
            replace
        }
    }


    /**
     * Rebuilds both id lists from Hawk-stored values plus fixed ids; the contains checks drop
     * repeats, so with nothing stored listIdSub ends as sub_1week_249, sub_1week_discount,
     * sub_1week_7daytrial.
     */
    private fun initValueRemoteConfig(activity: Activity) {
        listIdSub.clear()
        if (!listIdSub.contains(Hawk.get(
                "ProductId",
                "sub_1week_249"
            ))
        ) listIdSub.add(
            Hawk.get(
                "ProductId",
                "sub_1week_249"
            )
        )

        if (!listIdSub.contains("sub_1week_discount")) listIdSub.add("sub_1week_discount")
        if (!listIdSub.contains("sub_1week_249")) listIdSub.add("sub_1week_249")
        if (!listIdSub.contains("sub_1week_7daytrial")) listIdSub.add("sub_1week_7daytrial")
        val defaultOfferBundle = arrayOf("sub_1week_discount", "sub_1week_249")
        // The stored "ProductIdOffer" value must be an array of ids; its default adds nothing new
        // because both entries are already in the list.
        for (proId in Hawk.get("ProductIdOffer", defaultOfferBundle)) {
            if (!listIdSub.contains(proId)) listIdSub.add(proId)
        }

        // After this, listIdLifeTime always holds exactly iap_1499.
        listIdLifeTime.clear()
        if (!listIdLifeTime.contains(
                "iap_1499"
            )
        ) listIdLifeTime.add("iap_1499")


    }


    /**
     * Receives results of flows started by launchBillingFlow. Only PURCHASED items count, so
     * pending ones are skipped. An unacknowledged purchase fires success only after
     * acknowledgement returns OK; an acknowledged one fires it at once. Success runs once per
     * purchased item, and error codes other than USER_CANCELED fire neither callback.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult: BillingResult, list: MutableList<Purchase>? ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // An OK result with no list fires no callback.
                if (list == null) return@PurchasesUpdatedListener
                for (purchase in list) {
                    if (purchase.purchaseState == PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged) {
                            val acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                            billingClient?.acknowledgePurchase(
                                acknowledgePurchaseParams.build(),
                            ) { ackResult ->
                                if (ackResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    listenerPurchaseSuccess?.let { it() }
                                }
                            }
                        } else listenerPurchaseSuccess?.let { it() }
                    }
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                listenerPurchaseCancel?.let { it() }
            }
        }

    /**
     * Loads details for the one-time ids and always ends by calling complete, whether the query
     * succeeds or fails, so the join in init always gets this half. With no ids, complete runs at
     * once, and the return leaves queryProduct itself because also is inline.
     */
    internal fun queryProduct(complete: () -> Unit) {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().also {
                val products = arrayListOf<QueryProductDetailsParams.Product>()
                if (listIdLifeTime.size == 0) {
                    complete()
                    return
                }
                listIdLifeTime.forEach { id ->
                    products.add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(id)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                }

                it.setProductList(products)
            }.build()
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResultProduct, productList ->
            if (billingResultProduct.responseCode == BillingClient.BillingResponseCode.OK) {
                productList.forEach {
                    // Duplicates are detected with ProductDetails equality.
                    if (!productDetailsList.contains(it)) productDetailsList.add(it)
                }
                complete()
            } else {
                complete()
            }

        }
    }

    /**
     * Fetches details for one in-app id, caches them and opens the purchase screen.
     * onCallComplete(true) only means the flow launched with OK; the purchase result comes later
     * through purchasesUpdatedListener. An empty result gives false. If no detail matches id, the
     * method returns without calling onCallComplete.
     */
    fun callPurchaseOnetime(activity: Activity, id: String, onCallComplete: (Boolean) -> Unit) {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(id)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                )
                .build()

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResultProduct, productList ->
            if (productList.isNotEmpty()) {
                // Adds the whole result when any of it is missing from the cache.
                if (!productDetailsList.containsAll(productList)) {
                    productDetailsList.addAll(productList)
                }
                if (productDetailsList.isEmpty()) {
                    return@queryProductDetailsAsync
                }
                var productDetails: ProductDetails? = null
                productList.forEach {
                    if (it.productId == id) {
                        productDetails = it
                    }
                }
                if (productDetails == null) return@queryProductDetailsAsync

                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails!!)
                        .build()
                )
                // A null code happens only when billingClient is null at this point, and it is
                // reported as false.
                val code = billingClient?.launchBillingFlow(
                    activity,
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(
                            productDetailsParamsList
                        )
                        .build()
                )?.responseCode
                if (code != null && code == BillingClient.BillingResponseCode.OK) {
                    onCallComplete(true)
                } else {
                    onCallComplete(false)
                }
            } else {
                onCallComplete(false)
            }
        }
    }

    /**
     * Same flow as callPurchaseOnetime but for a subscription id. The offer token is taken from
     * the first entry of subscriptionOfferDetails, so that offer is the one purchased.
     */
    fun callPurchaseSub(activity: Activity, id: String, onCallComplete: (Boolean) -> Unit) {
        val queryProductDetailsParams: QueryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(id)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                ).build()

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResultProduct, productList ->
            if (productList.isNotEmpty()) {
                if (!productDetailsList.containsAll(productList)) {
                    productDetailsList.addAll(productList)
                }
                if (productDetailsList.isEmpty()) {
                    return@queryProductDetailsAsync
                }
                var productDetails: ProductDetails? = null
                productList.forEach {
                    if (it.productId == id) {
                        productDetails = it
                    }
                }
                if (productDetails == null) return@queryProductDetailsAsync

                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails!!)
                        .setOfferToken(productDetails!!.subscriptionOfferDetails!![0]!!.offerToken)
                        .build()
                )
                val code = billingClient?.launchBillingFlow(
                    activity,
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(
                            productDetailsParamsList
                        )
                        .build()
                )?.responseCode
                if (code != null && code == BillingClient.BillingResponseCode.OK) {
                    onCallComplete(true)
                } else {
                    onCallComplete(false)
                }
            } else {
                onCallComplete(false)
            }
        }
    }

    /**
     * Drops only the cached in-app purchase list; product details, listeners and the client are
     * kept.
     */
    fun clear() {
        listPurchases = null
    }


    /**
     * Linear search of the cache by id, whatever the product type. The return inside the inline
     * forEach exits this method. It returns null until a query has loaded that id, for example
     * before init's queries finish.
     */
    fun getSubscriptionById(id: String): ProductDetails? {
        try {
            productDetailsList.forEach {
                if (it.productId == id) {
                    return it
                }
            }
        } catch (e: Exception) {
        }
        return null
    }


    /**
     * Runs the setup steps in order: id lists, listeners, client build, connection. The
     * isStartComplete flag lets complete run at most once. A disconnect before setup gives false,
     * and a setup result other than OK gives false. An OK setup stores IS_PURCHASED from isPremium
     * and gives true after both detail queries answer.
     */
    fun init(
        activity: Activity,
        complete: (Boolean) -> Unit,
        listenerPurchaseSuccess: (() -> Unit)? = null,
        listenerPurchaseCancel: (() -> Unit)? = null
    ) {
        var isStartComplete = false
        initValueRemoteConfig(activity)
        if (listenerPurchaseSuccess != null) setListener(listenerPurchaseSuccess)
        // Null arguments leave any listener from an earlier init in place.
        if (listenerPurchaseCancel != null) this.listenerPurchaseCancel = listenerPurchaseCancel

        billingClient =
            BillingClient.newBuilder(activity).setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
        billingClient?.startConnection(
            object :
                BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    // A disconnect after setup has reported is ignored here, so complete is not
                    // called a second time.
                    if (!isStartComplete) {
                        isStartComplete = true
                        complete(false)
                    }
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (!isStartComplete) {
                        isStartComplete = true
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // Runs alongside the product queries with no ordering between them, so
                            // complete(true) can fire before IS_PURCHASED is written and
                            // isPurchased may still return the earlier value.
                            isPremium { isPurchased, _ ->
                                PreferencesUtils.putBoolean(
                                    "IS_PURCHASED",
                                    isPurchased
                                )
                            }
                            // complete(true) fires once both product queries have finished
                            var isInAppQueryPurschasesAsync = false
                            var isSubQueryPurschasesAsync = false
                            // Whichever query answers second sees the other's flag set and calls
                            // complete(true). Both queries always call back, so complete(true)
                            // runs exactly once.
                            queryProduct {
                                isInAppQueryPurschasesAsync = true
                                if (isSubQueryPurschasesAsync) {
                                    complete(true)
                                }
                            }
                            querySubscription {
                                isSubQueryPurschasesAsync = true
                                if (isInAppQueryPurschasesAsync) {
                                    complete(true)
                                }
                            }
                        } else {
                            complete(false)
                        }
                    }
                }
            })
    }

    /**
     * Checks subscriptions first and stops with true if any is PURCHASED. Otherwise it checks
     * in-app purchases and stores that list in listPurchases. The Purchase argument is always
     * null, and a client that is not ready gives false at once.
     */
    fun isPremium(result: (Boolean, Purchase?) -> Unit) {
        if (billingClient?.isReady == true) {
            val queryGPlayPurchasesParams: QueryPurchasesParams =
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()

            billingClient?.queryPurchasesAsync(queryGPlayPurchasesParams) { _, purchases ->
                if (purchases.any { it.purchaseState == PurchaseState.PURCHASED }) {
                    result(true, null)
                } else {
                    val queryPurchaseParams =
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    billingClient?.queryPurchasesAsync(queryPurchaseParams) { _, purchaseList ->
                        listPurchases = purchaseList
                        if (purchaseList.any { it.purchaseState == PurchaseState.PURCHASED }) {
                            result(true, null)
                        } else {
                            result(false, null)
                        }
                    }
                }
            }
        } else {
            result(false, null)
        }
    }

    /**
     * Tells callback whether the one-time product item is owned (with the purchase); with
     * isConsume an owned purchase is consumed. Unowned when billing is not ready.
     */
    fun isLifeTimePurchased(isConsume: Boolean, callback: (Boolean, Purchase?, String) -> Unit, item: String) {
        // The consume call's result is ignored, and callback fires without waiting for it, still
        // reporting the item as owned.
        queryOwned(BillingClient.ProductType.INAPP, item) { purchase ->
            if (purchase != null && isConsume) {
                billingClient?.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { _, _ -> }
            }
            callback(purchase != null, purchase, item)
        }
    }

    /**
     * Tells callback whether the subscription id is owned (with the purchase).
     */
    fun isSubscriptions(id: String, callback: (Boolean, Purchase?) -> Unit) {
        queryOwned(BillingClient.ProductType.SUBS, id) { callback(it != null, it) }
    }

    /**
     * Gives the first PURCHASED purchase of this type whose products include id, or null. A client
     * that is not ready answers null at once. The query's result code is not checked; only the
     * returned list is used.
     */
    private fun queryOwned(type: String, id: String, result: (Purchase?) -> Unit) {
        if (billingClient?.isReady != true) {
            result(null)
            return
        }
        billingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { _, purchases ->
            result(purchases.firstOrNull { it.products.contains(id) && it.purchaseState == PurchaseState.PURCHASED })
        }
    }

    /**
     * True only when isFeatureSupported answers OK; false when the client is null.
     */
    fun isProductDetailsSupported(): Boolean {
        val response = billingClient?.isFeatureSupported("fff")
        return response?.responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * Reads the flag written after init's isPremium check; it stays false until that first write.
     */
    fun isPurchased(): Boolean {
        return PreferencesUtils.getBoolean("IS_PURCHASED", false)
    }

    /**
     * Answers false when the client is not ready, when id has no cached details or offers, or when
     * the first offer has more than one pricing phase; a phase list of size 2 returns false
     * without reading history. Otherwise it answers true if any subscription history record's
     * first product equals id.
     */
    fun queryHistoryBill(id: String, listenerHistory: (promotion: Boolean) -> Unit) {
        if (billingClient == null || billingClient!!.isReady == false) {
            listenerHistory(false)
            return
        }
        val sub = getSubscriptionById(id)
        val countSub = sub?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.size
        if (countSub == null || countSub > 1) {
            listenerHistory(false)
            return
        }
        val queryPurchaseHistoryParams =
            QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build()
        billingClient?.queryPurchaseHistoryAsync(queryPurchaseHistoryParams,
            PurchaseHistoryResponseListener { billingResult, purchaseList ->
                if (purchaseList == null) return@PurchaseHistoryResponseListener listenerHistory(
                    false
                )
                var isPromotion = false
                purchaseList.forEach {
                    if (it != null && it.products.isNotEmpty() && it.products[0] == id) {
                        isPromotion = true
                        // This return only ends the current iteration; the loop continues, but
                        // isPromotion stays true once set.
                        return@forEach
                    }
                }
                listenerHistory(isPromotion)
            })
    }

    /**
     * Replaces the success callback; calling with no argument clears it.
     */
    fun setListener(listenerPurchaseSuccess: (() -> Unit)? = null) {
        this.listenerPurchaseSuccess = listenerPurchaseSuccess
    }

    /**
     * Mirrors queryProduct for subscription ids: it always calls complete on success and on
     * failure. With an empty listIdSub it calls complete at once and leaves the method.
     */
    private fun querySubscription(complete: () -> Unit) {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().also {
                val products = arrayListOf<QueryProductDetailsParams.Product>()
                if (listIdSub.size == 0) {
                    complete()
                    return
                }
                listIdSub.forEach { id ->
                    products.add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(id)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                }

                it.setProductList(products)
            }.build()
        billingClient?.queryProductDetailsAsync(
            queryProductDetailsParams,
            ProductDetailsResponseListener { billingResultProduct, productList ->
                if (billingResultProduct.responseCode == BillingClient.BillingResponseCode.OK) {
                    productList.forEach {
                        if (!productDetailsList.contains(it)) productDetailsList.add(it)
                    }
                    complete()
                } else {
                    complete()
                }

            })
    }


}
