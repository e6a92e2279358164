/*
 * Forwards JSON-to-model parsing to ModelParser, so both share one Gson setup.
 */
package com.solsato.BaseFramework.libraries.common.util.network;

/**
 * Gson 工具的旧名字，交给 ModelParser。
 */
public final class GsonTools {
	private GsonTools() {
	}

	public static <T> T GsonToBean(String json, Class<T> cls) {
		return ModelParser.toModel(json, cls);
	}
}
