package com.taobao.tae.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public class SdkSetup {

    /**
     * 保存会话的配置
     */
    public static SharedPreferences preferences;

    /**
     * 应用在AndroidManifest.xml的meta-data中声明的appKey
     */
    public static String appKey;

    public static void init() {
        // MODE_PRIVATE keeps the file to this app; SessionManager reads and writes sid,
        // refreshToken and nick here, so this must run before SessionManager.init.
        preferences = SdkContext.context.getSharedPreferences("com_taobao_tae_sdk", Context.MODE_PRIVATE);
    }

    public static void load() {
        try {
            // getString returns null when the key is absent, leaving appKey null.
            appKey = SdkContext.context.getPackageManager().getApplicationInfo(SdkContext.context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("com.taobao.tae.sdk.appkey");
        } catch (PackageManager.NameNotFoundException e) {
            // Wraps the checked exception so load keeps a plain signature.
            throw new IllegalStateException(e);
        }
    }
}
