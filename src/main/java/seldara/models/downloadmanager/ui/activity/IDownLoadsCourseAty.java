/*
 * Lets the user pick which knowledge items of one product to download, using data passed in the
 * launching Intent. onCreate shows storage usage, then initChildList turns the Intent's
 * "KnowledgeList" extra into DownloadEntry objects held in a single group. The inner adapter draws
 * those entries and reads groupList, childList and filePath, so initChildList must run before the
 * adapter is attached. Tapping a child toggles that entry's isDownloading flag. Tapping the
 * download layout queues every flagged entry with DownloadManager, resets the flags and closes the
 * screen.
 */
package seldara.models.downloadmanager.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solsato.BaseFramework.libraries.common.util.storage.FileUtil;
import com.taltaren.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import seldara.bases.activities.FragmentMainActivitySystemBarTintManager;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.choosecourse.utils.ViewHolder;
import seldara.models.downloadmanager.DownloadManager;
import seldara.models.downloadmanager.entities.DownloadEntry;
import seldara.models.downloadmanager.utilities.SdCardUtil;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoKnowRespModel;

/**
 * 课程下载的管理界面
 */

public class IDownLoadsCourseAty extends Activity implements Titlebar.TitleBarListener {
    /**
     * Shows how much storage is used and how much is still available, filled once in onCreate.
     */
    private TextView txtSdCardInfo;
    //课程下载状态
    private ExpandableListView expListDownLoadList;
    //存储sd卡的使用大小
    private ProgressBar proBarSize;
    //课程名称
    private String productName, productCoverUrl, productId, stage_Id, task_id;
    /**
     * Raw list from the "KnowledgeList" extra; only elements that are
     * LearnDetailGroupChildInfoKnowRespModel become entries, and anything else is skipped.
     */
    private ArrayList getIntentList;

    //下载课程
    private LinearLayout lLytDownLoad;
    //课程章节父名称
    private List<String> groupList;
    //课程名称
    private List<List<DownloadEntry>> childList;
    /**
     * Flat list of entries built by initChildList, then copied into the single inner list of
     * childList.
     */
    private ArrayList<DownloadEntry> getDownloadEntries;
    //获取选中下载课程
    private ArrayList<DownloadEntry> checkedDownloadEntries;
    /**
     * Product download folder; with SdCardUtil.downloadDetailPath it decides whether an entry
     * already exists on disk.
     */
    private File filePath;
    private FragmentMainActivitySystemBarTintManager tintManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idownloads_course_download);
        // The translucent status flag is only set from API 19 (KitKat) on, so the tint colour set
        // below can show behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // 透明导航栏
        tintManager = new FragmentMainActivitySystemBarTintManager(
                this);
        //设置导航栏的颜色
        tintManager.setStatusBarTintEnabled(true);//启用自定义状态栏
        tintManager.setTintColor(getResources().getColor(R.color.c_6563a3));
        // These are static Titlebar calls, so onResume repeats them to point the title and
        // listener back at this activity.
        Titlebar.updateMiddleContent("课程下载");
        Titlebar.setTitleBarListener(this);

        //存储sd卡的使用大小
        txtSdCardInfo = (TextView) this.findViewById(R.id.txt_sdcard_size);
        // Used and available sizes are formatted by convertStatFs and joined as "已占用X，剩余Y可用".
        long sdSize = SdCardUtil.getSDEmploySize(this);
        String sdEmployStr = SdCardUtil.convertStatFs(this, sdSize);
        String vailStr = SdCardUtil.convertStatFs(this, SdCardUtil.getSDAvailableSize(this));
        txtSdCardInfo.setText("已占用" + sdEmployStr + "，剩余" + vailStr + "可用");
        //进度条
        proBarSize = (ProgressBar) this.findViewById(R.id.proBar_downloading);
        // The int cast truncates the percentage, so 42.9 shows as 42.
        proBarSize.setProgress((int) SdCardUtil.getSDPercent(this));
        //课程下载状态
        expListDownLoadList = (ExpandableListView) this.findViewById(R.id.expList_download_list);
        //课程章节父名称
        groupList = new ArrayList<>();
        // A single fixed label, though getGroupView displays productName rather than this text.
        groupList.add("经济基础知识");
        // Must come before the adapter is created, because getChildrenCount and getChildView index
        // into childList.
        initChildList();
        ExpandableListViewAdapter expandableListViewAdapter = new ExpandableListViewAdapter();
        expListDownLoadList.setAdapter(expandableListViewAdapter);
        //展开ExpandableListView的所有group
        for (int i = 0; i < groupList.size(); i++) {
            expListDownLoadList.expandGroup(i);
        }
        //禁止ExpandableListView的所有单击Group的事件
        expListDownLoadList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the click, so a tap on a group header cannot collapse
                // it.
                return true;
            }
        });
        //课程章节子名称
        expListDownLoadList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // Selection is only allowed when allowAttachVideo approves; otherwise a toast asks
                // the user to check the network.
                boolean isNetAvailable = SdCardUtil.allowAttachVideo(IDownLoadsCourseAty.this);
                if (isNetAvailable) {
                    DownloadEntry entry = childList.get(i).get(i1);
                    //下载的课程尚未存在文件夹里
                    if (!FileUtil.exist(SdCardUtil.downloadDetailPath(entry, filePath))) {
                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.chkBox_download);
                        checkBox.setChecked(!checkBox.isChecked());
                        entry.isDownloading = checkBox.isChecked();
                    }
                } else {
                    ToastManager.show(IDownLoadsCourseAty.this, "请检查网络");
                }
                // Returning false leaves the click unconsumed after the toggle.
                return false;
            }
        });
        checkedDownloadEntries = new ArrayList<>();
        //下载课程
        lLytDownLoad = (LinearLayout) this.findViewById(R.id.lLyt_download);
        lLytDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isNetAvailable = SdCardUtil.allowAttachVideo(IDownLoadsCourseAty.this);
                if (isNetAvailable) {
                    // Only group 0 is scanned, which is the single group initChildList creates.
                    for (DownloadEntry entry : childList.get(0)) {
                        if (!FileUtil.exist(SdCardUtil.downloadDetailPath(entry, filePath)) && entry.isDownloading) {//下载的课程尚未存在文件夹里
                            // Creates a ".txt" marker beside the download. getChildView later
                            // passes the same path to isDownloadingComplete to choose the row's
                            // icon.
                            FileUtil.createFile(entry.getDownloadDetailPath() + ".txt");
                            DownloadManager.getInstance(IDownLoadsCourseAty.this).add(entry);
                            checkedDownloadEntries.add(entry);
                        }
                    }
                    // The confirmation toast appears only if at least one entry was queued in this
                    // pass.
                    if (checkedDownloadEntries.size() != 0) {
                        ToastManager.show(IDownLoadsCourseAty.this, "已添加到我的下载");
                    }
                    if (checkedDownloadEntries != null) {
                        // Clears the selection flag on every entry of group 0, including the ones
                        // just queued.
                        for (DownloadEntry entry : childList.get(0)) {
                            entry.isDownloading = false;
                        }
                    }
                    // The screen closes whenever the network check passed, even if nothing was
                    // selected.
                    IDownLoadsCourseAty.this.finish();
                } else {
                    ToastManager.show(IDownLoadsCourseAty.this, "请检查网络");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Titlebar.updateMiddleContent("课程下载");
        Titlebar.setTitleBarListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Empties the entries collected by the download click, so a later click counts from zero.
        if (checkedDownloadEntries != null) {
            checkedDownloadEntries.clear();
        }
    }

    /**
     * Reads product fields and the knowledge list from the Intent and builds one DownloadEntry per
     * knowledge item. Each entry shares the product name, cover, product, stage and task ids, and
     * carries its own item id, parent id, name and resource URL.
     */
    private void initChildList() {
        getIntentList = (ArrayList) getIntent().getSerializableExtra("KnowledgeList");
        productName = getIntent().getStringExtra("productName");
        productCoverUrl = getIntent().getStringExtra("productCoverUrl");
        productId = getIntent().getStringExtra("productId");
        stage_Id = getIntent().getStringExtra("stageId");
        task_id = getIntent().getStringExtra("taskId");
        //保存课程下载的文件夹
        filePath = SdCardUtil.createDownLoadFolderByProductName(productName+"_"+productId);
        getDownloadEntries = new ArrayList<>();
        for (Object object : getIntentList) {
            if (object instanceof LearnDetailGroupChildInfoKnowRespModel) {
                DownloadEntry entry = new DownloadEntry();
                entry.setName(productName);
                entry.setCoverUrl(productCoverUrl);
                entry.setProduct_Id(productId);
                entry.setStage_Id(stage_Id);
                entry.setTask_id(task_id);
                // Item id and parent id are numbers turned into strings, stored as knowledge id
                // and course id.
                entry.setKnowledgeId(String.valueOf(((LearnDetailGroupChildInfoKnowRespModel) object).getId()));
                entry.setCourseId(String.valueOf(((LearnDetailGroupChildInfoKnowRespModel) object).getParentId()));
                entry.setKnowledgeName(((LearnDetailGroupChildInfoKnowRespModel) object).getName());
                entry.setUrl(((LearnDetailGroupChildInfoKnowRespModel) object).getCourseResourcePath());
                getDownloadEntries.add(entry);
            }
        }
        childList = new ArrayList<>();
        // All entries go into one child list, matching the single group added in onCreate.
        ArrayList<DownloadEntry> child = new ArrayList<>();
        for (DownloadEntry d : getDownloadEntries) {
            child.add(d);
        }
        childList.add(child);
    }

    /**
     * The left title bar button closes the screen.
     */
    @Override
    public void leftMenu() {
        this.finish();
    }

    /**
     * Shows the fixed group list and the entries in childList. Ids are plain positions, and
     * hasStableIds returns false.
     */
    class ExpandableListViewAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return groupList.size();
        }

        @Override
        public int getChildrenCount(int i) {
            return childList.get(i).size();
        }

        @Override
        public Object getGroup(int i) {
            return groupList.get(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            return childList.get(i).get(i1);
        }

        @Override
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
            // The group row reuses a recycled view when one is given and only sets the product
            // name.
            if (view == null) {
                view = LayoutInflater.from(IDownLoadsCourseAty.this).inflate(R.layout.expandablelistview_group_item, null);
            }
            TextView txtDetailProductName = ViewHolder.get(view, R.id.txt_download_product_name);
            txtDetailProductName.setText(productName);
            return view;
        }

        @Override
        public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
            DownloadEntry entry = childList.get(i).get(i1);
            // A fresh child row is inflated on every call and the recycled view is ignored. Its
            // height is 50dp converted to pixels, e.g. 100 px at density 2.0.
            view = LayoutInflater.from(IDownLoadsCourseAty.this).inflate(R.layout.expandablelistview_child_item, null);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) TypedValue.
                    applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
            view.setLayoutParams(params);
            CheckBox chkBoxDownload = ViewHolder.get(view, R.id.chkBox_download);
            if (entry != null) {
                chkBoxDownload.setTag(entry.getKnowledgeName());
            }

            // The checkbox state comes from the entry's flag, so a toggle made in onChildClick
            // survives redrawing.
            if (entry.isDownloading) {
                chkBoxDownload.setChecked(true);
            } else {
                chkBoxDownload.setChecked(false);
            }
            // An entry already on disk gets the downloading icon. The check below runs afterwards
            // and replaces it with the complete icon when the marker reports completion, so the
            // order of these two checks matters.
            if (FileUtil.exist(SdCardUtil.downloadDetailPath(entry, filePath))) {
                chkBoxDownload.setBackground(getResources().getDrawable(R.drawable.idownloads_downloading));
            }
            if (FileUtil.exist(SdCardUtil.downloadDetailPath(entry, filePath)) && SdCardUtil.isDownloadingComplete(entry.getDownloadDetailPath() + ".txt")) {
                chkBoxDownload.setBackground(getResources().getDrawable(R.drawable.idownloads_complete));
            }
            TextView txtDetailProductName = ViewHolder.get(view, R.id.txt_download_product_name);
            txtDetailProductName.setText(childList.get(i).get(i1).getKnowledgeName());
            return view;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            // Children must be selectable for onChildClick to be called.
            return true;
        }
    }

    /**
     * The right title bar button does nothing here, and neither does middle below.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void middle() {

    }
}
