/*
 * A download task for one knowledge-point video, stored through LitePal's DataSupport and written
 * as json to its detail file. The url identifies the task. DownloadManager changes the status and
 * lengths while it downloads, and SdCardUtil decides the file paths and rebuilds entries from
 * detail files.
 */
package seldara.models.downloadmanager.entities;

import org.litepal.crud.DataSupport;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 下载条目：一个知识点视频的下载任务。url 是它的标识；视频存于 downloadDetailPath + ".mp4"，
 * 介绍文件（本对象的 json）存于 downloadDetailPath + ".txt"。
 */
public class DownloadEntry extends DataSupport implements Serializable {

    /** 下载状态，按序号存入 status */
    public enum DownloadStatus {
        /**
         * Statuses are saved as ordinals in the database and in the detail files. Reordering the
         * constants or inserting new ones in the middle changes the meaning of saved data, so new
         * ones go at the end.
         */
        idle, waiting, downloading, paused, completed, cancelled, error
    }

    /**
     * Key of DownloadManager's entry map and of the database delete, and the only field used by
     * equals and hashCode.
     */
    private String url;//视频地址
    private String name;//课程名称
    private String coverUrl;//课程封面
    private String product_Id;
    private String stage_Id;
    private String task_id;
    private String courseId;
    private String knowledgeId;
    private String knowledgeName;//知识点名称
    /**
     * SdCardUtil sets this to the course folder plus the knowledge id; the video and detail
     * postfixes are added to it.
     */
    private String downloadDetailPath;//文件路径（不含后缀）
    /**
     * The default 0 is idle, so a fresh entry can be started by DownloadManager.add.
     */
    private int status;
    /**
     * Updated by the download thread after every buffer, but resuming reads the file's size
     * instead.
     */
    private long currentLength;//已下载大小
    /**
     * Stays -1 while the server gives no length, until the download ends and the received size is
     * used.
     */
    private long totalLength;//总大小
    private String rangesJson;//ranges 的 json，存库用
    private HashMap<Integer, Integer> ranges;//各下载段已下载的字节数

    /** 课程下载界面的勾选状态，不存储 */
    public transient boolean isDownloading;
    /** 每秒下载的字节数，不存储 */
    public transient long downloadSpeed;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getProduct_Id() {
        return product_Id;
    }

    public void setProduct_Id(String product_Id) {
        this.product_Id = product_Id;
    }

    public String getStage_Id() {
        return stage_Id;
    }

    public void setStage_Id(String stage_Id) {
        this.stage_Id = stage_Id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getDownloadDetailPath() {
        return downloadDetailPath;
    }

    public void setDownloadDetailPath(String downloadDetailPath) {
        this.downloadDetailPath = downloadDetailPath;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Takes the raw int; callers pass a DownloadStatus ordinal.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public long getCurrentLength() {
        return currentLength;
    }

    public void setCurrentLength(long currentLength) {
        this.currentLength = currentLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public String getRangesJson() {
        return rangesJson;
    }

    public void setRangesJson(String rangesJson) {
        this.rangesJson = rangesJson;
    }

    public HashMap<Integer, Integer> getRanges() {
        return ranges;
    }

    public void setRanges(HashMap<Integer, Integer> ranges) {
        this.ranges = ranges;
    }

    /** 同一地址即同一条目：列表用 indexOf 找到被通知的条目 */
    @Override
    public boolean equals(Object o) {
        // An entry without a url equals nothing, itself included, so list lookups never find it.
        return o instanceof DownloadEntry && url != null && url.equals(((DownloadEntry) o).url);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the url's hash, or 0 when there is no url.
        return url == null ? 0 : url.hashCode();
    }
}
