/*
 * An abstract list fragment that inflates one fixed layout, finds its recycler view and loading
 * view, and gives the list a vertical linear layout. Subclasses attach their own adapter and
 * implement onUpdateFragmentContent. The base calls that method when the fragment is shown again
 * after being hidden, or when it gets a true visibility hint while already visible.
 */
package seldara.models.gotostudyv6.uiv6.fragmentv6.coursedetailv6;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaren.R;

import seldara.bases.fragments.BaseFragment;

public abstract class CourseDetailBaseFragment extends BaseFragment {

    private String TAG = "CourseDetailBaseFragment";
    /**
     * Assigned in initView during onCreateView and stays null before then, so subclasses may only
     * touch it from onActivityCreated onward.
     */
    protected RecyclerView mRecyclerView;        //课程列表

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the container passed in is not used as the root for the
        // layout's parameters.
        View view = inflater.inflate(getLayoutResId(), null);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    protected void initView(View convertView) {
        // A missing view or failed cast is printed and swallowed, which can leave mRecyclerView
        // null for subclasses.
        try{
            mRecyclerView = (RecyclerView) convertView
                    .findViewById(R.id.courseTreeRecyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(layoutManager);

            loading = (RelativeLayout) convertView
                    .findViewById(R.id.learnDetailLoading);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void onUpdateFragmentContent();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refresh only on the transition to shown, for example after a show() transaction; hiding
        // does nothing extra.
        if(!hidden) {
            onUpdateFragmentContent();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint is acted on, and super is called, only while the fragment is currently visible;
        // otherwise the call does nothing at all.
        if(isVisible()) {
            if(isVisibleToUser) {
                onUpdateFragmentContent();
            }
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    private int getLayoutResId() {
        return R.layout.layout_fragment_coursedetail_v6;
    }
}
