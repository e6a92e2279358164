/*
 * Models a cache-database result: status code 1 and the local-modify success code 10 count as
 * success, and every other code, including 101 and 102, counts as failure.
 */
package com.solsato.BaseFramework.libraries.database;

import com.solsato.BaseFramework.libraries.common.model.AccessResult;

import java.io.Serializable;

/**
 * 
 * @类描述：处理缓存数据库存取方法的模型基类
 * 
 */
public final class DBAccessResult<T extends Serializable> extends AccessResult<T> implements DBAccessResultRule {

	public DBAccessResult(int statusCode, T modelData) {
		super(statusCode, modelData);
	}

	@Override
	public boolean isAccessSucceed() {
		return 1 == statusCode || ACCESS_SUCCEED_LOCALMODIFY_CACHE == statusCode;
	}

}
