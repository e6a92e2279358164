/*
 * Connects four tab containers in a root view to click handling, and swaps each tab's icon between
 * a normal and a pressed image. Tapping a container reports its fixed position, 0 to 3, to the
 * delegate. The delegate then chooses which positions to mark with setSelected and setUnSelected.
 * The bar keeps no record of the current tab, so the caller must unselect the old position itself.
 */
package seldara.bases.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taltaren.R;

/**
 * @Desc tabBar
 */
public class TabBar implements View.OnClickListener {

    /**
     * Each container is the tappable area for a tab; onClick tells them apart by identity, not by
     * view id.
     */
    private LinearLayout llGoStudy;
    private LinearLayout llChoose;
    private LinearLayout llKnowledge;
    private LinearLayout llMe;
    /**
     * The icons sit inside the containers and only change through setSelected and setUnSelected.
     */
    private ImageView imgGoStudy;
    private ImageView imgChoose;
    private ImageView imgKnowledge;
    private ImageView imgMe;
    private View rootView;
    private ClickDalegate clickDelegate;

    public TabBar(View rootView, ClickDalegate clickDelegate) {
        this.rootView = rootView;
        this.clickDelegate = clickDelegate;

        imgGoStudy = rootView.findViewById(R.id.btn_tab_bottom_study);
        imgChoose = rootView.findViewById(R.id.btn_tab_bottom_choose);
        imgKnowledge = rootView.findViewById(R.id.btn_tab_bottom_drain);
        imgMe = rootView.findViewById(R.id.btn_tab_bottom_person);

        llGoStudy = rootView.findViewById(R.id.ll_tab_bottom_study);
        llChoose = rootView.findViewById(R.id.ll_tab_bottom_choose);
        llKnowledge = rootView.findViewById(R.id.ll_tab_bottom_drain);
        llMe = rootView.findViewById(R.id.ll_tab_bottom_person);
        // findViewById returns null when an id is missing from rootView's layout, so every one of
        // these ids must exist there or these calls throw.
        llGoStudy.setOnClickListener(this);
        llChoose.setOnClickListener(this);
        llKnowledge.setOnClickListener(this);
        llMe.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference, so a click from any other view that uses this listener
        // reports nothing.
        if (v==llGoStudy){//0
            clickDelegate.onPositionClick(0);
        }else if (v==llChoose){//1
            clickDelegate.onPositionClick(1);
        }else if (v==llKnowledge){//2
            clickDelegate.onPositionClick(2);
        }else if (v==llMe){//3
            clickDelegate.onPositionClick(3);
        }
    }
    /**
     * Shows the normal image for the given position; a position outside 0 to 3 matches no case and
     * changes nothing.
     */
    public void setUnSelected(int position) {
            switch (position){
                case 0:
                    imgGoStudy.setImageResource(R.drawable.tab_gostudy_normal);
                    break;
                case 1:
                    imgChoose.setImageResource(R.drawable.tab_choose_normal);
                    break;
                case 2:
                    imgKnowledge.setImageResource(R.drawable.tab_drain_normal);
                    break;
                case 3:
                    imgMe.setImageResource(R.drawable.tab_person_normal);
                    break;
            }
    }
    /**
     * Shows the pressed image for the given position; it does not reset the other tabs.
     */
    public void setSelected(int position) {
            switch (position){
                case 0:
                    imgGoStudy.setImageResource(R.drawable.tab_gostudy_pressed);
                    break;
                case 1:
                    imgChoose.setImageResource(R.drawable.tab_choose_pressed);
                    break;
                case 2:
                    imgKnowledge.setImageResource(R.drawable.tab_drain_pressed);
                    break;
                case 3:
                    imgMe.setImageResource(R.drawable.tab_person_pressed);
                    break;
            }
    }

    /**
     * Receives the position of the tapped tab, with study 0, choose 1, drain 2 and person 3.
     */
    public interface ClickDalegate{
        void onPositionClick(int position);
    }
}
