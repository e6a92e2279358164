/*
 * Answer-card screen that lays out the CardItem list from the "data" extra as a six-column grid,
 * with header items spanning a full row. Tapping an item posts a Message to
 * OnLineTestActivity.mHandler and closes the screen. The title comes from the "title" extra, and
 * the left title button closes the screen without sending anything.
 */
package seldara.models.gostudy.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaren.R;

import java.util.List;

import seldara.bases.activities.FragmentMainActivitySystemBarTintManager;
import seldara.models.choosecourse.ui.views.NewTitlebar;
import seldara.models.gostudy.network.respmodels.CardItem;
import seldara.models.gostudy.ui.adapter.CardAdapter;

public class AnswerCardAty extends Activity implements NewTitlebar.NewTitleBarListener {


    private RecyclerView  mRvCard;

    private NewTitlebar titlebar;
    private ImageButton leftMenu;
    private CardAdapter mAdapter;
    private List<CardItem> mDatas;

    private FragmentMainActivitySystemBarTintManager tintManager = null;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_card_aty);
        // A translucent status bar exists only from API 19. The tint manager below then paints
        // c_6563a3 behind it.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // 创建状态栏的管理实例
        tintManager = new FragmentMainActivitySystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setTintColor(getResources().getColor(R.color.c_6563a3));

        // Unchecked cast of the serializable extra. If "data" is absent, mDatas is null and is
        // passed to the adapter as is.
        mDatas = (List<CardItem>) getIntent().getSerializableExtra("data");

        titlebar = (NewTitlebar) findViewById(R.id.cv_titlebar_idownloads_complete);
        titlebar.setTitleBarListener(this);
        titlebar.updateMiddleContent(getIntent().getStringExtra("title"));
        leftMenu = (ImageButton) titlebar.findViewById(R.id.title_leftMenu);

        initView();


    }



    private void initView(){
        mRvCard = (RecyclerView) findViewById(R.id.rvResults);
       //传入自定义参数，比如RecycleView的Item需要用到的数据
        mAdapter = new CardAdapter(mDatas,this);
        // The callback is given the adapter position. arg1 is that position minus one, so tapping
        // position 3 sends arg1 = 2.
        mAdapter.setItemClickListener(position -> {
            Message message = Message.obtain();
            message.arg1 = position-1;
            message.what =  1;
            // The result reaches the test screen only through this static handler, not through
            // setResult. The message must therefore be sent before finish() closes this screen.
            OnLineTestActivity.mHandler.sendMessage(message);

            finish();
        });
        mRvCard.setAdapter(mAdapter);
        // configManager sets the same adapter again, together with the grid layout manager. A
        // RecyclerView lays out nothing without a layout manager, so this call is required.
        configManager(mRvCard,mAdapter,6);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void middle() {

    }

    @Override
    public void leftMenu() {
        finish();
    }

    @Override
    public void rightMenu() {

    }



    /**
     * Builds a vertical grid with span columns. For example, with span 6, a header followed by 8
     * items gives a header row, a row of 6, then a row of 2.
     */
    void configManager(RecyclerView RecycleView, final CardAdapter adapter, int span){
        final GridLayoutManager manager = new GridLayoutManager(this,span,GridLayoutManager.VERTICAL,false);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Asked for each position during layout. A header takes every column
                // (manager.getSpanCount()), and any other item takes one.
                boolean isHeader = adapter.isHeader(position);
                return isHeader?manager.getSpanCount():1;

            }
        });
        RecycleView.setLayoutManager(manager);
        RecycleView.setAdapter(adapter);
        RecycleView.setItemAnimator(new DefaultItemAnimator());
    }


}
