package com.taobao.tae.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;

public class EnvUtils {

    public static ConnectivityManager connectivityManager;

    public static void init(Context context) {
        // Must run before CommonUtils.isNetworkAvailable.
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
