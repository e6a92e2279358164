/*
 * Compile-time constants for the released SDK build (debug flag, package name, build type, flavor,
 * channel and version), plus -1 as the shared invalid-id marker.
 */
package com.bokecc.common;

public final class SdkConfig {

	public static final boolean DEBUG = false;

	/** 
	 * 发布包的包名
	 */
	public static final String PACKAGE_NAME = "com.bokecc.common";

	/** 
	 * 发布包编译时的 BuildType
	 */
	public static final String BUILD_TYPE = "release";

	/** 
	 * 发布包编译时的 Flavor
	 */
	public static final String FLAVOR = "";

	/**
	 * 无效的id
	 */
	public static final int INVALID_ID = -1;

	/** 
	 * 发布包编译时所选择的渠道
	 */
	public static final String CHANNEL = "";
	/** 
	 * 发布包的版本号
	 */	
	public static final String VERSION_NAME = "1.1.8";

}
