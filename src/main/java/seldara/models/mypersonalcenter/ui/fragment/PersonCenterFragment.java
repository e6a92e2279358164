/*
 * Shows the signed-in user's personal center: name, avatar, credits and points from the stored
 * user info, plus rows that open study, live, exam, notes, downloads, favorites and settings
 * screens. onCreateView registers this fragment as the click listener for each row and button, and
 * initData fills in the cache size and the Wi-Fi-only toggles from shared preferences. Each
 * onResume refreshes the avatar and unread-message icon, requests the unread count through the
 * base fragment's sendRequest, and reloads credits through an RxJava call that EventBus events can
 * also trigger. The scan button leads through the camera permission to a QR scanner; its result is
 * parsed into a training id and an organization id, sent to the training presenter, and answered
 * in onGetSignInfo.
 */
package seldara.models.mypersonalcenter.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.storage.SharedPrefUtil;
import com.google.zxing.client.android.CaptureActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.taltaren.R;
import com.taltaren.ac.livelist.LiveListActivity;
import com.taltaren.http.Api;
import com.taltaren.http.DObserver;
import com.taltaren.http.EncryptInterceptor;
import com.taltaren.http.JGXTEvent;
import com.taltaren.http.Resp;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import seldara.bases.MainApplication;
import seldara.bases.activities.FragmentMainActivity;
import seldara.bases.fragments.BaseFragment;
import seldara.bases.utils.CircleImageView;
import seldara.bases.utils.DataCleanManager;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.ToastManager;
import seldara.bases.utils.ToastUtil;
import seldara.models.downloadmanager.ui.activity.IDownLoadsAty;
import seldara.models.gostudy.mvp.presenter.TrainingPresenter;
import seldara.models.gostudy.mvp.presenter.TrainingPresenterImpl;
import seldara.models.gostudy.mvp.view.ITrainingView;
import seldara.models.gostudy.network.reqmodels.MessageReqModel;
import seldara.models.gostudy.network.reqmodels.TrainingReqModel;
import seldara.models.gostudy.network.respmodels.MessageRespModel;
import seldara.models.gostudy.network.respmodels.SignInfoRespModel;
import seldara.models.gostudy.ui.activity.MyCourseActivity;
import seldara.models.gostudy.ui.activity.MyExamActivity;
import seldara.models.gostudy.ui.activity.SignInAndSignOutActivity;
import seldara.models.gostudy.ui.fragment.StudyFragment;
import seldara.models.mypersonalcenter.ui.activity.AnswerActivity;
import seldara.models.mypersonalcenter.ui.activity.CollectActivity;
import seldara.models.mypersonalcenter.ui.activity.MyNoteActivity;
import seldara.models.mypersonalcenter.ui.activity.MyWrongQuestionActivity;
import seldara.models.mypersonalcenter.ui.activity.PersonalInformationAty;
import seldara.models.mypersonalcenter.ui.activity.information.InformationActivity;
import seldara.models.setting.ui.activity.AboutUsActivity;
import seldara.models.setting.ui.activity.FeedBackActivity;
import seldara.models.setting.ui.views.SimpleDialogFragment;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonCenterFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
        , ITrainingView.IScanView {
    private CircleImageView civHeadPic;
    private ImageView iv_right;
    private TextView txtCredit;
    private TextView txtIntegral;
    private RelativeLayout rLytDownLoad;
    /**
     * Static, so every instance shares one options object. The same placeholder icon is shown
     * while loading, for an empty URI and on failure. Images are cached in memory and on disk, and
     * RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888.
     */
    private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.icon_normall) //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.icon_normall)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.icon_normall)  //设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)//设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    /**
     * Host activity captured in onAttach; most navigation cases in onClick start screens through
     * it.
     */
    private Activity activity;
    private LinearLayout llayout;
    private CircleImageView circlePersonalHead;
    private TextView txt_personal_name;
    private LinearLayout rLytNote;
    private LinearLayout rLytError;
    private LinearLayout rLytAnswer;
    private TextView tvCollect;
    private TextView tv_crash_size;
    private ToggleButton tg_wifi_down;
    private ToggleButton tg_wifi_play;
    private RelativeLayout rl_app_evaluate;
    private RelativeLayout rl_app_share;
    private RelativeLayout rl_app_fankui;
    private RelativeLayout rl_about_us;
    private RelativeLayout rl_clear_crash;
    private RelativeLayout rl_app_study;//学习
    private RelativeLayout rl_app_live;//直播
    private RelativeLayout rl_app_exm;//考试

    private ImageView ivScan;
    private TrainingPresenter mPresenter;
    /**
     * Filled from the scanned QR code before the asynchronous sign-info request, so that
     * onGetSignInfo can pass both ids to the sign-in screen.
     */
    private long mTrainId;
    private long mOrgId;
    /**
     * Holds the latest credits request, so onDestroyView can cancel it and its callback does not
     * touch views after teardown.
     */
    private Subscription mCreditsSubscription;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout parameters are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.fragment_personcenter, null);
        // Registration is paired with the unregister call in onDestroyView. Each view creation
        // therefore registers once and each teardown removes it.
        EventBus.getDefault().register(this);
        mPresenter = new TrainingPresenterImpl(this);
        txtCredit = view.findViewById(R.id.txt_credit);
        txtCredit.setText(StringUtil.subZeroAndDot(MainApplication.loadUserInfo().getCredits()));
        txtIntegral = view.findViewById(R.id.txt_integral);
        txtIntegral.setText(StringUtil.subZeroAndDot(MainApplication.loadUserInfo().getIntegral()));
        // civHeadPic and circlePersonalHead below both look up R.id.img_head_pic, so they refer to
        // the same view: one gets the avatar, the other the click listener.
        civHeadPic = view.findViewById(R.id.img_head_pic);
        ImageLoader.getInstance().displayImage(MainApplication.loadUserInfo().getParameterUrl_s(), civHeadPic, mOptions);

        txt_personal_name = view.findViewById(R.id.txt_personal_name);
        txt_personal_name.setText(MainApplication.loadUserInfo().getUsername());
        circlePersonalHead = view.findViewById(R.id.img_head_pic);
        circlePersonalHead.setOnClickListener(this);
        rLytNote = view.findViewById(R.id.rLyt_note);
        rLytNote.setOnClickListener(this);
        rLytError = view.findViewById(R.id.rLyt_error);
        rLytError.setOnClickListener(this);
        rLytAnswer = view.findViewById(R.id.rLyt_answer);
        rLytAnswer.setOnClickListener(this);
        tvCollect = view.findViewById(R.id.tv_collect);
        tvCollect.setOnClickListener(this);
        iv_right = view.findViewById(R.id.iv_right);
        iv_right.setOnClickListener(this);
        rLytDownLoad = view.findViewById(R.id.rLyt_download);
        rLytDownLoad.setOnClickListener(this);
        llayout = view.findViewById(R.id.llayout);
        llayout.setOnClickListener(this);
        ivScan = view.findViewById(R.id.ivScan);
        ivScan.setOnClickListener(this);


        //清除缓存
        rl_clear_crash = view.findViewById(R.id.rl_clear_crash);
        rl_clear_crash.setOnClickListener(this);
        tv_crash_size = view.findViewById(R.id.tv_crash_size);
        // getAllCrashSize always returns "0B"; initData replaces this text with the real size
        // before the view is returned.
        tv_crash_size.setText(getAllCrashSize());


        //Wifi开关
        tg_wifi_down = view.findViewById(R.id.tg_wifi_down);
        // The download toggle saves through onCheckedChanged, so any checked change, including a
        // setChecked from code, writes the preference. The play toggle below uses a click
        // listener, so only user taps save it.
        tg_wifi_down.setOnCheckedChangeListener(this);
        tg_wifi_play = view.findViewById(R.id.tg_wifi_play);
        tg_wifi_play.setOnClickListener(this);


        //关于我们
        rl_about_us = view.findViewById(R.id.rl_app_about);
        rl_about_us.setOnClickListener(this);
        rl_app_fankui = view.findViewById(R.id.rl_app_fankui);
        rl_app_fankui.setOnClickListener(this);
        rl_app_share = view.findViewById(R.id.rl_app_share);
        rl_app_share.setOnClickListener(this);
        rl_app_evaluate = view.findViewById(R.id.rl_app_evaluate);
        rl_app_evaluate.setOnClickListener(this);
        //学习
        rl_app_study = view.findViewById(R.id.rl_user_study);
        rl_app_study.setOnClickListener(this);

        //直播
        rl_app_live = view.findViewById(R.id.rl_user_live);
        rl_app_live.setOnClickListener(this);

        //考试
        rl_app_exm = view.findViewById(R.id.rl_user_exm);
        rl_app_exm.setOnClickListener(this);
        // Runs after the listeners are attached. If the stored flag is true,
        // tg_wifi_down.setChecked(true) changes its state and fires onCheckedChanged, which writes
        // the same true value back.
        initData();
        return view;
    }


    @Override
    public void onClick(View view) {
        Intent intent;
        // Every listener registered in onCreateView lands here and is dispatched by view id. Ids
        // with no case do nothing.
        switch (view.getId()) {
            case R.id.rl_user_study:
                // Passes StudyFragment's static haveSelectedCourse flag as the
                // "is_already_selected" extra, read at the moment of the click.
                startActivity(new Intent(getActivity(), MyCourseActivity.class).putExtra("is_already_selected", StudyFragment.haveSelectedCourse));
                break;
            case R.id.rl_user_live:
                LiveListActivity.startActivity(activity);
                break;
            case R.id.rl_user_exm:
                startActivity(new Intent(getActivity(), MyExamActivity.class));
                break;
            case R.id.rLyt_download:
                intent = new Intent(activity, IDownLoadsAty.class);
                activity.startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.rLyt_note:
                intent = new Intent(activity, MyNoteActivity.class);
                activity.startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.rLyt_error:
                intent = new Intent(activity, MyWrongQuestionActivity.class);
                activity.startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.rLyt_answer:
                intent = new Intent(activity, AnswerActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.llayout:                 //个人信息
                intent = new Intent(activity, PersonalInformationAty.class);
                activity.startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.tv_collect:             //我的收藏
                intent = new Intent(activity, CollectActivity.class);
                activity.startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.img_head_pic:
                intent = new Intent(activity, PersonalInformationAty.class);
                activity.startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.iv_right:
                MobclickAgent.onEvent(getActivity(), "event_notification");
                intent = new Intent(getActivity(), InformationActivity.class);
                // The notification screen gets the stored user token as a "token" extra.
                intent.putExtra("token", MainApplication.loadUserInfo().getTokenStr());
                activity.startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.ivScan:
                // Runtime permissions exist only from API 23 (M), so older versions open the
                // scanner directly. Only the camera permission is checked, although the request
                // asks for the two storage permissions as well.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1 is the one onRequestPermissionsResult handles by opening
                        // the scanner when the camera result is granted.
                        String[] strings = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                        ActivityCompat.requestPermissions(getActivity(), strings, 1);
                    } else {
                        Intent i = new Intent(getActivity(), CaptureActivity.class);
                        i.setAction("com.google.zxing.client.android.SCAN");
                        // Started from the fragment with request code 0, so the scan result
                        // arrives in this fragment's onActivityResult.
                        startActivityForResult(i, 0);
                    }
                } else {
                    Intent i = new Intent(getActivity(), CaptureActivity.class);
                    i.setAction("com.google.zxing.client.android.SCAN");
                    startActivityForResult(i, 0);
                }
                break;

            case R.id.rl_clear_crash:
                showClearCrashDialog();
                break;
            case R.id.tg_wifi_play:
                // onClick runs after the toggle has already flipped. The value stored is its new
                // checked state, under the same key that tg_wifi_down writes.
                if (tg_wifi_play.isChecked()) {
                    // The two toggles share one stored key, but flipping one does not update the
                    // other on screen; both show the stored value again only when initData runs on
                    // the next view creation.
                    setOnlyWifi(true);
                } else {
                    setOnlyWifi(false);
                }
                break;
            case R.id.rl_app_about:
                intent = new Intent(activity, AboutUsActivity.class);
                activity.startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.rl_app_fankui:
                intent = new Intent(activity, FeedBackActivity.class);
                activity.startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.rl_app_evaluate:
                // Evaluate and share only show a short toast; toEvaluateInMarket is not called
                // from this switch.
                ToastUtil.showShort(activity, "此功能暂未开放");
                break;
            case R.id.rl_app_share:
                ToastUtil.showShort(activity, "此功能暂未开放");
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 comes from the scan button in onClick.
        if (1 == requestCode) {
            // The camera entry is found by name, not by its fixed position. With the order used in
            // onClick it is at index 2, so grantResults[2] decides. The bounds check covers the
            // empty arrays delivered when the request is cancelled, which fall through to the
            // toast.
            int camera = Arrays.asList(permissions).indexOf(Manifest.permission.CAMERA);
            if (camera >= 0 && camera < grantResults.length && grantResults[camera] == PackageManager.PERMISSION_GRANTED) {
                Intent i = new Intent(getActivity(), CaptureActivity.class);
                i.setAction("com.google.zxing.client.android.SCAN");
                startActivityForResult(i, 0);
            } else {
                ToastUtil.showShort(getActivity(), "请开启应用拍照权限");
            }
        } else if (2 == requestCode) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode. A cancelled scan returns a non-OK code and
        // is ignored.
        if (resultCode == Activity.RESULT_OK) {
            // One-element arrays let the lambda below write the parsed ids, since captured locals
            // must be effectively final.
            final long[] orgId = new long[1];
            final long[] trainId = new long[1];
            Bundle bundle = data.getExtras();
            String qrUrl = bundle.getString("result");
            Log.e("QRCode", qrUrl + "==========");
            if (!TextUtils.isEmpty(qrUrl)) {
                // Everything after the last "?" is split into key=value pairs. For
                // "…?trainId=12&orgId=34" this yields "trainId=12" and "orgId=34", giving trainId
                // 12 and orgId 34. Without a "?", lastIndexOf returns -1 and the whole string is
                // parsed.
                int i = qrUrl.lastIndexOf("?");
                String[] split = qrUrl.substring(i + 1, qrUrl.length()).split("&");
                try {
                    // A pair with no "=" just fails both key tests and is skipped. A key that is
                    // absent leaves its id at 0.
                    Stream.of(Arrays.asList(split)).forEach(s -> {
                        String[] split1 = s.split("=");
                        if (split1[0].equals("trainId")) {
                            // "trainId=abc", or a number outside the int range, throws
                            // NumberFormatException. "trainId=" splits to a single element,
                            // because split drops trailing empty strings, so reading index 1
                            // throws ArrayIndexOutOfBoundsException. Both are caught below, and a
                            // toast replaces the request.
                            trainId[0] = Integer.parseInt(split1[1]);
                        } else if (split1[0].equals("orgId")) {
                            orgId[0] = Integer.parseInt((split1[1]));
                        }
                    });
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    ToastManager.show(getActivity(), "无效二维码!");
                    return;
                }
                mTrainId = trainId[0];
                mOrgId = orgId[0];
                // The ids are stored in fields first so that the asynchronous answer in
                // onGetSignInfo can forward them.
                mPresenter.reqSignInfo(trainId[0], orgId[0], this);
            } else {
                ToastManager.show(getActivity(), "无效二维码!");
            }
        }
    }


    /**
     * 去应用市场评论
     */
    public void toEvaluateInMarket() {
        try {
            // Opens the URL_EVALUATE string resource with ACTION_VIEW. Any exception thrown while
            // starting it, for example when no app can handle the URL, is caught and nothing is
            // shown.
            String url = getActivity().getResources().getString(R.string.URL_EVALUATE);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            getActivity().startActivity(intent);
        } catch (Exception e) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume so that an avatar changed on the personal-information screen
        // appears when the user comes back.
        ImageLoader.getInstance().displayImage(MainApplication.loadUserInfo().getParameterUrl_s(), civHeadPic, mOptions);
        // Sets the icon from the stored unread flag first; the request on the next line then
        // fetches a fresh count.
        updateMsgNotReadStatus();
        requestMessage();

        reLoadUserCreditsInfo();
    }

    /**
     * 获取未读消息数目
     */
    private void requestMessage() {
        // A background refresh: the base fragment is told to hide its no-network toast and its
        // request dialog for this call.
        setIsShowNoNetworkToastMsg(false);
        setHideRequestDialog(true);
        OptionalRequestParams requestParams = new OptionalRequestParams();
        requestParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        requestParams.setKeyOfJsonData("data");
        MessageReqModel requestModel = new MessageReqModel();
        requestModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        // The answer comes back through onResponseSucceed, which recognizes it by its
        // MessageReqModel.
        sendRequest(RequestWrapper.newInstance(getString(R.string.Url_Server) + getString(R.string.URL_Message), requestModel, requestParams), ResponseWrapper.newInstance(MessageRespModel.class, null, null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Only the most recently stored credits subscription is cancelled.
        if (mCreditsSubscription != null) {
            mCreditsSubscription.unsubscribe();
        }
    }

    /**
     * Delivered on the main thread, so the credits text can be updated from the request that
     * follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JGXTEvent event) {
//      更新学分
        reLoadUserCreditsInfo();
    }

    private void reLoadUserCreditsInfo() {
        // A new client is built on each call. The second connectTimeout replaces the first 10
        // seconds, so connect and read both time out after 20 seconds. Each request goes through
        // EncryptInterceptor.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(1000 * 20, TimeUnit.MILLISECONDS)//设置连接超时时间
                .readTimeout(1000 * 20, TimeUnit.MILLISECONDS)  //设置读取超时时间
                .retryOnConnectionFailure(true)//错误重联
                .addInterceptor(new EncryptInterceptor())
                .build();
        Api api = Api.getInstance(okHttpClient);
        mCreditsSubscription = api.CreditsCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<String>>() {
                               @Override
                               public void onSuccess(Resp<String> stringResp) {
                                   String content = stringResp.getContent();// score; 学分
                                   try {
                                       JSONObject jsonObject = new JSONObject(content);
                                       // opt returns null when "score" is absent, leaving the text
                                       // unchanged. For content {"score":12.5} the credit text
                                       // becomes "12.5", without the subZeroAndDot formatting used
                                       // in onCreateView. The txtCredit null check covers a
                                       // callback that arrives before the view exists.
                                       Object score = jsonObject.opt("score");
                                       if (score != null && txtCredit != null)
                                           txtCredit.setText(String.valueOf(score));
                                   } catch (JSONException e) {
                                       e.printStackTrace();
                                   }
                               }

                               // Failures and login redirects leave the credits already on screen
                               // unchanged.
                               @Override
                               public void onFailure(int code, String msg) {

                               }

                               @Override
                               public void onToLogin() {

                               }
                           }
                );
    }

    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean isCachedData) {
        super.onResponseSucceed(requestModel, responseModel, isCachedData);
        // Responses are told apart by request model type, because sendRequest calls back here for
        // every request this fragment makes.
        if (requestModel instanceof MessageReqModel) {
            MessageRespModel respModel = (MessageRespModel) responseModel;
            // The unread count is stored as a string, for example "3"; updateMsgNotReadStatus
            // treats only "0" as read. The cast below requires the host activity to be a
            // FragmentMainActivity.
            MainApplication.isMessage(respModel.getNoReadMessageCount() + "");
            ((FragmentMainActivity) getActivity()).updateFragmentsMsgNotReadStatus();
        } else if (requestModel instanceof TrainingReqModel.SignInfoReqModel) {
            // Sign-info answers belong to the presenter that issued reqSignInfo, so both success
            // and failure are handed back to it.
            mPresenter.onResponseSucceed(requestModel, responseModel, isCachedData);
        }
    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
        super.onResponseFailed(requestModel, accessResult);
        if (requestModel instanceof TrainingReqModel.SignInfoReqModel) {
            mPresenter.onResponseFailed(requestModel, accessResult);
        }
    }

    /**
     * This screen shows no loading, error or empty views for the presenter, so these view
     * callbacks do nothing.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void showNetworkError(AccessResult accessResult) {

    }

    @Override
    public void hideNetworkError() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }
    /**
     * 更新是否有未读消息的显示状态
     */
    @Override
    public void updateMsgNotReadStatus() {
        // Compares the stored string exactly: "0" shows the read icon, and any other value shows
        // the unread icon.
        if(MainApplication.getIsMessage().equals("0")){
            iv_right.setImageResource(R.drawable.message_read);
        }else{
            iv_right.setImageResource(R.drawable.message_unread);
        }
    }

    /**
     * 缓存大小
     */
    private String getAllCrashSize() {
        String cacheSize = "0B";
        return cacheSize;
    }

    /**
     * 显示删除缓存的Dialog
     */
    private void showClearCrashDialog() {
        // The positive button both clears the cache and dismisses the dialog. The dialog is shown
        // through the child fragment manager, so it is tied to this fragment.
        SimpleDialogFragment simpleDialogFragment = SimpleDialogFragment.newInstance(R.layout.pop_clear_crash, null, null, 0);
        simpleDialogFragment.setOnDialogPositiveClickListener(new SimpleDialogFragment.OnDialogPositiveClickListener() {
            @Override
            public void dialogPositiveClick(Dialog dialog, View view) {
                clearCrash();//清除缓存
                dialog.dismiss();
            }
        });
        simpleDialogFragment.show(getChildFragmentManager(), "SimpleDialogFragment");
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //缓存大小
        tv_crash_size.setText(DataCleanManager.getAll());
        //Wifi开关
        tg_wifi_down.setChecked(isOnlyWifi());
        tg_wifi_play.setChecked(isOnlyWifi());

    }

    /**
     * 清除缓存
     */
    private void clearCrash() {
        // The toast and the size refresh happen only when clean reports success; otherwise the old
        // size stays on screen.
        if (DataCleanManager.clean()) {
            ToastManager.show(getActivity(), R.string.setting_cc_success);
            tv_crash_size.setText(DataCleanManager.getAll());
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // commit writes synchronously, so isOnlyWifi sees the new value as soon as this returns.
        SharedPrefUtil.getInstance(MainApplication.getInstance(), "sp_settings", Context.MODE_PRIVATE).putBool("sp_key_only_wifi", isChecked).commit();
    }

    /**
     * Static, so other code can read the Wi-Fi-only setting without an instance of this fragment.
     */
    public static boolean isOnlyWifi() {
        return SharedPrefUtil.getInstance(MainApplication.getInstance(), "sp_settings", Context.MODE_PRIVATE).getBool("sp_key_only_wifi", false);
    }

    public void setOnlyWifi(boolean flag) {
        SharedPrefUtil.getInstance(MainApplication.getInstance(), "sp_settings", Context.MODE_PRIVATE).putBool("sp_key_only_wifi", flag).commit();
    }

    @Override
    public void onGetSignInfo(SignInfoRespModel respModel) {
        // Checks run in order. Only a joined user (haveJoin 1) with trainStatus 2 reaches the
        // sign-in screen. haveJoin 0 then wins over any status, so haveJoin 0 with status 2 still
        // gets the not-a-trainee toast. Joined users with status 3 or 5 get their own toasts, and
        // any other combination shows the server's message.
        if (respModel.getHaveJoin() == 1 && respModel.getTrainStatus() == 2) {
            Intent intent = new Intent(getActivity(), SignInAndSignOutActivity.class);
            intent.putExtra("trainId", mTrainId);
            intent.putExtra("orgId", mOrgId);
            intent.putExtra("signInfo", respModel);
            getActivity().startActivity(intent);
        } else if (respModel.getHaveJoin() == 0) {
            ToastManager.show(getActivity(), "抱歉，您不是该培训的学员~");
        } else if (respModel.getTrainStatus() == 3) {
            ToastManager.show(getActivity(), "二维码信息有误，无法签到~");
        } else if (respModel.getTrainStatus() == 5) {
            ToastManager.show(getActivity(), "培训已结束~");
        } else {
            ToastManager.show(getActivity(), respModel.getMsg());
        }
    }

}
