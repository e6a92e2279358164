/*
 * Shows the layout_study_center_exam_list_item layout as a whole screen, with no other state or
 * behavior.
 */
package seldara.models.gostudy.ui.activity.onlineexamv2;

import android.app.Activity;
import android.os.Bundle;

import com.taltaren.R;

public class CCTextAty extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_study_center_exam_list_item);
    }
}
