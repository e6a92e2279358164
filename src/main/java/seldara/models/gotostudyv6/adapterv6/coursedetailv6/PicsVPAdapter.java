/*
 * Pages through a fixed list of image views that the caller builds. Each page is the view at its
 * index: it is added to the container when the pager asks for it and removed when the pager
 * destroys it. Because the view itself is returned as the page key, isViewFromObject is a plain
 * identity check.
 */
package seldara.models.gotostudyv6.adapterv6.coursedetailv6;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图适配器
 */
public class PicsVPAdapter extends PagerAdapter {

    private List<ImageView> mList = new ArrayList<>();

    public PicsVPAdapter(List<ImageView> list) {
        // The caller's list is kept, not copied, so the page count follows any later change to it.
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mList.get(position));
        // The view itself serves as the page key, and isViewFromObject matches against it.
        return mList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
