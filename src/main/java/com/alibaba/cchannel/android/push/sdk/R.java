package com.alibaba.cchannel.android.push.sdk;

public final class R {
    public static final class attr {
    }
    public static final class string {
        public static int sdk_core_name = 0x7f020000;
    }
}
