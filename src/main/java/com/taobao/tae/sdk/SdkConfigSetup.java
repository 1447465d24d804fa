package com.taobao.tae.sdk;

public class SdkConfigSetup {

    /**
     * 交易页面中需要拦截的支付URL
     */
    public static String[] payOverrideUrls;

    public static void init() {
        // Formats the template in place, so SdkSetup.load must run first, otherwise appKey is null
        // and the URL gets the text null.
        ConfigManager.AUTHORIZE_URL = String.format(ConfigManager.AUTHORIZE_URL, SdkSetup.appKey);
    }

    public static void load() {
        payOverrideUrls = new String[] { ConfigManager.PAY_OVERRIDE_URL, ConfigManager.TMALL_PAY_OVERRIDE_URL,
                ConfigManager.BATCH_PAY_OVERRIDE_URL, ConfigManager.TMALL_BATCH_PAY_OVERRIDE_URL };
    }
}
