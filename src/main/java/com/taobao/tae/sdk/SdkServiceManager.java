package com.taobao.tae.sdk;

public class SdkServiceManager {

    private static final SdkServiceManager instance = new SdkServiceManager();

    LoginService loginService;

    TradeService tradeService;

    public static SdkServiceManager getInstance() {
        return instance;
    }

    /**
     * Both services are null until this runs, so their getInstance returns null before it.
     */
    public void init() {
        loginService = new LoginService();
        tradeService = new TradeService();
    }
}
