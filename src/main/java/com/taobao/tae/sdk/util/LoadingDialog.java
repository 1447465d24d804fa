package com.taobao.tae.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public class LoadingDialog {

    private final Activity activity;

    private Dialog dialog;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Unlike dismiss, this does not switch threads. Each call replaces the reference, so an
     * earlier dialog can no longer be dismissed through this object.
     */
    public void show(String message) {
        dialog = new Dialog(activity);
        dialog.setContentView(ResourceUtils.getIdentifier("layout", "com_taobao_tae_sdk_progress_dialog"));
        ((TextView) dialog.findViewById(ResourceUtils.getIdentifier("id", "com_taobao_tae_sdk_progress_dialog_message")))
                .setText(message);
        dialog.show();
    }

    /**
     * 可以在任务的线程中调用
     */
    public void dismiss() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Guards against dismiss being called before show.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
