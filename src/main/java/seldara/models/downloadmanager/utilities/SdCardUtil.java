/*
 * Static helpers for download files on external storage, plus storage-space queries. Course
 * folders are found by listing directories and detail files by their postfix. Entries are rebuilt
 * by parsing each detail file with ModelParser, and an unreadable or unparsable file is skipped
 * rather than failing the scan. downloadDetailPath must run before saveDetailToSDCard, which reads
 * the path from the entry.
 */
package seldara.models.downloadmanager.utilities;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.solsato.BaseFramework.libraries.common.util.storage.SharedPrefUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import seldara.bases.Constants;
import seldara.models.downloadmanager.entities.DownloadEntry;

/**
 * 下载文件在 sd 卡上的存放：Constants.DOWNLOADPATH 下每门课程一个文件夹（课程名_课程id），
 * 每个知识点一个视频（知识点id.mp4）和一个介绍文件（知识点id.txt，DownloadEntry 的 json）。
 */
public class SdCardUtil {

    /** 网络可用、sd 卡可写，且设置了仅 Wi-Fi 下载时正连着 Wi-Fi */
    public static boolean allowAttachVideo(Context context) {
        // An unknown network type counts as having no network.
        String type = NetworkUtil.getNetWorkType(context);
        boolean onlyWifi = SharedPrefUtil.getInstance(context, Constants.SP_NAME_SETTINGS, Context.MODE_PRIVATE)
                .getBool(Constants.SP_KEY_ONLY_WIFI, false);
        // All three must hold. For example, with only-Wi-Fi set while on mobile data, the result
        // is false. The setting is false when it was never saved.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && !NetworkUtil.TYPE_UNKNOWN.equals(type) && (!onlyWifi || NetworkUtil.TYPE_WIFI.equals(type));
    }

    /** 课程的下载文件夹，没有时创建 */
    public static File createDownLoadFolderByProductName(String folderName) {
        File folder = new File(Constants.DOWNLOADPATH, folderName);
        // The mkdirs result is ignored; an existing folder is returned as it is.
        folder.mkdirs();
        return folder;
    }

    /** 定下条目在课程文件夹中的文件路径，返回它的介绍文件路径 */
    public static String downloadDetailPath(DownloadEntry entry, File folder) {
        // Files are named by the knowledge id: an id of 123 gives folder/123, plus the video or
        // detail postfix.
        entry.setDownloadDetailPath(new File(folder, entry.getKnowledgeId()).getAbsolutePath());
        return entry.getDownloadDetailPath() + Constants.DOWNLOADDETAILEDPOSTFIX;
    }

    public static void saveDetailToSDCard(DownloadEntry entry, String json) throws IOException {
        File detail = new File(entry.getDownloadDetailPath() + Constants.DOWNLOADDETAILEDPOSTFIX);
        // Creates missing folders, and Files.write replaces any earlier content.
        detail.getParentFile().mkdirs();
        Files.write(detail.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    public static String readDetailFile(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    /** 课程文件夹（课程名_课程id）中下载了该视频地址的知识点的文件路径（不含后缀）；没有时是以知识点名称命名的路径 */
    public static String dowloadDetailPathByInfo(String url, String productName, String productId, String knowledgeName) {
        // The course folder is named by product name and id, for example "Math_12".
        File folder = new File(Constants.DOWNLOADPATH, productName + "_" + productId);
        for (File detail : getRootFilesList(new ArrayList<>(), folder.getAbsolutePath())) {
            try {
                DownloadEntry entry = ModelParser.toModel(readDetailFile(detail.getAbsolutePath()), DownloadEntry.class);
                // The path stored in the matching detail file is returned as saved, not worked out
                // again.
                if (entry != null && url != null && url.equals(entry.getUrl())) {
                    return entry.getDownloadDetailPath();
                }
            } catch (IOException | RuntimeException e) {
                // 不完整的介绍文件跳过
            }
        }
        // This fallback is named by the knowledge name, while downloadDetailPath names files by
        // the knowledge id.
        return new File(folder, knowledgeName).getAbsolutePath();
    }

    /** 介绍文件记为下载完成，且视频在 */
    public static boolean isDownloadingComplete(String detailPath) {
        try {
            DownloadEntry entry = ModelParser.toModel(readDetailFile(detailPath), DownloadEntry.class);
            // Swaps the part after the last '.' for the video postfix, so .../123.txt becomes
            // .../123 plus that postfix. A path without '.' throws here and is caught as false.
            String video = detailPath.substring(0, detailPath.lastIndexOf('.')) + Constants.DOWNLOADVIDEOPOSTFIX;
            return entry != null && entry.getStatus() == DownloadEntry.DownloadStatus.completed.ordinal() && new File(video).isFile();
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** 根目录下的课程文件夹，按名称排序 */
    public static void getRootFiles(ArrayList<File> list, String root) {
        // listFiles gives null when the root is missing or is not a directory; nothing is added
        // then.
        File[] folders = new File(root).listFiles(File::isDirectory);
        if (folders != null) {
            Arrays.sort(folders);
            list.addAll(Arrays.asList(folders));
        }
    }

    /** 课程文件夹中各知识点的介绍文件，按名称排序 */
    public static ArrayList<File> getRootFilesList(ArrayList<File> list, String folder) {
        // Results are appended to the caller's list, and that same list is returned.
        File[] details = new File(folder).listFiles(f -> f.getName().endsWith(Constants.DOWNLOADDETAILEDPOSTFIX));
        if (details != null) {
            Arrays.sort(details);
            list.addAll(Arrays.asList(details));
        }
        return list;
    }

    /**
     * The count includes any files the list already held.
     */
    public static int getRootFilesCount(ArrayList<File> list, String folder) {
        return getRootFilesList(list, folder).size();
    }

    /** 课程文件夹中已下载完成的知识点的介绍文件 */
    public static ArrayList<File> getRootFilesCompleteList(ArrayList<File> list, String folder) {
        // Each detail file is read and parsed, and its video is checked for, to decide whether it
        // counts.
        for (File detail : getRootFilesList(new ArrayList<>(), folder)) {
            if (isDownloadingComplete(detail.getAbsolutePath())) {
                list.add(detail);
            }
        }
        return list;
    }

    /**
     * Like getRootFilesCount, the result includes items already in the list.
     */
    public static int getRootFilesCompleteCount(ArrayList<File> list, String folder) {
        return getRootFilesCompleteList(list, folder).size();
    }

    /** 由各课程文件夹中的介绍文件重建下载条目 */
    public static ArrayList<DownloadEntry> queryAllDownLoadEntryBySdCard(ArrayList<DownloadEntry> list, String root) {
        // Folders are visited in name order and detail files in name order within each folder, so
        // entries come out in that order.
        ArrayList<File> folders = new ArrayList<>();
        getRootFiles(folders, root);
        for (File folder : folders) {
            for (File detail : getRootFilesList(new ArrayList<>(), folder.getAbsolutePath())) {
                try {
                    DownloadEntry entry = ModelParser.toModel(readDetailFile(detail.getAbsolutePath()), DownloadEntry.class);
                    if (entry != null) {
                        list.add(entry);
                    }
                } catch (IOException | RuntimeException e) {
                    // 不完整的介绍文件跳过
                }
            }
        }
        return list;
    }

    /** sd 卡已用空间（字节） */
    public static long getSDEmploySize(Context context) {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Used space is the total minus the available space on the external storage directory.
        return stat.getTotalBytes() - stat.getAvailableBytes();
    }

    /** sd 卡可用空间（字节） */
    public static long getSDAvailableSize(Context context) {
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes();
    }

    /** 已用空间占总空间的百分比 */
    public static float getSDPercent(Context context) {
        long total = new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes();
        // For example, 16 GB used of 64 GB gives 25.0. A total of 0 returns 0 instead of NaN.
        return total == 0 ? 0 : getSDEmploySize(context) * 100f / total;
    }

    public static String convertStatFs(Context context, long size) {
        // Formats the byte count as a short, readable size for the context's locale.
        return Formatter.formatFileSize(context, size);
    }
}
