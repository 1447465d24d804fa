package com.taobao.tae.sdk.model;

public class LoginResultData {

    /**
     * Each field is null when the server left it out.
     */
    public String sid;

    public String refreshToken;

    public String nick;

    /**
     * 需要继续在登录页面操作时（1013）服务端给的临时令牌
     */
    public String tempLoginToken;
}
