/*
 * A plain holder of three download settings with getters and setters. Until they are set, the path
 * and range are null and append is false, so by the rule above a fresh instance asks for no range
 * and does not append.
 */
package com.solsato.BaseFramework.libraries.common.model;

/**
 * 下载响应模型：响应体写入 fileSavePath；headerForRange 不为空时只请求该区间，append 时续写原文件。
 */
public class DownloadResponseModel extends ResponseModel {
	private static final long serialVersionUID = 1L;
	private String fileSavePath;
	private String headerForRange;
	private boolean append;

	public String getFileSavePath() {
		return fileSavePath;
	}

	public void setFileSavePath(String fileSavePath) {
		this.fileSavePath = fileSavePath;
	}

	public String getHeaderForRange() {
		return headerForRange;
	}

	public void setHeaderForRange(String headerForRange) {
		this.headerForRange = headerForRange;
	}

	public boolean isAppend() {
		return append;
	}

	public void setAppend(boolean append) {
		this.append = append;
	}
}
