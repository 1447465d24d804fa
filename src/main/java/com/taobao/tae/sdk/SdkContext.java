package com.taobao.tae.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SdkContext {

    public static Context context;

    /**
     * 初始化期间由InitTask持有
     */
    public static final Lock initLock = new ReentrantLock();

    /**
     * 初始化结束前为null
     */
    public static volatile Boolean initSuccess;

    /**
     * 等待正在进行的初始化结束
     */
    public static Boolean getInitResult() {
        // Blocks while InitTask holds the lock, so the caller sees the final initSuccess rather
        // than a value from partway through init; null still means init has not finished.
        initLock.lock();
        try {
            return initSuccess;
        } finally {
            initLock.unlock();
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        // Posting always queues the runnable, so it runs later even when the caller is already on
        // the UI thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
