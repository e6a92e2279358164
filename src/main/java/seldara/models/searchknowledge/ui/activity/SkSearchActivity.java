/*
 * Search screen for knowledge content. The search box sends a request with the keyword and the
 * current type. The reply puts exactly one fragment in the container: results when any list has
 * items, a message when nothing is found or the request fails, or a no-network page with a reload
 * button. The result fragment reports type changes through typeChanged, and the new type is used
 * on the next search. Each state change makes a new fragment and replaces the old one.
 */
package seldara.models.searchknowledge.ui.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.taltaren.R;

import seldara.bases.MainApplication;
import seldara.bases.activities.CachedSlidingFragmentAty;
import seldara.bases.utils.StringUtil;
import seldara.models.choosecourse.ui.views.SearchCourseTypeEditText;
import seldara.models.searchknowledge.network.reqmodels.SkSearchReqModel;
import seldara.models.searchknowledge.network.respmodels.SkResultRespModel;
import seldara.models.searchknowledge.ui.fragment.SkSearchNoNetFragment;
import seldara.models.searchknowledge.ui.fragment.SkSearchNotingFragment;
import seldara.models.searchknowledge.ui.fragment.SkSearchResultFragment;

/**
 * 搜索知识界面
 */

public class SkSearchActivity extends CachedSlidingFragmentAty implements SkSearchResultFragment.OnTypeChangedLinistener{

    private SearchCourseTypeEditText search_view;
    private FragmentManager manager;
    /**
     * Null until the first search; reload and type-based searches reuse the last keyword.
     */
    private String mKeyWords;
    /**
     * Starts as "ALL"; it is sent as typeflag and also handed to the result fragment as
     * countByType.
     */
    private String mType="ALL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        setContentView(R.layout.activity_sk_search);
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        loading= (RelativeLayout) findViewById(R.id.loading);
        initViews();
        initData();
    }

    private void initData() {
        // Must be set before any fragment is shown, because the show methods use it directly.
        manager = getSupportFragmentManager();
        showSearchNotingFragment("搜索内容");
    }



    private void initViews() {
        search_view = (SearchCourseTypeEditText) findViewById(R.id.search_view);
        search_view.setSearchListener(new SearchCourseTypeEditText.OnSearchListener() {
            @Override
            public void onSearch(String keyWords) {
                mKeyWords=keyWords;
                doSearch();
            }
        });
        search_view.setOnFinishListener(new SearchCourseTypeEditText.OnFinishListener() {
            @Override
            public void finishAty() {
                // The transition is set right after finish so that the exit uses the slide
                // animations.
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
            }
        });
        search_view.setClearListener(new SearchCourseTypeEditText.OnClearListener() {
            @Override
            public void onClear(String key) {
                // Clearing the box drops any shown results and shows the prompt again.
                showSearchNotingFragment("重新搜索内容");
            }
        });
    }

    private void doSearch() {
        String url = StringUtil.getUrlByRes(this, R.string.URL_SK_SEARCH);

        OptionalRequestParams optionalRequestParams = new OptionalRequestParams();
        // Uses the standard form access mode, with the JSON of the request model sent under the
        // key "data".
        optionalRequestParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optionalRequestParams.setKeyOfJsonData("data");

        SkSearchReqModel reqModel = new SkSearchReqModel();
        reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        reqModel.setTypeflag(mType);
        reqModel.setResourcetypenamemohu(mKeyWords);
        // The reply is parsed into SkResultRespModel and comes back through onResponseSucceed or
        // onResponseFailed.
        sendRequest(RequestWrapper.newInstance(url, reqModel, optionalRequestParams),
                ResponseWrapper.newInstance(SkResultRespModel.class, null, null));
    }

    @Override
    public void onResponseSucceed(RequestModel req, ResponseModel resp, boolean isCached) {
        // Only replies to SkSearchReqModel are handled; any other request type is ignored here.
        if (req instanceof SkSearchReqModel){
            SkResultRespModel result = (SkResultRespModel) resp;
            // Shows results when any list has items: with a empty, c null and q holding one item,
            // the result fragment is shown; with all three null or empty, the nothing-found
            // message is shown.
            if (result!=null && ((result.getA() != null && result.getA().size() > 0)
                    || (result.getC() != null && result.getC().size() > 0) || (result.getQ() != null && result.getQ().size() > 0))){
                showSearchResultFragment(result);
            }else {
                showSearchNotingFragment("没有要找的内容");
            }
        }
    }

    @Override
    public void onResponseFailed(RequestModel req, AccessResult accessResult) {
        // With no network the reload page is shown; any other failure shows a generic message. The
        // base class still gets the failure afterwards.
        if (NetworkUtil.getNetWorkType(this).equals("unknown")){
            showSearchNoNetFragment();
        }else {
            showSearchNotingFragment("查询数据失败");
        }
        super.onResponseFailed(req, accessResult);
    }

    /**
     * Each call makes a new fragment, passes the message under the key search_result, and replaces
     * whatever the container holds.
     */
    private void showSearchNotingFragment(String result) {
        SkSearchNotingFragment fragment=new SkSearchNotingFragment();
        Bundle bundle=new Bundle();
        bundle.putString("search_result",result);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(com.xx.base.R.id.container,fragment);
        transaction.commit();
    }

    private void showSearchNoNetFragment() {
        SkSearchNoNetFragment fragment=new SkSearchNoNetFragment();
        // Reload repeats the search with the current keyword and type.
        fragment.setLinstener(new SkSearchNoNetFragment.OnReloadClickedLinstener() {
            @Override
            public void onReloadClicked() {
                doSearch();
            }
        });

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(com.xx.base.R.id.container,fragment);
        transaction.commit();
    }

    private void showSearchResultFragment(SkResultRespModel result) {
        SkSearchResultFragment fragment=new SkSearchResultFragment();
        Bundle bundle=new Bundle();
        // Hands over the type, the keyword and the whole response, serialized into the arguments.
        bundle.putString("countByType",mType);
        bundle.putString("key_word",mKeyWords);
        bundle.putSerializable("search_data",result);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(com.xx.base.R.id.container,fragment);
        transaction.commit();
    }

    @Override
    public void typeChanged(String type) {
        // Only stores the type; no new search runs until the next doSearch.
        mType=type;
    }
}
