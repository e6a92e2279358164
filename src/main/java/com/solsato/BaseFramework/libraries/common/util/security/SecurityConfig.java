/*
 * An immutable holder of one int type, created only through newInstance; the type cannot change
 * afterwards.
 */
package com.solsato.BaseFramework.libraries.common.util.security;

import java.io.Serializable;

/**
 * 加密器配置：type 0 为明文传输（本应用只用 0）。
 */
public final class SecurityConfig implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The only type that Security passes through; any other value makes it return null.
	 */
	public static final int TYPE_PLAIN = 0;
	private final int type;

	private SecurityConfig(int type) {
		this.type = type;
	}

	public static SecurityConfig newInstance(int type) {
		return new SecurityConfig(type);
	}

	public int getType() {
		return type;
	}
}
