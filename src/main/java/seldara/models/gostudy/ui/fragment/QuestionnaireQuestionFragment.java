/*
 * Shows one questionnaire question and collects or displays its answer. newInstance packs an
 * operation type and the question (plus a stored answer string for type 2) into the arguments;
 * onCreate reads them, and onCreateView first lets any "viewState" bundle saved earlier override
 * those values, then builds the stem header and the answer area from them. In type 1 the user
 * answers and each change is reported at once to the host through OnInteractionListener; in type 2
 * the controls are disabled and only show the stored answer. onPause, onSaveInstanceState and
 * onDestroyView write the current answers back into the arguments so a rebuilt view shows them
 * again.
 */
package seldara.models.gostudy.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.bumptech.glide.Glide;
import com.taltaren.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseFragment;
import seldara.bases.utils.PixelUtil;
import seldara.bases.utils.ScreenUtils;
import seldara.bases.utils.SerializableMap;
import seldara.models.gostudy.network.respmodels.bean.StemsBean;
import seldara.models.gostudy.ui.activity.GalleryActivity;

public class QuestionnaireQuestionFragment extends BaseFragment {

    final String TAG = "QuestionFragment";
    public static final String ARG_QUESTIONNAIRE_STEM = "questionnaire_stem";
    public static final String ARG_QUESTIONNAIRE_RESULT = "questionnaire_result1";

    /**
     * Callbacks the hosting activity must provide; the answer callbacks fire on every change in
     * type 1 (answering mode) and are never called in type 2 (review mode).
     */
    public interface OnInteractionListener {

        void onNextButtonClicked();

        /**
         * content is the letter shown on the tapped button (for example "B"), and childAt is that
         * RadioButton itself.
         */
        void onSingleChoiceSelected(long stemId, String content, View childAt);

        /**
         * content is the 1-based indices of all selected options joined in the order they were
         * picked, for example "31" after tapping C and then A.
         */
        void onMultiChoiceSelected(long stemId, String content);

        void onShortAnswerFilled(long stemId, String content);

        /**
         * isAnswered turns false when the last multi-choice option is deselected or the short
         * answer is emptied.
         */
        void onUpdateAnswerCard(long stemId, boolean isAnswered);
    }

    private OnInteractionListener listener;

    /**
     * Binds the host activity as the listener; any host that does not implement
     * OnInteractionListener fails here with a ClassCastException naming that host, instead of
     * failing later on the first click.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (OnInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() +
                    " must implement OnInteractionListener");
        }
    }

    /**
     * Multi-choice stems (type 2) store only the selected-index list; every other stem stores the
     * single-choice tag and the short-answer text, so restoreState must read back by the same stem
     * type.
     */
    private Bundle saveState() { /* called from onPause(), onDestroyView() or onSaveInstanceState() */
        Bundle state = new Bundle();
        state.putInt("operation_type", mType);
        state.putSerializable(ARG_QUESTIONNAIRE_STEM, stemsBean);

        // The stored answer string exists only in review mode, so it is saved only then.
        if (mType == 2) {
            state.putString(ARG_QUESTIONNAIRE_RESULT, answerReviewStr);
        }

        if (stemsBean != null && stemsBean.getType() == 2) {
            SerializableMap myMap = new SerializableMap();
            myMap.setList(answerMultiChoice);
            state.putSerializable("multi_ans", myMap);
        } else {
            state.putString("simple_ans", this.answerSingleChoice);
            state.putString("short_ans", this.answerShortAnswer);
        }
        return state;
    }

    /**
     * Keeps the snapshot both in savedState and in the fragment's arguments, which the fragment
     * manager keeps with the fragment, so onCreateView can find it after the view or the whole
     * fragment is rebuilt.
     */
    private void saveStateToArguments() {
        if ((savedState = saveState()) != null)
            getArguments().putBundle("viewState", savedState);
    }

    private void restoreState() {

        if (savedState != null) {

            // Mirrors onCreate: for operation type 1 only the stem is taken back, for type 2 the
            // stem and the stored answer; for any other type the values set in onCreate stay.
            int type = savedState.getInt("operation_type");
            this.mType = type;

            if (type == 1) {

                StemsBean stemsBean = (StemsBean) savedState.getSerializable(ARG_QUESTIONNAIRE_STEM);

                this.stemsBean = stemsBean;
            }else {
                if (type == 2){

                    StemsBean stemsBean = (StemsBean) savedState.getSerializable(ARG_QUESTIONNAIRE_STEM);
                    String answerReviewStr = savedState.getString(ARG_QUESTIONNAIRE_RESULT);

                    this.stemsBean = stemsBean;
                    this.answerReviewStr = answerReviewStr;
                }
            }

            if (stemsBean != null){
                if (stemsBean.getType() == 2){

                    SerializableMap myMap = (SerializableMap) savedState.getSerializable("multi_ans");
                    // The stored list replaces the field as a whole; an empty list is put back
                    // when none was stored, so the click handlers can add and remove without null
                    // checks.
                    this.answerMultiChoice = myMap.getList();
                    if (this.answerMultiChoice == null) {
                        this.answerMultiChoice = new ArrayList<>();
                    }
                }
                else{

                    // Empty-string defaults keep the single and short answers non-null for the
                    // equals and isEmpty checks in initChoices.
                    this.answerSingleChoice = savedState.getString("simple_ans", "");
                    this.answerShortAnswer = savedState.getString("short_ans", "");
                }
            }
        }
    }

    /**
     * Returns true only when an earlier snapshot existed; on a first creation the arguments hold
     * no "viewState" and the values from onCreate are used unchanged.
     */
    private boolean restoreStateFromArguments() {
        savedState = getArguments().getBundle("viewState");
        if (savedState != null) {
            restoreState();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A missing "operation_type" reads as 0, which matches neither branch and leaves stemsBean
        // null, so initStem and initChoices then draw nothing.
        int type = getArguments().getInt("operation_type");
        this.mType = type;

        if (type == 1) {

            StemsBean stemsBean = (StemsBean) getArguments().getSerializable(ARG_QUESTIONNAIRE_STEM);

            this.stemsBean = stemsBean;
        }else {
            if (type == 2){

                StemsBean stemsBean = (StemsBean) getArguments().getSerializable(ARG_QUESTIONNAIRE_STEM);
                String answerReviewStr = getArguments().getString(ARG_QUESTIONNAIRE_RESULT);

                this.stemsBean = stemsBean;
                this.answerReviewStr = answerReviewStr;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_questionnaire_question, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Must run before initStem and initChoices so the rebuilt views show the answers given
        // before the view was destroyed.
        restoreStateFromArguments();

        initStem();
        initChoices();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saved before unbind because the answer fields, not the views, hold the state.
        saveStateToArguments();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        saveStateToArguments();
    }

    /**
     * One data item is taken as the stem; two are taken as the stem and the stored answer string
     * used in review mode. Any other count leaves the arguments without a type, so nothing is
     * shown.
     */
    public static <T> Fragment newInstance(int type, T... data) {
        QuestionnaireQuestionFragment f = new QuestionnaireQuestionFragment();
        Bundle args = new Bundle();
        if (data.length == 1) {
            args.putInt("operation_type", type);
            args.putSerializable(ARG_QUESTIONNAIRE_STEM, (Serializable) data[0]);
        } else {
            if (data.length == 2) {
                args.putInt("operation_type", type);
                args.putSerializable(ARG_QUESTIONNAIRE_STEM, (Serializable) data[0]);
                args.putString(ARG_QUESTIONNAIRE_RESULT, (String) data[1]);
            }
        }
        f.setArguments(args);
        return f;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveStateToArguments();
    }

    Unbinder unbinder;
    @BindView(R.id.tvQuestionStem)
    TextView tvQuestionStem;

    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;

    @BindView(R.id.tvShortAnswerStem)
    TextView tvShortAnswerStem;

    @BindView(R.id.tvTotalNumInSA)
    TextView tvTotalNumInSA;

    @BindView(R.id.llChoices)
    LinearLayout llChoices;

    @BindView(R.id.llImages)
    LinearLayout llImages;

    @BindView(R.id.llImagesInSA)
    LinearLayout llImagesInSA;

    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.btnNext1)
    Button btnNext1;

    @BindView(R.id.typeChoice)
    ConstraintLayout typeChoice;

    @BindView(R.id.typeShortAnswer)
    ConstraintLayout typeShortAnswer;

    @BindView(R.id.etShortAnswerContent)
    EditText etShortAnswerContent;

    @BindView(R.id.description)
    TextView description;

    private int mType;
    /**
     * Selected options as 1-based index strings ("1" for A up to "6" for F), in the order they
     * were picked.
     */
    private List<String> answerMultiChoice = new ArrayList<>();
    /**
     * Tag of the chosen radio button, "1" to "6", or empty when nothing is chosen.
     */
    private String answerSingleChoice = "";
    private String answerShortAnswer = "";
    private StemsBean stemsBean;
    private Bundle savedState;
    /**
     * Stored answer shown in review mode: a single tag such as "2", a run of indices such as
     * "134", or the short-answer text, depending on the stem type.
     */
    private String answerReviewStr;

    /**
     * Fills the answer area for the stem type: 1 builds one radio row per option, 2 one checkbox
     * row per option, 3 shows the text box. Which answer drives the checked state depends on
     * mType: the live answer fields in type 1, answerReviewStr in type 2.
     */
    private void initChoices() {

        if (stemsBean == null)
            return;

        if (stemsBean.getType() == 1) { // 单选

            typeChoice.setVisibility(View.VISIBLE);
            typeShortAnswer.setVisibility(View.GONE);

            // Runs the row-building loop over the option texts of the stem.
            Optional.of(stemsBean.getAns()).ifPresent(list -> {

                for (int i = 0; i < list.size(); i++) {

                    LinearLayout rl = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_single_select, null);

                    RadioButton rb = (RadioButton) rl.getChildAt(0);
                    // The row layout is read by position: child 0 is the RadioButton, child 1 a
                    // LinearLayout whose first text view gets the option text and whose second is
                    // hidden.
                    TextView ans = (TextView) ((LinearLayout) rl.getChildAt(1)).getChildAt(0);
                    ((TextView) ((LinearLayout) rl.getChildAt(1)).getChildAt(1)).setVisibility(View.GONE);

                    SpannableStringBuilder ansBuilder = new SpannableStringBuilder(list.get(i));
                    appendPicsLink(i, ansBuilder, ans);
                    ans.setText(ansBuilder);

                    String choiceId = "";
                    // Options 0 to 5 get letters A to F, a fixed view id and a 1-based tag; the
                    // tag is what is compared with the stored answers and saved as
                    // answerSingleChoice.
                    switch (i) {

                        case 0: {
                            rb.setId(R.id.id_a);
                            rb.setTag("1");
                            choiceId = "A";
                            break;
                        }
                        case 1: {
                            rb.setId(R.id.id_b);
                            rb.setTag("2");
                            choiceId = "B";
                            break;
                        }
                        case 2: {
                            rb.setId(R.id.id_c);
                            rb.setTag("3");
                            choiceId = "C";
                            break;
                        }
                        case 3: {
                            rb.setId(R.id.id_d);
                            rb.setTag("4");
                            choiceId = "D";
                            break;
                        }
                        case 4: {
                            rb.setId(R.id.id_e);
                            rb.setTag("5");
                            choiceId = "E";
                            break;
                        }
                        case 5: {
                            rb.setId(R.id.id_f);
                            rb.setTag("6");
                            choiceId = "F";
                            break;
                        }
                    }
                    rb.setText(choiceId);
                    if (this.mType == 2) {
                        rb.setClickable(false);
                        // In review mode the button with the tag equal to the stored answer, for
                        // example "3", is checked and the others stay as inflated.
                        if (rb.getTag().equals(answerReviewStr)){
                            rb.setChecked(true);
                        }
                    }
                    if (this.mType == 1) {

                        rb.setClickable(true);

                        // Only the appearance marks the previous choice here: a tag equal to
                        // answerSingleChoice gets the selected drawable and white text.
                        if (rb.getTag().equals(answerSingleChoice)) {
                            rb.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_rbtn_selected));
                            rb.setTextColor(Color.WHITE);
                        } else {
                            rb.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_rbtn_unselected));
                            rb.setTextColor(Color.BLACK);
                        }

                        // This handler restyles only the tapped button and records its tag; the
                        // view is handed to the listener along with the letter.
                        rl.getChildAt(0).setOnClickListener(v -> {

                            v.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_rbtn_selected));
                            ((RadioButton) v).setTextColor(Color.WHITE);

                            answerSingleChoice = (String) v.getTag();
                            listener.onUpdateAnswerCard(stemsBean.getStemId(), true);
                            listener.onSingleChoiceSelected(stemsBean.getStemId(), rb.getText().toString(), v);
                        });
                    }

                    llChoices.addView(rl);
                }
            });

        } else {

            if (stemsBean.getType() == 2) { // 多选

                typeChoice.setVisibility(View.VISIBLE);
                typeShortAnswer.setVisibility(View.GONE);

                Optional.of(stemsBean.getAns()).ifPresent(list -> {

                    for (int i = 0; i < list.size(); i++) {

                        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_multi_select, null);

                        CheckBox cb = (CheckBox) rl.getChildAt(0);
                        TextView ans = (TextView) rl.getChildAt(1);

                        String choiceId = "";
                        switch (i) {

                            case 0: {
                                choiceId = "A";
                                break;
                            }
                            case 1: {
                                choiceId = "B";
                                break;
                            }
                            case 2: {
                                choiceId = "C";
                                break;
                            }
                            case 3: {
                                choiceId = "D";
                                break;
                            }
                            case 4: {
                                choiceId = "E";
                                break;
                            }
                            case 5: {
                                choiceId = "F";
                                break;
                            }
                        }
                        cb.setText(choiceId);
                        // tag_key1 holds the 1-based option index as text and tag_key2 the current
                        // selected flag, which the click handler toggles instead of relying on the
                        // checkbox's own checked state.
                        cb.setTag(R.id.tag_key1, "" + (i + 1));
                        cb.setTag(R.id.tag_key2, false);

                        SpannableStringBuilder ansBuilder = new SpannableStringBuilder(list.get(i));
                        appendPicsLink(i, ansBuilder, ans);
                        ans.setText(ansBuilder);

                        if (this.mType == 1) {

                            // Rows are restyled only when some answer was saved; with an empty
                            // list they keep the look they were inflated with.
                            if (answerMultiChoice != null && answerMultiChoice.size() > 0) {

                                if (answerMultiChoice.contains(cb.getTag(R.id.tag_key1).toString())) {
                                    cb.setChecked(true);
                                    cb.setTag(R.id.tag_key2, true);

                                    cb.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_cbtn_selected));
                                    cb.setTextColor(Color.WHITE);

                                } else {
                                    cb.setChecked(false);
                                    cb.setTag(R.id.tag_key2, false);

                                    cb.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_cbtn_unselected));
                                    cb.setTextColor(Color.BLACK);
                                }
                            }

                            cb.setOnClickListener(v -> {
                                // Flips the selection recorded in tag_key2; after each change the
                                // whole list is joined again, so with "3" and "1" selected
                                // deselecting C reports "1", and deselecting A as well reports ""
                                // and an unanswered card.
                                boolean isSelected = (boolean) v.getTag(R.id.tag_key2);
                                String choseInfo = (String) v.getTag(R.id.tag_key1);
                                StringBuilder sb = new StringBuilder();
                                if (isSelected) {
                                    v.setTag(R.id.tag_key2, false);

                                    cb.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_cbtn_unselected));
                                    cb.setTextColor(Color.BLACK);

                                    // The contains checks keep the list free of duplicates, so a
                                    // repeated toggle cannot report the same index twice or remove
                                    // one that is absent.
                                    if (answerMultiChoice.contains(choseInfo)) {
                                        answerMultiChoice.remove(choseInfo);

                                        for (int i1 = 0; i1 < answerMultiChoice.size(); i1++) {
                                            sb.append(answerMultiChoice.get(i1));
                                        }
                                        listener.onMultiChoiceSelected(stemsBean.getStemId(), sb.toString());
                                        boolean hasAnswer = !TextUtils.isEmpty(sb.toString());
                                        listener.onUpdateAnswerCard(stemsBean.getStemId(), hasAnswer);
                                    }

                                } else {
                                    v.setTag(R.id.tag_key2, true);

                                    cb.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_cbtn_selected));
                                    cb.setTextColor(Color.WHITE);

                                    if (!answerMultiChoice.contains(choseInfo)) {
                                        answerMultiChoice.add(choseInfo);
                                        for (int i2 = 0; i2 < answerMultiChoice.size(); i2++) {
                                            sb.append(answerMultiChoice.get(i2));
                                        }
                                        listener.onMultiChoiceSelected(stemsBean.getStemId(), sb.toString());
                                        boolean hasAnswer = !TextUtils.isEmpty(sb.toString());
                                        listener.onUpdateAnswerCard(stemsBean.getStemId(), hasAnswer);
                                    }
                                }
                            });

                        } else if (this.mType == 2) {

                            cb.setClickable(false);

                            // The stored answer is a run of indices, so each option is checked
                            // when its index occurs in it: with "24" options B and D are checked.
                            if (!TextUtils.isEmpty(answerReviewStr) && answerReviewStr.contains((String) cb.getTag(R.id.tag_key1))) {
                                cb.setChecked(true);

                                cb.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_cbtn_selected));
                                cb.setTextColor(Color.WHITE);
                            }
                        }

                        llChoices.addView(rl);
                    }
                });

            } else { // 简答

                if (stemsBean.getType() == 3) {

                    typeChoice.setVisibility(View.GONE);
                    typeShortAnswer.setVisibility(View.VISIBLE);

                    if (mType == 1) {

                        etShortAnswerContent.setEnabled(true);

                        // The saved text is set before the watcher is added, so restoring it does
                        // not report an answer change to the listener.
                        if (!TextUtils.isEmpty(answerShortAnswer))
                            etShortAnswerContent.setText(answerShortAnswer);

                        etShortAnswerContent.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Every edit updates the kept text and reports both the text and
                                // whether it is non-empty.
                                answerShortAnswer = s.toString();
                                listener.onShortAnswerFilled(stemsBean.getStemId(), s.toString());
                                listener.onUpdateAnswerCard(stemsBean.getStemId(), !TextUtils.isEmpty(s));
                            }
                        });

                    } else if (mType == 2) {

                        // Review mode shows the stored text in a disabled box with no watcher
                        // attached.
                        etShortAnswerContent.setEnabled(false);
                        if (!TextUtils.isEmpty(answerReviewStr))
                            etShortAnswerContent.setText(answerReviewStr);
                    }
                }
            }
        }
    }

    /**
     * Appends an image marker and a tappable picture-count label to an option's text when that
     * option has pictures. The picture lists in getAnhts are matched by position, so option index
     * 2 needs at least three entries; an entry whose first path is "no" counts as having no
     * pictures.
     */
    private void appendPicsLink(int index, SpannableStringBuilder spb, TextView tv) {

        if (stemsBean.getAnhts() != null && stemsBean.getAnhts().size() > 0) {
            if (stemsBean.getAnhts().size() >= index + 1) {
                ArrayList<String> picPaths = (ArrayList<String>) stemsBean.getAnhts().get(index);

                if (picPaths != null && picPaths.size() > 0 && !picPaths.get(0).equals("no")) {
                    int checkImgStart = spb.length();
                    // The placeholder text is covered by the ImageSpan, so the icon is drawn in
                    // its place.
                    spb.append("[index]");
                    int checkImgEnd = spb.length();

                    Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_check_img);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    spb.setSpan(imageSpan, checkImgStart, checkImgEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    int showPicsStart = spb.length();
                    spb.append(String.format("查看%s张图片", picPaths.size()));
                    int showPicsEnd = spb.length();

                    MyClickableSpan myClickableSpan = new MyClickableSpan(picPaths);
                    // Without LinkMovementMethod the TextView would not pass taps to the clickable
                    // span.
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    spb.setSpan(myClickableSpan, showPicsStart, showPicsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Builds the header text as the order number, the type name in brackets and color, the stem
     * text and, when getIsmust is 1, a colored marker, then lays out the stem's pictures.
     * Short-answer stems (type 3) use the views of the short-answer layout, other stems those of
     * the choice layout.
     */
    private void initStem() {

        if (stemsBean == null)
            return;

        SpannableStringBuilder sb = new SpannableStringBuilder("");

        SpannableString typeName = new SpannableString(String.format("【%s】", stemsBean.getTypeName()));
        int typeColor = ContextCompat.getColor(getActivity(), R.color.c_6563a3);
        typeName.setSpan(new ForegroundColorSpan(typeColor), 0, typeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.append(String.format("%d .", stemsBean.getOrdernumber())).append(typeName).append(String.format("%s", stemsBean.getStem()));

        if (stemsBean.getIsmust() == 1) {
            int MustColor = ContextCompat.getColor(getActivity(), R.color.ot_fc3768);
            SpannableString mustStem = new SpannableString("(必答题)");
            mustStem.setSpan(new ForegroundColorSpan(MustColor), 0, mustStem.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            sb.append(mustStem);
        }

        TextView tvStem = null;
        TextView tvTotal;
        LinearLayout llImgs;

        if (stemsBean.getType() == 3) {
            tvStem = this.tvShortAnswerStem;
            tvStem.setText(sb);

        } else {
            tvStem = this.tvQuestionStem;
            tvStem.setText(sb);
        }

        if (stemsBean.getType() < 3){
            tvTotal = this.tvTotalNum;
            llImgs = this.llImages;
        }else{
            tvTotal = tvTotalNumInSA;
            llImgs = llImagesInSA;
        }

        // Pictures are hidden when the list is missing, empty or starts with the marker "no".
        if (stemsBean.getStemhtml() == null || stemsBean.getStemhtml().size() == 0 || stemsBean.getStemhtml().get(0).equalsIgnoreCase("no")) {
            llImgs.setVisibility(View.GONE);
            tvTotal.setVisibility(View.GONE);

        } else {
            llImgs.setVisibility(View.VISIBLE);

            // Available width is the screen width minus 40dp; each thumbnail takes a quarter of
            // it. On a 1080px screen at density 3 that is 1080 - 120 = 960, so 240px squares.
            int width = ScreenUtils.getScreenWidth() - PixelUtil.dip2px(getActivity(), 40);

            int count = -1;
            LinearLayout.LayoutParams vlps = null;

            // With four or more pictures only the first four are drawn, sharing the row by equal
            // weight, and a total-count label shows how many exist; with fewer, fixed squares of a
            // quarter width are drawn and the label is hidden.
            if (stemsBean.getStemhtml().size() >= 4) {
                int itemW = width / 4;
                vlps = new LinearLayout.LayoutParams(0, itemW);
                vlps.setMarginEnd(8);
                vlps.weight = 1.0f;
                tvTotal.setVisibility(View.VISIBLE);
                tvTotal.setText(String.format("共%d张", stemsBean.getStemhtml().size()));
                count = 4;
            } else {
                int itemW = width / 4;
                vlps = new LinearLayout.LayoutParams(itemW, itemW);
                vlps.setMarginEnd(15);
                tvTotal.setVisibility(View.GONE);
                count = stemsBean.getStemhtml().size();
            }

            for (int i = 0; i < count; i++) {
                String item = stemsBean.getStemhtml().get(i);
                ImageView img = new ImageView(getActivity());
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img.setLayoutParams(vlps);

                // The loop index is copied to an effectively final local so the click lambda opens
                // the gallery on this picture within the full list.
                int position = i;
                img.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), GalleryActivity.class);
                    intent.putStringArrayListExtra("pics_path", (ArrayList<String>) stemsBean.getStemhtml());
                    intent.putExtra("current_position", position);
                    getActivity().startActivity(intent);
                });

                // Loaded through the application context and center-cropped, with the same
                // drawable shown while loading and on failure.
                Glide.with(MainApplication.getContext())
                        .load(item)
                        .placeholder(R.drawable.ic_about_us)
                        .centerCrop()
                        .error(R.drawable.ic_about_us)
                        .centerCrop()
                        .into(img);

                llImgs.addView(img);
            }
        }
    }

    /**
     * Both next buttons lead to the same host callback; the fragment does not check here whether
     * the question was answered.
     */
    @OnClick({R.id.btnNext, R.id.btnNext1})
    public void onNextClicked() {
        listener.onNextButtonClicked();
    }

    /**
     * Span for an option's picture label; tapping it opens the gallery with that option's
     * pictures, starting at the first one.
     */
    class MyClickableSpan extends ClickableSpan {

        ArrayList<String> picPaths;

        public MyClickableSpan(ArrayList<String> picPaths) {
            this.picPaths = picPaths;
        }

        /**
         * Keeps the link look of the label without an underline, in a fixed color.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(getActivity(), R.color.color_5e5c9e));
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getActivity(), GalleryActivity.class);
            intent.putStringArrayListExtra("pics_path", picPaths);
            intent.putExtra("current_position", 0);
            getActivity().startActivity(intent);
        }
    }

}
