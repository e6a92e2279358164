/*
 * Shows a course introduction page in a WebView. The product id comes from the hosting
 * CourseDetailsPageAty's courseModel. The request model is serialized to JSON, URL-encoded as the
 * data query parameter and loaded as a plain GET URL.
 */
package seldara.models.choosecourse.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.taltaren.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseFragment;
import seldara.models.choosecourse.network.reqmodels.CourseIntroductionReqModel;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.ui.activity.CourseDetailsPageAty;

/***
 * 简介
 */
public class IntroductionFragment extends BaseFragment {
    private WebView introduction; // 加载课程详情界面
    private View view;
    private Activity aty;
    private RespCourseModel courseModel;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so onCreateView can cast the host to CourseDetailsPageAty.
        this.aty = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_choosecourse_details_introduction, null);
        introduction = (WebView) view.findViewById(R.id.webView_details_introduction);
        // The host must be a CourseDetailsPageAty, otherwise this cast throws ClassCastException.
        courseModel = ((CourseDetailsPageAty) aty).courseModel;
        requestIntroduction();
        return view;
    }


    /**
     * 请求课程简介
     */
    public void requestIntroduction() {
        CourseIntroductionReqModel req = new CourseIntroductionReqModel();
        req.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        // With no course model, product id 0 is sent.
        req.setProductId(courseModel == null ? 0 : courseModel.getProductId());
        String introductionUrl = null;
        // Example: the URL is the server base plus the description path, "?data=", and the
        // URL-encoded JSON of req. The catch leaves the URL null, but Java always supports UTF-8,
        // so it does not trigger here.
        try {
            introductionUrl = getString(R.string.Url_Server)
                    + getString(R.string.ChooseCourse_ProductDescription)
                    + "?data="
                    + URLEncoder.encode(ModelParser.toJson(req), "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        LogUtil.e("introductionUrl", "introductionUrl==" + introductionUrl);

        // The page loads with the WebView's default settings; unlike TeacherFragment, nothing is
        // configured here.
        introduction.loadUrl(introductionUrl);
    }


}
