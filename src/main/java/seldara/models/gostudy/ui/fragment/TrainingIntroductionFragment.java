/*
 * Shows a training's introduction text and one inflated card per teacher, with placeholders when
 * either is missing. newInstance puts the bean in the arguments, onCreate reads it back, and
 * onCreateView binds the views, fills in the introduction and appends the teacher cards to
 * llContainer. showNoDesc and hideNoDesc switch between the introduction text and its placeholder,
 * while noTeacher is the placeholder for an absent or empty teacher list. onDestroyView releases
 * the ButterKnife bindings.
 */
package seldara.models.gostudy.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xx.base.R;

import seldara.bases.fragments.BaseFragment;
import seldara.bases.utils.CircleImageView;
import seldara.models.gostudy.network.respmodels.TrainingDetailRespModel;

/**
 * Shows the introduction and the teachers of a training.
 * Use the {@link TrainingIntroductionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TrainingIntroductionFragment extends BaseFragment {
    /**
     * Same key in newInstance and onCreate; the bean is read back from the arguments, so it is
     * still there when the fragment is recreated.
     */
    private static final String ARG_TRAIN = "param1";

    /**
     * Most ids come from com.taltaren.R, while scrollView and container come from com.xx.base.R;
     * the binding class resolves each from the same package.
     */
    @BindView(com.taltaren.R.id.tvTraining)
    TextView tvTraining;
    @BindView(com.taltaren.R.id.tvTrainingIntroduction)
    TextView tvTrainingIntroduction;
    @BindView(com.taltaren.R.id.tvTrainingTeacher)
    TextView tvTrainingTeacher;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(com.taltaren.R.id.llContainer)
    LinearLayout llContainer;
    @BindView(com.taltaren.R.id.ivNoDesc)
    ImageView ivNoDesc;
    @BindView(com.taltaren.R.id.tvNoDesc)
    TextView tvNoDesc;
    @BindView(com.taltaren.R.id.noTeacher)
    ConstraintLayout noTeacher;
    Unbinder unbinder;

    /**
     * Null when no arguments were set, in which case both placeholders are shown.
     */
    private TrainingDetailRespModel.TrainBean mTrainData;


    public TrainingIntroductionFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment TrainingIntroductionFragment.
     */
    public static TrainingIntroductionFragment newInstance(TrainingDetailRespModel.TrainBean trainData) {
        TrainingIntroductionFragment fragment = new TrainingIntroductionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TRAIN, trainData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTrainData = (TrainingDetailRespModel.TrainBean) getArguments().getSerializable(ARG_TRAIN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.taltaren.R.layout.fragment_training_intro, container, false);
        // Must run before the Optional chains below, which use the bound views.
        unbinder = ButterKnife.bind(this, view);


        // A null bean and a null introduction both go to showNoDesc; an empty string does too,
        // through the TextUtils check.
        Optional.ofNullable(mTrainData)
                .map(bean -> mTrainData.getTrainIntroduction())
                .ifPresentOrElse(s -> {
                            if (TextUtils.isEmpty(s)) {
                                showNoDesc();
                            } else {
                                hideNoDesc();
                                tvTrainingIntroduction.setText(s);
                            }

                        },
                        this::showNoDesc
                );

        Optional.ofNullable(mTrainData)
                .map(bean -> mTrainData.getTeacherList())
                .ifPresentOrElse(
                        list -> {
                            // Each teacher hides noTeacher again before its card is added; the
                            // cards are appended to llContainer, which is freshly inflated along
                            // with this view, so recreating the view does not duplicate them.
                            Stream.of(list).forEach(teacherListBean -> {
                                noTeacher.setVisibility(View.GONE);

                                // Inflated without a parent, so the root's layout attributes are
                                // not applied and addView gives the card llContainer's default
                                // layout parameters.
                                View itemView = LayoutInflater.from(getActivity()).inflate(com.taltaren.R.layout.item_training_teacher, null);
                                TextView tvTeacherName = itemView.findViewById(com.taltaren.R.id.tvTeacherName);
                                TextView tvTeacherIntroduction = itemView.findViewById(com.taltaren.R.id.tvTeacherIntroduction);
                                CircleImageView civAvatar = itemView.findViewById(com.taltaren.R.id.civAvatar);
                                // The same placeholder drawable is used while loading, on failure
                                // and for an empty photo URI.
                                DisplayImageOptions options = new DisplayImageOptions.Builder()
                                        .showImageOnFail(com.taltaren.R.drawable.loading_detault)
                                        .showImageOnLoading(com.taltaren.R.drawable.loading_detault)
                                        .showImageForEmptyUri(com.taltaren.R.drawable.loading_detault)
                                        .build();
                                ImageLoader.getInstance().displayImage(teacherListBean.getTeacherPhoto(), civAvatar, options);
                                tvTeacherName.setText(teacherListBean.getTeacherName());
                                tvTeacherIntroduction.setText(teacherListBean.getTeacherDescription());
                                llContainer.addView(itemView);
                            });
                            // A present but empty list never runs the loop above, so this shows
                            // noTeacher again.
                            if (list == null || list.size() == 0) {
                                noTeacher.setVisibility(View.VISIBLE);
                            }

                        },
                        () -> noTeacher.setVisibility(View.VISIBLE)
                );

        return view;
    }

    /**
     * onAttach and onDetach only delegate to BaseFragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Swaps the introduction text for its placeholder icon and label; hideNoDesc does the exact
     * reverse.
     */
    void showNoDesc() {
        ivNoDesc.setVisibility(View.VISIBLE);
        tvNoDesc.setVisibility(View.VISIBLE);
        tvTrainingIntroduction.setVisibility(View.GONE);
    }

    void hideNoDesc() {
        tvTrainingIntroduction.setVisibility(View.VISIBLE);
        ivNoDesc.setVisibility(View.GONE);
        tvNoDesc.setVisibility(View.GONE);
    }
}
