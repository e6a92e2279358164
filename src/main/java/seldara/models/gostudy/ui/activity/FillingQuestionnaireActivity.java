/*
 * Runs one questionnaire screen in one of two modes chosen by the "operation_type" extra: 1 loads
 * questions for answering and shows a submit action, 2 loads a finished questionnaire for review.
 * The presenter requests the data, then calls back showQuestionnaireContent or
 * showQuestionnaireReview, which build one question fragment per stem for the ViewPager and one
 * CardItem per stem for the answer-card grid in the sliding panel. Answers reported by the
 * fragments are collected in three maps keyed by stem id. Before sending those maps as JSON
 * through the presenter, the screen checks that required questions are answered. The pager
 * position and the grid scroll position are kept in step through mCurPosition.
 */
package seldara.models.gostudy.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.internal.GifView;
import com.sothree.slidinguppanel.library.SlidingUpPanelLayout;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import seldara.bases.activities.BaseAnimCompatActivity;
import seldara.bases.utils.PixelUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.mvp.presenter.TrainingPresenter;
import seldara.models.gostudy.mvp.presenter.TrainingPresenterImpl;
import seldara.models.gostudy.mvp.view.ITrainingView;
import seldara.models.gostudy.network.respmodels.CardItem;
import seldara.models.gostudy.network.respmodels.QuestionnaireContentRespModel;
import seldara.models.gostudy.network.respmodels.QuestionnaireReviewRespModel;
import seldara.models.gostudy.network.respmodels.QuestionnaireSubmitRespModel;
import seldara.models.gostudy.network.respmodels.bean.AnswerListBean;
import seldara.models.gostudy.network.respmodels.bean.StemsBean;
import seldara.models.gostudy.ui.adapter.CardAdapter;
import seldara.models.gostudy.ui.dialog.onlineexamv2.Dialog1;
import seldara.models.gostudy.ui.fragment.QuestionnaireQuestionFragment;
import seldara.models.mypersonalcenter.ui.adapter.FragmentVpAdapter;

/**
 * 填写问卷界面
 */
public class FillingQuestionnaireActivity extends BaseAnimCompatActivity implements ITrainingView.IQuestionnaireContentView
        , QuestionnaireQuestionFragment.OnInteractionListener, CardAdapter.OnItemClickListener {

    @BindView(R.id.ibtnLeft)
    ImageButton ibtnLeft;
    @BindView(com.xx.base.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCurTitle)
    TextView mTvCurTitle;
    @BindView(R.id.ibtnRight)
    ImageButton ibtnRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.titlebar)
    ConstraintLayout titlebar;
    @BindView(R.id.rvResults)
    RecyclerView mRvResults;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.slidePanel)
    SlidingUpPanelLayout mSlidingUpPanelLayout;
    @BindView(R.id.imgBtnDirection)
    ImageButton mImgBtnDirection;
    @BindView(R.id.dragView)
    LinearLayout dragView;

    /**
     * Public key for a result-card extra; none of the shown methods read or write it.
     */
    public static final String ARG_RESULT_IN_CARD = "result_card";

    private TrainingPresenter mPresenter;
    /**
     * Question fragments in stem order; index i here is page i of the ViewPager and the realPos of
     * the i-th CardItem.
     */
    List<Fragment> list = new ArrayList<>();
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.no_data)
    ConstraintLayout noData;
    @BindView(R.id.img_unknow_icon)
    ImageView imgUnknowIcon;
    @BindView(R.id.txt_unknow_txt)
    TextView txtUnknowTxt;
    @BindView(R.id.btn_unknow_reload)
    Button btnUnknowReload;
    @BindView(R.id.rLyt_unknown)
    RelativeLayout netWorkUnknownView;

    /**
     * Set in onCreate from the saved state or the launching intent, and passed with
     * mQuestionnaireId on every presenter request and on submit.
     */
    private long mTrainId;
    private long mQuestionnaireId;
    private String mQuestionnaireName;
    /**
     * Screen mode: 1 means answering, 2 means review; -1 when the extra is missing, in which case
     * onCreate sends no request.
     */
    private int mType;
    /**
     * Answer-card items, one per stem in stem order, filled by createCard and marked answered by
     * onUpdateAnswerCard or by the review answer list.
     */
    private List<CardItem> results = new ArrayList<>();
    @BindView(R.id.loading)
    RelativeLayout loading;
    @BindView(R.id.gv_center_loading)
    GifView gvCenterLoading;
    private CardAdapter adapter = null;
    /**
     * Set once a submit response arrives, so validateBeforeSubmit can block a second submission.
     */
    private boolean isAlreadyCommit;
    /**
     * 当前选中的问题所在实际位置
     */
    private int mCurPosition = 0;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    private static final String ARG_CUR_POSITION = "cur_pos";

    /**
     * Stem id to answer text for single-choice, multiple-choice and short-answer questions;
     * created only in showQuestionnaireContent, so the answer callbacks depend on that having run.
     */
    private Map<Long, String> simpleAnswers;
    private Map<Long, String> multiAnswers;
    private Map<Long, String> shortAnswers;

    public static final String ARG_SIMPLE_ANS = "simple_ans";
    public static final String ARG_MULTI_ANS = "multi_ans";
    public static final String ARG_SHORT_ANS = "short_ans";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_filling_questionnaire;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the identifiers, the title, the mode and the current page are kept; the questions
        // themselves are fetched again in onCreate.
        super.onSaveInstanceState(outState);
        outState.putLong("train_id", mTrainId);
        outState.putLong("questionnaire_id", mQuestionnaireId);
        outState.putString("questionnaire_name", mQuestionnaireName);
        outState.putInt("operation_type", mType);
        outState.putInt(ARG_CUR_POSITION, mCurPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A restored instance takes its values from the saved bundle, otherwise from the intent;
        // both default to 0 ids and mode -1 when a key is absent.
        if (savedInstanceState != null) {
            mTrainId = savedInstanceState.getLong("train_id", 0L);
            mQuestionnaireId = savedInstanceState.getLong("questionnaire_id", 0L);
            mQuestionnaireName = savedInstanceState.getString("questionnaire_name");
            mType = savedInstanceState.getInt("operation_type", -1);
            mCurPosition = savedInstanceState.getInt(ARG_CUR_POSITION);
        } else {
            mTrainId = getIntent().getLongExtra("train_id", 0L);
            mQuestionnaireId = getIntent().getLongExtra("questionnaire_id", 0L);
            mQuestionnaireName = getIntent().getStringExtra("questionnaire_name");
            mType = getIntent().getIntExtra("operation_type", -1);
        }
        mPresenter = new TrainingPresenterImpl(this);

        // Mode 1 fetches the questions to fill in and shows a "submit" text action; mode 2 hides
        // that action and fetches the questionnaire with its recorded answers.
        switch (mType) {
            case 1:
                mPresenter.reqQuestionnaireContent(mTrainId, mQuestionnaireId, this);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("提交");
                break;
            case 2:
                tvRight.setVisibility(View.GONE);
                mPresenter.reqQuestionnaireReview(mTrainId, mQuestionnaireId, this);
                break;
            default:
        }
        configureTitleBar();
    }

    /**
     * Builds the answer-card grid from either response type; any other ResponseModel leaves both
     * lists empty and yields an empty grid.
     */
    private <T extends ResponseModel> void createCard(T response) {
        List<StemsBean> stemsBeans = new ArrayList<>();
        List<AnswerListBean> answerListBeans = new ArrayList<>();
        if (response instanceof QuestionnaireContentRespModel) {
            QuestionnaireContentRespModel resp = (QuestionnaireContentRespModel) response;
            stemsBeans = resp.getStems();

        } else if (response instanceof QuestionnaireReviewRespModel) {
            QuestionnaireReviewRespModel resp = (QuestionnaireReviewRespModel) response;
            stemsBeans = resp.getStems();
            // A null answer list falls back to the empty list, so the marking step below has
            // nothing to do rather than failing.
            answerListBeans = Optional.ofNullable(resp.getAnswerList()).orElse(answerListBeans);
        }

        for (int i = 0; i < stemsBeans.size(); i++) {
            CardItem item = new CardItem();
            item.setPositionInSingleQ(stemsBeans.get(i).getOrdernumber());
            item.setIsAlreadyAnswer(false);
            item.setIsHeader(false);
            item.setQuestionType(stemsBeans.get(i).getTypeName());
            item.setQuestionTypeNo(stemsBeans.get(i).getType());
            item.setStemId(stemsBeans.get(i).getStemId());
            // realPos keeps the stem's index, which validateBeforeSubmit later uses as the
            // ViewPager page to jump to.
            item.setRealPos(i);
            item.setIsmust(stemsBeans.get(i).getIsmust());
            results.add(item);
        }

        if (response instanceof QuestionnaireReviewRespModel) {
            // For each recorded answer, only the first card with the same stem id is marked
            // answered; for example answers for stems 7 and 9 mark those two cards and leave the
            // rest unanswered.
            Stream.of(answerListBeans).forEach(ansBean -> Stream.of(results).filter(item -> item.getStemId() == ansBean.getStemId())
                    .findFirst().ifPresent(it -> it.setIsAlreadyAnswer(true)));
        }

        adapter = new CardAdapter(results, this);
        adapter.setIsQuestionnaire(true);
        // Six columns per row in the card grid; header items take a whole row, as configured in
        // configManager.
        configManager(mRvResults, adapter, 6);

        configSlidingPanel();
    }

    /**
     * Scrolls the grid to the current question, then resizes the grid as the panel moves: while
     * dragging it fills the available height through a layout weight of 1, and once collapsed it
     * shrinks back to a 58dp strip and scrolls to the current question again.
     */
    private void configSlidingPanel() {
        mRvResults.scrollToPosition(mCurPosition);
        mSlidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.DRAGGING) {
                    // 直接设置LinearLayout.LayoutParams的weight
                    LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) mRvResults.getLayoutParams();
                    lParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    lParams.weight = 1;
                    mRvResults.setLayoutParams(lParams);
                } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PixelUtil.dip2px(FillingQuestionnaireActivity.this, 58));
                    mRvResults.setLayoutParams(lParams);

                    mRvResults.scrollToPosition(mCurPosition);
                    // The arrow points up when collapsed and down when expanded, hinting at the
                    // next drag direction.
                    mImgBtnDirection.setImageResource(R.drawable.drawer_up);
                } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    mImgBtnDirection.setImageResource(R.drawable.drawer_down);
                }
            }
        });
    }

    private void configureTitleBar() {
        tvTitle.setText(mQuestionnaireName);
        ibtnRight.setVisibility(View.GONE);
    }

    /**
     * The back button in answering mode asks for confirmation before leaving (the dialog is opened
     * with false, so OK only closes the screen); in review mode it closes at once. The submit text
     * runs the required-answer check first.
     */
    @OnClick({R.id.ibtnLeft, R.id.tvRight})
    public void onButtonClicked(View view) {
        if (view == ibtnLeft) {
            if (mType == 1) {
                showConfirmToSubmitAnsMsgDialog(false);// 不提交，只是退出！因此传false
            } else {
                finish();
            }
        } else if (view == tvRight) {
            validateBeforeSubmit();
        }
    }

    @Override
    public void showLoadingDialog() {
        loading.setVisibility(View.VISIBLE);
        // Tapping the loading overlay hides it 200 ms later, so a stuck overlay can be dismissed
        // by hand.
        loading.setOnClickListener(v -> {
            if (loading.isShown()) {
                new Handler().postDelayed(() -> loading.setVisibility(View.GONE), 200);
            }
        });
        gvCenterLoading.setMovieResource(R.raw.gv_loadanimation);
    }

    @Override
    public void hideLoadingDialog() {
        loading.setVisibility(View.GONE);
    }


    @Override
    public void showEmptyView() {
        vp.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        // Tapping the empty view repeats the request that matches the current mode; other modes do
        // nothing.
        noData.setOnClickListener(v -> {
            if (mType == 1) {
                mPresenter.reqQuestionnaireContent(mTrainId, mQuestionnaireId, FillingQuestionnaireActivity.this);
            } else if (mType == 2) {
                mPresenter.reqQuestionnaireReview(mTrainId, mQuestionnaireId, FillingQuestionnaireActivity.this);
            }
        });
    }

    @Override
    public void hideEmptyView() {
        vp.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError(AccessResult result) {
        vp.setVisibility(View.GONE);
        netWorkUnknownView.setVisibility(View.VISIBLE);
        // The reload button is wired to the request of the current mode; in any other mode its
        // listener is left as it was.
        if (mType == 1) {
            btnUnknowReload.setOnClickListener(v -> mPresenter.reqQuestionnaireContent(mTrainId, mQuestionnaireId, this));
        } else if (mType == 2) {
            btnUnknowReload.setOnClickListener(v -> mPresenter.reqQuestionnaireReview(mTrainId, mQuestionnaireId, this));
        }
    }

    @Override
    public void hideNetworkError() {
        vp.setVisibility(View.VISIBLE);
        netWorkUnknownView.setVisibility(View.GONE);
    }


    @Override
    public void showQuestionnaireContent(QuestionnaireContentRespModel resp) {
        // Nothing happens when the response or its stem list is null. Each call creates new, empty
        // answer maps before the fragments are made, then builds the pager before the card grid.
        Optional.ofNullable(resp).ifPresent(response -> Optional.ofNullable(response.getStems()).ifPresent(stems -> {
            simpleAnswers = new ArrayMap<>();
            multiAnswers = new ArrayMap<>();
            shortAnswers = new ArrayMap<>();
            for (int i = 0; i < stems.size(); i++) {
                Fragment fragment = QuestionnaireQuestionFragment.newInstance(mType, stems.get(i));
                list.add(fragment);
            }
            initViewPager(stems);
            createCard(response);
        }));
    }

    @Override
    public void showQuestionnaireReview(QuestionnaireReviewRespModel resp) {
        // Review mode only builds pages when at least one stem exists; an empty or null stem list
        // leaves the pager and grid untouched.
        if (resp.getStems() != null && resp.getStems().size() > 0) {
            for (int i = 0; i < resp.getStems().size(); i++) {
                StemsBean stemsBean = resp.getStems().get(i);
                String[] answerExact = {null};
                Optional.ofNullable(resp.getAnswerList()).ifPresent(ansList -> Stream.of(ansList).filter(ansBean -> ansBean.getStemId() == stemsBean.getStemId())
                        .findFirst()
                        .ifPresent(ansBean -> answerExact[0] = ansBean.getAnswer()));

                StringBuilder sb = new StringBuilder();
                // All non-empty answers recorded for this stem are joined in list order with no
                // separator, for example "A" and "C" become "AC", and the joined text is handed to
                // the fragment for display.
                List<String> answers = Stream.of(Optional.ofNullable(resp.getAnswerList()).orElse(new ArrayList<>())).filter(ansBean -> !TextUtils.isEmpty(ansBean.getAnswer()) && ansBean.getStemId() == stemsBean.getStemId())
                        .map(AnswerListBean::getAnswer)
                        .collect(Collectors.toList());

                for (int j = 0; j < answers.size(); j++) {
                    sb.append(answers.get(j));
                }
                String sbSpaceArray = sb.toString();
                Fragment fragment = QuestionnaireQuestionFragment.newInstance(mType, stemsBean, sbSpaceArray);
                list.add(fragment);
            }
            initViewPager(resp.getStems());
            createCard(resp);
        }
    }

    private void initViewPager(List<StemsBean> stems) {
        // The pager shows the fragments collected in list and always starts on the first page.
        FragmentVpAdapter adapter = new FragmentVpAdapter(getSupportFragmentManager(), list, null);
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs whenever the pager reports a position different from mCurPosition, then
                // scrolls the card grid to the card whose stem id matches the stem on that page.
                if (mCurPosition != position) {
                    mCurPosition = position;
                    Stream.of(results).filter(item -> item.getStemId() == stems.get(mCurPosition).getStemId())
                            .findFirst()
                            .ifPresent(item -> mRvResults.scrollToPosition(item.getPositionInAllQ()));
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onSubmitFeedBack(QuestionnaireSubmitRespModel resp) {
        // The flag is set before the delayed finish, so a tap on submit during the 500 ms wait
        // hits the duplicate-submit toast rather than a second request.
        isAlreadyCommit = true;
        Optional.ofNullable(resp).map(QuestionnaireSubmitRespModel::getTips).ifPresent(tips -> ToastManager.show(this, tips));
        new Handler().postDelayed(this::finish, 500);
    }

    @Override
    public void onNextButtonClicked() {
        // With 5 questions the last index is 4, so at position 4 the toast appears; otherwise the
        // position is advanced first and the pager moves to it with animation.
        if (mCurPosition >= results.size() - 1) {
            ToastManager.show(this, "当前已经是最后一题!");
        } else {
            vp.setCurrentItem(++mCurPosition, true);
        }

    }

    @Override
    public void onSingleChoiceSelected(long stemId, String answer, View view) {
        // The newest choice for a stem replaces any earlier one in the map.
        simpleAnswers.put(stemId, answer);

        // The clicked button's grandparent holds one wrapper per option, with the RadioButton as
        // the wrapper's first child; every option except the clicked one is reset to the
        // unselected background and black text.
        ViewGroup rbtnsContainer = (ViewGroup) view.getParent().getParent();
        for (int i = 0; i < rbtnsContainer.getChildCount(); i++) {
            if (((ViewGroup) rbtnsContainer.getChildAt(i)).getChildAt(0) != view) {
                RadioButton rbtn = (RadioButton) ((ViewGroup) rbtnsContainer.getChildAt(i)).getChildAt(0);
                rbtn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rbtn_unselected));
                rbtn.setTextColor(Color.BLACK);
            }
        }
    }

    @Override
    public void onMultiChoiceSelected(long stemId, String answers) {
        // The fragment reports choices as option numbers; they are stored as letters, for example
        // "134" is stored as "ACD".
        String abcFormatAnswer = convertToABC(answers);
        multiAnswers.put(stemId, abcFormatAnswer);
    }

    @Override
    public void onShortAnswerFilled(long stemId, String answer) {
        shortAnswers.put(stemId, answer);
    }

    @Override
    public void onUpdateAnswerCard(long stemId, boolean isAlreadyAnswer) {
        // Only the first card with this stem id is updated, then the whole grid is redrawn to show
        // the new state.
        Stream.of(results).filter(item -> item.getStemId() == stemId)
                .findFirst()
                .ifPresent(item -> {
                    item.setIsAlreadyAnswer(isAlreadyAnswer);
                    adapter.notifyDataSetChanged();
                });
    }

    @Override
    public void onResponseSucceed(RequestModel request, ResponseModel response, boolean fromCache) {
        super.onResponseSucceed(request, response, fromCache);
        mPresenter.onResponseSucceed(request, response, fromCache);
    }

    @Override
    public void onResponseFailed(RequestModel request, AccessResult accessResult) {
        super.onResponseFailed(request, accessResult);
        mPresenter.onResponseFailed(request, accessResult);
    }

    /**
     * A true tag means submit: OK serializes the three answer maps to JSON with Gson and sends
     * them through the presenter. A false tag means leave: OK just closes the screen. An exception
     * while building or showing the dialog is reported with a failure toast.
     */
    private void showConfirmToSubmitAnsMsgDialog(boolean tag) {
        try {
            final Dialog1 mDialog = new Dialog1();
            mDialog.setLayoutResId(R.layout.layout_fragment_dialog1);
            if (tag) {
                mDialog.setTitleContent("确认交卷吗?");
            } else {
                mDialog.setTitleContent("确定要退出吗?");
            }
            mDialog.setMsgContent("");
            mDialog.setShowMsgContentTxtView(false);
            mDialog.setBtnListener(new Dialog1.DialogBtnClickListener() {
                @Override
                public void onCancelClick(Object... objs) {
                    mDialog.dismiss();
                }

                @Override
                public void onOkClick(Object... objs) {
                    mDialog.dismiss();
                    if (tag) {
                        Gson gson = new Gson();
                        final String toJson1 = gson.toJson(simpleAnswers);
                        final String toJson2 = gson.toJson(multiAnswers);
                        final String toJson3 = gson.toJson(shortAnswers);
                        mPresenter.submit(mTrainId, mQuestionnaireId, toJson1, toJson2, toJson3, FillingQuestionnaireActivity.this);
                    } else {
                        finish();
                    }
                }
            });
            mDialog.show(getFragmentManager(), "Dialog1-ConfirmToSubmit");
        } catch (Exception e) {
            ToastManager.show(this, "交卷失败,请重试");
            e.printStackTrace();
        }
    }

    private void validateBeforeSubmit() {
        // Collects cards marked required (ismust equal to 1) that have no answer; only the first
        // one in stem order is used.
        List<CardItem> filterResults = Stream.of(results).filter(item -> item.isIsmust() == 1 && !item.isHasAnswer())
                .collect(Collectors.toList());
        CardItem result = null;
        if (filterResults != null && filterResults.size() > 0) {
            result = filterResults.get(0);
        }
        // With a required question unanswered, the dialog's OK button jumps the pager to that
        // question's page. Otherwise the confirm dialog opens if nothing has been submitted yet,
        // and a later attempt only shows a toast.
        if (result != null) {
            final Dialog1 mDialog = new Dialog1();
            mDialog.setLayoutResId(R.layout.layout_fragment_dialog1);
            mDialog.setShowMsgContentTxtView(false);
            mDialog.setTitleContent("您尚有必答题未答，无法交卷。");
            final CardItem finalResult = result;
            mDialog.setBtnListener(new Dialog1.DialogBtnClickListener() {
                @Override
                public void onCancelClick(Object... objs) {
                    mDialog.dismiss();
                }

                @Override
                public void onOkClick(Object... objs) {
                    vp.setCurrentItem(finalResult.getRealPos());
                    mDialog.dismiss();
                }
            });
            mDialog.setShowMsgContentTxtView(false);
            mDialog.show(getFragmentManager(), "Dialog1-ConfirmToSubmit");
        } else if (!isAlreadyCommit) {
            showConfirmToSubmitAnsMsgDialog(true);
        } else {
            ToastManager.show(this, "您已经交过卷了,请勿重复提交!");
        }

    }

    /**
     * Sets up a vertical grid with spanCount columns, where header items span the whole row and
     * the rest take one column, and routes card clicks back to this activity.
     */
    void configManager(RecyclerView view, CardAdapter adapter, int spanCount) {
        final GridLayoutManager manager = new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) ? manager.getSpanCount() : 1;
            }
        });
        view.setLayoutManager(manager);
        adapter.setItemClickListener(this);
        view.setAdapter(adapter);
        view.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onItemClick(int position) {
        // The clicked grid position is used directly as the page index, with a smooth scroll.
        vp.setCurrentItem(position, true);
    }

    /**
     * 将123转换成ABC
     */
    private String convertToABC(String selectedPositions) {
        // Splits the text into single characters; a piece that is not a digit from 1 to 6,
        // including an empty piece, maps to an empty string and is skipped, so "17" becomes "A".
        String[] selectedPositionArray = selectedPositions.split("");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedPositionArray.length; i++) {
            String position = selectedPositionArray[i];
            String aOrBorCorD = "";
            switch (position) {
                case "1":
                    aOrBorCorD = "A";
                    break;
                case "2":
                    aOrBorCorD = "B";
                    break;
                case "3":
                    aOrBorCorD = "C";
                    break;
                case "4":
                    aOrBorCorD = "D";
                    break;
                case "5":
                    aOrBorCorD = "E";
                    break;
                case "6":
                    aOrBorCorD = "F";
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(aOrBorCorD)) {
                sb.append(aOrBorCorD);
            }
        }
        return sb.toString();
    }
}
