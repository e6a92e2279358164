/*
 * Runs one cache-database operation off the main thread with the DBCtrl passed to execute, using
 * the request model and response class registered under this task's code. With no model it either
 * queries the cache or runs the local-modify hook, chosen by local; with a model it stores that
 * model. Each operation holds a Class monitor, so queries and stores of the same model type run
 * one at a time. The listener is then called on the background thread with the result.
 */
package com.solsato.BaseFramework.libraries.database;

import android.content.Context;
import android.os.AsyncTask;

import com.solsato.BaseFramework.libraries.common.model.ReqFactory;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.RespFactory;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 
 * @类描述：异步缓存存取任务
 */
public final class DBTask extends AsyncTask<DBCtrl, Void, Void> {

	private Context	context;
	private String	url;
	// 需要存入DB中的数据
	private ResponseModel	model;
	private long	code;
	// 是否为本地修改数据DB的任务
	private boolean	local;
	/**
	 * Must be set before execute; while it is null, no callback is made.
	 */
	private DBListener listener;

	/**
	 * 构造函数
	 * 
	 * @param context Context
	 * @param url URL
	 * @param local true：本地修改缓存；false：查询缓存
	 * @param code code值
	 */
	public DBTask(Context context, String url, boolean local, long code) {

		this.context = context;
		this.url = url;
		this.local = local;
		this.code = code;
	}

	/**
	 * 构造函数
	 * 
	 * @param context Context
	 * @param url URL
	 * @param model 需要存入DB的数据
	 * @param code code值
	 */
	public DBTask(Context context, String url, ResponseModel model, long code) {

		this.context = context;
		this.url = url;
		this.model = model;
		this.code = code;
	}

	/**
	 * 执行异步处理
	 * 
	 * @param params Params
	 * @return void
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected Void doInBackground(DBCtrl... params) {

		RequestModel reqMdl = ReqFactory.getInstance().get(code);
		// Null when no class is registered under code.
		Class<? extends ResponseModel> respClazz = RespFactory.getInstance().get(code);

		DBAccessResult dbResult = null;
		if (null == model) {
			Class<?> clazz = null;
			try {
				// A null respClazz throws here, and the catch picks DBCtrl.class as the monitor,
				// so all such tasks share one lock.
				clazz = Class.forName(respClazz.getName());
			} catch (Exception e) {
				clazz = DBCtrl.class;
			}

			if (!local) {
				synchronized (clazz) {
					// params[0] throws if execute got no arguments; a null DBCtrl yields status 0
					// with no data, which isAccessSucceed treats as failure.
					dbResult = (params[0] != null) ? params[0].onQuery(context, reqMdl, respClazz) : new DBAccessResult(0, null);
				}
				if (listener != null) {
					// false tells the listener this was a query, not an update.
					listener.onDBResult(code, url, dbResult, false);
				}
			} else {
				synchronized (clazz) {
					dbResult = (params[0] != null) ? params[0].onLocalModify(context, respClazz) : new DBAccessResult(0, null);
				}
				if (listener != null) {
					listener.onDBLResult(code, dbResult);
				}
			}
		} else {
			// Locks the model's runtime class, the same monitor a query on that class takes.
			synchronized (model.getClass()) {
				dbResult = (params[0] != null) ? params[0].onUpdata(context, reqMdl, model) : new DBAccessResult(0, null);
			}
			if (listener != null) {
				listener.onDBResult(code, url, dbResult, true);
			}
		}

		return null;
	}
	
	/**
	 * 设置数据库操作结果监听
	 * @param listener DBListener
	 */
	public void setListener(DBListener listener) {

		this.listener = listener;
	}

}
