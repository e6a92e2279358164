package com.solsato.BaseFramework.libraries.network;

import java.io.Serializable;

/**
 * 传送进度监听器
 *
 */
public interface TransmissionListener extends Serializable{
	/**
	 * 当前传输文件长度
	 * @param currentLength
	 * @param allLength
	 */
	public void onTransfer(long currentLength, long allLength);
}
