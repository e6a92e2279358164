/*
 * AsyncTask that either posts a request or tidies up an existing result, then reports the outcome
 * to the listener. With the 13-argument constructor, accessResult stays null, so doInBackground
 * serializes the first request model to JSON and posts it through NAcs with the stored transfer
 * settings. With the 6-argument constructor, it instead rewrites the given NetAccessResult so that
 * download results carry dModel and plain ResponseModel content becomes JSON. Both paths end by
 * calling onNResult on the background thread with code, url, mode and the result.
 */
package com.solsato.BaseFramework.libraries.network;

import android.content.Context;
import android.os.AsyncTask;

import com.solsato.BaseFramework.libraries.common.model.DownloadResponseModel;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;

import java.io.Serializable;

/**
 * 异步执行网络请求（或整理已有结果），并通过监听器回调结果
 *
 */
public final class NTask extends AsyncTask<RequestModel, Void, Void> {
	private Context context;
	private NListener listener;
	private SecurityConfig conf;
	private String url;
	private DownloadResponseModel dModel;
	private String userAgent;
	private TransmissionListener reqTL;
	private int[] times;
	private String kData;
	private long code;
	private String kFile;
	private NetAccessResult<Serializable> accessResult;
	private int mode;
	private String paramName;
	private TransmissionListener respTL;
	private String[] paths;

	public NTask(Context context, String kData, String paramName, String kFile,
          String url, TransmissionListener respTL, TransmissionListener reqTL, int[] times,
          long code, DownloadResponseModel dModel, int mode, String[] paths, SecurityConfig conf) {
		this.context = context;
		this.kData = kData;
		this.paramName = paramName;
		this.kFile = kFile;
		this.url = url;
		this.respTL = respTL;
		this.reqTL = reqTL;
		this.times = times;
		this.code = code;
		this.dModel = dModel;
		this.mode = mode;
		this.paths = paths;
		this.conf = conf;
	}

	public NTask(Context context, String url, long code,
          DownloadResponseModel dModel,
          NetAccessResult<Serializable> accessResult, int mode) {
		this.context = context;
		this.url = url;
		this.code = code;
		this.dModel = dModel;
		this.accessResult = accessResult;
		this.mode = mode;
	}

	@Override
	protected void onPreExecute() {
		// The fixed user agent is set here, on the calling thread before doInBackground runs, and
		// only the posting path passes it to NAcs.
		this.userAgent = "Mozilla/5.0 (Linux; U; Android 2.2.1; en-us; Nexus One Build/FRG83) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1";
	}

	/**
	 * @param rms 请求模型
	 */
	@Override
	protected Void doInBackground(RequestModel... rms) {
		NetAccessResult<Serializable> result = null;
		final String json;
		if (accessResult == null) {
			// Only rms[0] is sent; any further request models given to execute are ignored.
			json = ModelParser.toJson(rms[0]);
			result = NAcs.post(userAgent, kData, paramName, kFile, url, respTL, reqTL, times, dModel, json, mode, paths, conf);
		} else {
			final Serializable content = accessResult.getContent();
			if (accessResult.isAccessSucceed()) {
				if (accessResult.getStatusCode() == NetAccessResultRule.ACCESS_SUCCEED_DOWNLOAD) {
					if (content == null || !(content instanceof DownloadResponseModel)) {
						if (dModel == null) {
							// Status 1 is one of NetAccessResult's success codes, so the result
							// still counts as succeeded but no longer as a download. For example,
							// status 10 with null content and no dModel becomes status 1 with
							// content left null.
							accessResult.setStatusCode(1);
							if (content != null && content instanceof ResponseModel) {
								json = ModelParser.toJson(content);
								accessResult.setContent(json);
							}
						} else {
							accessResult.setContent(dModel);
						}
					}
				} else {
					if (content != null && content instanceof ResponseModel && !(content instanceof DownloadResponseModel)) {
						json = ModelParser.toJson(content);
						accessResult.setContent(json);
					}
				}
			} else {
				if (accessResult.getStatusCode() == NetAccessResultRule.ACCESS_FAILED_DOWNLOAD) {
					if (content == null || !(content instanceof DownloadResponseModel)) {
						if (dModel != null) {
							accessResult.setContent(dModel);
						}
					}
				}
			}
			result = accessResult;
		}
		// If no listener was set before the task ran, the result is built but reported to no one.
		if (listener != null) {
			listener.onNResult(code, url, mode, result);
		}
		return null;
	}

	public void setListener(NListener listener) {
		this.listener = listener;
	}

}
