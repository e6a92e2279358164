/*
 * Downloads a PDF from the URL passed in the intent into the app cache, then renders each page to
 * a screen-wide bitmap added in page order to the pages layout. onCreate sets the title and back
 * button, names the cache file from the URL's hash, and starts a worker thread that runs download.
 * The worker posts the result back to the UI thread, where showPages either reports failure or
 * renders. mPdfFile is set before the thread starts and is read by showPages only after download
 * has returned. Each create downloads the file again, overwriting any earlier copy with the same
 * name.
 */
package seldara.models.gostudy.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltaren.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import seldara.bases.Constants;

/**
 * Shows a PDF: the file at the "resourcePath" URL is downloaded into the cache dir, then each page
 * is drawn into an ImageView, one under the other. "pdfName" is the title.
 */
public class PdfViewActivity extends AppCompatActivity {
    private LinearLayout mPagesLlt;
    private TextView mStateTxtView;
    private File mPdfFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        String name = getIntent().getStringExtra("pdfName");
        ((TextView) findViewById(R.id.tv_pdf_title)).setText(TextUtils.isEmpty(name) ? "文档" : name);
        findViewById(R.id.iv_pdf_back).setOnClickListener(v -> finish());
        mPagesLlt = findViewById(R.id.ll_pdf_pages);
        mStateTxtView = findViewById(R.id.tv_pdf_state);
        String path = getIntent().getStringExtra("resourcePath");
        if (TextUtils.isEmpty(path)) {
            mStateTxtView.setText("文档地址为空");
            return;
        }
        // The name depends only on the URL's hashCode, so the same URL always gives the same cache
        // file; a negative hash such as -1 becomes "ffffffff", with no minus sign.
        mPdfFile = new File(getCacheDir(), "pdf_" + Integer.toHexString(path.hashCode()) + ".pdf");
        new Thread(() -> {
            boolean loaded = download(path, mPdfFile);
            // The result goes back to the UI thread because showPages changes views; if the
            // activity is already finishing by then, nothing is rendered.
            runOnUiThread(() -> {
                if (!isFinishing()) {
                    showPages(loaded);
                }
            });
        }).start();
    }

    /**
     * Returns true only when the server answered 200 and the body was copied until read returned 0
     * or -1; any other status or any exception, including a connect or read timeout, gives false.
     */
    private static boolean download(String path, File to) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
            conn.setConnectTimeout(Constants.CONNECT_TIME);
            conn.setReadTimeout(Constants.READ_TIME);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(to)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void showPages(boolean loaded) {
        if (!loaded) {
            mStateTxtView.setText("文档加载失败,请重试");
            return;
        }
        int width = getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(mPdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so try-with-resources closes
                // each page before the next one is opened.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Each bitmap is screen-wide and keeps the page's aspect ratio: a 612x792 page
                    // on a 1080-pixel screen gives 1080*792/612 = 1397 by integer division, and
                    // Math.max keeps the height at least 1.
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
                    // A new ARGB_8888 bitmap is transparent, so filling it white first makes the
                    // page's unpainted areas show as white.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView pageImgView = new ImageView(this);
                    pageImgView.setAdjustViewBounds(true);
                    pageImgView.setImageBitmap(bitmap);
                    mPagesLlt.addView(pageImgView);
                }
            }
            // The state text is hidden only after every page is added; on any error it stays
            // visible and shows the failure message.
            mStateTxtView.setVisibility(View.GONE);
        } catch (OutOfMemoryError e) {
            // the pages don't fit in memory: drop the ones already drawn
            mPagesLlt.removeAllViews();
            mStateTxtView.setText("该文档无法显示");
        } catch (Exception | LinkageError e) {
            // a file the renderer can't read, or a platform without the renderer
            mStateTxtView.setText("该文档无法显示");
        }
    }
}
