package com.taobao.tae.sdk.util;

import com.taobao.tae.sdk.model.LoginResultData;
import com.taobao.tae.sdk.model.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultParser {

    public static Result parse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            Result result = new Result();
            // code is required; a reply without an int code throws, and the error is rethrown as
            // IllegalArgumentException carrying the raw reply.
            result.code = json.getInt("code");
            // The null fallback keeps a missing message null rather than empty.
            result.message = json.optString("message", null);
            // Any data object becomes LoginResultData, whatever the api, so result.data holds only
            // the four login fields.
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                LoginResultData loginResultData = new LoginResultData();
                loginResultData.sid = data.optString("sid", null);
                loginResultData.refreshToken = data.optString("refreshToken", null);
                loginResultData.nick = data.optString("nick", null);
                loginResultData.tempLoginToken = data.optString("tempLoginToken", null);
                result.data = loginResultData;
            }
            return result;
        } catch (JSONException e) {
            throw new IllegalArgumentException(response, e);
        }
    }
}
