/*
 * Keeps one process-wide Netroid setup behind static methods. init builds the HTTP stack, the
 * network, the request queue and a file downloader whose requests are
 * NetroidFileDownloadRequestV6, and destroy tears them down. init must run before addFileDownload
 * or perform, and calling it again before destroy throws. A download URL carries a knowledge id
 * and the real media URL in one string, which is split apart before each request is built.
 */
package seldara.models.gotostudyv6.downloadv6.netroidv6;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vincestyling.netroid.ExecutorDelivery;
import com.vincestyling.netroid.Listener;
import com.vincestyling.netroid.Network;
import com.vincestyling.netroid.Request;
import com.vincestyling.netroid.RequestPerformer;
import com.vincestyling.netroid.RequestQueue;
import com.vincestyling.netroid.cache.DiskCache;
import com.vincestyling.netroid.request.FileDownloadRequest;
import com.vincestyling.netroid.stack.HttpClientStack;
import com.vincestyling.netroid.stack.HttpStack;
import com.vincestyling.netroid.stack.HurlStack;
import com.vincestyling.netroid.toolbox.BasicNetwork;
import com.vincestyling.netroid.toolbox.FileDownloader;

import java.io.File;
import java.util.concurrent.Executor;

import seldara.models.gotostudyv6.downloadv6.managerv6.DownloadManagerV6;

public class NetroidV6 {

    /** User-Agent */
    public static final String USER_AGENT = "Netroid_huike";

    private static FileDownloader mFileDownloader;
    private static RequestQueue mRequestQueue;
    private static Network mNetroidNetwork;
    private static DiskCache mNetroidDiskCache;
    /*自定义*/
    private static Context               mApplicatioinContext;
    private static DownloadManagerV6      mDownloadManager;

    private NetroidV6() {
    }

    public static void init(final Context context) {
        // The queue doubles as the initialized flag; destroy sets it back to null so init can run
        // again.
        if (mRequestQueue != null)
            throw new IllegalStateException("Netroid.init()->mRequestQueue initialized");

        mApplicatioinContext = context;

        mDownloadManager = DownloadManagerV6.getInstance(mApplicatioinContext);

        // A null disk cache is handed to the queue.
        mNetroidDiskCache = null;
        // HurlStack is chosen on API level 9 and above and HttpClientStack on older devices; both
        // send this class's User-Agent.
        HttpStack httpStack = Build.VERSION.SDK_INT >= 9 ? new HurlStack(USER_AGENT, null) : new HttpClientStack(USER_AGENT);

        mNetroidNetwork = new BasicNetwork(httpStack, "UTF-8");

        // The queue is built with a pool size of 4 and started before the downloader that depends
        // on it is created.
        mRequestQueue = new RequestQueue(mNetroidNetwork, 4, mNetroidDiskCache);
        mRequestQueue.start();

        /**
         * 使用自定义FileDownloadRequestV6，支持m3u8类型下载
         */
        mFileDownloader = new FileDownloader(mRequestQueue, 1) {
            // The downloader gets a parallel count of 1, and this override substitutes the
            // m3u8-aware request.
            @Override
            public FileDownloadRequest buildRequest(File storeFile, String url) {
                String knowledgeId = getMediaKnowledgeId(url);
                url = getMediaKnowledgeM3u8Url(url);
                NetroidFileDownloadRequestV6 netroidFileDownloadRequestV6 = new NetroidFileDownloadRequestV6(storeFile, url);
                netroidFileDownloadRequestV6.setKnowledgeId(knowledgeId);
                return netroidFileDownloadRequestV6;

            };
        };
    }

    // 解析KnowledgeId
    private static String getMediaKnowledgeId(String url) {
        String mediaKnowledgeId = "";
        String mediaKnowledgeIdLabel = "<mediaKnowledgeId>";
        String mediaKnowledgeIdLabelEnd = "<mediaKnowledgeUrl>";
        if (!TextUtils.isEmpty(url)) {
            int start = url.indexOf(mediaKnowledgeIdLabel);
            int end = url.indexOf(mediaKnowledgeIdLabelEnd);
            // Both markers must be present; otherwise the id is empty.
            if (start != -1 && end != -1) {
                mediaKnowledgeId = url.substring(start + mediaKnowledgeIdLabel.length(), end);
            }
        }
        return mediaKnowledgeId;
    }

    private static String getMediaKnowledgeM3u8Url(String url) {
        String mediaKnowledgeUrl = "";
        String m3u8SubStart = "<mediaKnowledgeUrl>";
        if (!TextUtils.isEmpty(url)) {
            int start = url.indexOf(m3u8SubStart);
            // Without the marker the url is empty; otherwise everything after the marker is kept,
            // up to the end of the string.
            if (start == -1) {
                mediaKnowledgeUrl = "";
            } else {
                mediaKnowledgeUrl = url.substring(start + m3u8SubStart.length(), url.length());
            }
        }
        return mediaKnowledgeUrl;
    }

    public static void perform(Request request) {
        // Runs the request on the calling thread, and the executor runs each delivered callback
        // inline on that same thread.
        RequestPerformer.perform(request, mNetroidNetwork, new ExecutorDelivery(new Executor() {
            @Override
            public void execute(Runnable runnable) {
                runnable.run();
            }

        }));
    }

    public static FileDownloader.DownloadController addFileDownload(String storeFilePath, String url, Listener<Void> listener) {
        return mFileDownloader.add(storeFilePath, url, listener);
    }

    public static void destroy() {
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        // clearAll is called on the downloader before it is dropped; the context and download
        // manager fields stay set.
        if (mFileDownloader != null) {
            mFileDownloader.clearAll();
            mFileDownloader = null;
        }
        mNetroidNetwork = null;
    }
}
