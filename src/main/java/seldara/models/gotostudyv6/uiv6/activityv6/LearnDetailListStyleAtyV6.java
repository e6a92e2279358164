/*
 * Shows a course's content as an expandable list, building on LearnDetailAtyV6, which supplies the
 * presenter, recycler view, certificate field and dialog helpers. Page data from the presenter
 * replaces the adapter and opens every group. Item clicks come back through the inner listener and
 * either open a nested course in the tree-style screen or start the exam flow. The exam flow runs
 * in order: it remembers the clicked item, stores its attempt counts on the presenter, sends an
 * accessibility request, and opens the exam review list for result only on a successful reply. On
 * return, the remembered item's remaining attempt count is refreshed.
 */
package seldara.models.gotostudyv6.uiv6.activityv6;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.ui.activity.ExaminationListDetailAty;
import seldara.models.gotostudyv6.adapterv6.coursedetailv6.CourseDetailExpandableRecyclerAdapter;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailListItemRespModelV6;
import seldara.models.mypersonalcenter.network.respmodels.bean.CertificationBean;

/**
 * Description:课程详情页,列表展示方式Act
 */
public class LearnDetailListStyleAtyV6 extends LearnDetailAtyV6 {

    /**
     * Log tag passed to printLog by every callback of the inner click listener.
     */
    private String TAG = "LearnDetailListStyleAtyV6";
    //课程折叠列表适配器
    private CourseDetailExpandableRecyclerAdapter mExpandableAdapter;
    //分页数据
    private List<BaseResponseModelV6> mPageDataList;
    //点击的那组考试Model
    private LearnDetailListItemRespModelV6 mClickedExamItemRespModel;

    //显示证书信息布局
    LinearLayout mLlCertifyInfo = null;
    /**
     * Both certificate views stay null until initViews runs, so onShowCertificationInfo relies on
     * initViews having been called first.
     */
    TextView mTvCertifyInfo = null;


    /**
     * 从试卷页返回时，刷新本页面点击项的剩余考试次数
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // Request code 100 matches the launch in onOpenExamReviewListPage. The model's
                // current count is the default, so a missing extra leaves it unchanged. Example:
                // the item had 3 attempts left and the exam returns exam_left_times=2; the model
                // now holds 2, and the next click passes 2 to the presenter at
                // setTargetExamLeftTimes.
                int intExtra = data.getIntExtra("exam_left_times", mClickedExamItemRespModel.getExamIsmultipleOther());
                mClickedExamItemRespModel.setExamIsmultipleOther(intExtra);
                break;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // In this list style the progress image from the shared layout is hidden but still takes
        // up its space.
        mLearnProgressImgView.setVisibility(View.INVISIBLE );


        //初始化证书信息布局
        mLlCertifyInfo = findViewById(R.id.ll_certify_info);
        mTvCertifyInfo = findViewById(R.id.tv_certification_info);
    }

    @Override
    public void initAdapter() {
        // Starts with an empty list; notifyViewToUpdateCourseDetailView later replaces this
        // adapter with a new one.
        mExpandableAdapter = new CourseDetailExpandableRecyclerAdapter(this, new ArrayList<BaseResponseModelV6>());
        // The expand and collapse callbacks have empty bodies, so toggling a group has no side
        // effects here.
        mExpandableAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int position) {

            }

            @Override
            public void onParentCollapsed(int position) {

            }
        });
        mExpandableAdapter.setIOnItemClickListener(new OnCourseExpandViewItemClickListener());
    }

    @Override
    public void notifyViewToUpdateCourseDetailView(int nNextPageNum, List<BaseResponseModelV6> pPageDataList) {
        try {
            //缓存当前页数据
            this.mPageDataList = pPageDataList;
            //为扩展列表适配器设置数据源
            if (null != pPageDataList) {
                // A fresh adapter is built for each page instead of updating the old one's data. A
                // null list becomes an empty list, so the view shows nothing rather than stale
                // rows.
                mExpandableAdapter = new CourseDetailExpandableRecyclerAdapter(this, pPageDataList);
            } else {
                mExpandableAdapter = new CourseDetailExpandableRecyclerAdapter(this, new ArrayList<BaseResponseModelV6>());
            }
            // The new adapter has no click listener of its own; without this line, taps on items
            // would reach neither the exam nor the tree-page handlers.
            mExpandableAdapter.setIOnItemClickListener(new OnCourseExpandViewItemClickListener());
            //为扩展列表视图View设置适配器
            mCourseDetailRecyclerView.setAdapter(mExpandableAdapter);
            mExpandableAdapter.notifyDataSetChanged();
            // Expands every group after the adapter is attached, so all children are visible at
            // once.
            mExpandableAdapter.expandAllParents();
            // Hides the loading indicator only after the list is shown; an exception above skips
            // this call.
            onDismissLoadingView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
     * 显示课程证书信息
     * @param mCertificate
     */
    @Override
    public void onShowCertificationInfo(CertificationBean mCertificate) {

        // Only the value 1 shows the banner; any other value hides it.
        if(mCertificate.getIsRelateCertificate() == 1){
            mLlCertifyInfo.setVisibility(View.VISIBLE);
            // %d%% prints the number followed by a literal percent sign. With rate 80 and name N,
            // the text reads 课程完成80%且考试通过,可获得N认证.
            String desc = String.format("课程完成%d%%且考试通过,可获得%s认证",mCertificate.getCertificateRate(),mCertificate.getCertificateName());
            mTvCertifyInfo.setText(desc);
            if(mCertificate.getIsCertificateRemind() == 1){
                // Saved in the inherited field so onShowCongratulationsDialog can read the
                // certificate name later, after the presenter has handled the reminder update.
                this.mCertificate = mCertificate;
                this.mPresenter.updateRemindState(mCertificate.getCertificateRmindidStr());
            }

        }else{
            mLlCertifyInfo.setVisibility(View.GONE);
        }

    }

    @Override
    public void onShowCongratulationsDialog() {
        // Inflated with no parent; the name comes from the certificate stored in
        // onShowCertificationInfo.
        View congratulationsView = getLayoutInflater().inflate(R.layout.layout_congratulation, null);
        ((TextView) congratulationsView.findViewById(R.id.tvCongratulations))
                .setText(String.format("恭喜您，获得【%s】，可去【我的--认证】查看", mCertificate.getCertificateName()));
        showDialog(congratulationsView);
    }

    /**
     * 尝试打开考试列表页
     */
    private void onTryToOpenExamReviewListPage(BaseResponseModelV6 pBaseResponseModel) {
        //获取待打开考试数据Model
        mClickedExamItemRespModel = (LearnDetailListItemRespModelV6) pBaseResponseModel;
        // The content service id must be a numeric string, because Long.parseLong throws on
        // anything else. The same value is used as both serviceId and knowledgeId.
        long accountItemId = mClickedExamItemRespModel.getId();
        long serviceId = Long.parseLong(mClickedExamItemRespModel.getContentServiceId());
        long knowledgeId = serviceId;
        //状态为2或6时不可进入考试
        if (mClickedExamItemRespModel.getExamStatus() == 2 || mClickedExamItemRespModel.getExamStatus() == 6) {
            // Exam statuses 2 and 6 stop the flow here, so no request is sent.
            ToastManager.show(this, "考试时间未到");
        } else {
            // Both counts are kept on the presenter because the accessibility reply arrives later,
            // and onOpenExamReviewListPage reads them back from there.
            mPresenter.setTargetExamLeftTimes(mClickedExamItemRespModel.getExamIsmultipleOther());
            mPresenter.setTargetExamTotalTimes(mClickedExamItemRespModel.getExamIsmultiple());
            onReqExamAccessbility(accountItemId, serviceId, knowledgeId);
        }
    }

    /**
     * 发起考试可访问性判断请求
     *
     * @param accountItemId
     * @param serviceId
     * @param knowledgeId
     */
    private void onReqExamAccessbility(long accountItemId, long serviceId, long knowledgeId) {
        try {
            // The item id is parked on the presenter because the reply callback carries only
            // success and a message; onProcessExamOperationAccessbilityResp reads it back with
            // getAccountItemId.
            mPresenter.setAccountItemId(accountItemId);
            mPresenter.onReqExamAccessbility(2, serviceId, knowledgeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * P 空实现
     */
    @Override
    public void onGetKnowledgeIdAndServiceId(long knowledgeId,long serviceId){}

    /**
     * Like the presenter callbacks around it, this has an empty body, so the events it reports
     * cause no change in the list style.
     */
    @Override
    public void onHideEvaluateLayoutWithSuccessfulSubmit(){}

    @Override
    public void onUnLockCourseEvaluateView(){}

    @Override
    public void onLockCourseEvaluateView(){}

    @Override
    public void onUpdateCourseEvaluateView(int iEvaluateState, int iEvaluateGrade, int iCourseScore, int iStuEvaluateReviewInt, int evaluateType, String courseEvaluate){}

    @Override
    public void onProcessExamOtherAccessResp(int nExamId, int iStartState,int iFinishedState,int lrk_loginid){}

    @Override
    public void onProcessExamExplainResp(String haveareadflag,String explain){}

    @Override
    public void onProcessPdfAccessResp(boolean success,String msg){}

    @Override
    public void onGetResumeKnowledgeIdAndServiceId(long serviceId, long knowledgeId) { }
    /**
     * 处理课程考试是否可访问的返回
     *
     * @param success
     * @param msg
     */
    @Override
    public void onProcessExamOperationAccessbilityResp(boolean success, String msg) {
        try {
            if (success) {
                //考试开放权限可访问,则进入考试模块
                long accountItemId = mPresenter.getAccountItemId();
                // Relies on mClickedExamItemRespModel still holding the item that was tapped
                // before the request. Its service id fills the content service, test and knowledge
                // parameters.
                long serviceId = Long.parseLong(mClickedExamItemRespModel.getContentServiceId());
                onOpenExamReviewListPage(accountItemId, serviceId, serviceId, serviceId);
            } else {
                // On denial, the message from the presenter's reply is shown as a toast.
                ToastManager.show(this, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开试卷讲评列表页
     *
     * @param accountItemId
     * @param contentServiceId
     * @param testId
     * @param knowledgeId
     */
    @Override
    public void onOpenExamReviewListPage(long accountItemId, long contentServiceId, long testId, long knowledgeId) {
        try {
            Intent intent = new Intent(this, ExaminationListDetailAty.class);
            Bundle bundle = new Bundle();
            // No item model is passed; the review page receives only the ids and counts below.
            bundle.putSerializable("item_data", null);
            bundle.putLong("testId", testId);
            bundle.putLong("accountId", mPresenter.getAccountId());
            bundle.putLong("accountItemId", accountItemId);
            // The serviceId and knowledgeId extras both carry testId rather than their own
            // parameters.
            bundle.putLong("serviceId", testId);
            bundle.putLong("knowledgeId", testId);
            //云题库使用字段信息
            bundle.putString("courseType","");
            bundle.putBoolean("flag_is_out_of_date", false);
            // Counts were stored on the presenter in onTryToOpenExamReviewListPage before the
            // request was sent.
            bundle.putInt("exam_left_times", mPresenter.getTargetExamLeftTimes());
            bundle.putInt("exam_total_times", mPresenter.getTargetExamTotalTimes());
            intent.putExtras(bundle);
            //以startActivityForResult打开,返回时刷新剩余考试次数
            startActivityForResult(intent,100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到树形结构课程详情页
     *
     * @param pBaseResponseModel
     */
    private void onGotoLearnDetailTreeStyleAty(BaseResponseModelV6 pBaseResponseModel) {
        try {
            // The clicked item's id becomes accountItemId, and its numeric content service id
            // becomes productId. A bad cast or a non-numeric id falls into the catch and shows the
            // error toast.
            Intent intent = new Intent(this, LearnDetailTreeStyleAtyV6.class);
            intent.putExtra("accountId", mPresenter.getAccountId());
            intent.putExtra("accountItemId", ((LearnDetailListItemRespModelV6) pBaseResponseModel).getId());
            intent.putExtra("productId", Long.parseLong(((LearnDetailListItemRespModelV6) pBaseResponseModel).getContentServiceId()));
            intent.putExtra("name", ((LearnDetailListItemRespModelV6) pBaseResponseModel).getName());
            intent.putExtra("accountType", pBaseResponseModel.getStructureType());
            intent.putExtra("coverPath", "");
            startActivity(intent);
            // Slide animation: the new screen enters from the right while this one leaves to the
            // left.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        } catch (Exception e) {
            e.printStackTrace();
            // Tells the user the course page could not be opened instead of failing silently.
            ToastManager.show(this, R.string.txt_err_open_course_page);
        }
    }

    /**
     * 进入补考试卷讲评列表界面
     *
     * @param accountItemId
     * @param accessbilityThisObjectIsOrNot
     * @param examId
     * @param status
     * @param examNum
     * @param serviceId
     * @param knowledgeId
     */
    private void onTestGotoExamReviewListPage(long accountItemId, String accessbilityThisObjectIsOrNot, long examId, long status, long examNum, long serviceId, long knowledgeId) {
        try {
            Intent intent = new Intent(this, ExaminationListDetailAty.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("item_data", null);
            // examNum fills the testId, serviceId and knowledgeId extras, and accountItemId comes
            // from the presenter, not from the parameter.
            bundle.putLong("testId", examNum);
            bundle.putLong("accountId", mPresenter.getAccountId());
            bundle.putLong("accountItemId", mPresenter.getAccountItemId());
            bundle.putLong("serviceId", examNum);
            bundle.putLong("knowledgeId", examNum);
            //云题库使用字段信息
            bundle.putString("courseType","");
            bundle.putBoolean("flag_is_out_of_date", false);
            intent.putExtras(bundle);
            // Started without a result, so no remaining-attempt refresh happens on return, and no
            // attempt-count extras are sent.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
//===========================================课程详情页交互接口,Begin===========================================
    /**
     * Description:课程详情页交互接口
     */
    private class OnCourseExpandViewItemClickListener implements CourseDetailExpandableRecyclerAdapter.IOnItemClickListener {
        /**
         * 回调：播放视频
         *
         * @param videoUrl
         */
        @Override
        public void onPlayVideo(String videoUrl) {
            // Video, audio and PDF clicks are only logged in this screen; nothing is played.
            printLog(TAG, "---OnCourseExpandViewItemClickListener.onPlayVideo---videoUrl=" + videoUrl + "---");
        }

        /**
         * 回调：播放音频
         *
         * @param audioUrl
         */
        @Override
        public void onPlayAudio(String audioUrl) {
            printLog(TAG, "---OnCourseExpandViewItemClickListener.onPlayAudio---audioUrl=" + audioUrl + "---");
        }

        /**
         * Description:回调：浏览pdf文档
         *
         * @param pdfUrl
         */
        @Override
        public void onPlayPdf(String pdfUrl) {
            printLog(TAG, "---OnCourseExpandViewItemClickListener.onPlayPdf---pdfUrl=" + pdfUrl + "---");
        }

        /***
         * Description:回调：进入考试列表页
         * @param pBaseResponseModel
         */
        @Override
        public void onOpenExamListPage(BaseResponseModelV6 pBaseResponseModel) {
            printLog(TAG, "---OnCourseExpandViewItemClickListener.onGotoExamListPage---testId=---");
            // The exam path continues through the status check and the accessibility request, not
            // a direct page launch.
            onTryToOpenExamReviewListPage(pBaseResponseModel);
        }

        /**
         * @Description:回调：打开下一级课程目录页
         * @param pBaseResponseModel
         */
        @Override
        public void onGotoNextCourseTreePage(BaseResponseModelV6 pBaseResponseModel) {
            printLog(TAG, "---OnCourseExpandViewItemClickListener.onGotoNextCourseTreePage---");
            // Opens the nested course in the tree-style screen with data from this item.
            onGotoLearnDetailTreeStyleAty(pBaseResponseModel);
        }
    }
//===========================================课程详情页交互接口,End===========================================
    /**
     * 打印输出日志
     *
     * @param pLogTag
     * @param pContent
     */
    private void printLog(String pLogTag, String pContent) {
        // Every message goes out at error level, whatever its content.
        Log.e(pLogTag, pContent);
    }
}
