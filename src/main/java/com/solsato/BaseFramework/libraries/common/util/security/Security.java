/*
 * enc and dec behave the same: each returns the text unchanged or null, as isPlain decides, so a
 * round trip under type 0 gives back the original text.
 */
package com.solsato.BaseFramework.libraries.common.util.security;

/**
 * 请求报文加密与响应报文解密。配置 0 为明文：原样返回。没有别的加密器，其它配置返回 null，
 * 调用方据此报告编码/解密失败。
 */
public final class Security {
	private Security() {
	}

	public static String enc(String text, SecurityConfig config) {
		return isPlain(config) ? text : null;
	}

	public static String dec(String text, SecurityConfig config) {
		return isPlain(config) ? text : null;
	}

	private static boolean isPlain(SecurityConfig config) {
		// A null config counts as plain, the same as type 0.
		return config == null || config.getType() == SecurityConfig.TYPE_PLAIN;
	}
}
