/*
 * Holds the three inputs of one request: the URL, the request model and the optional parameters.
 * It is built only through newInstance and read back through its getters.
 */
package com.solsato.BaseFramework.controllers.CachedNetService;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 请求包装器
 */
public class RequestWrapper {
    private String url;
    private RequestModel model;
    private OptionalRequestParams param;

    private RequestWrapper(String url, RequestModel model, OptionalRequestParams param) {
        this.url = url;
        this.model = model;
        this.param = param;
    }

    /**
     * Only the first optional argument is kept. With none given, or a null array, a new default
     * OptionalRequestParams is stored instead.
     */
    public static RequestWrapper newInstance(String url, RequestModel model, OptionalRequestParams... optionals) {
        if (optionals != null && optionals.length > 0) {
            return new RequestWrapper(url, model, optionals[0]);
        }
        return new RequestWrapper(url, model, new OptionalRequestParams());
    }

    /**
     * 获取请求接口
     */
    public String getUrl() {
        return this.url;
    }

    public RequestModel getRequestModel() {
        return this.model;
    }

    public OptionalRequestParams getOptionalRequestParams() {
        return this.param;
    }
}
