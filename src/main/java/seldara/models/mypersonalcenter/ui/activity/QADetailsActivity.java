/*
 * Shows one question and its answers. onCreate reads an int questionId from the launching intent's
 * extras and sends a form-encoded request for the answer list. The base activity then hands the
 * parsed reply to onResponseSucceed. When the answer list is empty, the recycler is hidden, the
 * no-data panel is shown and the header is filled from the reply's question; otherwise a
 * QADetailAnswerAdapter over the whole reply drives the recycler. Tapping images in an answer
 * opens DialogActivity with their URLs. Views are bound before the request is sent, so the fields
 * are set before any reply arrives.
 */
package seldara.models.mypersonalcenter.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltaren.R;

import java.io.Serializable;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimActivity;
import seldara.models.gotostudyv6.adapterv6.coursedetailv6.QADetailAnswerAdapter;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailQADetailReqModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailQADetailRespModel;
import seldara.models.gotostudyv6.uiv6.activityv6.DialogActivity;
import seldara.models.gotostudyv6.uiv6.activityv6.LearnDetailAtyV6;

public class QADetailsActivity extends BaseAnimActivity {


    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvQuestionContent)
    TextView tvQuestionContent;
    @BindView(R.id.tvAnsCount)
    TextView tvAnsCount;
    @BindView(R.id.tvAskTime)
    TextView tvAskTime;
    @BindView(R.id.ivBackToQa)
    ImageView ivBackToQa;
    @BindView(R.id.rvResultsInQADetails)
    RecyclerView rvResultsInQADetails;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * Rebuilt on each reply whose answer list is not empty; it stays null when the list came back
     * empty.
     */
    private QADetailAnswerAdapter mQaDetailAnswerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_learndetail_qadetail);
        // Must follow setContentView, because the binder looks views up in the window's decor
        // view, and must precede prepareRequest so the response callback finds the fields set.
        ButterKnife.bind(this);
        final Bundle bundle = getIntent().getExtras();
        // getInt yields 0 when the key is absent from the extras, so a missing id still sends a
        // request, for question 0.
        int questionId = bundle.getInt("questionId");
        prepareRequest(questionId);
    }


    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean outDate) {
        // Base handling runs for every reply; the branch below handles only the answer-list
        // request.
        super.onResponseSucceed(requestModel, responseModel,outDate);
        if(requestModel instanceof LearnDetailQADetailReqModel){

            // The cast relies on prepareRequest pairing this request type with
            // LearnDetailQADetailRespModel in its ResponseWrapper.
            final LearnDetailQADetailRespModel learnDetailQADetailRespModel = (LearnDetailQADetailRespModel) responseModel;
            // The header views are written only in this empty case; when answers exist, the
            // adapter receives the whole reply, question included.
            if(learnDetailQADetailRespModel.getList().size()==0){
                rvResultsInQADetails.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                final LearnDetailQADetailRespModel.QAContent question = learnDetailQADetailRespModel.getQuestion();
                if(question != null){
                    ImageLoader.getInstance().displayImage(question.getParameterUrlS(), ivAvatar, LearnDetailAtyV6.mOptions);
                    // A fixed zero-answer label is correct here, because this branch runs only
                    // when the answer list is empty.
                    tvAnsCount.setText("0个回答");
                    tvAskTime.setText(question.getCreateTimeStr());
                    tvQuestionContent.setText(question.getContent());
                    tvUserName.setText(question.getCreateUserName());
                }

            }else{
                rvResultsInQADetails.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                mQaDetailAnswerAdapter = new QADetailAnswerAdapter(this, learnDetailQADetailRespModel);
                // Opens DialogActivity with the URL collection handed over by the adapter; the
                // position argument is not used.
                mQaDetailAnswerAdapter.setListener((position, urls) -> {
                    final Intent intent = new Intent(this, DialogActivity.class);
                    final Bundle bundle = new Bundle();
                    // The cast assumes the adapter passes a Serializable collection. The bundle is
                    // nested under the extra key data rather than put on the intent directly, so
                    // DialogActivity must read it from there.
                    bundle.putSerializable("urls", (Serializable) urls);
                    intent.putExtra("data", bundle);
                    startActivity(intent);
                });
                // A fresh layout manager is set together with each new adapter, so a repeated
                // reply replaces both.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                rvResultsInQADetails.setLayoutManager(linearLayoutManager);
                rvResultsInQADetails.setAdapter(mQaDetailAnswerAdapter);
            }
        }
    }

    @Override
    public void onResponseFailed(RequestModel requestModel,AccessResult failedError) {
        super.onResponseFailed(requestModel,failedError);

    }

    @OnClick(R.id.ivBackToQa)
    public void goBack() {
      // The back arrow goes through onBackPressed, so both ways out share one path.
      onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        QADetailsActivity.this.finish();
    }
    private void prepareRequest(int questionID) {//发送网络请求获取数据的方法
        setHideRequestDialog(false);

        final OptionalRequestParams optParams = new OptionalRequestParams();
        optParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optParams.setKeyOfJsonData("data");
        optParams.setSecurityConfig(SecurityConfig.newInstance(0));
        optParams.setTimeoutValues(new int[]{-1, 8000});
        //请求
        final LearnDetailQADetailReqModel learnDetailQADetailReqModel = new LearnDetailQADetailReqModel();

        // loadUserInfo must return a user here; its token goes with the request.
        learnDetailQADetailReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        learnDetailQADetailReqModel.setQuestionId(questionID);
        // The server base and the endpoint path come from string resources and are joined by plain
        // concatenation.
        final String uri = getResources().getString(R.string.Url_Server) + getResources().getString(R.string.URL_GET_ANSWER_LIST);
        // onResponseSucceed tells this reply apart by the request model passed here, through its
        // instanceof check.
        sendRequest(
                RequestWrapper.newInstance(uri, learnDetailQADetailReqModel,optParams),
                ResponseWrapper.newInstance(LearnDetailQADetailRespModel.class,null,null));
    }

}
