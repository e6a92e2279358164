/*
 * Stand-in for Netroid's FileDownloader: a queue of file downloads, at most `parallel` of them
 * running at once, each steered through its DownloadController
 * (status 0 waiting, 1 downloading, 2 paused, 3 finished, 4 discarded).
 */
package com.vincestyling.netroid.toolbox;

import com.vincestyling.netroid.Listener;
import com.vincestyling.netroid.NetroidError;
import com.vincestyling.netroid.RequestQueue;
import com.vincestyling.netroid.request.FileDownloadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileDownloader {
    private final RequestQueue mRequestQueue;
    private final int mParallelTaskCount;
    private final List<DownloadController> mTasks = new ArrayList<>();

    public FileDownloader(RequestQueue requestQueue, int parallelTaskCount) {
        mRequestQueue = requestQueue;
        mParallelTaskCount = parallelTaskCount;
    }

    public DownloadController add(String storeFilePath, String url, Listener<Void> listener) {
        DownloadController controller = new DownloadController(new File(storeFilePath), url, listener);
        synchronized (mTasks) {
            mTasks.add(controller);
        }
        schedule();
        return controller;
    }

    /** Discards every task. */
    public void clearAll() {
        List<DownloadController> tasks;
        synchronized (mTasks) {
            tasks = new ArrayList<>(mTasks);
        }
        for (DownloadController task : tasks) {
            task.discard();
        }
    }

    /** The request that downloads url into storeFile; override to use another request type. */
    public FileDownloadRequest buildRequest(File storeFile, String url) {
        return new FileDownloadRequest(storeFile, url);
    }

    /** Starts waiting tasks, in the order added, while fewer than the parallel count run. */
    private void schedule() {
        synchronized (mTasks) {
            int running = 0;
            for (DownloadController task : mTasks) {
                if (task.mStatus == 1) {
                    running++;
                }
            }
            for (DownloadController task : mTasks) {
                if (running >= mParallelTaskCount) {
                    break;
                }
                if (task.mStatus == 0) {
                    task.start();
                    running++;
                }
            }
        }
    }

    private void remove(DownloadController controller) {
        synchronized (mTasks) {
            mTasks.remove(controller);
        }
        schedule();
    }

    public class DownloadController {
        private final File mStoreFile;
        private final String mUrl;
        private final Listener<Void> mListener;
        private volatile int mStatus;
        private FileDownloadRequest mRequest;

        private DownloadController(File storeFile, String url, Listener<Void> listener) {
            mStoreFile = storeFile;
            mUrl = url;
            mListener = listener;
        }

        public int getStatus() {
            return mStatus;
        }

        private void start() {
            mStatus = 1;
            final FileDownloadRequest request = buildRequest(mStoreFile, mUrl);
            mRequest = request;
            request.setListener(new Listener<Void>() {
                @Override
                public void onPreExecute() {
                    mListener.onPreExecute();
                }

                @Override
                public void onNetworking() {
                    mListener.onNetworking();
                }

                @Override
                public void onProgressChange(long fileSize, long downloadedSize) {
                    mListener.onProgressChange(fileSize, downloadedSize);
                }

                @Override
                public void onSuccess(Void response) {
                    mListener.onSuccess(response);
                }

                @Override
                public void onError(NetroidError error) {
                    mListener.onError(error);
                }

                @Override
                public void onCancel() {
                    mListener.onCancel();
                }

                @Override
                public void onFinish() {
                    mListener.onFinish();
                    // A paused or discarded task has already moved on from this request.
                    if (mRequest == request && mStatus == 1) {
                        mStatus = 3;
                        remove(DownloadController.this);
                    }
                }
            });
            mRequestQueue.add(request);
        }

        /** A waiting or running task stops and keeps its partial file; true if it was paused. */
        public boolean pause() {
            if (mStatus != 0 && mStatus != 1) {
                return false;
            }
            mStatus = 2;
            stopRequest();
            schedule();
            return true;
        }

        /** A paused task waits for its turn again; true if it was paused. */
        public boolean resume() {
            if (mStatus != 2) {
                return false;
            }
            mStatus = 0;
            schedule();
            return true;
        }

        /** The task stops and leaves the queue for good. */
        public boolean discard() {
            if (mStatus == 4 || mStatus == 3) {
                return false;
            }
            mStatus = 4;
            stopRequest();
            remove(this);
            return true;
        }

        private void stopRequest() {
            if (mRequest != null) {
                mRequest.cancel();
                mRequest = null;
            }
        }
    }
}
