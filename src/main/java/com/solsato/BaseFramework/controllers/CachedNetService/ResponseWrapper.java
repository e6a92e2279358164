/*
 * Bundles what is needed to handle one response, in one of two shapes. The JSON shape carries the
 * response model class and the database controller; the download shape carries a
 * DownloadResponseModel instead. Both carry a listener and an optional prepared NetAccessResult.
 * isForJsonDataResponse tells which shape was built, and fields the shape does not use stay null.
 */
package com.solsato.BaseFramework.controllers.CachedNetService;

import com.solsato.BaseFramework.libraries.common.model.DownloadResponseModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.solsato.BaseFramework.libraries.network.NetAccessResult;
import com.solsato.BaseFramework.libraries.network.TransmissionListener;

/**
 * 响应包装器
 */
public class ResponseWrapper {
    /*
     * 参数体
     */
    //pre交互参数部分
    private Class<? extends ResponseModel> cls;
    /**
     * Database controller for the JSON shape; null in the download shape.
     */
    private DBCtrl dbc;
    /**
     * Prepared result returned by getFakeResult; null unless one was passed to newInstance.
     */
    private NetAccessResult fRlt;
    //download交互参数部分
    private DownloadResponseModel dModel;
    //接收结果监听器
    private TransmissionListener listener;
    //标记是否是普通json交互
    private boolean forJson;

    private ResponseWrapper(Class<? extends ResponseModel> cls, DBCtrl dbc, NetAccessResult fRlt, DownloadResponseModel dModel, TransmissionListener listener, boolean forJson) {
        this.cls = cls;
        this.dbc = dbc;
        this.fRlt = fRlt;
        this.dModel = dModel;
        this.listener = listener;
        this.forJson = forJson;
    }

    /**
     * JSON shape: forJson is true and the download model is null. Only the first fRlt element is
     * used.
     */
    public static ResponseWrapper newInstance(Class<? extends ResponseModel> cls, DBCtrl dbc, TransmissionListener listener, NetAccessResult... fRlt) {
        if (fRlt != null && fRlt.length > 0) {
            return new ResponseWrapper(cls, dbc, fRlt[0], null, listener, true);
        }
        return new ResponseWrapper(cls, dbc, null, null, listener, true);
    }

    /**
     * Download shape: cls and dbc are null and forJson is false.
     */
    public static ResponseWrapper newInstance(DownloadResponseModel dModel, TransmissionListener listener, NetAccessResult... fRlt) {
        if (fRlt != null && fRlt.length > 0) {
            return new ResponseWrapper(null, null, fRlt[0], dModel, listener, false);
        }
        return new ResponseWrapper(null, null, null, dModel, listener, false);
    }

    /**
     * 获取响应模型的类
     */
    public Class<? extends ResponseModel> getRespModelCls() {
        return this.cls;
    }

    public DBCtrl getDBCtrl() {
        return this.dbc;
    }

    /**
     * 获取假解析结果
     */
    public NetAccessResult getFakeResult() {
        return this.fRlt;
    }

    /**
     * 获取下载文件的具体信息模型
     */
    public DownloadResponseModel getDownloadResponseModel() {
        return this.dModel;
    }

    /**
     * 获取传输监听器
     */
    public TransmissionListener getTransmissionListener() {
        return this.listener;
    }

    /**
     * 确认是否是普通交互响应模型
     */
    public boolean isForJsonDataResponse() {
        return this.forJson;
    }
}
