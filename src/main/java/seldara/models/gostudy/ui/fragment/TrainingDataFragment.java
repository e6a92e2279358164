/*
 * Shows a training's resource files in a vertical RecyclerView and opens each file that can be
 * previewed in a viewer activity. newInstance stores the training bean in the arguments, onCreate
 * reads it back, and onCreateView binds the views with ButterKnife and builds the adapter from the
 * bean's resource list. When the bean or its list is null, or the list is empty, the adapter's
 * empty view shows the no-data layout instead. Tapping a row opens GalleryActivity for images or
 * PdfViewActivity for document types, and shows a toast for any other type. onDestroyView releases
 * the bindings made in onCreateView.
 */
package seldara.models.gostudy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.taltaren.R;

import java.io.Serializable;
import java.util.ArrayList;

import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.network.respmodels.TrainingDetailRespModel;
import seldara.models.gostudy.ui.activity.GalleryActivity;
import seldara.models.gostudy.ui.activity.PdfViewActivity;

/**
 * Lists the resource files of a training.
 * Use the {@link TrainingDataFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TrainingDataFragment extends Fragment {
    /**
     * Bundle key shared by newInstance and onCreate; because the data travels in the arguments, it
     * is available again when the framework recreates the fragment.
     */
    private static final String ARG_TRAIN = "param1";

    /**
     * Training read from the arguments in onCreate; it stays null when no arguments were set,
     * which sends onCreateView to the empty-adapter branch.
     */
    private TrainingDetailRespModel.TrainBean mTrainData;

    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.noDataImageView)
    ImageView noDataImageView;
    @BindView(R.id.noDataTextView)
    TextView noDataTextView;
    @BindView(R.id.noDatasRelativeLayout)
    RelativeLayout noDatasRelativeLayout;
    @BindView(R.id.img_unknow_icon)
    ImageView imgUnknowIcon;
    @BindView(R.id.txt_unknow_txt)
    TextView txtUnknowTxt;
    @BindView(R.id.btn_unknow_reload)
    Button btnUnknowReload;
    @BindView(R.id.rLyt_unknown)
    RelativeLayout rLytUnknown;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * views again.
     */
    Unbinder unbinder;

    /**
     * Holds either the resource-list adapter or an empty placeholder adapter, depending on which
     * branch of onCreateView ran.
     */
    BaseQuickAdapter adapter;

    /**
     * The framework recreates fragments through this no-argument constructor, so data must come in
     * through the arguments set by newInstance rather than through constructor parameters.
     */
    public TrainingDataFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment TrainingDataFragment.
     */
    public static TrainingDataFragment newInstance(Serializable trainData) {
        TrainingDataFragment fragment = new TrainingDataFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TRAIN, trainData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast requires that newInstance was given a TrainBean; any other Serializable
            // would fail here with ClassCastException, even though newInstance accepts it.
            mTrainData = (TrainingDetailRespModel.TrainBean) getArguments().getSerializable(ARG_TRAIN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_training_data, container, false);
        unbinder = ButterKnife.bind(this, view);

        rvData.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // The map step yields an empty Optional both when mTrainData is null and when
        // getResourceList returns null, so either case lands in the second (empty) callback.
        Optional
                .ofNullable(mTrainData)
                .map(bean -> mTrainData.getResourceList())
                .ifPresentOrElse(
                        resourceList -> {
                            adapter = new BaseQuickAdapter<TrainingDetailRespModel.TrainBean.ResourceListBean, BaseViewHolder>(R.layout.item_data, resourceList) {
                                @Override
                                protected void convert(BaseViewHolder helper, TrainingDetailRespModel.TrainBean.ResourceListBean item) {
                                    helper.setText(R.id.tvFileName, item.getResourceName());
                                    // The size is shown as given with a k suffix, e.g. a size of
                                    // 120 becomes "120k".
                                    helper.setText(R.id.tvFileSize, String.format("%sk", item.getSize()));
                                    boolean canPreview = true;
                                    boolean isImage = false;
                                    // Matching is exact and case-sensitive: "pdf" previews as a
                                    // document and "png" as an image, while "PDF" or "mp4" falls
                                    // to default and gets the cannot-preview icon.
                                    switch (item.getType()) {
                                        // Document types show the preview icon and open in
                                        // PdfViewActivity when tapped.
                                        case "doc":
                                        case "ppt":
                                        case "exel":
                                        case "xlsx":
                                        case "pdf":
                                        case "docx":
                                        case "xls":
                                            helper.setImageResource(R.id.ivView, R.drawable.ic_data_preview);
                                            break;
                                        case "png":
                                        case "jpeg":
                                        case "jpg":
                                            isImage = true;
                                            helper.setImageResource(R.id.ivView, R.drawable.ic_data_preview);
                                            break;
                                        default:
                                            canPreview = false;
                                            helper.setImageResource(R.id.ivView, R.drawable.ic_data_cannot_preview);

                                    }

                                    // These copies are needed because the listener lambda can only
                                    // capture effectively final locals, and canPreview and isImage
                                    // are reassigned in the switch.
                                    boolean finalCanPreview = canPreview;
                                    boolean finalIsImage = isImage;
                                    // Rows are recycled, so the listener is set on every bind;
                                    // setOnClickListener replaces the one left by the item
                                    // previously shown in this row.
                                    helper.getView(R.id.itemView).setOnClickListener(view -> {
                                        if (finalCanPreview) {
                                            if (finalIsImage) {
                                                Intent intent = new Intent(getActivity(), GalleryActivity.class);
                                                // GalleryActivity receives a one-element list under
                                                // "pics_path", so only the tapped image is passed.
                                                ArrayList<String> pictures = new ArrayList<>();
                                                pictures.add(item.getResourcePath());
                                                intent.putStringArrayListExtra("pics_path", pictures);
                                                getActivity().startActivity(intent);

                                            } else {
                                                Intent intent = new Intent(getActivity(), PdfViewActivity.class);
                                                intent.putExtra("resourcePath", item.getResourcePath());
                                                intent.putExtra("pdfName", item.getResourceName());
                                                getActivity().startActivity(intent);
                                                // Must come after startActivity so the slide
                                                // animation applies to that transition.
                                                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                                            }
                                        } else {
                                            ToastManager.show(getActivity(), "该文件不支持预览!");
                                        }

                                    });

                                }
                            };


                            // Reached only with a non-null list, so this is a plain size check; an
                            // empty list still gets the adapter, which then displays the no-data
                            // layout.
                            if (Optional.ofNullable(mTrainData).mapToInt(trainingDetailRespModel -> mTrainData.getResourceList().size()).getAsInt() == 0) {
                                View noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_datas, null);
                                noDataView.setVisibility(View.VISIBLE);
                                adapter.setEmptyView(noDataView);
                            }

                            adapter.openLoadAnimation(4);
                            rvData.setAdapter(adapter);


                        },
                        () -> {
                            View noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_datas, null);
                            noDataView.setVisibility(View.VISIBLE);
                            // An empty String adapter with a no-op convert exists only so the
                            // RecyclerView has an adapter to carry the empty view.
                            adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_data, new ArrayList<>()) {
                                @Override
                                protected void convert(BaseViewHolder helper, String item) {

                                }
                            };
                            adapter.setEmptyView(noDataView);
                            rvData.setAdapter(adapter);

                        }
                );


        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per onCreateView; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
