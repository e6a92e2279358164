/*
 * Lists the user's certificates in two swipeable pages, online and offline, each a
 * CertificateFragment. Three kinds of server calls reply through onResponseSucceed or
 * onResponseFailed, told apart by request model type. onCreate registers a receiver and requests
 * the list; the first reply, or a failure, builds the pager, and later list replies copy fresh
 * data into the fragments. retrieveCertificateOpinion leads to an opinion dialog on the offline
 * page. deleteCertificate leads to removal of a row there, at the shared static
 * TO_DELETE_POSITION, which must be set before the call. A data-changed broadcast naming the
 * create screen triggers a reload.
 */
package seldara.models.mypersonalcenter.ui.activity.certify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimFragmentActivity;
import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.network.reqmodels.MessageReqModel;
import seldara.models.mypersonalcenter.mvp.view.certify.ICertifyView;
import seldara.models.mypersonalcenter.network.reqmodels.DeleteReqModel;
import seldara.models.mypersonalcenter.network.reqmodels.QueryCertificateAuditReqModel;
import seldara.models.mypersonalcenter.network.respmodels.DeleteCertificateRespModel;
import seldara.models.mypersonalcenter.network.respmodels.GetCertificateListRespModel;
import seldara.models.mypersonalcenter.network.respmodels.QueryCertificateAuditRespModel;
import seldara.models.mypersonalcenter.network.respmodels.bean.CertificateBean;
import seldara.models.mypersonalcenter.network.respmodels.bean.CertificateNameBean;
import seldara.models.mypersonalcenter.ui.fragment.certify.CertificateFragment;

public class CertifyActivity extends BaseAnimFragmentActivity implements ICertifyView {
    final String TAG = "CertifyActivity";

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tab_online)
    TextView tabOnline;
    @BindView(R.id.indicator_online)
    View indicatorOnline;
    @BindView(R.id.tab_offline)
    TextView tabOffline;
    @BindView(R.id.indicator_offline)
    View indicatorOffline;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.vpCertificate)
    ViewPager vpCertificate;

    /**
     * Created once in setUpViewPager and reused afterwards; null until the first list reply or
     * failure.
     */
    CertificateFragment onlineFragment;
    CertificateFragment offlineFragment;

    List<CertificateFragment> list = new ArrayList<>();//用来存储线上和线下的Fragment，给Adapter提供数据源

    /**
     * setUpViewPager hands the current list objects to the fragments; later replies replace these
     * fields and copy the contents into each fragment's datas instead.
     */
    private List<CertificateBean> onlineList = new ArrayList<>();//线上页的证书列表
    private List<CertificateBean> offlineList = new ArrayList<>();//线下页的证据列表
    public List<CertificateNameBean> nameList = null;//所有证书名称的列表


    /**
     * Null until setUpViewPager runs; once set, it stops setUpViewPager from building the pager
     * again.
     */
    VPAdapter vpAdapter;

    /* Flag used to transder*/
    public static final String FROM_CREATE_ACTIVITY = "CreateNewCertificationActivity";
    /**
     * Receiver filter action; senders must also put a from extra, which CheckDataChangeReceiver
     * reads.
     */
    public static final String ACTION_DATA_CHANGED = "com.solsato.ACTION_DATA_CHANGED";
    public static final String KEY_CERTIFICATE_ID = "certificate_id";
    public static final String KEY_NAME_LIST = "certificate_name_list";
    public static final String KEY_PURPOSE = "purpose";
    /**
     * Stays true until a successful list reply has been applied; a failed reply leaves it true.
     */
    boolean isFirstLoading = true;

    /*
     * The position of the item to be deleted in the collection
     * which receive the deletion request
     * */
    public static int TO_DELETE_POSITION = -1;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives as long as the activity.
     */
    CheckDataChangeReceiver receiver = new CheckDataChangeReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        setContentView(R.layout.activity_certify);
        // loading is inherited and is taken from this layout, so this line must follow
        // setContentView.
        loading = (RelativeLayout) findViewById(R.id.loading);
        setHideRequestDialog(false);

        onSetStatusBarColor(ContextCompat.getColor(this, R.color.c_6563a3));
        registerReceiver(receiver, new IntentFilter(ACTION_DATA_CHANGED));

        // Binding follows setContentView; the title and placeholder writes below need the bound
        // fields.
        ButterKnife.bind(this);
        tvTitleContent.setText("认证");
        tvTemp.setVisibility(View.INVISIBLE);

        retrieveCertificateList();//获取认证列表
    }

    private void setUpViewPager() {
        // Does its work only once: after the adapter exists, later calls from replies or failures
        // change nothing.
        if (vpAdapter == null) {
            /*
             * 获取onlineFragment / offlineFragment后，将获取的数据传递给onlineFragment / offlineFragment实例
             * */
            if (onlineFragment == null) {
                this.onlineFragment = CertificateFragment.getInstance(1, onlineList);
            }
            if (offlineFragment == null) {
                this.offlineFragment = CertificateFragment.getInstance(0, offlineList);
            }
            // Keeps the pair from being added twice, so index 0 holds the online page and index 1
            // the offline page, which onPageSelected and the tab clicks rely on.
            if (list.size() == 0) {
                list.add(onlineFragment);
                list.add(offlineFragment);
            }
            vpAdapter = new VPAdapter(getSupportFragmentManager());
            vpCertificate.setAdapter(vpAdapter);
            // The listener is added only after this selection, so it is not called for page 0
            // here; only the online tab text is highlighted, and the indicators keep their layout
            // colours.
            vpCertificate.setCurrentItem(0);
            tabOnline.setTextColor(getResources().getColor(R.color.ot_6563a4));
            //3、设置页面监听
            vpCertificate.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Position 0 is the online page and 1 the offline page, matching the order in
                    // which list was filled.
                    if (position == 0) {
                        indicatorOnline.setBackgroundColor(getResources().getColor(R.color.ot_6563a4));
                        indicatorOffline.setBackgroundColor(getResources().getColor(R.color.color_e5e5e5));
                        tabOnline.setTextColor(getResources().getColor(R.color.ot_6563a4));
                        tabOffline.setTextColor(getResources().getColor(R.color.ot_484848));
                    } else if (position == 1) {
                        indicatorOnline.setBackgroundColor(getResources().getColor(R.color.color_e5e5e5));
                        indicatorOffline.setBackgroundColor(getResources().getColor(R.color.ot_6563a4));
                        tabOnline.setTextColor(getResources().getColor(R.color.ot_484848));
                        tabOffline.setTextColor(getResources().getColor(R.color.ot_6563a4));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @OnClick({R.id.ibtn_back, R.id.tab_offline, R.id.tab_online})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                onlineList = null;
                offlineList = null;
                this.nameList = null;
                finish();
                break;
            case R.id.tab_offline:
                vpCertificate.setCurrentItem(1);
                break;
            case R.id.tab_online:
                vpCertificate.setCurrentItem(0);
                break;
        }

    }

    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean isCacheData) {
        super.onResponseSucceed(requestModel, responseModel, isCacheData);
        // The list request is sent with a MessageReqModel, so that type marks list replies.
        if (requestModel instanceof MessageReqModel) {
            final GetCertificateListRespModel getCertificateListRespModel = (GetCertificateListRespModel) responseModel;

            // A null response only stops a spinner, on whichever fragment exists.
            if (getCertificateListRespModel != null) {
                onlineList = getCertificateListRespModel.getOnLinecertificateList();
                offlineList = getCertificateListRespModel.getOffLinecertificateList();
                nameList = getCertificateListRespModel.getCertificateNameList();

                /*
                 * 若==true，即刚加载时，初始化ViewPager，若==false，即刷新列表时，更新数据源，并notifyDataSetChanged；
                 * */
                if (isFirstLoading) {
                    // Example: the first list request fails, so setUpViewPager builds fragments
                    // over empty lists and isFirstLoading stays true. A later request succeeds and
                    // lands here with vpAdapter set, so both lists are copied in, both adapters
                    // are notified and both spinners are stopped.
                    if (vpAdapter != null) {
                        onlineFragment.datas.clear();
                        onlineFragment.datas.addAll(onlineList);
                        offlineFragment.datas.clear();
                        offlineFragment.datas.addAll(offlineList);
                        onlineFragment.certificateAdapter.notifyDataSetChanged();
                        offlineFragment.certificateAdapter.notifyDataSetChanged();
                        CertifyActivity.this.sendBroadcast(new Intent("com.solsato.rv.ACTION_DATASET_CHANGED"));
                        onlineFragment.refreshContainer.setRefreshing(false);
                        offlineFragment.refreshContainer.setRefreshing(false);
                    }
                    // Returns without effect when the pager already exists; otherwise it creates
                    // the fragments over the lists just received.
                    setUpViewPager();
                    isFirstLoading = false;
                } else if (vpCertificate.getCurrentItem() == 0) {
                    // Contents are copied into the fragment's existing list rather than replacing
                    // it, so the fragment keeps the same list object.
                    onlineFragment.datas.clear();
                    onlineFragment.datas.addAll(onlineList);
                    onlineFragment.certificateAdapter.notifyDataSetChanged();
                    if (onlineFragment != null && onlineFragment.refreshContainer != null && onlineFragment.refreshContainer.isRefreshing()) {
                        onlineFragment.refreshContainer.setRefreshing(false);
                    }
                } else if (vpCertificate.getCurrentItem() == 1) {
                    offlineFragment.datas.clear();
                    offlineFragment.datas.addAll(offlineList);
                    offlineFragment.certificateAdapter.notifyDataSetChanged();

                    // This broadcast is sent only after an offline refresh, a load after a failed first
                    // load, or a successful delete.
                    CertifyActivity.this.sendBroadcast(new Intent("com.solsato.rv.ACTION_DATASET_CHANGED"));

                    if (offlineFragment.refreshContainer != null && offlineFragment.refreshContainer.isRefreshing()) {
                        offlineFragment.refreshContainer.setRefreshing(false);
                    }
                }
            } else {
                if (onlineFragment != null && onlineFragment.refreshContainer != null && onlineFragment.refreshContainer.isRefreshing())
                    onlineFragment.refreshContainer.setRefreshing(false);
                else if (offlineFragment != null && offlineFragment.refreshContainer != null && offlineFragment.refreshContainer.isRefreshing())
                    offlineFragment.refreshContainer.setRefreshing(false);
            }
        } else if (requestModel instanceof QueryCertificateAuditReqModel) {
            // The dialog is shown and dismissed through offlineFragment's adapter, so this reply
            // needs the pager to have been built.
            final QueryCertificateAuditRespModel queryCertificateAuditRespModel = (QueryCertificateAuditRespModel) responseModel;
            final String opinion = queryCertificateAuditRespModel.getOpinion();

            final View convertView = getLayoutInflater().inflate(R.layout.layout_certify_lookup_opinion, null);
            TextView tvOpinionContent = (TextView) convertView.findViewById(R.id.tv1CertifyContent);
            TextView tvCancel = (TextView) convertView.findViewById(R.id.tvCancel);
            // Cancel dismisses through the same adapter that shows the dialog below.
            tvCancel.setOnClickListener(view -> {
                offlineFragment.certificateAdapter.dismissDialog();
            });

            if (opinion != null) {
                tvOpinionContent.setText(opinion);
            } else {//opinion为空时，显示内容为空；
                tvOpinionContent.setText("");
            }

            offlineFragment.certificateAdapter.showDialog(convertView, true);
        } else if (requestModel instanceof DeleteReqModel) {
            final DeleteCertificateRespModel deleteCertificateRespModel = (DeleteCertificateRespModel) responseModel;
            // Read at reply time from the static field, so it must still hold the row chosen when
            // deleteCertificate was called; the default -1 skips removal.
            final int position = TO_DELETE_POSITION;

            // Success is recognised only by an exact match of the server message with a fixed
            // text; any other message, empty included, leaves the list unchanged and shows
            // nothing.
            if (!TextUtils.isEmpty(deleteCertificateRespModel.getMessage()) &&
                    deleteCertificateRespModel.getMessage().equals("删除成功")) {

                if (position >= 0) {
                    offlineFragment.certificateAdapter.removeData(position);

                    CertifyActivity.this.sendBroadcast(new Intent("com.solsato.rv.ACTION_DATASET_CHANGED"));
                    ToastManager.show(this, "删除成功!");
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; unregistering a receiver that is not registered
        // throws, so the two calls must stay matched.
        unregisterReceiver(receiver);
    }

    /**
     * Both loading hooks of the view interface do nothing here; the opinion and delete requests
     * call showDialogView themselves.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult failedError) {
        super.onResponseFailed(requestModel, failedError);
        /*
         * 若request failed，需要refreshContainer结束loading状态
         * */
        if (onlineFragment != null && onlineFragment.refreshContainer != null && onlineFragment.refreshContainer.isRefreshing()) {
            onlineFragment.refreshContainer.setRefreshing(false);
        } else if (offlineFragment != null && offlineFragment.refreshContainer != null && offlineFragment.refreshContainer.isRefreshing()) {
            offlineFragment.refreshContainer.setRefreshing(false);
        }

        if (requestModel instanceof MessageReqModel) {
            LogUtil.e(TAG, "~~~~获取认证列表信息失败~~~~");
            // A failed list request still builds the pager, so the tabs appear with empty lists.
            // After a first-load failure isFirstLoading stays true, so the next successful list
            // response copies the data into both pages.
            setUpViewPager();
        } else if (requestModel instanceof QueryCertificateAuditReqModel) {
            ToastManager.show(this, "获取审核意见失败!");
        } else if (requestModel instanceof DeleteReqModel) {
            ToastManager.show(this, "删除证书失败!");
        }
    }

    /**
     * Serves the two fragments from list by position; FragmentPagerAdapter asks getItem only for a
     * position whose fragment the manager does not already hold.
     */
    class VPAdapter extends FragmentPagerAdapter {

        public VPAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    /**
     * Its reply arrives with a MessageReqModel; unlike the opinion and delete calls, this one does
     * not call showDialogView.
     */
    public void retrieveCertificateList() {
        final String uri = getString(R.string.Url_Server) + getString(R.string.URL_GET_CERTIFICATE_LIST);
        final MessageReqModel messageReqModel = new MessageReqModel();
        messageReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());

        OptionalRequestParams optParams = new OptionalRequestParams();
        optParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optParams.setKeyOfJsonData("data");
        optParams.setTimeoutValues(new int[]{-1,
                1000 * 20});
        sendRequest(
                RequestWrapper.newInstance(uri, messageReqModel, optParams),
                ResponseWrapper.newInstance(GetCertificateListRespModel.class, null, null));
    }


    /**
     * The id is sent as certificateUserId; a reply opens the opinion dialog, and a failure shows a
     * toast.
     */
    public void retrieveCertificateOpinion(long certificateUserID) {
        final String uri = getString(R.string.Url_Server) + getString(R.string.URL_QUERY_CERTIFICATE_AUDIT);
        QueryCertificateAuditReqModel requestModel = new QueryCertificateAuditReqModel();
        requestModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        requestModel.setCertificateUserId(certificateUserID);

        OptionalRequestParams optParams = new OptionalRequestParams();
        optParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optParams.setKeyOfJsonData("data");
        optParams.setTimeoutValues(new int[]{-1,
                1000 * 20});

        RequestWrapper request = RequestWrapper.newInstance(uri, requestModel, optParams);
        ResponseWrapper response = ResponseWrapper.newInstance(QueryCertificateAuditRespModel.class, null, null);
        showDialogView();
        sendRequest(request, response);
    }

    /**
     * The row to remove is not passed here; set TO_DELETE_POSITION first, because the reply
     * handler reads it there. The id is sent in the certificateUserId field.
     */
    public void deleteCertificate(long certificateID) {
        final String uri = getString(R.string.Url_Server) + getString(R.string.URL_DELETE_CERTIFICATE);
        final DeleteReqModel requestModel = new DeleteReqModel();
        requestModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        requestModel.setCertificateUserId(certificateID);

        OptionalRequestParams optParams = new OptionalRequestParams();
        optParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optParams.setKeyOfJsonData("data");
        optParams.setTimeoutValues(new int[]{-1,
                1000 * 20});

        RequestWrapper request = RequestWrapper.newInstance(uri, requestModel, optParams);
        ResponseWrapper response = ResponseWrapper.newInstance(DeleteCertificateRespModel.class, null, null);
        /*
         * 删除时显示loading；
         * */
        showDialogView();
        sendRequest(request, response);
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread; it only reloads the list
     * when the create screen announces a change.
     */
    class CheckDataChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("receiver:" + Thread.currentThread().getId());
            if (intent.getAction().equals(ACTION_DATA_CHANGED)) {
                // Senders must set the from extra, since the hashCode call below needs a non-null
                // string.
                String from = intent.getStringExtra("from");
                // The case constant narrows the match and equals then confirms the exact text, so
                // only a from equal to FROM_CREATE_ACTIVITY triggers a reload; any other value
                // does nothing.
                switch (from.hashCode()) {
                    case -1854776987:
                        if (from.equals(FROM_CREATE_ACTIVITY)) {
                            retrieveCertificateList();
                        }
                        break;
                }
            }
        }
    }
}
