/*
 * Single-method callback that hands back one result of type T.
 */
package com.solsato.BaseFramework.libraries.common.util;

/**
 * 结果监听器
 */
public interface ResultListener<T> {
	public void onResult(T result);
}
