package com.solsato.BaseFramework.controllers.CachedNetService;

import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;

/**
 * 请求响应处理接口
 */
public interface Responsive {
	/**
	 * 请求前执行
	 * @param url	请求地址
	 * @param request	请求模型
	 */
	public void onPreExecute(String url, RequestModel request);
	/**
	 * 响应成功
	 * @param request	请求模型
	 * @param response	响应模型
	 * @param fromDb	是否来自本地数据库
	 */
	public void onResponseSucceed(RequestModel request, ResponseModel response, boolean fromDb);
	/**
	 * 响应失败
	 * @param request	请求模型
	 * @param result	错误信息汇总
	 */
	public void onResponseFailed(RequestModel request, AccessResult result);
	/**
	 * 请求完成后执行
	 * @param url	请求地址
	 * @param request	请求模型
	 * @param success	请求结果
	 * @param fromDb	是否来自本地数据库
	 */
	public void onPostExecute(String url, RequestModel request, boolean success, boolean fromDb);
	/**
	 * 本地缓存修改成功
	 * @param cls	响应模型的类
	 * @param dbc	数据库控制器
	 * @param result	结果模型
	 */
	public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> cls, DBCtrl dbc, DBAccessResult result);
	/**
	 * 本地缓存修改失败
	 * @param cls	响应模型的类
	 * @param dbc	数据库控制器
	 * @param result	结果模型
	 */
	public void onLocalModifyCacheFailed(Class<? extends ResponseModel> cls, DBCtrl dbc, DBAccessResult result);
}
