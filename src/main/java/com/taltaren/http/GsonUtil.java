package com.taltaren.http;

import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;

/**
 * The Retrofit screens' name for the app's one Gson wrapper, ModelParser.
 */
public class GsonUtil {
    public static String gsonString(Object object) {
        return ModelParser.toJson(object);
    }

    public static String toJsonString(Object object) {
        return ModelParser.toJson(object);
    }

    public static <T> T gsonToBean(String json, Class<T> cls) {
        return ModelParser.toModel(json, cls);
    }
}
