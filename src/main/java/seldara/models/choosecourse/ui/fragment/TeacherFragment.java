/*
 * Shows a course's teacher page in a WebView. It takes the product id from the hosting
 * CourseDetailsPageAty. The request is sent as URL-encoded JSON in the data query parameter of a
 * GET URL. JavaScript and image loading are switched on before the page is requested.
 */
package seldara.models.choosecourse.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.taltaren.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseFragment;
import seldara.models.choosecourse.network.reqmodels.TeacherIntroductionReqModel;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.ui.activity.CourseDetailsPageAty;

/***
 * 老师
 */
public class TeacherFragment extends BaseFragment {
    private WebView teacher; // 加载老师
    private View view;
    private Activity aty;
    private RespCourseModel courseModel;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored for the cast to CourseDetailsPageAty in onCreateView.
        this.aty = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_choosecourse_details_teacher,
                null);
        teacher = (WebView) view.findViewById(R.id.webView_details_teacher);
        // These settings are applied before requestTeacher runs loadUrl, so the first page load
        // already has JavaScript and network images enabled.
        teacher.getSettings().setJavaScriptEnabled(true);
        teacher.getSettings().setLoadsImagesAutomatically(true);
        teacher.setWebChromeClient(new WebChromeClient());
        teacher.getSettings().setBlockNetworkImage(false);
        // The host must be a CourseDetailsPageAty, or this cast throws ClassCastException.
        courseModel = ((CourseDetailsPageAty) aty)
                .courseModel;
        requestTeacher();
        return view;
    }

    /**
     * 请求老师
     */
    public void requestTeacher() {
        TeacherIntroductionReqModel req = new TeacherIntroductionReqModel();
        req.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        // With no course model, product id 0 is sent.
        req.setProductId(courseModel == null ? 0 : courseModel.getProductId());
        String introductionUrl = null;
        // Example: the URL is the server base plus the teacher path, "?data=", and the URL-encoded
        // JSON of req. Java always supports UTF-8, so the empty catch does not run here.
        try {
            introductionUrl = getString(R.string.Url_Server)
                    + getString(R.string.ChooseCourse_getProductTeacher)
                    + "?data="
                    + URLEncoder.encode(ModelParser.toJson(req), "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        Log.e("TeacherFragment", "introductionUrl" + "=" + introductionUrl);

        // Loads into the WebView set up in onCreateView; requestTeacher must not be called before
        // that view exists.
        teacher.loadUrl(introductionUrl);

    }
}
