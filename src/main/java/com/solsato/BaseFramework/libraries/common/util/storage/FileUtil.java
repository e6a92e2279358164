/*
 * Thin wrappers over java.io.File. exist and isFileExist return false for a null path instead of
 * building a File.
 */
package com.solsato.BaseFramework.libraries.common.util.storage;

import java.io.File;
import java.io.IOException;

/**
 * 文件与目录的存在判断和创建。
 */
public final class FileUtil {
	private FileUtil() {
	}

	public static boolean exist(String path) {
		return path != null && new File(path).exists();
	}

	public static boolean isFileExist(String path) {
		return path != null && new File(path).isFile();
	}

	/** 创建目录（含上级目录），已存在时也返回 true */
	public static boolean makeDirs(String path) {
		File dir = new File(path);
		// isDirectory is checked first because mkdirs returns false when the directory already
		// exists.
		return dir.isDirectory() || dir.mkdirs();
	}

	/** 创建空文件（含上级目录），已存在时返回该文件 */
	public static File createFile(String path) {
		File file = new File(path);
		try {
			// A bare name such as a.txt has no parent, so no directories are made.
			if (file.getParentFile() != null) {
				makeDirs(file.getParent());
			}
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException yields null, so callers must check the result.
			return null;
		}
		return file;
	}
}
