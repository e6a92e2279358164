/*
 * Wraps each response body so that reading it posts DownloadProgressEvent objects on the default
 * EventBus with bytes read, total length and a 0-100 percentage. Bytes are counted only as the
 * consumer reads them, so progress follows the reader's pace. Nothing is posted for a body that is
 * never read.
 */
package seldara.bases.load.download;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * <p>描述：下载拦截器，读取应答时以 DownloadProgressEvent 发出下载进度</p>
 */
public class DownloadInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(response.body())).build();
    }

    /**
     * Passes content type and length through from the wrapped body and adds only the byte
     * counting.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and reused, so repeated source() calls do not reset the running count.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read;
                    int progress = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        // A read of -1 marks the end of the stream and adds nothing.
                        read += n == -1 ? 0 : n;
                        long total = contentLength();
                        // For example 512000 of 2048000 bytes gives 25; an unknown (-1) or zero
                        // length gives 0.
                        int now = total > 0 ? (int) (read * 100 / total) : 0;
                        // 进度变化或读完时才发
                        if (now != progress || n == -1) {
                            progress = now;
                            DownloadProgressEvent event = new DownloadProgressEvent();
                            event.currentSize = (int) read;
                            event.totalSize = (int) total;
                            event.progress = now;
                            EventBus.getDefault().post(event);
                        }
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
