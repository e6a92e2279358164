/*
 * Shows the downloaded files for one product and lets the user play one or delete several.
 * onCreate fills knowledgeList from the SD card, using the folder name passed in the intent, and
 * binds it to a multiple-choice ListView. For each row the inner adapter parses that file's detail
 * record into a DownloadEntry and shows its name and size. The title bar's right button toggles
 * edit mode. Checks live in two places that must stay in step: the ListView's checked positions,
 * which drive deletion, and the adapter's checkedItems, which drive drawing.
 */
package seldara.models.downloadmanager.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.solsato.BaseFramework.libraries.common.util.storage.FileUtil;
import com.taltaren.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seldara.bases.activities.FragmentMainActivitySystemBarTintManager;
import seldara.models.choosecourse.ui.views.NewTitlebar;
import seldara.models.choosecourse.utils.ViewHolder;
import seldara.models.downloadmanager.DownloadManager;
import seldara.models.downloadmanager.entities.DownloadEntry;
import seldara.models.downloadmanager.utilities.SdCardUtil;

/**
 * 功能：已下载完成列表
 */
public class QueryDownLoadCompleteAty extends Activity implements NewTitlebar.NewTitleBarListener, AdapterView.OnItemClickListener {
    /**
     * Backing list for the adapter, which reads this field on every call. Reloading may therefore
     * swap in a new list object.
     */
    private ArrayList<File> knowledgeList = new ArrayList<File>();
    private DownloadManager mDownloadManager;
    private ListView listDownloadingComplete;
    private ListDownloadingCompleteAdapter completeAdapter;
    private NewTitlebar titlebar;
    private ImageButton leftMenu;
    private ImageButton imgBtnDelete;
    private LinearLayout lLytDownloadAllDelete;
    private TextView txtEdit;
    /**
     * Folder name read from the intent extra keyed by R.string.data. It is reused on every reload.
     */
    private String fileName;
    private CheckBox chkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_querydownloadcomplete);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // tintManager is declared further down with a null initializer. Field initializers run at
        // construction, before onCreate, so this assignment is not overwritten.
        tintManager = new FragmentMainActivitySystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setTintColor(getResources().getColor(R.color.c_6563a3));
        mDownloadManager = DownloadManager.getInstance(QueryDownLoadCompleteAty.this);
        titlebar = (NewTitlebar) findViewById(R.id.cv_titlebar_idownloads_complete);
        titlebar.setTitleBarListener(this);
        titlebar.updateMiddleContent(getIntent().getStringExtra("productName"));
        leftMenu = (ImageButton) titlebar.findViewById(R.id.title_leftMenu);
        txtEdit = (TextView) findViewById(R.id.cv_titlebar_idownloads_complete).findViewById(R.id.title_rightText);
        imgBtnDelete = (ImageButton) findViewById(R.id.imgBtn_delete);
        imgBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is driven by the ListView's own checked positions, not by the adapter's
                // checkedItems. If none are recorded, the click does nothing and the list is not
                // reloaded.
                SparseBooleanArray sba = listDownloadingComplete.getCheckedItemPositions();
                if (sba == null || sba.size() <= 0) return;
                for (int i = 0; i < sba.size(); i++) {
                    // The array can keep entries set to false for rows that were checked and then
                    // unchecked, so only true entries are deleted.
                    if (!sba.valueAt(i)) continue;
                    final File sdFile = (File) listDownloadingComplete.getAdapter().getItem(sba.keyAt(i));
                    DownloadEntry entry = null;
                    try {
                        entry = ModelParser.toModel(SdCardUtil.readDetailFile(sdFile.getAbsolutePath()), DownloadEntry.class);
                    } catch (Exception e) {
                    }
                    // If the detail file cannot be read or parsed, entry stays null and that row
                    // is skipped without notice.
                    if (entry != null) {
                        DownloadManager.getInstance(getApplicationContext()).deleteDownloadOverEntry(entry);
                    }
                }
                // Runs once after all deletions. Reloading inside the loop would shift positions
                // that later keyAt values still point to.
                isSetEmptyView();
            }
        });

        lLytDownloadAllDelete = (LinearLayout) findViewById(R.id.lLyt_download_all_delete);
        lLytDownloadAllDelete.setVisibility(View.GONE);
        chkBox = (CheckBox) findViewById(R.id.chkBox_download_all_delete);
        lLytDownloadAllDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles select-all from the box's current state. For example, if it is
                // unchecked, every row is checked in both stores, then the box is ticked.
                boolean bool = chkBox.isChecked();
                if(!bool){
                    allChecked(true);
                }else{
                    allChecked(false);
                }
                chkBox.setChecked(!bool);

            }
        });
        fileName=getIntent().getStringExtra(getString(R.string.data));
        //查询sd卡中所有已下载完的文件
        knowledgeList = SdCardUtil.getRootFilesCompleteList(knowledgeList, fileName);
        //set listview
        listDownloadingComplete = (ListView) findViewById(R.id.list_downloading_complete);
        LayoutInflater flater = LayoutInflater.from(this);
        View listView_emptyView = flater.inflate(R.layout.idownloadsingaty_listdownloadingvideo_empty, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // 将对齐方式设置为RelativeLayout的规则之一（中心位置）
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // These RelativeLayout params and the centre rule take effect only if the ListView's
        // parent is a RelativeLayout.
        listView_emptyView.setLayoutParams(lp);
        ((ViewGroup) listDownloadingComplete.getParent()).addView(listView_emptyView);
        // setEmptyView only switches visibility, so the empty view has to be added to the
        // hierarchy first.
        listDownloadingComplete.setEmptyView(listView_emptyView);
        // Multiple-choice mode makes the ListView toggle a row's checked position itself on each
        // click, before onItemClick runs.
        listDownloadingComplete.setChoiceMode(listDownloadingComplete.CHOICE_MODE_MULTIPLE);
        listDownloadingComplete.setOnItemClickListener(this);
        completeAdapter = new ListDownloadingCompleteAdapter();
        listDownloadingComplete.setAdapter(completeAdapter);
    }

    /**
     * Row positions equal knowledgeList indexes, because the list has no headers. Index i
     * therefore names the same row in both check stores.
     */
    public void allChecked(boolean bool) {
        for (int i = 0; i < knowledgeList.size(); i++) {
            listDownloadingComplete.setItemChecked(i, bool);
            completeAdapter.setCheckedItems(knowledgeList.get(i), bool);
        }
    }

    /**
     * If the reload finds nothing, the activity returns RESULT_OK to its caller and closes.
     * Otherwise it redraws and leaves edit mode, which also clears every check.
     */
    private void isSetEmptyView() {
        knowledgeList.clear();
        knowledgeList = SdCardUtil.getRootFilesCompleteList(knowledgeList, fileName);
        // The reload's result is stored without checking it, so null is handled here as well as
        // empty.
        if(knowledgeList==null||knowledgeList.size()==0){
            setResult(RESULT_OK);
            finish();
        }else{
            completeAdapter.notifyDataSetChanged();
            switchEditMode(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (completeAdapter.isInEditMode()) {
            // Mirrors the ListView's automatic toggle into the adapter and into the visible box,
            // so all three agree.
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.chkBox_download_delete_item);
            boolean bool = checkBox.isChecked();
            completeAdapter.setCheckedItems(knowledgeList.get(position), !bool);
            checkBox.setChecked(!bool);
        } else {
            // a play tap ticks nothing: the list's check state stays what the boxes show
            listDownloadingComplete.setItemChecked(position, false);
            final File sdFile = (File) listDownloadingComplete.getAdapter().getItem(position);
            DownloadEntry entry = null;
            try {
                // A parse failure only leaves out the downloadEntry extra. Playback still starts
                // with the file path.
                entry = ModelParser.toModel(SdCardUtil.readDetailFile(sdFile.getAbsolutePath()), DownloadEntry.class);
            } catch (Exception e) {
            }
            Intent intent = new Intent(QueryDownLoadCompleteAty.this, PlayLocalityVideoAty.class);
            Bundle bundle = new Bundle();
            // The file path goes under the same R.string.data key that this activity used to
            // receive its folder name.
            bundle.putString(getString(R.string.data), sdFile.getAbsolutePath());
            bundle.putString("videoName", getIntent().getStringExtra("productName"));
            if (entry != null) {
                bundle.putSerializable("downloadEntry", entry);
            }
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Inner class, so getCount and getItem always read the activity's current knowledgeList.
     */
    class ListDownloadingCompleteAdapter extends BaseAdapter {

        private boolean isInEditMode;
        /**
         * Holds File objects rather than positions. File.equals compares paths, so contains and
         * remove match any File with the same path.
         */
        private List<File> checkedItems = Collections.synchronizedList(new ArrayList<File>());

        /**
         * Duplicates are refused on add. Removing a file that is not in the list changes nothing.
         */
        public void setCheckedItems(File target, boolean isChecked) {
            if (isChecked) {
                if (!checkedItems.contains(target)) {
                    checkedItems.add(target);
                }
            } else {
                checkedItems.remove(target);
            }
        }

        public void setIsInEditMode(boolean isInEditMode) {
            this.isInEditMode = isInEditMode;
            // Leaving edit mode clears the adapter's checks only. The ListView's checked positions
            // are cleared separately in switchEditMode.
            if (!isInEditMode) {
                checkedItems.clear();
            }
            notifyDataSetChanged();
        }

        public boolean isInEditMode() {
            return isInEditMode;
        }

        public List<File> getCheckedItems() {
            return checkedItems;
        }

        @Override
        public int getCount() {
            return knowledgeList.size();
        }

        @Override
        public Object getItem(int position) {
            return knowledgeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater mInflater = LayoutInflater.from(QueryDownLoadCompleteAty.this);
                convertView = mInflater.inflate(R.layout.aty_querydownloadcomplete_list_item, null);
                // New rows are fixed at 80dp, converted to pixels for this screen. At a density of
                // 2.0 that gives 160 px.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics()));
                convertView.setLayoutParams(layoutParams);
            }
            File sdFile = knowledgeList.get(position);
            DownloadEntry entry = null;
            // The detail file is read only when the file still exists. Otherwise the row shows
            // blank text.
            if (FileUtil.exist(sdFile.getAbsolutePath())) {
                try {
                    entry = ModelParser.toModel(SdCardUtil.readDetailFile(sdFile.getAbsolutePath()), DownloadEntry.class);
                } catch (Exception e) {
                }
            }
            CheckBox checkBox = ViewHolder.get(convertView, R.id.chkBox_download_delete_item);
            if (isInEditMode) {
                checkBox.setVisibility(View.VISIBLE);
                // Recycled rows keep their old box state, so the box is reset for every row from
                // checkedItems.
                if (!checkedItems.isEmpty()&&checkedItems.contains(sdFile)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            } else {
                checkBox.setVisibility(View.GONE);
            }

            if (entry != null) {
                TextView txtKnowledgeName = ViewHolder.get(convertView, R.id.txt_download_complete_knowledge_name);
                txtKnowledgeName.setText(entry.getKnowledgeName());
                TextView txtKnowledgeInfo = ViewHolder.get(convertView, R.id.txt_download_complete_knowledge_info);
                // The byte count from the entry is turned into a readable size string.
                txtKnowledgeInfo.setText(Formatter.formatFileSize(QueryDownLoadCompleteAty.this, entry.getTotalLength()));
            } else {
                ((TextView) ViewHolder.get(convertView, R.id.txt_download_complete_knowledge_name)).setText("");
                ((TextView) ViewHolder.get(convertView, R.id.txt_download_complete_knowledge_info)).setText("");
            }
            return convertView;
        }
    }

    private FragmentMainActivitySystemBarTintManager tintManager = null;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void switchEditMode(boolean isInEditMode) {
        if (isInEditMode) {
            completeAdapter.setIsInEditMode(true);
            txtEdit.setText("取消");
            imgBtnDelete.setVisibility(View.VISIBLE);
            //全部删除
            lLytDownloadAllDelete.setVisibility(View.VISIBLE);
        } else {
            completeAdapter.setIsInEditMode(false);
            // The adapter's clear does not touch the ListView, so its checked positions must be
            // cleared here. Otherwise the next delete would remove rows that no longer look
            // selected.
            listDownloadingComplete.clearChoices();
            // Resets the select-all box so its next click selects every row again.
            chkBox.setChecked(false);
            txtEdit.setText("编辑");
            imgBtnDelete.setVisibility(View.GONE);
            lLytDownloadAllDelete.setVisibility(View.GONE);
        }

    }

    @Override
    public void middle() {

    }

    @Override
    public void leftMenu() {
        // Closes without calling setResult. The caller therefore gets RESULT_CANCELED unless
        // deletion has already emptied the list.
        finish();
    }

    @Override
    public void rightMenu() {
        // The same title button toggles edit mode on and off. Its label switches to match in
        // switchEditMode.
        if (completeAdapter.isInEditMode()) {
            switchEditMode(false);
        } else {
            switchEditMode(true);
        }
    }
}
