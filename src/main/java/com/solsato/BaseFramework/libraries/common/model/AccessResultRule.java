/*
 * Result contract: success and failure constants plus a success check.
 */
package com.solsato.BaseFramework.libraries.common.model;

/**
 * 各个解析过程中的结果规则
 */
public interface AccessResultRule {
	public final static int ACCESS_SUCCEED = 1;
	public final static int ACCESS_FAILED = 0;
	/**
	 * 是否访问服务器操作和解析成功
	 */
	public boolean isAccessSucceed();
}
