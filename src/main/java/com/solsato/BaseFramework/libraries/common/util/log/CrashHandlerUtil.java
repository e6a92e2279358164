/*
 * Records uncaught crashes to log files and hands back earlier reports one at a time. init must
 * run first: it stores the application context that every other method reads, installs this object
 * as the default uncaught exception handler and snapshots the files already in the report
 * directory. On a crash, handle shows a Toast on a pooled thread, collect fills infos with the app
 * version and Build fields, and save writes those plus the stack trace to a timestamped file.
 * getNextPath walks the snapshot taken at init, deleting each report once the caller asks for the
 * next.
 */
package com.solsato.BaseFramework.libraries.common.util.log;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.solsato.BaseFramework.libraries.common.util.ThreadPoolUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计崩溃日志的类
 *
 */
public class CrashHandlerUtil implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "Ex";
    /**
     * 用来存储设备信息和异常信息
     */
    private Map<String, String> infos = new LinkedHashMap<>();
    /**
     * 用于格式化日期,作为日志文件名的一部分
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
    /**
     * 日志文件
     */
    private List<File> rFiles;
    /**
     * Application context set by init; every method that reads it needs init to have run first.
     */
    protected Context c;
    /**
     * True until getNextPath has returned its first path, so that first call deletes nothing.
     */
    private boolean first = true;

    public void init(Context context) {
        c = context.getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // rFiles stays null when the directory is absent or listFiles returns null, and
        // getNextPath then returns null. The list keeps the order listFiles gives.
        File file = new File(getPath());
        if (file.exists()) {
            File[] fs = file.listFiles();
            if (fs != null) {
                rFiles = new ArrayList<>();
                Collections.addAll(rFiles, fs);
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handle(ex)) {
            Thread.UncaughtExceptionHandler oeh = Thread.getDefaultUncaughtExceptionHandler();
            oeh.uncaughtException(thread, ex);
        }
        try {
            // Pause before exiting so the Toast started on the pooled thread has time to appear;
            // the report is already written by then.
            Thread.sleep(3000);
        } catch (Exception e) {

        }
        System.exit(0);
    }

    /**
     * 自定义错误处理，收集错误信息并保存日志文件
     *
     * @param ex ex
     * @return true:如果处理了该异常信息;否则返回false
     */
    private boolean handle(Throwable ex) {
        if (ex == null) {
            return false;
        }
        // 使用Toast来显示异常信息
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            public void run() {
                // The pooled thread has no Looper, and a Toast needs one, so this thread prepares
                // one and loops to show it.
                Looper.prepare();
                Toast.makeText(c, "非常抱歉，应用出现异常即将退出...", Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        });
        // 收集设备参数信息
        collect("");
        // 保存日志文件
        save(ex, null);
        return true;
    }

    /**
     * 收集应用版本和设备信息
     */
    protected void collect(String str) {
        try {
            PackageManager pm = c.getPackageManager();// 获得包管理器
            // A failed package lookup is swallowed and only the version entries are skipped; the
            // Build fields are still collected.
            PackageInfo pi = pm.getPackageInfo(c.getPackageName(), PackageManager.GET_ACTIVITIES);// 得到该应用的信息
            if (pi != null) {
                // An empty or null versionName is stored as the text "Null"; str is appended to
                // it, and handle passes an empty suffix.
                String versionName = !TextUtils.isEmpty(pi.versionName) ? pi.versionName : "Null";
                String versionCode = String.valueOf(pi.versionCode);
                infos.put("versionName", versionName.concat(str));
                infos.put("versionCode", versionCode);
            }
        } catch (Exception e) {
        }

        // 使用反射来收集设备信息.在Build类中包含各种设备信息,
        // 例如: 系统版本号,设备生产商 等帮助调试程序的有用信息
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // Build fields are static, so get takes null. A field whose value is null throws
                // here and is skipped. Keys repeat across calls, so a later collect overwrites
                // earlier values.
                String key = field.getName(), value = field.get(null).toString();
                infos.put(key, value);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex      异常
     * @param addInfo 附加信息
     * @return 返回日志文件路径, 保存失败时返回null
     */
    protected String save(Throwable ex, LinkedHashMap<String, String> addInfo) {
        StringBuffer sb = new StringBuffer();
        sb.append("Created Time: " + sdf.format(new Date()) + "\n\n");
        if (addInfo != null) {
            boolean enter = true;
            // Key and value are joined with no separator. The blank line after this block is added
            // only if at least one value was non-null.
            for (Iterator<String> iterator = addInfo.keySet().iterator(); iterator.hasNext();) {
                String key = iterator.next();
                String temp = addInfo.get(key);
                if (temp != null) {
                    enter = false;
                    sb.append(key + temp + "\n");
                }
            }
            if (!enter) {
                sb.append("\n");
            }
        }
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            sb.append(key + ": " + entry.getValue() + "\n");
            // infos keeps insertion order, so versionName and versionCode come first, and this
            // blank line separates them from the Build fields.
            if (key.equals("versionCode")) {
                sb.append("\n");
            }
        }
        sb.append("\n");

        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // After ex itself, each cause in the chain is printed in turn into the same buffer.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        sb.append(writer.toString());
        printWriter.close();

        try {
            String path = getPath();
            File dir = new File(path);
            if (!dir.exists()) {
                // mkdir creates only the final CrashReports level; its parent is the app's
                // external or internal files directory. Returning null here skips writing.
                if (!dir.mkdir()) {
                    return null;
                }
            }
            String time = sdf.format(new Date());
            // Gives names of the form CrashReport-yyyy_MM_dd_HH_mm_ss.log.
            String fileName = "CrashReport-" + time + ".log";
            File file = new File(path, fileName);
            FileOutputStream fos = new FileOutputStream(file.getAbsoluteFile());
            try {
                fos.write(sb.toString().getBytes("utf-8"));
            } finally {
                fos.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 获取保存文件的路径
     *
     * @return 路径
     */
    private String getPath() {
        // 保存到sd卡或者data目录
        File externalCacheDir = c.getExternalFilesDir(null);
        StringBuilder pathBuilder = new StringBuilder();
        // External storage is used only when it is mounted, not removable and getExternalFilesDir
        // returned a directory; otherwise the internal files directory is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)// 判断SD卡是否存在
                && !Environment.isExternalStorageRemovable()// ExternalStorage没有被移除
                && externalCacheDir != null// 外部存储目录存在
        ) {// 保存到外部存储
            pathBuilder.append(externalCacheDir.getAbsolutePath());
        } else {// 保存到/data/data目录
            pathBuilder.append(c.getFilesDir().getAbsolutePath());
        }
        pathBuilder.append("/CrashReports/");
        return pathBuilder.toString();
    }

    /**
     * 依次获取已有日志文件的路径，每次取下一个前删除上一个文件
     *
     * @return 路径, 没有更多文件时返回null
     */
    public String getNextPath() {
        // Example with reports A and B: the first call returns A, the second deletes A and returns
        // B, the third deletes B and returns null, and later calls return null because the list is
        // empty.
        if (rFiles != null && rFiles.size() > 0) {
            if (!first) {
                rFiles.remove(0).delete();
                // 判断文件列表是否为空
                if (rFiles.size() <= 0) {
                    return null;
                }
            } else {
                first = false;
            }
            return rFiles.get(0).getAbsolutePath();
        } else {
            return null;
        }
    }

}
