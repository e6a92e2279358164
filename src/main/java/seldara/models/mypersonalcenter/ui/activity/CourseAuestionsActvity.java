/*
 * Screen that only inflates a fixed layout, loads no data, and leaves the base class's finishNow
 * hook empty.
 */
package seldara.models.mypersonalcenter.ui.activity;

import android.os.Bundle;

import com.taltaren.R;

import seldara.bases.activities.BaseActivity;

/**
 *  某一课程常见问题
 */
public class CourseAuestionsActvity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courseauestions);
    }

    @Override
    protected void finishNow() {

    }
}
