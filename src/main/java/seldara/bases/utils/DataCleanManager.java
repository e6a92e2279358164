/*
 * Measures and clears the app's internal cache folder and, when available, its external one. Sizes
 * are summed recursively and shown in 1024-based units. Clearing deletes each folder's contents
 * but keeps the folders themselves.
 */
package seldara.bases.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

import seldara.bases.MainApplication;

/**
 * 缓存管理：the app's cache (its internal and external cache folders), its size as the settings
 * row shows it, and clearing it.
 */
public class DataCleanManager {

    /** 缓存大小, e.g. "0B", "512B", "3.5KB", "1.0MB" */
    public static String getAll() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        return formatSize(size);
    }

    /** 清除缓存; true when nothing is left in the cache folders */
    public static boolean clean() {
        boolean cleaned = true;
        for (File dir : cacheDirs()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    // &= keeps going after a failure, so one undeletable entry does not stop the
                    // rest; the result is false if any top-level entry remains.
                    cleaned &= delete(f);
                }
            }
        }
        return cleaned;
    }

    private static File[] cacheDirs() {
        Context context = MainApplication.getInstance();
        File external = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, and then only the
        // internal folder is used.
        return external == null ? new File[]{context.getCacheDir()} : new File[]{context.getCacheDir(), external};
    }

    private static long sizeOf(File f) {
        if (f.isFile()) {
            return f.length();
        }
        long size = 0;
        // listFiles gives null for an unreadable folder, which then counts as 0 bytes.
        File[] files = f.listFiles();
        if (files != null) {
            for (File child : files) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static boolean delete(File f) {
        File[] files = f.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        // Children are deleted first because File.delete fails on a non-empty folder; a child that
        // stays makes the parent's delete fail too.
        return f.delete();
    }

    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        // Divides by 1024 until the value is under 1024 or the unit is GB: 3670016 bytes gives
        // 3.5MB, and larger sizes stay in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps a dot as the decimal mark whatever the device language.
        return String.format(Locale.US, "%.1f", value) + units[unit];
    }
}
