/*
 * Stand-in for Netroid's FileDownloadRequest: downloads a URL into "<store file>.tmp", resuming
 * from the bytes already there (Range header), reports progress, and renames the complete file to
 * the store file.
 */
package com.vincestyling.netroid.request;

import com.vincestyling.netroid.Delivery;
import com.vincestyling.netroid.HttpUtils;
import com.vincestyling.netroid.NetroidError;
import com.vincestyling.netroid.NetworkResponse;
import com.vincestyling.netroid.Request;
import com.vincestyling.netroid.Response;
import com.vincestyling.netroid.ServerError;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.zip.GZIPInputStream;

public class FileDownloadRequest extends Request<Void> {
    private final File mStoreFile;
    private final File mTemporaryFile;

    public FileDownloadRequest(File storeFile, String url) {
        super(url);
        mStoreFile = storeFile;
        mTemporaryFile = new File(storeFile.getAbsolutePath() + ".tmp");
    }

    public FileDownloadRequest(String storeFilePath, String url) {
        this(new File(storeFilePath), url);
    }

    @Override
    public void prepare() {
        addHeader("Range", "bytes=" + mTemporaryFile.length() + "-");
    }

    @Override
    protected Response<Void> parseNetworkResponse(NetworkResponse response) {
        if (isCanceled()) {
            return Response.error(new NetroidError("Request was Canceled!"));
        }
        if (mStoreFile.isFile()) {
            return Response.success(null, response);
        }
        return Response.error(new NetroidError("Download temporary file was invalid!"));
    }

    @Override
    public byte[] handleResponse(HttpResponse response, Delivery delivery) throws IOException, ServerError {
        HttpEntity entity = response.getEntity();
        boolean gzip = HttpUtils.isGzipContent(response);
        // 206: the server sends the rest after the bytes already saved; otherwise the whole file.
        long downloaded = response.getStatusLine().getStatusCode() == 206 ? mTemporaryFile.length() : 0;
        long length = entity.getContentLength();
        long fileSize = length < 0 || gzip ? -1 : downloaded + length;
        File parent = mTemporaryFile.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        InputStream in = entity.getContent();
        RandomAccessFile raf = new RandomAccessFile(mTemporaryFile, "rw");
        try {
            if (gzip && !(in instanceof GZIPInputStream)) {
                in = new GZIPInputStream(in);
            }
            raf.setLength(downloaded);
            raf.seek(downloaded);
            delivery.postDownloadProgress(this, fileSize, downloaded);
            long lastPost = System.currentTimeMillis();
            byte[] buffer = new byte[8 * 1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                raf.write(buffer, 0, count);
                downloaded += count;
                long now = System.currentTimeMillis();
                if (now - lastPost >= 200 || downloaded == fileSize) {
                    delivery.postDownloadProgress(this, fileSize, downloaded);
                    lastPost = now;
                }
                if (isCanceled()) {
                    delivery.postCancel(this);
                    return null;
                }
            }
        } finally {
            raf.close();
            in.close();
        }
        if (fileSize >= 0 && downloaded != fileSize) {
            throw new ServerError("Download ended at " + downloaded + " of " + fileSize + " bytes");
        }
        delivery.postDownloadProgress(this, downloaded, downloaded);
        mStoreFile.delete();
        if (!mTemporaryFile.renameTo(mStoreFile)) {
            throw new IOException("Could not rename " + mTemporaryFile + " to " + mStoreFile);
        }
        return null;
    }
}
