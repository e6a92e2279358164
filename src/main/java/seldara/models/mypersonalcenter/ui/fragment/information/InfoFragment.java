/*
 * Shows the user's messages (type 0) or notices (type 1) as a flippable stack of cards, loading
 * them through the message presenter in pages that the paging logic treats as ten cards each.
 * reqData picks the endpoint from the type and passes this fragment as the callback. Responses
 * return through onResponseSucceed and onResponseFailed. The IMessageView callbacks showMessage
 * and showNotice append raw beans to list and inflated cards to viewList in the same order. The
 * first page builds the adapter and stack, and later pages only notify it. onPageScrolled asks for
 * the next page at the last loaded card, the time counter keeps a second request from starting
 * while one is pending, and a tapped card opens its detail screen by indexing list with the card
 * position.
 */
package seldara.models.mypersonalcenter.ui.fragment.information;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.bartoszlipinski.flippablestackview.FlippableStackView;
import com.bartoszlipinski.flippablestackview.StackPageTransformer;
import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.bumptech.glide.Glide;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseFragment;
import seldara.bases.utils.CircleImageView;
import seldara.bases.utils.PixelUtil;
import seldara.bases.utils.TimeFormatUtil;
import seldara.models.mypersonalcenter.mvp.presenter.message.MessagePresenter;
import seldara.models.mypersonalcenter.mvp.presenter.message.MessagePresenterImpl;
import seldara.models.mypersonalcenter.mvp.view.information.IMessageView;
import seldara.models.mypersonalcenter.network.respmodels.LoadMyNoticeInfoRespBean;
import seldara.models.mypersonalcenter.network.respmodels.LoadMyNoticeRespBean;
import seldara.models.mypersonalcenter.network.respmodels.MsgUserListInfoRespBean;
import seldara.models.mypersonalcenter.network.respmodels.MsgUserListRespBean;
import seldara.models.mypersonalcenter.ui.activity.InforMationDetailActivity;
import seldara.models.mypersonalcenter.ui.activity.NoticeDetailActivity;
import seldara.models.mypersonalcenter.ui.adapter.MessageAdapter;

/***
 * 《消息卡片翻转类》
 */
public class InfoFragment extends BaseFragment implements IMessageView, MessageAdapter.OnJumpingListener, ViewPager.OnPageChangeListener {
    /**
     * 显示 FlippableStack 资屏
     */
    @BindView(R.id.stackView)
    FlippableStackView stackView;
    /**
     * Card views in stack order, filled by initViewList and handed to the adapter built for page
     * 1. Its size is also the loaded-card count that onPageScrolled uses for paging.
     */
    private List<View> viewList = new ArrayList<View>();
    private MessageAdapter mAdapter;
    /**
     * 显示数据加载/数据 更新 状态
     */
    @BindView(R.id.tvMsg)
    TextView prompt;
    /**
     * 消息分类型方式加载页面传值
     */
    private static final String ARG_TYPE = "param1";
    /**
     * 0 loads messages and 1 loads notices. It is read from the arguments in onCreate and stays 0
     * when no arguments were given.
     */
    private int mType;
    /**
     * Raw beans from every loaded page. It is untyped because it holds MsgUserListInfoRespBean
     * items for type 0 and LoadMyNoticeInfoRespBean items for type 1. Index i matches viewList
     * index i, which onJumpingDetail relies on.
     */
    private List list = new ArrayList();
    /**
     * Page to request next. When a response arrives while this is 1, the adapter and stack are
     * built anew instead of appended to.
     */
    private int curPageNo = 1;
    private MessagePresenter mPresenter;
    @BindView(R.id.noDataTextView)
    TextView noDataTextView;
    @BindView(R.id.noDatasRelativeLayout)
    RelativeLayout noDatasRelativeLayout;
    /**
     * 总共显示数量
     */
    private int totalNum = 0;
    /**
     * 当前选中的页面位置
     */
    int curPost = -1000;
    /***
     * 信息页面回到第一个冲顶按钮
     */
    @BindView(R.id.ivGoToNew)
    ImageView ivGoToNew;
    /***
     * 请求次数
     */
    int time = 0;

    /**
     * Stores the type in the fragment arguments so it survives recreation; onCreate reads it back.
     */
    public static InfoFragment newInstance(int type) {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_TYPE);
        }
        // Created once per fragment instance with this fragment as its view, so it outlives view
        // recreation.
        mPresenter = new MessagePresenterImpl(this);
    }

    /**
     * Set in onCreateView and released in onDestroyView, once per view hierarchy.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_info, container, false);
        // Views must be bound before reqData, because the response path writes to stackView and
        // the empty-view widgets.
        unbinder = ButterKnife.bind(this, rootView);
        // Every new view hierarchy requests curPageNo, which onDestroyView has reset to 1.
        reqData();
        return rootView;
    }

    private void reqData() {
        time = time + 1;
        // A type other than 0 or 1 still counts as a request in time but sends nothing.
        if (mType == 0) {
            String url = getString(R.string.Url_Server) + getString(R.string.MyPersonCenter_Infomation);
            mPresenter.reqMessage(url, curPageNo, this);
        } else if (mType == 1) {
            String url = getString(R.string.Url_Server) + getString(R.string.MyPersonCenter_Affiches);
            mPresenter.reqNotice(url, curPageNo, this);
        }
    }

    /**
     * UI 资源释放和内存回收处理
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fresh lists and page 1 make a recreated view rebuild the stack from scratch instead of
        // appending to cards of the old view.
        viewList = new ArrayList<View>();
        list.clear();
        curPageNo = 1;
        // Unbinding nulls stackView, which the show callbacks check.
        unbinder.unbind();
        System.gc();
    }

    @Override
    public void showMessage(MsgUserListRespBean msgUserListRespBean) {
        // stackView is null once the view is unbound, so a response arriving after onDestroyView
        // is dropped.
        if (stackView == null)
            return;
        // Beans and cards both come from getList and are both skipped when it is null, which keeps
        // list and viewList index-aligned.
        if (msgUserListRespBean.getList() != null)
            list.addAll(msgUserListRespBean.getList());
        initViewList(msgUserListRespBean);
        // Only the first page creates the adapter and configures the stack. Later pages have
        // already appended to viewList above and just notify the existing adapter, so the current
        // card is kept.
        if (curPageNo == 1) {
            mAdapter = new MessageAdapter(viewList, msgUserListRespBean.getMessageNum());
            totalNum = msgUserListRespBean.getMessageNum();
            mAdapter.setOnJumpingListener(this);
            stackView.setOnPageChangeListener(this);
            // Stack runs vertically in portrait and horizontally otherwise, decided once when the
            // first page arrives.
            boolean isVertical = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
            stackView.initStack(
                    3,
                    isVertical ? StackPageTransformer.Orientation.VERTICAL : StackPageTransformer.Orientation.HORIZONTAL,
                    0.95f, 0.90f, 0.5f, StackPageTransformer.Gravity.CENTER);
            stackView.setAdapter(mAdapter);
            stackView.setCurrentItem(0);
        } else {
            // Cards for this page were appended by initViewList just before this call.
            mAdapter.notifyDataSetChanged();
        }
    }

    /***
     * 回到首顶
     */
    @OnClick(R.id.ivGoToNew)
    public void returnFirst() {
        // Jumps the stack back to the first card, bound to the ivGoToNew button.
        stackView.setCurrentItem(0);
    }

    @Override
    public void showNotice(LoadMyNoticeRespBean loadMyNoticeRespBean) {
        if (stackView == null)
            return;
        // Appended in the same order that initViewList adds cards, keeping list and viewList
        // index-aligned.
        list.addAll(loadMyNoticeRespBean.getPage());
        initViewList(loadMyNoticeRespBean);
        // Same first-page setup as showMessage, with the total taken from getNoticeNum.
        if (curPageNo == 1) {
            mAdapter = new MessageAdapter(viewList, loadMyNoticeRespBean.getNoticeNum());
            totalNum = loadMyNoticeRespBean.getNoticeNum();
            mAdapter.setOnJumpingListener(this);
            stackView.setOnPageChangeListener(this);
            boolean isVertical = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
            stackView.initStack(
                    3,
                    isVertical ? StackPageTransformer.Orientation.VERTICAL : StackPageTransformer.Orientation.HORIZONTAL,
                    0.95f, 0.90f, 0.5f, StackPageTransformer.Gravity.CENTER);
            stackView.setAdapter(mAdapter);
            stackView.setCurrentItem(0);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyView() {
        // Shows the no-data panel and sets its text colour from resources.
        noDatasRelativeLayout.setVisibility(View.VISIBLE);
        noDataTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_acacac));
    }

    @Override
    public void hideEmptyView() {
        noDatasRelativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean isSkip) {
        super.onResponseSucceed(requestModel, responseModel, isSkip);
        // Clearing the counter on any response lets onPageScrolled request the next page again.
        time = 0;
        mPresenter.onResponseSucceed(requestModel, responseModel, isSkip);
    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
        super.onResponseFailed(requestModel, accessResult);
        // Failures clear the counter too, so reaching the end of the stack again retries the load.
        time = 0;
        mPresenter.onResponseFailed(requestModel, accessResult);
    }

    /**
     * 类型 0 打开信息详情页面，其他打开通知详情页面
     *
     * @param position 列表中的位置
     */
    @Override
    public void onJumpingDetail(int position, View view) {
        // position is a card index. list holds that card's bean at the same index, cast to the
        // bean type that mType loads.
        if (mType == 0) {
            MsgUserListInfoRespBean msgUserListInfoRespBean = (MsgUserListInfoRespBean) list.get(position);
            Intent intent = new Intent(getActivity(), InforMationDetailActivity.class);
            intent.putExtra("isCollect", "isCollect_Flase");
            // The group id goes in as a string extra.
            intent.putExtra("ExchangeId", "" + msgUserListInfoRespBean.getGroupId());
            intent.putExtra("IsSend", msgUserListInfoRespBean.getIsSend());
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            // When a card view is given, its unread badge is hidden at once rather than on the
            // next reload.
            if (view != null) {
                TextView textView = view.findViewById(R.id.tvUnReadNum);
                if (textView.isShown())
                    textView.setVisibility(View.INVISIBLE);
            }
            // Lowers the app-wide unread counter for this open.
            MainApplication.reduceUnReadMsgCount();
        } else {
            Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
            intent.putExtra("isCollect", "isCollect_False");
            // The notice id is passed as a string extra.
            intent.putExtra("NoticeId", "" + ((LoadMyNoticeInfoRespBean) list.get(position)).getId());
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            if (view != null) {
                // Notice cards mark unread state with the point image, so that is what gets hidden
                // here.
                ImageView ivPoint = view.findViewById(R.id.ivPoint);
                if (ivPoint.isShown())
                    ivPoint.setVisibility(View.INVISIBLE);
            }
            MainApplication.reduceUnReadMsgCount();
        }
    }

    /**
     * 初始话ViewList 集合
     */
    private <T> void initViewList(T t) {
        // Builds one card per bean, choosing the binding by the response's runtime type. Any other
        // type adds nothing.
        if (t instanceof MsgUserListRespBean) {
            MsgUserListRespBean msgUserListRespBean = (MsgUserListRespBean) t;
            if (msgUserListRespBean.getList() != null) {
                Stream.of(msgUserListRespBean.getList()).forEach(msgUserListInfoRespBean -> {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_msg_card, null);
                    CircleImageView civAvatar = view.findViewById(R.id.civAvatar);
                    TextView tvDate = view.findViewById(R.id.tvDate);
                    TextView tvTitle = view.findViewById(com.xx.base.R.id.tvTitle);
                    TextView tvTitle1 = view.findViewById(R.id.tvTitle1);
                    TextView tvUserName = view.findViewById(R.id.tvUserName);
                    TextView tvContent = view.findViewById(R.id.tvContent);
                    ImageView ivPic = view.findViewById(R.id.ivPic);
                    ImageView ivPoint = view.findViewById(R.id.ivPoint);
                    TextView tvUnReadNum = view.findViewById(R.id.tvUnReadNum);
                    // Message cards never use the point marker; their unread state is the numeric
                    // badge below.
                    ivPoint.setVisibility(View.GONE);
                    // Types 4 and 3 get the coloured tag in tvTitle1. Type 4 loads its avatar from
                    // the URL, and type 3 uses the system icon as background. All other types load
                    // the avatar and clear the tag.
                    if (msgUserListInfoRespBean.getMessageType() == 4 || msgUserListInfoRespBean.getMessageType() == 3) {
                        if (msgUserListInfoRespBean.getMessageType() == 4) {
                            Glide.with(BaseApplication.getContext())
                                    .load(msgUserListInfoRespBean.getParameterUrlS())
                                    .error(R.drawable.loading_detault)
                                    .fitCenter()
                                    .crossFade()
                                    .into(civAvatar);
                        } else if (msgUserListInfoRespBean.getMessageType() == 3) {
                            civAvatar.setBackgroundResource(R.drawable.ic_msg_system);
                        }
                        tvTitle1.setText("【通知】");
                        tvTitle1.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_6563a3));
                    } else {
                        Glide.with(BaseApplication.getContext())
                                .load(msgUserListInfoRespBean.getParameterUrlS())
                                .error(R.drawable.loading_detault)
                                .fitCenter()
                                .crossFade()
                                .into(civAvatar);
                        tvTitle1.setText("");
                    }
                    // The update time is parsed to milliseconds and shown as a date only.
                    tvDate.setText(TimeFormatUtil.formatTime(TimeFormatUtil.parseDateToMillSeconds(msgUserListInfoRespBean.getUpdateTime()), "yyyy-MM-dd"));
                    tvTitle.setText(msgUserListInfoRespBean.getChatTitle());
                    tvUserName.setText(msgUserListInfoRespBean.getTrueName());
                    // The content image view is shown only when its URL is non-empty.
                    if (!TextUtils.isEmpty(msgUserListInfoRespBean.getContentFirstImageUrl())) {
                        ivPic.setVisibility(View.VISIBLE);
                        Glide.with(BaseApplication.getContext())
                                .load(msgUserListInfoRespBean.getContentFirstImageUrl())
                                .fitCenter()
                                .error(R.drawable.loading_detault)
                                .into(ivPic);
                    } else {
                        ivPic.setVisibility(View.GONE);
                    }
                    tvUnReadNum.setVisibility(View.VISIBLE);
                    // Badge width follows the digit count. 7 shows "7" at 25dp on the single-count
                    // background, 42 shows "42" at 35dp, and 150 shows "99+" at 35dp. A count of
                    // zero or below hides the badge.
                    if (msgUserListInfoRespBean.getNotReadCount() > 0) {
                        if (msgUserListInfoRespBean.getNotReadCount() < 10) {
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvUnReadNum.getLayoutParams();
                            params.width = PixelUtil.dip2px(getActivity(), 25);
                            tvUnReadNum.setLayoutParams(params);
                            tvUnReadNum.setText(msgUserListInfoRespBean.getNotReadCount() + "");
                            tvUnReadNum.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_notice_unread));
                        } else if (msgUserListInfoRespBean.getNotReadCount() >= 10 && msgUserListInfoRespBean.getNotReadCount() <= 99) {
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvUnReadNum.getLayoutParams();
                            params.width = PixelUtil.dip2px(getActivity(), 35);
                            tvUnReadNum.setLayoutParams(params);
                            tvUnReadNum.setText(msgUserListInfoRespBean.getNotReadCount() + "");
                            tvUnReadNum.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_msg_unread_multiple));
                        } else {
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvUnReadNum.getLayoutParams();
                            params.width = PixelUtil.dip2px(getActivity(), 35);
                            tvUnReadNum.setText("99+");
                            tvUnReadNum.setLayoutParams(params);
                            tvUnReadNum.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_msg_unread_multiple));
                        }
                    } else {
                        tvUnReadNum.setVisibility(View.GONE);
                    }
                    // With a content image the text is limited to two lines; without one the
                    // layout's own line limit applies.
                    if (!TextUtils.isEmpty(msgUserListInfoRespBean.getContentFirstImageUrl())) {
                        if (!TextUtils.isEmpty(msgUserListInfoRespBean.getContentFirstImageUrl())) {
                            tvContent.setMaxLines(2);
                        } else {
                            tvContent.setMaxLines(8);
                        }
                    }
                    tvContent.setText(msgUserListInfoRespBean.getContent());
                    // Added in response order, matching the list.addAll done before this call.
                    viewList.add(view);
                });
            }
        } else if (t instanceof LoadMyNoticeRespBean) {
            // Notice cards show the point marker when viewtimes is 0 and always hide the numeric
            // badge.
            Stream.of(((LoadMyNoticeRespBean) t).getPage()).forEach(loadMyNoticeInfoRespBean -> {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_msg_card, null);
                CircleImageView civAvatar = view.findViewById(R.id.civAvatar);
                TextView tvDate = view.findViewById(R.id.tvDate);
                TextView tvTitle = view.findViewById(com.xx.base.R.id.tvTitle);
                TextView tvUserName = view.findViewById(R.id.tvUserName);
                TextView tvContent = view.findViewById(R.id.tvContent);
                ImageView ivPic = view.findViewById(R.id.ivPic);
                TextView tvUnReadNum = view.findViewById(R.id.tvUnReadNum);
                ImageView ivPoint = view.findViewById(R.id.ivPoint);
                if (loadMyNoticeInfoRespBean.getViewtimes() == 0)
                    ivPoint.setVisibility(View.VISIBLE);
                else
                    ivPoint.setVisibility(View.GONE);
                // Avatar comes from the notice's image URL, with the default drawable on load
                // error.
                Glide.with(BaseApplication.getContext()).load(loadMyNoticeInfoRespBean.getImageUrl()).error(R.drawable.loading_detault).fitCenter().crossFade().into(civAvatar);
                tvDate.setText(TimeFormatUtil.formatTime(TimeFormatUtil.parseDateToMillSeconds(loadMyNoticeInfoRespBean.getUpdateTime()), "yyyy-MM-dd"));
                tvTitle.setText(loadMyNoticeInfoRespBean.getName());
                tvUserName.setText(loadMyNoticeInfoRespBean.getCreateUser());
                if (!TextUtils.isEmpty(loadMyNoticeInfoRespBean.getContentFirstImageUrl())) {
                    ivPic.setVisibility(View.VISIBLE);
                    Glide.with(BaseApplication.getContext())
                            .load(loadMyNoticeInfoRespBean.getContentFirstImageUrl())
                            .fitCenter()
                            .error(R.drawable.loading_detault)
                            .into(ivPic);
                } else {
                    ivPic.setVisibility(View.GONE);
                }
                tvUnReadNum.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(loadMyNoticeInfoRespBean.getContentFirstImageUrl())) {
                    if (!TextUtils.isEmpty(loadMyNoticeInfoRespBean.getContentFirstImageUrl())) {
                        tvContent.setMaxLines(2);
                    } else {
                        tvContent.setMaxLines(8);
                    }
                }
                // Content is set only when non-empty; otherwise the layout's text is left in
                // place.
                if (!TextUtils.isEmpty(loadMyNoticeInfoRespBean.getContentStr()))
                    tvContent.setText(loadMyNoticeInfoRespBean.getContentStr());
                viewList.add(view);
            });
        }
    }

    @Override
    public void onPageScrolled(int positionInData, float positionOffset, int positionOffsetPixels) {

        // The prompt is left unchanged only when the last loaded card is selected and the scroll
        // has settled at offset 0; any other scroll hides it.
        if (curPost == (viewList.size() - 1) && positionOffset == 0) {

        } else {
            prompt.setVisibility(View.GONE);
        }
        // 滑到最后一条时渐显提示
        if (positionInData == totalNum - 1) {
            // Fades alpha from 0 to 1 over 200 ms and marks the prompt visible at the end.
            // totalNum is the server count, so this fires on the real last item, not merely the
            // last loaded card.
            ObjectAnimator dragAnimator0 = ObjectAnimator.ofFloat(prompt, "alpha", 0.0f, 1.0f).setDuration(200);
            dragAnimator0.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    prompt.setVisibility(View.VISIBLE);
                }
            });
            dragAnimator0.start();
        }

        // When the last loaded card is reached and the loaded count is a multiple of 10, the next
        // page number is derived from that count. With 10 cards at position 9, index is 10 and
        // curPageNo becomes 2; 20 cards give 3. A count such as 15 means the last page was short,
        // so nothing more is requested.
        if (positionInData == viewList.size() - 1) {
            int index = positionInData + 1;
            if (index % 10 == 0) {
                curPageNo = index / 10 + 1;
                // This callback fires many times during a drag, so the request starts only when
                // none is pending.
                if (time == 0)
                    reqData();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Remembered for the end-of-stack check in onPageScrolled.
        curPost = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
