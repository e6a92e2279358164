package seldara.bases.load.download;

/**
 * <p>描述：下载进度</p>
 */
public class DownloadProgressEvent{

    /**当前的*/
    public int currentSize;

    /**总大小*/
    public int totalSize;

    /**当前的进度*/
    public int progress;


}
