/*
 * Lists the user's wrong questions in a pull-to-refresh list and opens the online test screen for
 * a tapped entry. onCreate hides the no-data view and sends one request that carries only the
 * user's token. A pull-down or repetRequest sends the same request again, and a pull-up sends
 * nothing, because the list arrives in one piece. Each reply replaces the adapter's rows only when
 * it holds entries. A reply that did not come from cache, or a failure that is not a database
 * access result, ends the pull indicator, and both make the no-data view visible.
 */
package seldara.models.mypersonalcenter.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.taltaren.R;

import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseListAnimActivity;
import seldara.bases.utils.StringUtil;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.gostudy.ui.activity.OnLineTestActivity;
import seldara.models.mypersonalcenter.network.reqmodels.WrongListReqModel;
import seldara.models.mypersonalcenter.network.respmodels.WrongInfoRespModel;
import seldara.models.mypersonalcenter.network.respmodels.WrongListRespModel;
import seldara.models.mypersonalcenter.ui.adapter.MyWrongListViewAdapter;

/**
 * DESCRIPTION :我的错题
 */
public class MyWrongQuestionActivity extends BaseListAnimActivity implements
        Titlebar.TitleBarListener, PullToRefreshBase.OnRefreshListener2 {

    private MyWrongListViewAdapter mMyWrongListViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        Titlebar.setTitleBarListener(this);
        Titlebar.updateMiddleContent("我的错题");
        initView();
        noDataView.setNoDataViewVisibility(View.GONE);
        initData();
    }

    @Override
    public void setLayoutId() {
        this.layoutId = R.layout.activity_my_wrongquestion;
    }

    @Override
    public void repetRequest() {
        worongErrorList();
    }


    private void initView() {
        // One adapter is created here and kept for the life of the screen. Replies only swap its
        // rows.
        mMyWrongListViewAdapter = new MyWrongListViewAdapter(this, R.layout.my_wrongquestion_item);
        pull_list.setAdapter(mMyWrongListViewAdapter);
        pull_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while the adapter is empty.
                if (mMyWrongListViewAdapter.getCount() > 0) {
                    // The click position runs one ahead of the adapter index, so row 1 maps to
                    // item 0.
                    WrongInfoRespModel model = (WrongInfoRespModel) mMyWrongListViewAdapter.getItem(position - 1);
                    int test_id = model.getTest_id();
                    Bundle bundle = new Bundle();
                    // The int test id is stored as a long under the key "test_id".
                    bundle.putLong("test_id", test_id);
                    // A null or empty course type is stored as "", so the "courseType" key is
                    // always present.
                    if (TextUtils.isEmpty(model.getCourseType())) {
                        bundle.putString("courseType", "");
                    } else
                        bundle.putString("courseType", model.getCourseType());
                    OnLineTestActivity.startOnLineTestActivity(MyWrongQuestionActivity.this, bundle, 3);
                }
            }
        });
        pull_list.setOnRefreshListener(this);

    }

    private void initData() {
        worongErrorList();
    }


    /**
     * 错题列表
     */
    private void worongErrorList() {
        // The URL comes from a string resource through StringUtil. The request has no page fields,
        // so each fetch returns the whole list.
        String worngListUrl = StringUtil.getUrlByRes(this, R.string.URL_WrongList);
        OptionalRequestParams params = new OptionalRequestParams();
        params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        SecurityConfig config = SecurityConfig.newInstance(0);
        params.setSecurityConfig(config);
        params.setKeyOfJsonData("data");
        params.setTimeoutValues(new int[]{-1, 8000});
        WrongListReqModel wrongListReqModel = new WrongListReqModel();
        wrongListReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        sendRequest(RequestWrapper.newInstance(worngListUrl, wrongListReqModel, params), ResponseWrapper.newInstance(WrongListRespModel.class, null, null));
    }

    @Override
    public void middle() {

    }

    @Override
    public void leftMenu() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onResponseSucceed(RequestModel req, ResponseModel resp, boolean fromCache) {
        if (req instanceof WrongListReqModel) {
            // 请求错题列表
            WrongListRespModel wrongListRespModel = (WrongListRespModel) resp;
            List<WrongInfoRespModel> mListWrongInfoRespModel = wrongListRespModel.getErrorBookList();
            // A null or empty list leaves the adapter's earlier rows as they are.
            if (mListWrongInfoRespModel != null && mListWrongInfoRespModel.size() > 0) {
                mMyWrongListViewAdapter.replaceDatas(mListWrongInfoRespModel);
            }
            if (!fromCache) {
                pull_list.onRefreshComplete();
            }
            // The no-data view is allowed to show after every reply to this request.
            noDataView.setNoDataViewVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResponseFailed(RequestModel req, AccessResult accessResult) {
        if (req instanceof WrongListReqModel) {
            // Failures that are database access results leave the pull indicator running. Other
            // failures end it.
            if (!(accessResult instanceof DBAccessResult)) {
                pull_list.onRefreshComplete();
            }
            noDataView.setNoDataViewVisibility(View.VISIBLE);
        }
        // The base class handles the failure after this screen's own handling.
        super.onResponseFailed(req, accessResult);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        worongErrorList();
    }

    /**
     * Does nothing, because the whole list is fetched by each pull-down.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    protected void finishNow() {

    }

}
