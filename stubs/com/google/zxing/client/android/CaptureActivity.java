/*
 * Stand-in for the ZXing Barcode Scanner's CaptureActivity (the QR camera). There is no camera:
 * the scanned text is the intent's "standin.scan_text" extra. With it, the screen finishes at
 * once with RESULT_OK and the text in the "result" extra; without it, with RESULT_CANCELED.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra("standin.scan_text");
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra("result", text));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
