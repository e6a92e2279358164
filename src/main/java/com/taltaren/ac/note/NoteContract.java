/*
 * Pairs the note page's view with its presenter. The view adds nothing to BaseView. The presenter
 * must build a web view into a container, tear it down, and step back through its history.
 */
package com.taltaren.ac.note;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.taltaren.mvc.BasePresenter;
import com.taltaren.mvc.BaseView;

public class NoteContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void init(RelativeLayout rlRoot, String url1,ProgressBar webPro);

        void onDestroy();

        void back();

    }
}
