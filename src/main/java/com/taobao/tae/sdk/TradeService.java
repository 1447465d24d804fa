package com.taobao.tae.sdk;

import android.app.Activity;

import com.taobao.tae.sdk.model.H5ConfirmPageUrlResp;
import com.taobao.tae.sdk.model.InternalOrderItem;
import com.taobao.tae.sdk.model.TradeResult;
import com.taobao.tae.sdk.ui.BaseWebViewActivity;
import com.taobao.tae.sdk.ui.TradeWebViewActivity;
import com.taobao.tae.sdk.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TradeService {

    public static final int REQUEST_CODE = 1002;

    public static TradeService getInstance() {
        return SdkServiceManager.getInstance().tradeService;
    }

    public H5ConfirmPageUrlResp getConfirmPageUrl(List<InternalOrderItem> items) {
        // Only the first item is used; an empty list throws IndexOutOfBoundsException.
        InternalOrderItem item = items.get(0);
        H5ConfirmPageUrlResp resp = new H5ConfirmPageUrlResp();
        // Only an all-digit id passes: "520" gives true, while "" and "52a" give false; a null id
        // becomes "null" and fails.
        resp.success = String.valueOf(item.itemId).matches("\\d+");
        // The URL is built even when success is false, so callers must check success. Type 2 picks
        // TMALL_ITEM_DETAIL_URL and any other type TB_ITEM_DETAIL_URL, and the id fills the
        // template's format slot.
        resp.confirmPageURL = String.format(item.itemType == 2 ? ConfigManager.TMALL_ITEM_DETAIL_URL
                : ConfigManager.TB_ITEM_DETAIL_URL, item.itemId);
        return resp;
    }

    /**
     * 打开交易页面，结果交给activity的onActivityResult；TaeSDK.showItemDetail给出的标题优先
     */
    public void showTradePage(Activity activity, String title, String url) {
        if (TaeSDK.webViewUiSettings != null && TaeSDK.webViewUiSettings.title != null) {
            title = TaeSDK.webViewUiSettings.title;
        }
        BaseWebViewActivity.open(activity, TradeWebViewActivity.class, title, url, REQUEST_CODE);
    }

    /**
     * 按支付页面的参数查询订单，服务端没有结果时返回null
     */
    public TradeResult queryTradeResult(String tradeParams) {
        // The pay URL's encoded query is forwarded as it is, after the api field.
        String response = CommonUtils.httpPost(ConfigManager.RPC_KEY_OF_RPC_HTTP_GATEWAY,
                "api=queryOrder&" + tradeParams);
        try {
            // optJSONObject also gives null when data is present but is not an object.
            JSONObject data = new JSONObject(response).optJSONObject("data");
            if (data == null) {
                return null;
            }
            TradeResult tradeResult = new TradeResult();
            // Each list is null when its array is absent and empty when the array is empty.
            tradeResult.paySuccessOrders = orderIds(data.optJSONArray("paySuccessOrders"));
            tradeResult.payFailedOrders = orderIds(data.optJSONArray("payFailedOrders"));
            return tradeResult;
        } catch (JSONException e) {
            // Raised when the reply is not JSON or an order id is not a number.
            throw new IllegalStateException(e);
        }
    }

    /**
     * getLong accepts numbers and numeric strings; anything else throws JSONException, which
     * queryTradeResult wraps.
     */
    private static List<Long> orderIds(JSONArray array) throws JSONException {
        if (array == null) {
            return null;
        }
        List<Long> ids = new ArrayList<Long>();
        for (int i = 0; i < array.length(); i++) {
            ids.add(array.getLong(i));
        }
        return ids;
    }
}
