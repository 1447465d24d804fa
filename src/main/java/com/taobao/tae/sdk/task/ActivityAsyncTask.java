/*
 * Base for tasks that show a loading dialog tied to an Activity while they run. The dialog is
 * built in the constructor and shown with a generic loading message before the work starts. It is
 * dismissed from onFinish, which BaseAsyncTask calls after runWork whether runWork returned or
 * threw; subclasses may override onPreExecute to show another message.
 */
package com.taobao.tae.sdk.task;

import android.app.Activity;

import com.taobao.tae.sdk.util.LoadingDialog;
import com.taobao.tae.sdk.util.ResourceUtils;

/**
 * 需要显示进度条的AsyncTask有时需要取Activity实例（如显示进度条时），因此继承BaseAsyncTask类，构建一个针对Activity需要的AsyncTask类
 * 一般需要把Activity的实例传入此类。否则子类无法实现。
 * 
 * 
 * @param <Params>
 *            执行任务时所需要的参数
 * 
 * <Progress>
 *            有些时候需要进行进度的显示，此参数设置进度类型 <Result> 结果类型
 */
public abstract class ActivityAsyncTask<Params, Progress, Result> extends
		BaseAsyncTask<Params, Progress, Result> {
	protected LoadingDialog progress;

	protected Activity activity;

	public ActivityAsyncTask(Activity activity) {
		progress = new LoadingDialog(activity);
		this.activity = activity;
	}

	@Override
	protected void onFinish() {
		progress.dismiss();
	}

	@Override
	protected void onPreExecute() {
		progress.show(ResourceUtils.getString("com_taobao_tae_sdk_loading_progress_message"));
	}

}
