/*
 * A mutable pair of status code and serializable content. The constructor sets both, and the
 * setters may replace either later, so a result need not keep the values it was built with.
 */
package com.solsato.BaseFramework.libraries.common.model;

import java.io.Serializable;

/**
 * 访问结果基类：状态码加内容。网络与缓存的结果（NetAccessResult、DBAccessResult）各自判定成功。
 */
public abstract class AccessResult<T extends Serializable> implements Serializable, AccessResultRule {
	private static final long serialVersionUID = 1L;
	protected int statusCode;
	/**
	 * Bounded by Serializable so that a whole result, content included, can itself be serialized.
	 */
	protected T content;

	public AccessResult(int statusCode, T content) {
		this.statusCode = statusCode;
		this.content = content;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public T getContent() {
		return content;
	}

	public void setContent(T content) {
		this.content = content;
	}
}
