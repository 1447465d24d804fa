package com.taobao.tae.sdk.model;

import org.json.JSONObject;

/**
 * 服务端的应答
 */
public class Result {

    public int code;

    public String message;

    public Object data;

    /**
     * 交给页面的应答
     */
    public static String result(int code, String message) {
        // quote escapes the message and turns null into an empty string; for example, code 108
        // with message m gives {"code":108,"message":"m"}.
        return "{\"code\":" + code + ",\"message\":" + JSONObject.quote(message) + "}";
    }
}
