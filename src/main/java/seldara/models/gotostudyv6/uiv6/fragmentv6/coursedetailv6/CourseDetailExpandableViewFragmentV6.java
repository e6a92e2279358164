/*
 * Shows the child list of one page model in an expandable recycler adapter. The host must call
 * setPageData before onActivityCreated, because the adapter is built there from the model's
 * children, or from an empty list if there are none. Each later call to onUpdateFragmentContent,
 * triggered by the base class when the fragment is shown, pushes the current children into the
 * same adapter. Clicks from the adapter go through a private listener, and only the next-tree-page
 * event is forwarded to the listener set by the host.
 */
package seldara.models.gotostudyv6.uiv6.fragmentv6.coursedetailv6;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;

import java.util.ArrayList;

import seldara.models.gotostudyv6.adapterv6.coursedetailv6.CourseDetailExpandableRecyclerAdapter;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;
import seldara.models.gotostudyv6.datav6.simulate.coursedetail.CourseDetailBean;

public class CourseDetailExpandableViewFragmentV6 extends CourseDetailBaseFragment {

    private String TAG = "CourseDetailExpandableViewFragmentV6";

    /**
     * May be null; only its child list is displayed, and setPageData alone does not refresh the
     * view.
     */
    private BaseResponseModelV6 mPageData;      //该页面的数据
    private CourseDetailExpandableRecyclerAdapter mAdapter;
    private IOnItemClickListener mIOnItemClickListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so mRecyclerView from the base initView already exists when the
        // adapter is attached.
        initAdapter();
    }

    @Override
    public void onUpdateFragmentContent() {
        try{
            // A null model or null child list shows an empty list instead of failing; any
            // exception, such as the adapter not being built yet, is only printed.
            if(mPageData != null && mPageData.getChildList() != null) {
                mAdapter.refreshViewByDataList(mPageData.getChildList());
            } else {
                mAdapter.refreshViewByDataList(new ArrayList<BaseResponseModelV6>());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAdapter() {
        if(mPageData != null && mPageData.getChildList() != null) {
            mAdapter = new CourseDetailExpandableRecyclerAdapter(getActivity(), mPageData.getChildList());
        } else {
            mAdapter = new CourseDetailExpandableRecyclerAdapter(getActivity(), new ArrayList<BaseResponseModelV6>());
        }

        // Expand and collapse events are received but cause no action here.
        mAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int parentPosition) {
            }

            @Override
            public void onParentCollapsed(int parentPosition) {
            }
        });
        mAdapter.setIOnItemClickListener(new OnExpandableItemClickListener());
        mRecyclerView.setAdapter(mAdapter);
        // Replaces the layout manager set in the base initView with a new vertical one.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.notifyDataSetChanged();

    }

    /**
     * The title comes from the model only when it is a CourseDetailBean; a null model or another
     * type makes the cast or call throw, and the initial empty title is returned.
     */
    private String getPageTitleContent() {
        String title = "";
        try{
            title = ((CourseDetailBean)mPageData).getName();
        } catch (Exception e) {
        }

        return title;
    }

    public BaseResponseModelV6 getPageData() {
        return mPageData;
    }

    public void setPageData(BaseResponseModelV6 mPageData) {
        this.mPageData = mPageData;
    }

    public IOnItemClickListener getIOnItemClickListener() {
        return mIOnItemClickListener;
    }

    public void setIOnItemClickListener(IOnItemClickListener mIOnItemClickListener) {
        this.mIOnItemClickListener = mIOnItemClickListener;
    }

    /**
     * Bridges the adapter's own listener interface to this fragment's IOnItemClickListener; of its
     * methods, only onGotoNextCourseTreePage calls onward, passing the clicked model unchanged.
     */
    private class OnExpandableItemClickListener implements CourseDetailExpandableRecyclerAdapter.IOnItemClickListener{

        @Override
        public void onPlayVideo(String sourceUrl) {
        }

        @Override
        public void onPlayAudio(String sourceUrl) {
        }

        @Override
        public void onPlayPdf(String sourceUrl) {
        }

        @Override
        public void onGotoNextCourseTreePage(BaseResponseModelV6 data) {
            mIOnItemClickListener.onGotoNextCourseTreePage(data);
        }

        @Override
        public void onOpenExamListPage(BaseResponseModelV6 data) {
        }

    }

    /**
     * Callback interface for the host; in this file only onGotoNextCourseTreePage is ever invoked.
     */
    public static interface IOnItemClickListener {

        public void onPlayVideo();

        public void onPlayPdf();

        public void onPlayAudio();

        public void onGotoExam();
        public void onGotoNextCourseTreePage(BaseResponseModelV6 data);
    }

}
