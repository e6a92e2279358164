/*
 * Serves a fixed list of ready-made views as ViewPager pages. Each view is its own page key:
 * instantiateItem inserts the view at index 0 of the pager and returns it, and isViewFromObject
 * matches by reference. destroyItem detaches the view at that position so it can be added again
 * when the page comes back.
 */
package seldara.models.gostudy.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewPageViewAdapter extends PagerAdapter {
    List<View> viewLists;

    public ViewPageViewAdapter(List<View> viewLists) {
        this.viewLists = viewLists;
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        //从容器中移除当前位置的view
        ((ViewPager)container).removeView(viewLists.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull View container, int position) {
        //把当前位置的view，添加到container中
        ((ViewPager)container).addView(viewLists.get(position),0);
        return viewLists.get(position);
    }
}
