package com.solsato.BaseFramework.libraries.network;

import com.solsato.BaseFramework.libraries.common.model.AccessResultRule;

/**
 * 网络请求结果规则，包含所有可能出现的最终请求结果。数据编码必须不重复
 */
public interface NetAccessResultRule extends AccessResultRule{
    /** 下载情况下正确的提示*/
    public int ACCESS_SUCCEED_DOWNLOAD = 10;

    /** 由不支持字符编码引起的HTTP实体反序列为字符串数据失败。*/
    public int ACCESS_FAILED_UNSUPPORTED_ENCODING_EXCEPTION = 101;
    /** 请求网络因协议错误而失败 */
    public int ACCESS_FAILED_CLIENT_PROTOCOL_EXCEPTION = 102;
    /** 请求网络因连接超时而失败 */
    public int ACCESS_FAILED_CONNECT_TIMEOUT_EXCEPTION = 103;
    /** 请求网络因读写错误而失败 */
    public int ACCESS_FAILED_IO_EXCEPTION = 104;
    /** 接收的JSON串解析为实体失败 */
    public int ACCESS_FAILED_PARSE_EXCEPTION = 105;
    /** 对请求的数据进行加密的系统处理错误 */
    public int ACCESS_FAILED_ENCRYPTION_EXCEPTION = 106;
    /** 对服务端传过来的数据进行解密的系统处理错误 */
    public int ACCESS_FAILED_DECRYPTION_EXCEPTION = 107;
    /** 请求完成，服务端返回错误状态码*/
    public int ACCESS_FAILED_SERVER_RESPERROR_STATUSCODE = 108;
    /** 请求完成，服务端返回错误JSON*/
    public int ACCESS_FAILED_SERVER_RESPERROR_JSON = 109;
    /** 请求完成，兼容模式下服务端返回错误JSON*/
    public int ACCESS_FAILED_SERVER_RESPERROR_JSON_IN_COMPMODE = 110;
    /** 请求网络配置码找不到响应反序列化类 */
    public int ACCESS_FAILED_RESPMODELCLS_NOTFOUND = 111;
    /** 下载请求中错误的提示*/
    public int ACCESS_FAILED_DOWNLOAD = 112;
    
}
