/*
 * One Gson instance is built when the class loads and reused by toJson and toModel, so the
 * NetAccessResult adapter applies wherever a NetAccessResult is parsed through this class.
 */
package com.solsato.BaseFramework.libraries.common.util.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solsato.BaseFramework.libraries.network.NetAccessResult;

/**
 * 模型与 JSON 互转（Gson，空字段不输出）。服务器的结果信封 {"statusCode":…,"content":…} 读成
 * NetAccessResult 时，content 保留为文本：字符串取其值，对象与数组取其 JSON 原文，再按目标模型解析。
 */
public final class ModelParser {
	private static final Gson GSON = new GsonBuilder()
			.registerTypeAdapter(NetAccessResult.class, (JsonDeserializer<NetAccessResult>) (json, type, ctx) -> {
				// getAsJsonObject throws if the reply is not a JSON object, such as a bare string
				// or an array.
				JsonObject envelope = json.getAsJsonObject();
				JsonElement code = envelope.get("statusCode");
				JsonElement content = envelope.get("content");
				// Example: content "ok" gives ok, content {"a":1} gives the text {"a":1}, and a
				// missing or JSON null content gives null.
				String text = content == null || content.isJsonNull() ? null
						: content.isJsonPrimitive() ? content.getAsString() : content.toString();
				// A missing statusCode becomes 0 rather than failing the parse.
				return new NetAccessResult<>(code == null ? 0 : code.getAsInt(), text);
			})
			.create();

	private ModelParser() {
	}

	public static String toJson(Object model) {
		return GSON.toJson(model);
	}

	public static <T> T toModel(String json, Class<T> cls) {
		return GSON.fromJson(json, cls);
	}
}
