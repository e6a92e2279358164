/*
 * Pages through a fixed list of prebuilt views in a ViewPager, stamping each with a
 * "position/total" counter and passing taps to an optional listener.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.taltaren.R;

import java.util.List;

public class MessageAdapter extends PagerAdapter {
    private List<View> viewList = null;
    /**
     * Used only as the counter's denominator, and it is set independently of viewList's size.
     */
    int totalNum = 0;


    public MessageAdapter(List<View> viewList, int totalNum) {
        this.viewList = viewList;
        this.totalNum = totalNum;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    public Object getItem(int position) {
        return viewList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = viewList.get(position);
        TextView textView = view.findViewById(R.id.tvCurPosition);
        // Position 0 with totalNum 5 shows "1/5". Each view must contain a tvCurPosition TextView.
        textView.setText((position + 1) + "/" + totalNum);
        // The listener is read at tap time, so one set after the page was built still receives the
        // tap.
        view.setOnClickListener(v -> {
            if (onJumpingListener!=null){
                onJumpingListener.onJumpingDetail(position,v);
            }
        });
        container.addView(view);
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));

    }

    public interface OnJumpingListener {
        public void onJumpingDetail(int position, View view);
    }

    private OnJumpingListener onJumpingListener;

    public void setOnJumpingListener(OnJumpingListener onJumpingListener) {
        this.onJumpingListener = onJumpingListener;
    }
}
