package com.solsato.BaseFramework.libraries.network;

/**
 * 
 * @类描述：网络业务结果监听
 */
public interface NListener {

	/**
	 * 网络回调接口
	 * @param code code值
	 * @param url URL值
	 * @param flowControl 流量控制结果
	 * @param result 网络业务结果
	 */
	void onNResult(long code, String url, int flowControl, NetAccessResult result);
}
