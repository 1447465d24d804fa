package com.taobao.tae.sdk.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable because it travels from the trade page as an Intent extra.
 */
public class TradeResult implements Serializable {

    public List<Long> paySuccessOrders;

    public List<Long> payFailedOrders;
}
