package com.alibaba.cpush.android.kernel;

public final class R {
    public static final class attr {
    }
    public static final class string {
        public static int sdk_demo_name = 0x7f020000;
    }
}
