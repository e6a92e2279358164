/*
 * Builds the full server URLs used by the app: each method joins a base address read from string
 * resources with an endpoint path that is also a string resource, and returns the concatenation.
 */
package seldara.bases.utils;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.taltaren.R;

import seldara.bases.MainApplication;

public class URLUtils {
    public static final String SCHEME = "web/";
    /**
     * Read once when the class is first loaded, so the application context must already be
     * available then; later changes to the resource do not reach IP or PRE.
     */
    public static final String IP = BaseApplication.getContext().getString(R.string.Url_Server);
    /**
     * Prefix for endpoints under the "web/" segment; only the exam-list URL uses it, and all other
     * methods join their path to IP directly.
     */
    public static final String PRE = IP + SCHEME;

    /**
     * Unlike the fields, each method looks up its path resource on every call, so the returned
     * string is built fresh each time.
     */
    public static String URL_GET_COURSE_LIST() {
        return IP + BaseApplication.getContext().getString(R.string.GoStudyHomePage);
    }

    public static String URL_GET_EXAM_LIST() {
        return PRE + BaseApplication.getContext().getString(R.string.URL_USER_EXAMITAION_LIST);
    }

    public static String URL_GET_MSG_STATUS() {
        return IP + BaseApplication.getContext().getString(R.string.URL_Message);
    }

    /**
     * 描述:通过项目id 查看最新的培训计划信息接口
     **/
    public static String URL_SHOW_MY_LATEST() {
        return IP + BaseApplication.getContext().getString(R.string.URL_SHOW_MY_LATEST);
    }

    public static String URL_TRAIN_DETAIL() {
        return IP + BaseApplication.getContext().getString(R.string.URL_TRAIN_DETAIL);
    }

    /**
     * 描述:获取所有培训计划
     **/
    public static String URL_TRAIN_LIST() {
        return IP + BaseApplication.getContext().getString(R.string.URL_TRAIN_LIST);
    }

    /**
     * 描述: 获取所有问卷列表
     **/
    public static String URL_QUESTIONNAIRE_LIST() {
        return IP + BaseApplication.getContext().getString(R.string.URL_QUESTIONNAIRE_LIST);
    }
    /**
     * 描述: 调查问卷页面信息
     **/
    public static String URL_QUESTIONNAIRE_CONTENT(){
        return IP +BaseApplication.getContext().getString(R.string.URL_QUESTIONNAIRE_CONTENT);
    }
    /**
     * 描述: 问卷回顾页面接口
     **/
    public static String URL_QUESTIONNAIRE_REVIEW(){
        return IP +BaseApplication.getContext().getString(R.string.URL_QUESTIONNAIRE_REVIEW);
    }
    /**
     * 描述:获取学生在此项目下的当前需要签到的信息
     **/
    public static String URL_SIGN_INFO() {
        return IP + BaseApplication.getContext().getString(R.string.URL_SIGN_INFO);
    }
    /**
     * 描述:签到接口
     **/
    public static String URL_SIGN_IN() {
        return IP + BaseApplication.getContext().getString(R.string.URL_SIGN_IN);
    }
    /**
     * 描述:签退接口
     **/
    public static String URL_SIGN_OUT() {
        return IP + BaseApplication.getContext().getString(R.string.URL_SIGN_OUT);
    }
    /**
     * 描述: 提交问卷
     **/
    public static String URL_SUBMIT_QUESTIONNAIRE(){
        // This and the next method read the resource through MainApplication's context instead of
        // BaseApplication's; the result is still IP followed by the resource value.
        return IP +MainApplication.getContext().getString(R.string.URL_SUBMIT_QUESTIONNAIRE);
    }
    /*------------------------------------------------选课的url------------------------------------------------*/

    /**
     * 获取课程选课分类的URL
     */
    public static String URL_GET_COURSE_TYPE() {
        return IP + MainApplication.getContext().getString(R.string.ChooseCourse_All);
    }
}
