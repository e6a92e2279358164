package seldara.models.gotostudyv6.downloadv6.netroidv6;

import android.text.TextUtils;

import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.vincestyling.netroid.Delivery;
import com.vincestyling.netroid.HttpUtils;
import com.vincestyling.netroid.NetroidError;
import com.vincestyling.netroid.NetroidLog;
import com.vincestyling.netroid.NetworkResponse;
import com.vincestyling.netroid.Response;
import com.vincestyling.netroid.ServerError;
import com.vincestyling.netroid.request.FileDownloadRequest;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import seldara.models.gotostudyv6.downloadv6.datav6.M3u8TaskV6;
import seldara.models.gotostudyv6.downloadv6.datav6.TSTaskV6;
import seldara.models.gotostudyv6.downloadv6.managerv6.DownloadManagerV6;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

@SuppressWarnings("rawtypes")
public class NetroidFileDownloadRequestV6 extends FileDownloadRequest {
    private final String TAG = NetroidFileDownloadRequestV6.class.getSimpleName();

    /**
     * Target path of the playlist; its parent folder holds every segment file and is the base that
     * segment paths are checked against.
     */
    private File mStoreFile;

    /** 下载的文件的临时储存路径 */
    private File mTemporaryFile;

    /** 上次进度更新回调的时间 */
    private long mLastProgressUpdateTimeMillis = 0;

    /**
     * Key that handleResponse uses to look up the M3u8TaskV6; it must be set through
     * setKnowledgeId before the request runs, or no task is found and nothing downloads.
     */
    private String mKnowledgeId;
    /**
     * Byte totals for the whole video, shared by onDownloadTSList and onDownloadSingleTS so that
     * the copy loop keeps adding to the same running sum the progress callbacks report.
     */
    private long fileSize = 0, downloadedSize = 0;

    public NetroidFileDownloadRequestV6(File storeFile, String url) {
        super(storeFile, url);
        mStoreFile = storeFile;
        // The .tmp sibling receives the rewritten playlist, e.g. /x/index.m3u8 becomes
        // /x/index.m3u8.tmp.
        mTemporaryFile = new File(mStoreFile.getAbsolutePath() + ".tmp");
    }

    public NetroidFileDownloadRequestV6(String storePath, String url) {
        super(storePath, url);
        mStoreFile = new File(storePath);
        mTemporaryFile = new File(storePath + ".tmp");
    }

    /**
     * 重写父类FileDownloadRequest支持m3u8类型
     */
    @Override
    public void prepare() {
        // Asking for identity encoding keeps the server from compressing the body, so the bytes
        // written to disk are the raw file bytes.
        addHeader("Accept-Encoding", "identity");
        if (isM3u8(getUrl())) {
            // A playlist is always fetched whole from byte 0, and the parent's prepare is skipped
            // for it.
            addHeader("Range", "bytes=0-");
        } else {
            super.prepare();
        }
    }

    @Override
    protected Response<Void> parseNetworkResponse(NetworkResponse response) {
        if (isM3u8(getUrl())) {
            // The playlist work is already done inside handleResponse, so there is no body to
            // parse; the result is only success or, if the request was cancelled meanwhile, an
            // error.
            return isCanceled() ? Response.error(new NetroidError("Request was Canceled!")) : Response.success((Void) null, response);
        } else {
            return super.parseNetworkResponse(response);
        }
    }

    @Override
    public byte[] handleResponse(HttpResponse response, Delivery delivery) throws IOException, ServerError {
        if (isM3u8(getUrl())) {
            // Resetting the throttle timestamp to 0 makes the first progress post of this run go
            // out at once, because any current time is at least 500 ms past it.
            mLastProgressUpdateTimeMillis = 0;
            // With no task for the id, nothing is downloaded and null is returned, the same value
            // as on the normal m3u8 path.
            M3u8TaskV6 m3u8TaskV6 = DownloadManagerV6.getTaskByM3U8KnowledgeId(mKnowledgeId);
            if (null != m3u8TaskV6) {
                onM3u8DownloadProcess(m3u8TaskV6, response, delivery);
            }
            return null;
        } else {
            return super.handleResponse(response, delivery);
        }
    }

    private void onM3u8DownloadProcess(M3u8TaskV6 m3u8TaskV6, HttpResponse response, Delivery delivery) throws IOException, ServerError {
        HttpEntity entity = null;
        ArrayList<TSTaskV6> mOriginalTSList = new ArrayList<TSTaskV6>();
        try {
            entity = response.getEntity();
            // 服务端没有传送文件大小过来不认，必须要文件大小
            if (m3u8TaskV6.getFileSize() <= 0) {
                LogUtil.e(TAG, "服务端没有传送m3u8对应视频大小怎么办!!!!!!!!!!!!!!!!!!!!!!!!!");
                return;
            } else if (m3u8TaskV6.getFileSize() == m3u8TaskV6.getDownloadedSize()) {
                // The task already counts every byte as downloaded, so one progress post with
                // equal totals is sent and no playlist parsing or segment fetch happens.
                delivery.postDownloadProgress(this, m3u8TaskV6.getFileSize(), m3u8TaskV6.getDownloadedSize());
                return;
            }
            // 执行第一步，获取原始ts路径信息生成重命名的m3u8文件
            onDownloadM3u8ForTSList(m3u8TaskV6, mOriginalTSList, response, entity, delivery);
            // Stopping between the two steps means a cancel during playlist parsing never starts
            // any segment downloads.
            if (isCanceled()) {
                delivery.postCancel(this);
                return;
            }
            // 执行第二步，下载真实ts文件
            onDownloadTSList(m3u8TaskV6, mOriginalTSList, delivery);
        } catch (Exception e) {
            // A failure is printed and passed on, so the request ends in an error, not a success.
            e.printStackTrace();
            throw e;
        } finally {
            if (entity != null) {
                try {
                    entity.consumeContent();
                } catch (Exception e) {
                    NetroidLog.v("Error occured when calling consumingContent");
                }
            }
        }
    }

    // 判断文件是否位于指定文件夹内
    private boolean isInsideDir(File dir, File file) throws IOException {
        if (dir == null) {
            return false;
        }
        // Canonical paths resolve '..' and symbolic links, and the trailing separator stops a
        // sibling with a longer name from matching; e.g. base /sd/dl accepts /sd/dl/a.ts but not
        // /sd/dl2/a.ts or /sd/dl/../b.ts.
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return target.startsWith(base);
    }

    // IO流关闭
    private void onCloseInputStreamReader(InputStreamReader isr) {
        if (isr != null) {
            try {
                isr.close();
            } catch (Exception e) {
            }
        }
    }

    // 创建文件分文件夹和文件
    private void createFile(File file) {
        try {
            // An existing regular file is deleted first so the new file starts out empty, and any
            // missing parent folders are made before it is created.
            if (file != null && file.exists() && file.isFile()) {
                file.delete();
            }
            String fileParent = file.getParent();
            File fileParentFile = new File(fileParent);
            if (!fileParentFile.exists() || !fileParentFile.isDirectory()) {
                fileParentFile.mkdirs();
            }
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 关闭RandomAccessFile
    private void closeRAF(RandomAccessFile raf) {
        if (raf != null) {
            try {
                raf.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 关闭HttpURLConnection
    private void closeConnection(HttpURLConnection conn) {
        if (conn != null) {
            try {
                conn.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 关闭InputStream
    private void closeInputStream(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据m3u8文件的内容解析ts路径
     * 
     * @param mOriginalTSList
     *            原始ts队列
     * @param response
     *            m3u8文件的响应
     * @param entity
     * @param delivery
     */
    private void onDownloadM3u8ForTSList(M3u8TaskV6 m3u8TaskV6, List<TSTaskV6> mOriginalTSList, HttpResponse response, HttpEntity entity, Delivery delivery) throws IOException {
        InputStreamReader isr = null;
        BufferedReader br = null;
        InputStream is = null;
        try {
            StringBuilder newM3u8StringBuilder = new StringBuilder("");
            is = entity.getContent();
            // Handle gzipped content
            if (HttpUtils.isGzipContent(response) && !(is instanceof GZIPInputStream)) {
                is = new GZIPInputStream(is);
            }
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            String line = "";
            // The caller's list is cleared and filled in place, because onM3u8DownloadProcess
            // reads that same list afterwards for step two.
            List<TSTaskV6> mTSList = mOriginalTSList == null ? new ArrayList<TSTaskV6>() : mOriginalTSList;
            if (null != mTSList) {
                mTSList.clear();
            }
            while ((line = br.readLine()) != null) {
                if (!TextUtils.isEmpty(line)) {
                    if (line.endsWith(".ts")) {
                        String url = getUrl();
                        String tsHttpUrl = url.substring(0, url.lastIndexOf("/")) + "/" + line;
                        String tsSdCardPath = mStoreFile.getParent() + "/" + line;
                        // A line that resolves outside the store folder, such as one containing
                        // ../, is logged and dropped from both the playlist and the segment list.
                        if (isInsideDir(mStoreFile.getAbsoluteFile().getParentFile(), new File(tsSdCardPath))) {
                            newM3u8StringBuilder.append("file://");
                            newM3u8StringBuilder.append(tsSdCardPath);
                            newM3u8StringBuilder.append("\r\n");
                            mTSList.add(new TSTaskV6(m3u8TaskV6, tsHttpUrl, tsSdCardPath, 0, 0, false));
                        } else {
                            LogUtil.e(TAG, "ts path outside download folder: " + line);
                        }
                    } else {
                        // 非ts行原样保留
                        newM3u8StringBuilder.append(line);
                        newM3u8StringBuilder.append("\r\n");
                    }
                }
                // Checking after every line lets a cancel end the read early; in that case the
                // playlist is not written.
                if (isCanceled()) {
                    delivery.postCancel(this);
                    break;
                }
            }
            if (isCanceled()) {
                delivery.postCancel(this);
            } else {
                // The end tag closes the rewritten playlist, and the reader is closed before the
                // file is written.
                newM3u8StringBuilder.append("#EXT-X-ENDLIST");
                onCloseInputStreamReader(isr);
                onWriteM3u8ToSDCard(newM3u8StringBuilder);
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (entity != null) {
                try {
                    entity.consumeContent();
                } catch (Exception e) {
                    NetroidLog.v("Error occured when calling consumingContent");
                }
            }
        }

    }

    /**
     * 下载真实的ts文件
     * 
     * @param m3u8TaskV6 
     * @param mOriginalTSList
     *            ts文件队列
     * @param delivery
     */
    private void onDownloadTSList(M3u8TaskV6 m3u8TaskV6, List<TSTaskV6> mOriginalTSList, Delivery delivery) throws IOException {
        File localFile = null;
        // fileSize comes from the task; downloadedSize restarts at 0 and is rebuilt from what is
        // already on disk, so progress carries over between runs.
        fileSize = m3u8TaskV6.getFileSize();
        downloadedSize = 0;
        int count = mOriginalTSList.size();
        for (int i = 0; i < count; i++) {
            TSTaskV6 tsTask = mOriginalTSList.get(i);
            localFile = new File(tsTask.getSdCardUrl());
            // A segment whose final file exists is counted by its length and not fetched again;
            // e.g. with segment one done at 400 bytes and segment two's .tmp holding 100,
            // downloadedSize is 500 before segment two resumes.
            if (localFile.exists() && localFile.isFile()) {
                downloadedSize += localFile.length();
            } else {
                // Segments still in progress live under "<name>.tmp" until renamed; one left by an
                // earlier run is kept, so the fetch goes on from its end.
                localFile = new File(tsTask.getSdCardUrl() + ".tmp");
                // createFile empties an existing file, so it is called only when no .tmp exists;
                // this keeps the partial bytes for resuming.
                if (!localFile.isFile()) {
                    createFile(localFile);
                }
                downloadedSize += localFile.length();

                // The task is saved before each segment fetch, so its stored downloaded size
                // matches the bytes on disk at that point.
                m3u8TaskV6.setFileSize(fileSize);
                m3u8TaskV6.setDownloadedSize(downloadedSize);
                m3u8TaskV6.save();
                long currentTimeMillis = System.currentTimeMillis();
                // Progress posts are throttled to one per 500 ms, except that equal totals are
                // always posted.
                if (currentTimeMillis - mLastProgressUpdateTimeMillis >= 500 || fileSize == downloadedSize) {
                    delivery.postDownloadProgress(this, fileSize, downloadedSize);
                    mLastProgressUpdateTimeMillis = currentTimeMillis;
                }

                onDownloadSingleTS(localFile, tsTask, delivery);
            }
            // On cancel the loop breaks before the rename, so the partial segment stays as .tmp
            // and the next run resumes it.
            if (isCanceled()) {
                delivery.postCancel(this);
                break;
            }
            // For a freshly fetched segment this turns <name>.ts.tmp into <name>.ts; for a segment
            // that was already final the path has no .tmp suffix and nothing changes.
            onRenameToFormallyFile(localFile);
        }
        if (isCanceled()) {
            delivery.postCancel(this);
        } else {
            delivery.postDownloadProgress(this, fileSize, downloadedSize);
        }
    }

    /**
     * 下载单个ts文件
     * @param localFile
     */
    private void onDownloadSingleTS(File localFile, TSTaskV6 tsTask, Delivery delivery) throws IOException {
        InputStream is = null;
        HttpURLConnection conn = null;
        RandomAccessFile raf = null;
        try {
            URL url = new URL(tsTask.getHttpUrl());
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Range asks only for the bytes past the current .tmp length, e.g. bytes=100- when 100
            // bytes are on disk.
            conn.setRequestProperty("Range", "bytes=" + localFile.length() + "-");
            conn.setConnectTimeout(NetroidConstantV6.CONNECT_TIME);
            conn.setReadTimeout(NetroidConstantV6.READ_TIME);
            // Reading the content length opens the connection, so the method, Range and timeouts
            // must be set before this line; the expected segment size is the bytes already held
            // plus the bytes still to come.
            tsTask.setHttpFileSize(localFile.length() + conn.getContentLength());
            tsTask.setSdCardFileSize(localFile.length());
            int responseCode = conn.getResponseCode();
            raf = new RandomAccessFile(localFile, "rw");
            // 206 means the server honoured the Range, so writing appends at the end of the file;
            // 200 means the whole segment is sent again, so writing starts at offset 0.
            if (responseCode == 206) {
                raf.seek(localFile.length());
            } else if (responseCode == 200) {
                raf.seek(0);
            }
            is = conn.getInputStream();
            byte[] buffer = new byte[1024 * 10];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                raf.write(buffer, 0, len);
                // Each chunk adds to the shared running total, so progress is reported for the
                // whole video, not for the single segment.
                downloadedSize += len;
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - mLastProgressUpdateTimeMillis >= 500 || fileSize == downloadedSize) {
                    delivery.postDownloadProgress(this, fileSize, downloadedSize);
                    mLastProgressUpdateTimeMillis = currentTimeMillis;
                }
                if (isCanceled()) {
                    delivery.postCancel(this);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // The stream, connection and file are each closed on every exit path, and a close
            // failure is only printed.
            closeInputStream(is);
            closeConnection(conn);
            closeRAF(raf);
           
        }
    }

    /**
     * 将重写命名的M3U8文件写入SD卡
     * 
     * @param newM3u8StringBuilder
     */
    private void onWriteM3u8ToSDCard(StringBuilder newM3u8StringBuilder) throws IOException {
        BufferedWriter bw = null;
        try {
            String str = newM3u8StringBuilder.toString();
            createFile(mTemporaryFile);
            bw = new BufferedWriter(new FileWriter(mTemporaryFile));
            bw.write(str);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                bw.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 重命名下载完成的文件
     * 
     * @param file
     */
    private void onRenameToFormallyFile(File file) {
        try {
            if (null != file && file.exists() && file.isFile()) {
                String filePath = file.getAbsolutePath();
                if (filePath.endsWith(".tmp")) {
                    // Cutting at the last dot removes only the .tmp suffix, e.g. /sd/dl/s1.ts.tmp
                    // becomes /sd/dl/s1.ts.
                    file.renameTo(new File(filePath.substring(0, filePath.lastIndexOf("."))));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否为m3u8类型
     * 
     * @param url
     * @return
     */
    private boolean isM3u8(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else if (url.endsWith(("m3u8")) || url.endsWith(("m3u"))) {
            return true;
        }
        return false;
    }

    public String getKnowledgeId() {
        return mKnowledgeId;
    }

    public void setKnowledgeId(String mKnowledgeId) {
        // Called by the download builder in NetroidV6 right after construction, before the request
        // is queued.
        this.mKnowledgeId = mKnowledgeId;
    }
}
