/*
 * Pairs a billing-library SkuDetails with the product id, price text and currency code taken from
 * it, so callers can list products and still reach the details object. The constructor rejects
 * null for every argument, which is why hashing can call hashCode on each field directly. Only the
 * id and the price have getters; the currency and the details take part only in equality, hashing
 * and the string form.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.inapp;

import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.internal.Intrinsics;

public final class ProductItem {

    private final SkuDetails skuDetails;
    private final String productId;
    private final String priceOfProduct;
    private final String currencyCode;

    public ProductItem(String productId, String priceOfProduct, String currencyCode, SkuDetails skuDetails) {
        // Intrinsics.checkNotNullParameter throws, naming the parameter, when an argument is null,
        // and it does so before any field is set.
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(priceOfProduct, "priceOfProduct");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
        this.productId = productId;
        this.priceOfProduct = priceOfProduct;
        this.currencyCode = currencyCode;
        this.skuDetails = skuDetails;
    }

    public final String getPriceOfProduct() {
        return this.priceOfProduct;
    }

    public final String getProductId() {
        return this.productId;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ProductItem) {
                ProductItem daoProducts = (ProductItem) o;
                if (Intrinsics.areEqual(this.productId, daoProducts.productId) && Intrinsics.areEqual(this.priceOfProduct, daoProducts.priceOfProduct) && Intrinsics.areEqual(this.currencyCode, daoProducts.currencyCode) && Intrinsics.areEqual(this.skuDetails, daoProducts.skuDetails)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the four fields with the multiplier 31 in the order id, price, currency, details,
        // the same fields that equals compares.
        return (((((this.productId.hashCode() * 31) + this.priceOfProduct.hashCode()) * 31) + this.currencyCode.hashCode()) * 31) + this.skuDetails.hashCode();
    }

    public String toString() {
        return "DaoProducts(productId=" + this.productId + ", priceOfProduct=" + this.priceOfProduct + ", currencyCode=" + this.currencyCode + ", skuDetails=" + this.skuDetails + ')';
    }
}
