package com.taobao.tae.sdk.util;

import android.content.Context;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.taobao.tae.sdk.SdkContext;
import com.taobao.tae.sdk.callback.FailureCallback;
import com.taobao.tae.sdk.constant.ResultCode;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class CommonUtils {

    public static Context getAppContext() {
        return SdkContext.context;
    }

    public static boolean isNetworkAvailable() {
        // Needs EnvUtils.init first; a null active network counts as offline.
        NetworkInfo info = EnvUtils.connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 在UI线程通知失败
     */
    public static void notifyFailure(final FailureCallback callback, final ResultCode resultCode) {
        // Posted even from the UI thread, so the callback runs after the current call returns.
        SdkContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(resultCode.code, resultCode.message);
            }
        });
    }

    /**
     * 在UI线程显示名为name的字符串资源
     */
    public static void showToast(final String name) {
        SdkContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The string is looked up when the toast runs, not when it is requested.
                Toast.makeText(SdkContext.context, ResourceUtils.getString(name), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showSystemError() {
        showToast("com_taobao_tae_sdk_system_exception");
    }

    /**
     * 向服务端提交表单，返回应答
     */
    public static String httpPost(String url, String form) {
        try {
            // No request method is set; setDoOutput makes HttpURLConnection send a POST.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            // The form is sent as UTF-8 bytes exactly as given, and no Content-Type header is set.
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // An HTTP error status makes getInputStream throw IOException, which is wrapped below.
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Every I/O failure becomes an unchecked IllegalStateException, so callers never get a
            // null reply.
            throw new IllegalStateException(e);
        }
    }
}
