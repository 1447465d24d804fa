// Stand-in for the egame CheckTool (no registry serves it): a plain more-games screen and the exit dialog.
package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class CheckTool {

	public static void more(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("更多游戏").setMessage("敬请期待")
				.setPositiveButton("关闭", null).show();
	}

	public static void exit(final Activity activity, final ExitCallBack callback) {
		new AlertDialog.Builder(activity).setTitle("退出游戏").setMessage("确定要退出游戏吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.exit();
						activity.finish();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.cancel();
					}
				}).show();
	}
}
