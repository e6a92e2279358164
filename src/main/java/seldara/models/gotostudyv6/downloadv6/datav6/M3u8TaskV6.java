/*
 * Describes one M3U8 video download as a LitePal record: ids and names of the stage, task,
 * product, course and knowledge point, a cover URL and two video URLs, byte counts, a completion
 * flag and the time of the last text refresh. It also carries a Netroid download controller and
 * two views, none of which appear in its string form. Progress comes in through onProgressChange,
 * which stores the sizes and derives the completion flag. On completion, or once an update
 * interval has passed, it calls invalidate to write the status label and a
 * downloaded/total/percent line into the views.
 */
package seldara.models.gotostudyv6.downloadv6.datav6;

import android.widget.Button;
import android.widget.TextView;

import com.vincestyling.netroid.toolbox.FileDownloader;

import java.text.DecimalFormat;
import java.util.List;

import seldara.models.gotostudyv6.downloadv6.netroidv6.NetroidConstantV6;

import org.litepal.crud.DataSupport;

/**
 * M3U8 视频下载实体类V6
 *
 */
public class M3u8TaskV6 extends DataSupport {

    private int id;//对象ID
    private String stageId;//阶段ID
    private String taskId;//题目ID
    private String productId;//产品ID
    private String productName;//产品名称
    private String courseId;//课程ID
    private String knowledgeId;//知识点ID
    private String knowledgeName;// 知识点名称
    private String coverUrl;//封面路径
    private String srcUrl;//高清路径
    private String sdUrl;//标清路径
    private long downloadedSize;// 已下载视频大小
    private long fileSize;// 视频大小
    /**
     * Time of the last refresh done by onProgressChange; the gap between now and this value
     * decides whether the next progress call redraws.
     */
    private long lastProgressUpdateTimeMillis = 0;//最后一次下载进度的时间

    /**
     * Rewritten on every onProgressChange call from the two sizes, so a value set earlier holds
     * only until the next progress report.
     */
    private boolean downloadComplete = false;//判断是否下载完成的状态

    /**
     * Read by invalidate for its status code; while it is null the button shows waiting-null.
     */
    public FileDownloader.DownloadController controller;

    /* View */
    public Button statusBtn;//下载按钮
    public TextView progressTxtView;//进度显示
    /**
     * Formats the percentage with exactly one decimal place, e.g. 33.333 becomes 33.3.
     */
    public static final DecimalFormat DECIMAL_POINT = new DecimalFormat("0.0");




    /**
     * Copies the given fields; id is not set here and stays 0 until set.
     */
    public M3u8TaskV6(List<TSTaskV6> tsTasks, String stageId, String taskId, String productId, String productName,
    String courseId, String knowledgeId, String knowledgeName, String coverUrl,String srcUrl, String sdUrl,
    long downloadedSize, long fileSize, long lastProgressUpdateTimeMillis, boolean downloadComplete) {
        this.stageId = stageId;
        this.taskId = taskId;
        this.productId = productId;
        this.productName = productName;
        this.courseId = courseId;
        this.knowledgeId = knowledgeId;
        this.knowledgeName = knowledgeName;
        this.coverUrl = coverUrl;
        this.srcUrl = srcUrl;
        this.sdUrl = sdUrl;
        this.downloadedSize = downloadedSize;
        this.fileSize = fileSize;
        this.lastProgressUpdateTimeMillis = lastProgressUpdateTimeMillis;
        this.downloadComplete = downloadComplete;
    }

    /**
     * Empty constructor; LitePal builds records through it when reading them back.
     */
    public M3u8TaskV6(){};



    /**
     * 在这里处理下载进度变化时你的业务
     *
     * @param contentLength     文件大小
     * @param completeSize      已下载文件大小
     */
    public synchronized void onProgressChange(long contentLength, long completeSize) {
        // Sizes are stored first so that the completion check and invalidate both see this
        // report's values.
        setFileSize(contentLength);
        setDownloadedSize(completeSize);

        // Complete only on exact equality: 5000 of 5000 gives true, 4999 of 5000 gives false, and
        // 0 of 0 also counts as complete.
        if (contentLength == completeSize) {
            setDownloadComplete(true);
        }else {
            setDownloadComplete(false);
        }

        postDownloadStatus();

        long curTimeMillis = System.currentTimeMillis();

        //每次下载完的时候更新或者每隔一段时间更新文本一次
        if (completeSize == contentLength || (curTimeMillis - lastProgressUpdateTimeMillis) > NetroidConstantV6.DEFAULT_UPDATE_INTERVAL_TIME_MILLIS) {
            invalidate();
            // The timestamp moves only when a redraw happens, so the interval is counted from the
            // last redraw, not from the last callback.
            lastProgressUpdateTimeMillis = curTimeMillis;
        }
    }


    private void postDownloadStatus() {
    }


    /**
     * 下载进度中的文本更新
     */
    public void invalidate() {
        // Without a bound button the method returns before touching either view, so the progress
        // text is not updated either.
        if (statusBtn == null) return;
        if (controller != null) {
            // 0 等待，1 下载中，2 暂停，3 完成
            switch (controller.getStatus()) {
                case 0:
                    statusBtn.setText("waiting");
                    break;
                case 1:
                    statusBtn.setText("downloading");
                    break;
                case 2:
                    statusBtn.setText("paused");
                    break;
                case 3:
                    statusBtn.setText("done");
                    break;
            }
        } else {
            statusBtn.setText("waiting-null");
        }

        // Builds downloaded/total/percent, e.g. 2500 of 10000 bytes gives 2500/10000/25.0%.
        StringBuilder strBuilder = new StringBuilder().append(downloadedSize).append("/").append(fileSize).append("/");
        // Both sizes must be positive before dividing, which rules out division by zero; otherwise
        // the line ends in 0%.
        if (fileSize > 0 && downloadedSize > 0) {
            strBuilder.append(DECIMAL_POINT.format((downloadedSize * 1.0f / fileSize) * 100)).append("%");
        } else {
            strBuilder.append("0%");
        }
        progressTxtView.setText(strBuilder);

    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getSrcUrl() {
        return srcUrl;
    }

    public void setSrcUrl(String srcUrl) {
        this.srcUrl = srcUrl;
    }

    public String getSdUrl() {
        return sdUrl;
    }

    public void setSdUrl(String sdUrl) {
        this.sdUrl = sdUrl;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getLastProgressUpdateTimeMillis() {
        return lastProgressUpdateTimeMillis;
    }

    public void setLastProgressUpdateTimeMillis(long lastProgressUpdateTimeMillis) {
        this.lastProgressUpdateTimeMillis = lastProgressUpdateTimeMillis;
    }

    public boolean isDownloadComplete() {
        return downloadComplete;
    }

    public void setDownloadComplete(boolean downloadComplete) {
        this.downloadComplete = downloadComplete;
    }

    @Override
    public String toString() {
        // Lists only the stored fields; the controller and the views are left out.
        return "M3u8TaskV6{" +
                "id=" + id +
                ", stageId='" + stageId + '\'' +
                ", taskId='" + taskId + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", courseId='" + courseId + '\'' +
                ", knowledgeId='" + knowledgeId + '\'' +
                ", knowledgeName='" + knowledgeName + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", srcUrl='" + srcUrl + '\'' +
                ", sdUrl='" + sdUrl + '\'' +
                ", downloadedSize=" + downloadedSize +
                ", fileSize=" + fileSize +
                ", lastProgressUpdateTimeMillis=" + lastProgressUpdateTimeMillis +
                ", downloadComplete=" + downloadComplete +
                '}';
    }
}
