package com.taobao.tae.sdk.util;

import com.taobao.tae.sdk.SdkContext;

/**
 * 按名字取应用的资源
 */
public class ResourceUtils {

    public static int getIdentifier(String type, String name) {
        // Searches the app's own package; a name that does not exist gives 0.
        return SdkContext.context.getResources().getIdentifier(name, type, SdkContext.context.getPackageName());
    }

    public static String getString(String name) {
        // An unknown name gives id 0, and getString then throws Resources.NotFoundException.
        return SdkContext.context.getString(getIdentifier("string", name));
    }
}
