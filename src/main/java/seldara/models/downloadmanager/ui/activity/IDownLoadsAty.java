/*
 * Shows the downloads screen, which has a summary row for the first unfinished download, a list of
 * completed course folders found on external storage, and storage usage. Entries come from
 * DBController.queryAll. The list is driven by fileList, the course folders that SdCardUtil scans,
 * with empty folders removed. A DataWatcher is registered in onResume and removed in onPause; on a
 * progress update it swaps the changed entry into downloadEntries and reruns the three refresh
 * steps that onCreate and onResume also run. Tapping a folder opens QueryDownLoadCompleteAty with
 * its path, and a RESULT_OK result triggers a rescan of the folder list.
 */
package seldara.models.downloadmanager.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltaren.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import seldara.bases.Constants;
import seldara.bases.activities.BaseActivity;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.choosecourse.utils.ViewHolder;
import seldara.models.downloadmanager.DownloadManager;
import seldara.models.downloadmanager.db.DBController;
import seldara.models.downloadmanager.entities.DownloadEntry;
import seldara.models.downloadmanager.notify.DataWatcher;
import seldara.models.downloadmanager.utilities.SdCardUtil;

/**
 * 我的下载界面
 *
 */
public class IDownLoadsAty extends BaseActivity implements Titlebar.TitleBarListener, AdapterView.OnItemClickListener {
    private RelativeLayout rLtyDownloading;/*下载布局*/
    private ProgressBar proBarDownloading;/*下载进度条*/
    private TextView txtDownloadingProgress;/*下载大小1.2G/4.1G*/
    private TextView txtProductName;/*下载的产品名称*/
    private TextView txtDownloadingNumber;/*已下载1个课程*/
    private ListView listCompleteDownloading;
    private ListCompleteDownloadingAdapter completeDownloadingAdapter;/*下载完成课程适配器*/
    private DownloadManager mDownloadManager;/*下载管理器*/
    /**
     * Replaced as a whole by each queryAll call in onCreate and hideOrShowUI, rather than edited
     * in place, except for the swap in the watcher.
     */
    private ArrayList<DownloadEntry> downloadEntries = new ArrayList<DownloadEntry>();/*下载对象列表*/
    private ProgressBar proBarSdcardSize;/*sdcard空间大小进度条*/
    private TextView txtSdcardSize;/*占用空间28.14G，可用空间85.4*/
    /**
     * Backing list of the adapter; it is cleared and refilled in place so the adapter keeps
     * reading the same list object.
     */
    private ArrayList<File> fileList;//下载完成的文件路径集合
    private View view_1dp; // 占位空间view
    private View view_2dp;

    /*数据观察者*/
    private DataWatcher watcher = new DataWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            // indexOf depends on DownloadEntry's equals; updates for entries not already in the
            // list are ignored.
            int index = downloadEntries.indexOf(entry);
            if (index != -1) {
                downloadEntries.remove(index);
                downloadEntries.add(index, entry);
                // The summary row shows whichever entry was just updated, not necessarily the
                // first unfinished one; refreshCompletedList then reloads downloadEntries from the
                // database before isHideDownloadingUI reads it.
                refreshProBar(entry);
                refreshCompletedList();
                isHideDownloadingUI();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        setContentView(R.layout.aty_idownloads);
        // 更换颜色
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        Titlebar.updateMiddleContent("我的下载");
        Titlebar.setTitleBarListener(this);
        mDownloadManager = DownloadManager.getInstance(this);
        downloadEntries = DBController.getInstance(getApplicationContext()).queryAll();
        rLtyDownloading = (RelativeLayout) findViewById(R.id.rLty_downloading);
        rLtyDownloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*跳入正在下载界面*/
                Intent intent = new Intent(IDownLoadsAty.this, IDownLoadsingAty.class);
                startActivity(intent);
            }
        });

        proBarDownloading = (ProgressBar) findViewById(R.id.proBar_downloading);
        txtDownloadingProgress = (TextView) findViewById(R.id.txt_downloading_progress);
        txtProductName = (TextView) findViewById(R.id.txt_product_name);
        txtDownloadingNumber = (TextView) findViewById(R.id.txt_downloading_number);
        listCompleteDownloading = (ListView) findViewById(R.id.list_complete_downloading);

        // 当ListView没有数据显示为空时，显示的布局
        View view = LayoutInflater.from(this).inflate(R.layout.idownloadsingaty_listdownloadingvideo_empty, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(lp);
        ((ViewGroup) listCompleteDownloading.getParent()).addView(view);
        listCompleteDownloading.setEmptyView(view);

        listCompleteDownloading.setOnItemClickListener(this);
        //读取默认下载路径，获取根目录里的文件和文件夹列表
        fileList= new ArrayList<File>();
        // This first scan uses Constants.DOWNLOADPATH; refreshCompletedList further down clears it
        // and rescans the folder chosen in hideOrShowUI.
        SdCardUtil.getRootFiles(fileList,Constants.DOWNLOADPATH);
        completeDownloadingAdapter = new ListCompleteDownloadingAdapter();
        listCompleteDownloading.setAdapter(completeDownloadingAdapter);

        proBarSdcardSize = (ProgressBar) findViewById(R.id.proBar_sdcard_size);
        // getSDPercent is truncated to an int for the progress bar.
        proBarSdcardSize.setProgress((int) SdCardUtil.getSDPercent(this));

        txtSdcardSize = (TextView) findViewById(R.id.txt_sdcard_size);
        txtSdcardSize.setText("占用空间" + SdCardUtil.convertStatFs(this, SdCardUtil.getSDEmploySize(this)) + "，可用空间" + SdCardUtil.convertStatFs(this, SdCardUtil.getSDAvailableSize(this)) + "可用");

        view_1dp = findViewById(R.id.view_1dp);
        view_2dp = findViewById(R.id.view_2dp);

        // Order matters: refreshProBar uses the entries loaded above, while refreshCompletedList
        // reloads them and rescans files before isHideDownloadingUI decides visibility.
        refreshProBar(isExistDownloading());
        refreshCompletedList();
        isHideDownloadingUI();
    }

    /**
     * 刷新下载状态
     *
     * @param entry
     */
    public void refreshProBar(DownloadEntry entry) {
        if (entry != null) {
            float currentLength = entry.getCurrentLength();
            float totalLength = entry.getTotalLength();
            // Float division gives a 0–100 percentage, e.g. 30 MB of 120 MB gives (30/120)*100 =
            // 25.
            proBarDownloading.setProgress((int) ((currentLength / totalLength) * 100));
            // formatShortFileSize renders byte counts as short readable sizes joined as
            // "current/total".
            txtDownloadingProgress.setText(Formatter.formatShortFileSize(this.getApplicationContext(), entry.getCurrentLength()) + "/"
                    + Formatter.formatShortFileSize(this.getApplicationContext(), entry.getTotalLength()));
            txtProductName.setText(entry.getName() + "  |  " + entry.getKnowledgeName());
        }
    }

    /**
     * 判断是否存在正在下载的条目
     *
     * @return
     */
    private DownloadEntry isExistDownloading() {
        // Returns the first entry that is not completed, or null when every entry is completed.
        if (downloadEntries != null && downloadEntries.size() > 0) {
            for (DownloadEntry entry : downloadEntries) {
                // Status is stored as the int ordinal of DownloadStatus, so it is compared against
                // completed.ordinal().
                if (entry.getStatus() != DownloadEntry.DownloadStatus.completed.ordinal()) {
                    //显示第一个未下载完成的条目
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * 刷新完成列表
     */
    public void refreshCompletedList() {
        // Clearing first means the rescan in hideOrShowUI starts from an empty list;
        // notifyDataSetChanged must come last so the adapter reads the refilled list.
        fileList.clear();
        hideOrShowUI();
        completeDownloadingAdapter.notifyDataSetChanged();
    }

    /**
     * 是否隐藏正在下载布局
     */
    private void isHideDownloadingUI() {
        // Hides the layout when there are no entries or all are completed, and shows it otherwise.
        if (downloadEntries != null && downloadEntries.size() > 0) {
            if (downloadEntries.size() == 0) {
                rLtyDownloading.setVisibility(View.GONE);
            } else {
                // Any entry not in completed status sets isComplete to false; the loop goes on,
                // but nothing sets it back to true.
                boolean isComplete = true;
                for (DownloadEntry entry : downloadEntries) {
                    if (entry.getStatus() != DownloadEntry.DownloadStatus.completed.ordinal()) {
                        isComplete = false;
                        continue;
                    }
                }
                if (isComplete) {
                    rLtyDownloading.setVisibility(View.GONE);
                } else {
                    rLtyDownloading.setVisibility(View.VISIBLE);
                }
            }
        } else {
            rLtyDownloading.setVisibility(View.GONE);
        }

    }

    /**
     * 隐藏和扫描文件夹
     */
    public  void hideOrShowUI() {
        mDownloadManager = DownloadManager.getInstance(this);
        // Reloading here lets isHideDownloadingUI, which runs after refreshCompletedList, see the
        // current database state.
        downloadEntries = DBController.getInstance(getApplicationContext()).queryAll();
        //读取默认下载路径，获取根目录里的文件和文件夹列表
        SdCardUtil.getRootFiles(fileList,Environment.getExternalStorageDirectory()+File.separator+"NewPlatform_DownlodVideo");
        //去掉为空的文件夹名称
        filterFileBylistFilesZero();

        // The completed list, the course count, the storage bar, its text and both spacer views
        // are shown or hidden together, depending on whether any non-empty folder remains.
        if (fileList != null && fileList.size() > 0) {
            listCompleteDownloading.setVisibility(View.VISIBLE);
            txtDownloadingNumber.setVisibility(View.VISIBLE);
            proBarSdcardSize.setVisibility(View.VISIBLE);
            txtSdcardSize.setVisibility(View.VISIBLE);
            view_1dp.setVisibility(View.VISIBLE);
            view_2dp.setVisibility(View.VISIBLE);
        } else {//是否隐藏下载完成布局
            listCompleteDownloading.setVisibility(View.GONE);
            txtDownloadingNumber.setVisibility(View.GONE);
            proBarSdcardSize.setVisibility(View.GONE);
            txtSdcardSize.setVisibility(View.GONE);
            view_1dp.setVisibility(View.GONE);
            view_2dp.setVisibility(View.GONE);
        }
    }

    /**
     * 从fileList中过滤掉没有内容的文件夹
     */
    private void filterFileBylistFilesZero() {
        Iterator<File> iterator = fileList.iterator();
        while (iterator.hasNext()) {
            File file = iterator.next();
            // listFiles() returns null for a plain file or a folder that cannot be read, so those
            // are dropped along with empty folders.
            if (file != null && (file.listFiles() == null || file.listFiles().length == 0)) {
                iterator.remove();
            }
        }
    }

    @Override
    public void leftMenu() {
        finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    protected void finishNow() {
    }

    @Override
    public void middle() {

    }

    @Override
    public void rightMenu() {

    }

    class ListCompleteDownloadingAdapter extends BaseAdapter {

        public int getCount() {
            // With a count of 0, the ListView switches to the empty view set in onCreate.
            return fileList.size();
        }

        public Object getItem(int position) {
            return fileList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(IDownLoadsAty.this).inflate(R.layout.aty_idownloads_list_item, null);
                // Each row gets a fixed height of 88dp, converted to pixels for the current
                // display density.
                AbsListView.LayoutParams vlp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88, getResources().getDisplayMetrics()));
                convertView.setLayoutParams(vlp);
            }
            File file = fileList.get(position);
            ImageView imageView = (ImageView) ViewHolder.get(convertView, R.id.img_download_course_icon);
            DownloadEntry model=null;
            try {
                // The cover URL comes from the detail JSON of the folder's first child; any
                // exception on the way, such as a folder with no children, leaves model null and
                // the default image is used.
                model= ModelParser.toModel(SdCardUtil.readDetailFile(SdCardUtil.getRootFilesList(new ArrayList<>(),file.getAbsolutePath()).get(0).getAbsolutePath()), DownloadEntry.class);
            }catch (Exception e){}
            if(model!=null) {
                ImageLoader.getInstance().displayImage(model.getCoverUrl(), imageView, mOptions);
            } else {
                // Cancelling the pending load stops a recycled row from later receiving the image
                // requested for its previous position.
                ImageLoader.getInstance().cancelDisplayTask(imageView);
                imageView.setImageResource(R.drawable.ic_et_load_default);
            }
            ((TextView) ViewHolder.get(convertView, R.id.txt_download_course_name)).setText(file.getName().substring(0,file.getName().lastIndexOf("_")));
            ((TextView) ViewHolder.get(convertView, R.id.txt_download_course_info)).setText("共" + SdCardUtil.getRootFilesCount(new ArrayList<>(), file.getAbsolutePath()) + "个知识点，已下载"+SdCardUtil.getRootFilesCompleteCount(new ArrayList<>(),file.getAbsolutePath())+"个");
            return convertView;
        }
    }

    /**
     * Shared by all rows: the same default drawable is used while loading, for an empty URL and on
     * failure, images are cached in memory and on disk, and RGB_565 uses half the bytes per pixel
     * of ARGB_8888.
     */
    private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_et_load_default)
            .showImageForEmptyUri(R.drawable.ic_et_load_default)
            .showImageOnFail(R.drawable.ic_et_load_default)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        File file = (File) completeDownloadingAdapter.getItem(position);
        if (file != null) {
            Intent intent = new Intent(this, QueryDownLoadCompleteAty.class);
            Bundle bundle = new Bundle();
            // The folder's absolute path is passed under the key taken from R.string.data, and the
            // trimmed course name goes under "productName".
            bundle.putString(getString(R.string.data), file.getAbsolutePath());
            intent.putExtras(bundle);
            intent.putExtra("productName", file.getName().substring(0,file.getName().lastIndexOf("_")));
            // Request code 100 is matched in onActivityResult to rescan after the detail screen
            // reports a change.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == RESULT_OK) {
            fileList.clear();
            // Rescans Constants.DOWNLOADPATH without the empty-folder filter; the refresh in
            // onResume runs hideOrShowUI, which applies it again.
            SdCardUtil.getRootFiles(fileList,Constants.DOWNLOADPATH);
            completeDownloadingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Titlebar is shared through static calls, so the listener is cleared and set again to
        // point at this activity after other screens may have taken it over.
        Titlebar.cancelTitleBarListener();
        Titlebar.updateMiddleContent("我的下载");
        Titlebar.setTitleBarListener(this);
        // Updates are received only while resumed; onPause removes the watcher, so progress made
        // while paused shows up through the refresh calls below.
        mDownloadManager.addObserver(watcher);
        refreshProBar(isExistDownloading());
        refreshCompletedList();
        isHideDownloadingUI();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDownloadManager.removeObserver(watcher);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);

    }
}
