/*
 * Downloads a URL into a local file on a new background thread and reports to the given Handler by
 * message code: 3 once the response stream is open, 2 with the percent in arg1 as bytes arrive, 1
 * after the whole body is written, and 0 on any exception. A file already at the path is deleted
 * first, and the finally block closes both streams and disconnects whatever was opened.
 */
package seldara.bases.load;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下載方法
 */
public class DownLoad {
    //进度总份数
    public static final int jd = 100;
    public static void to(final String urlStr, final String path, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Deleting first means a failure before the output stream opens leaves no earlier
                // copy at this path.
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                InputStream is = null;
                OutputStream os = null;
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(urlStr);
                    conn = (HttpURLConnection) url.openConnection();
                    //获取到文件的大小
                    int total= conn.getContentLength();
                    is = conn.getInputStream();
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    os = new FileOutputStream(path);
                    int hadread=0;//已读数据
                    int percent=0;//进度
                    handler.sendEmptyMessage(3);
                    while ((len = is.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                        hadread+=len;
                        // getContentLength gives -1 when the size is unknown, and then no progress
                        // messages are sent. The product is taken as long so large files cannot
                        // overflow int; e.g. 1024 of 2048 bytes gives 50. A message goes out only
                        // when the percent rises, so at most jd progress messages are sent.
                        if (total > 0 && hadread * (long) jd / total > percent) {
                            Message m = Message.obtain();
                            m.arg1 = percent = (int) (hadread * (long) jd / total);
                            m.what = 2;
                            handler.sendMessage(m);
                        }
                    }
                    os.close();
                    is.close();
                    handler.sendEmptyMessage(1);//成功标记
                    conn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, such as a malformed URL or an I/O error mid-transfer, sends 0
                    // and can leave a partial file at path.
                    handler.sendEmptyMessage(0x00);//失败标记
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }
}
