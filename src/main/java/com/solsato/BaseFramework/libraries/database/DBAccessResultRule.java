package com.solsato.BaseFramework.libraries.database;

import com.solsato.BaseFramework.libraries.common.model.AccessResultRule;

/**
 * 
 * @类描述：数据库存取方法规范
 */
public interface DBAccessResultRule extends AccessResultRule {

	/** 业务成功：本地修改数据库中缓存数据 */
	public static final int	ACCESS_SUCCEED_LOCALMODIFY_CACHE			= 10;
	/** 业务异常：未在数据库中找到缓存数据（异常） */
	public static final int	ACCESS_FAILED_NODATA_EXCEPTION				= 101;
	/** 业务异常：本地修改数据库尚未实现 */
	public static final int	ACCESS_FAILED_LOCALMODIFY_CACHE				= 102;
}
