/*
 * Stores one TS segment of an M3U8 download as a LitePal record. The record holds a link to the
 * parent M3u8TaskV6, the segment's relative server path and absolute local path, its size on the
 * server and on disk, and whether it finished. It has only constructors, accessors and a string
 * form.
 */
package seldara.models.gotostudyv6.downloadv6.datav6;

import org.litepal.crud.DataSupport;

/**
 * M3U8 视频下载时，该视频的下载的ts片段列表 与 该M3U8对象的映射关系实体类
 *
 */
public class TSTaskV6 extends DataSupport {
    private int id;// 数据库主键ID
    /**
     * Parent video this segment belongs to; toString leaves it out, so printing a segment does not
     * print the parent.
     */
    private M3u8TaskV6 m3u8Task;
    private String httpUrl;// TS片段的http路径（相对路径）
    private String sdCardUrl;//TS片段下载到sd卡的绝对路径
    private long httpFileSize; // TS片段http服务器上的文件大小
    private long sdCardFileSize; // TS片段下载到sd卡后的本地文件大小,注意：sd卡文件大小与服务器文件大小可等同也可不同
    private boolean donwloadSuccess;// 该TS片段是否已经下载完成

    /**
     * TS片段的http路径为相对路径
     */
    public TSTaskV6(M3u8TaskV6 m3u8Task, String httpUrl, String sdCardUrl, long httpFileSize, long sdCardFileSize, boolean donwloadSuccess) {
        // Stores the server path exactly as given; no base URL is added here, so the value stays
        // relative.
        this.m3u8Task = m3u8Task;
        this.httpUrl = httpUrl;
        this.sdCardUrl = sdCardUrl;
        this.httpFileSize = httpFileSize;
        this.sdCardFileSize = sdCardFileSize;
        this.donwloadSuccess = donwloadSuccess;
    }

    /**
     * Empty constructor; LitePal builds records through it when reading them back.
     */
    public TSTaskV6() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public M3u8TaskV6 getM3u8Task() {
        return m3u8Task;
    }

    public void setM3u8Task(M3u8TaskV6 m3u8Task) {
        this.m3u8Task = m3u8Task;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public String getSdCardUrl() {
        return sdCardUrl;
    }

    public void setSdCardUrl(String sdCardUrl) {
        this.sdCardUrl = sdCardUrl;
    }

    public long getHttpFileSize() {
        return httpFileSize;
    }

    public void setHttpFileSize(long httpFileSize) {
        this.httpFileSize = httpFileSize;
    }

    public long getSdCardFileSize() {
        return sdCardFileSize;
    }

    public void setSdCardFileSize(long sdCardFileSize) {
        this.sdCardFileSize = sdCardFileSize;
    }

    /**
     * Returns the stored flag only; it is not derived from comparing the server and local sizes.
     */
    public boolean isDonwloadSuccess() {
        return donwloadSuccess;
    }

    public void setDonwloadSuccess(boolean donwloadSuccess) {
        this.donwloadSuccess = donwloadSuccess;
    }

    @Override
    public String toString() {
        return "TSTaskV6{" +
                "id=" + id +
                ", httpUrl='" + httpUrl + '\'' +
                ", sdCardUrl='" + sdCardUrl + '\'' +
                ", httpFileSize=" + httpFileSize +
                ", sdCardFileSize=" + sdCardFileSize +
                ", donwloadSuccess=" + donwloadSuccess +
                '}';
    }
}
