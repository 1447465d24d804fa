package com.taobao.tae.sdk.task;

import android.os.AsyncTask;

/**
 * 所有AsyncTask的基类
 * <p/>
 * 各个子类要实现runWork，onError和onFinish这三个方法。 当BaseAsyncTask中的execute被执行时，首先会执行runWork，如果其中抛出了异常，则相应的onError方法会被执行，
 * onFinish会在最后执行。如果执行成功，则只会执行onFinish方法
 * <p/>
 * 
 * 
 * @param <Params> 执行任务时所需要的参数
 * 
 *        <Progress> 有些时候需要进行进度的显示，此参数设置进度类型 <Result> 结果类型
 */

public abstract class BaseAsyncTask<Params, Progress, Result> extends
		AsyncTask<Params, Progress, Result> {

	/**
	 * 执行具体任务的方法，各个子类需要实现
	 */
	protected abstract void runWork(Params... params);

	/**
	 * 当runWork方法抛出异常时，会调用此方法。 此时runWork的执行会终止。 各个子类根据具体情况实现此方法。 如果没有异常发生，不执行此方法。
	 */
	protected abstract void onError();

	/**
	 * 在任务结束后执行此方法（不论成功还是失败），各个子类根据具体情况实现此方法
	 */
	protected abstract void onFinish();

	/**
	 * Any Throwable from runWork, Errors included, is printed and handed to onError. onFinish runs
	 * in every case.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected Result doInBackground(Params... params) {

		try {
			this.runWork(params);
		} catch (Throwable t) {
			t.printStackTrace();
			onError();
		} finally {
			onFinish();
		}
		// Always null, so onPostExecute never receives a value.
		return null;
	}

}
