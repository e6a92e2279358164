package com.solsato.BaseFramework.libraries.database;

/**
 * 
 * @类描述：数据库业务结果监听
 */
public interface DBListener {
	
	/**
	 * 数据库操作回调接口
	 * @param code code值
	 * @param url URL
	 * @param dbResult 业务数据
	 * @param updateCache true：更新缓存；false：查询缓存
	 */
	void onDBResult(long code, String url, DBAccessResult dbResult, boolean updateCache);

	/**
	 * 本地修改数据库回调接口
	 * @param code code值
	 * @param lDBResult 业务数据
	 */
	void onDBLResult(long code, DBAccessResult lDBResult);

}
