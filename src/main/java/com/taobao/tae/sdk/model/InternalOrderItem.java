package com.taobao.tae.sdk.model;

public class InternalOrderItem {

    /**
     * Kept as text. Only all-digit ids make the confirm response succeed.
     */
    public final String itemId;

    /**
     * 1 淘宝商品，2 天猫商品
     */
    public final int itemType;

    public InternalOrderItem(String itemId, int itemType) {
        this.itemId = itemId;
        this.itemType = itemType;
    }
}
