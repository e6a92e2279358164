/*
 * Sends one HTTP POST through Apache HttpClient and turns every outcome into a NetAccessResult
 * status code instead of throwing. post builds a client from timeouts, user agent and an optional
 * proxy. setEntity encrypts the parameters into a multipart form or a JSON string body, and the
 * reply is read either as text that is decrypted and parsed or as a file written by getFile.
 * Upload progress goes to listener2 and download progress to listener1. Each call makes its own
 * client and shuts its connection manager down in finally.
 */
package com.solsato.BaseFramework.libraries.network;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.libraries.common.model.DownloadResponseModel;
import com.solsato.BaseFramework.libraries.common.util.dev.DevHelper;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.solsato.BaseFramework.libraries.common.util.security.Security;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Iterator;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @类描述：网络业务执行体
 */
class NAcs {

	/**
	 * Default connect timeout in milliseconds.
	 */
	private static final int HTTP_TIMEOUT = 5 * 1000;
	/**
	 * Default socket read timeout in milliseconds.
	 */
	private static final int SOCKET_TIMEOUT = 10 * 1000;

	/**
	 * post请求
	 *	
	 * @param userAgent user_agent
	 * @param fieldNameOfData 数据字段名
	 * @param proxy 代理（host:port）
	 * @param fieldNameOfFile 文件字段名
	 * @param url URL
	 * @param listener1 响应数据接收监听
	 * @param listener2 请求数据发送监听
	 * @param timeOut 请求超时设置
	 * @param drm 下载模型
	 * @param reqParams 请求参数
	 * @param reqMode 请求模式
	 * @param lclFilePaths 待上传的文件路径列表
	 * @param securityCfg 加密器配置实体
	 * @return NetAccessResult
	 */
	@SuppressWarnings("rawtypes")
	static NetAccessResult post(String userAgent, String fieldNameOfData, String proxy,
							String fieldNameOfFile, String url, TransmissionListener listener1, TransmissionListener listener2,
							int[] timeOut, DownloadResponseModel drm, String reqParams, int reqMode, String[] lclFilePaths, SecurityConfig securityCfg) {

		DefaultHttpClient httpClient = null;
		try {
			LogUtil.e("URL", url);
			LogUtil.e("Params", reqParams);
			
			int nTimeOut_CNT = HTTP_TIMEOUT;
			int nTimeOut_SO = SOCKET_TIMEOUT;
			// timeOut needs at least two entries, connect then read; a negative entry keeps the
			// default, e.g. {-1, 30000} gives 5000 ms connect and 30000 ms read, while 0 passes
			// through and HttpClient treats it as no limit.
			if (null != timeOut) {
				if (0 > timeOut[0]) {
				} else {
					nTimeOut_CNT = timeOut[0];
				}
				if (0 > timeOut[1]) {
				} else {
					nTimeOut_SO = timeOut[1];
				}
			}
			
			BasicHttpParams httpParams = new BasicHttpParams();
			HttpProtocolParams.setUserAgent(httpParams, userAgent);
			HttpProtocolParams.setHttpElementCharset(httpParams, "utf-8");
			HttpProtocolParams.setContentCharset(httpParams, "utf-8");
			HttpConnectionParams.setConnectionTimeout(httpParams, nTimeOut_CNT);
			HttpConnectionParams.setSoTimeout(httpParams, nTimeOut_SO);
			
			httpClient = new DefaultHttpClient(httpParams);
			if (proxy != null) {
				// proxy must be "host:port" with a numeric port, e.g. "host:8080"; a missing colon
				// or a bad port throws and comes back as code 0.
				HttpHost proxyHost = new HttpHost(proxy.substring(0, proxy.indexOf(":")), Integer.parseInt(proxy.substring(proxy.indexOf(":") + 1)));
				httpClient.getParams().setParameter("http.route.default-proxy", proxyHost);
			}

			HttpPost httpPost = new HttpPost(url);
			if (drm != null) {
				// A non-null Range header asks the server for part of the file, to resume a
				// download.
				String headerForRange = drm.getHeaderForRange();
				if (headerForRange != null) {
					httpPost.setHeader("Range", headerForRange);
				}
			}
			
			httpPost.setHeader("Referer", url);

			HttpResponse httpResponse = null;
			// setEntity returns false only when encryption yields null, which is reported as 106.
			if(setEntity(httpPost, fieldNameOfData, fieldNameOfFile, listener2, reqParams, reqMode, lclFilePaths, securityCfg) == true) {
				
				httpResponse = httpClient.execute(httpPost);
				LogUtil.e("StatusLine", httpResponse.getStatusLine().toString());
				int sCode = httpResponse.getStatusLine().getStatusCode();
				// 206 is accepted because a server that honors a Range request answers with
				// partial content.
				if (200 == sCode || 206 == sCode) {
					if (drm == null) {
						String content = getStr(httpResponse.getEntity(), listener1, "utf-8");
						if (content != null) {
							// A null result from decryption is reported as 107.
							content = Security.dec(content, securityCfg);
							if (content == null) {
								return new NetAccessResult(107, "数据解码/解密异常，Json2Model失败!");
							}
							LogUtil.e("Response", content);
							// In standard mode the body must parse into a NetAccessResult, and a
							// parse failure falls through to 109; other modes return the decrypted
							// text with code 1.
							if(OptionalRequestParams.isInStandardMode(reqMode)) {
								NetAccessResult temp = null;
								try {
									temp = ModelParser.toModel(content, NetAccessResult.class);
								} catch (Exception e) {
									e.printStackTrace();
								}
								if (temp != null) {
									return temp;
								}
							} else {
								return new NetAccessResult(1, content);
							}
						}
						return new NetAccessResult(109, "服务器响应数据有误，Json2Model失败!");
					}
					// Appends only when the model asks for it and either the server sent 206 or no
					// range was requested; a 200 reply to a range request overwrites, since the
					// body is then the whole file.
					if (getFile(httpResponse.getEntity(), listener1, drm.getFileSavePath(), drm.isAppend() && (206 == sCode || drm.getHeaderForRange() == null)) != null) {
						return new NetAccessResult<DownloadResponseModel>(10, drm);
					} else {
						return new NetAccessResult(112, drm.getFileSavePath() + " 下载失败!");
					}
				} else {
					// Any other HTTP status becomes 108, with the status in the message.
					return new NetAccessResult(108, "服务器响应异常，状态码为: " + sCode);
				}
			} else {
				return new NetAccessResult(106, "数据编码/加密异常，请求报文创建失败!");
			}
		} catch (UnsupportedEncodingException e) {
			// The first three catch types are all IOException subclasses, so they must come before
			// the IOException case or they would all map to 104.
			return new NetAccessResult(101, "不支持的编码格式异常".concat("\n").concat(e.toString()));
		} catch (ClientProtocolException e1) {
			return new NetAccessResult(102, "客户端协议异常".concat("\n").concat(e1.toString()));
		} catch (ConnectTimeoutException e2) {
			return new NetAccessResult(103, "连接超时异常".concat("\n").concat(e2.toString()));
		} catch (IOException e3) {
			return new NetAccessResult(104, "数据读写异常".concat("\n").concat(e3.toString()));
		} catch (ParseException e4) {
			return new NetAccessResult(105, "数据解析异常".concat("\n").concat(e4.toString()));
		} catch (Exception e5) {
			return new NetAccessResult(0, "网络异常".concat("\n").concat(e5.toString()));
		} finally {
			if (httpClient != null) {
				// Shutting down releases the connection, so the response body must be fully read
				// before this runs; getStr and getFile do that inside the try.
				httpClient.getConnectionManager().shutdown();
			}
		}
	}

	/**
	 * 设置Entity
	 * 
	 * @param request HttpPost
	 * @param fieldNameOfData 数据字段名
	 * @param fieldNameOfFile 文件字段名
	 * @param listener 请求数据传输监听
	 * @param reqParams 请求参数
	 * @param reqMode 请求模式
	 * @param lclFilePaths 待上传的文件路径列表
	 * @param securityCfg 加密器配置实体
	 * @return true:设置成功 false:设置失败
	 */
	private static boolean setEntity(HttpPost request,
			String fieldNameOfData, String fieldNameOfFile,
			TransmissionListener listener, String reqParams, int reqMode,
			String[] lclFilePaths, SecurityConfig securityCfg) throws Exception {
		
		// Form mode puts the encrypted parameters under fieldNameOfData, which defaults to "data",
		// plus one file part per path.
		if(OptionalRequestParams.isInFormSubMode(reqMode)) {
			MultipartEntity multipartEntity = new MultipartEntity();
			if (fieldNameOfData == null) {
				fieldNameOfData = "data";
			}
			String enc_reqParam = Security.enc(reqParams, securityCfg);
			if (enc_reqParam != null) {
				multipartEntity.addPart(fieldNameOfData, new StringBody(enc_reqParam, Charset.forName("utf-8")));
				if (lclFilePaths != null) {
					for (String lclFilePath : lclFilePaths) {
						// Without fieldNameOfFile each part is named after its file, e.g.
						// "dir/pic.jpg" gives "pic.jpg"; with it, every file part shares that one
						// name.
						multipartEntity.addPart((fieldNameOfFile == null) ? lclFilePath.substring(lclFilePath.lastIndexOf("/") + 1) : fieldNameOfFile,
								new FileBody(new File(lclFilePath)));
					}
				}
				
				// Both branches wrap the entity so upload progress reaches listener.
				request.setEntity(new CustomWrapper(multipartEntity, listener));
			} else {
				return false;
			}
		} else {
			String enc_reqParam = Security.enc(reqParams, securityCfg);
			if (enc_reqParam != null) {
				StringEntity entity = new StringEntity(enc_reqParam, "utf-8");
				request.setEntity(new CustomWrapper(entity, listener));
				
				// Set after setEntity so this header, not the entity's own type, labels the body
				// as JSON.
				request.setHeader("Content-Type", "application/json; charset=utf-8");
			} else {
				return false;
			}
		}
		
		return true;
	}

	/**
	 * 把HTTP实体内容转换为文本
	 * 
	 * @param entity HttpEntity
	 * @param listener 响应数据接收监听
	 * @param charset 文本编码
	 * @return String 文本
	 */
	private static String getStr(HttpEntity entity, TransmissionListener listener, String charset) throws Exception {

		// A null entity returns null, which post reports as 109.
		if (entity != null) {
			InputStream inStream = null;
			ByteArrayOutputStream buffer = null;

			try {
				inStream = entity.getContent();
				buffer = new ByteArrayOutputStream();

				long size = 0;
				byte[] tempHolder = new byte[1024 * 10];
				int len = -1;
				
				// Reads 10 KB chunks; the total passed on is the reported length, which is
				// negative when the length is unknown.
				while ((len = inStream.read(tempHolder)) != -1) {
					buffer.write(tempHolder, 0, len);
					if(listener != null) {
						size += len;
						listener.onTransfer(size, entity.getContentLength());
					}
				}
				// Decodes only after every byte has arrived, so a multibyte character split across
				// two chunks still decodes whole.
				return new String(buffer.toByteArray(), charset);
			} finally {
				DevHelper.close(new Closeable[]{inStream, buffer});
			}
		}

		return null;
	}

	/**
	 * 把HTTP实体内容转换为文件，保存至指定路径下
	 * 
	 * @param entity HttpEntity
	 * @param listener 响应数据接收监听
	 * @param filepath 文件路径
	 * @param append 是否在原文件后面追加
	 * @return File 磁盘上的新文件
	 */
	private static File getFile(HttpEntity entity, TransmissionListener listener, String filepath, boolean append) throws Exception {

		if (entity != null) {
			InputStream inStream = null;
			FileOutputStream fos = null;

			try {
				inStream = entity.getContent();
				// With append false, an existing file at filepath is truncated.
				fos = new FileOutputStream(filepath, append);

				long size = 0;
				byte[] buffer = new byte[1024 * 10];
				int len = -1;

				while ((len = inStream.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
					if(listener != null) {
						size += len;
						listener.onTransfer(size, entity.getContentLength());
					}
				}
				// The File only names the path written; post checks it only for null.
				return new File(filepath);
			} finally {
				DevHelper.close(new Closeable[]{inStream, fos});
			}
		}

		return null;
	}

	/**
	 * 将JSON转化成k=v模式的字符串
	 * 
	 * @param jsonStr JSON文本
	 * @return 键值对文本
	 */
	private static String json2KV(String jsonStr) {

		String keyValues = "";

		try {
			JSONObject jSONObject = new JSONObject(jsonStr);
			@SuppressWarnings("unchecked")
			Iterator<String> iterator = jSONObject.keys();
			String key = null;
			Object value = null;
			StringBuffer sb = new StringBuffer();

			while (iterator.hasNext()) {
				key = iterator.next();
				value = jSONObject.opt(key);
				if (value instanceof String) {
					sb.append(key).append("=").append((String) value);
				} else {
					if (value instanceof Integer) {
						sb.append(key).append("=").append(String.valueOf(value));
					} else {
						if (value instanceof Boolean) {
							sb.append(key).append("=").append(String.valueOf(value));
						} else {
							if (value instanceof JSONObject) {
								// 嵌套的JSON直接转为字符串作为值
								sb.append(key).append("=").append(new Gson().toJson(value));
							}
						}
					}
				}
				sb.append("&");
			}
			keyValues = sb.toString();
			if (keyValues.length() > 0) {
				keyValues = keyValues.substring(0, keyValues.length() - 1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return keyValues;
	}

}
