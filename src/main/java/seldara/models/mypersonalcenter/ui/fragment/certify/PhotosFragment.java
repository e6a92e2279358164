/*
 * Lets the user pick JPEG and PNG photos from shared storage, grouped by folder, and returns the
 * chosen paths to the hosting PhotographyActivity. Creating the view starts a background
 * MediaStore scan that maps folder names to paths and adds a combined list, then shows the current
 * folder in a four-column grid on the main thread. The adapter reports selection changes through
 * exchangeData and taps through onImageClick, which opens a preview over an app-wide temporary
 * photo list. A receiver on the activity reacts to broadcasts about that list, and both finish
 * paths return selected paths under "selectImg".
 */
package seldara.models.mypersonalcenter.ui.fragment.certify;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.taltaren.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import seldara.bases.MainApplication;
import seldara.bases.dialogs.DialogManager;
import seldara.bases.utils.DensityUtils;
import seldara.models.mypersonalcenter.network.imgmodels.ImageModel;
import seldara.models.mypersonalcenter.network.imgmodels.ImageSortModel;
import seldara.models.mypersonalcenter.ui.activity.certify.PhotographyActivity;
import seldara.models.mypersonalcenter.ui.activity.certify.PreviewBeforeUploadingActivity;
import seldara.models.mypersonalcenter.ui.adapter.WholePhotosAdapter;
import seldara.models.mypersonalcenter.ui.custom_view.GridItemDecoration;

public class PhotosFragment extends Fragment implements WholePhotosAdapter.OnPhotoCheckedListener, WholePhotosAdapter.OnImageClickedListener {

    /**
     * Broadcast action that makes the receiver rebuild the grid and the finish count from the
     * app-wide temporary photo list.
     */
    public static final String ACTION_SELECTED = "com.solsato.ACTION_AFTER_SELECTED";
    /**
     * Broadcast action that makes the receiver return the selected paths in the temporary list and
     * close the activity.
     */
    public static final String ACTION_CAN_FINISH = "com.solsato.ACTION_CAN_FINISH";
    final String TAG = "PhotosFragment";
    @BindView(R.id.btnFinish)
    Button btnFinish;
    @BindView(R.id.rvWholePhotos)
    RecyclerView rvWholePhotos;
    static final int REQUEST_CODE = 1;

    private PhotographyActivity parent = null;
    private WholePhotosAdapter mAdapter = null;

    /**
     * Group key to display; "所有照片" is the key getAllImages uses for the combined list of every
     * folder.
     */
    private String curDirName = "所有照片";
    /**
     * Filled on the io thread by getAllImages and read on the main thread in setAdapter once the
     * scan emits.
     */
    private ArrayMap<String, LinkedList<String>> mWholeImgByGroup = null;
    /**
     * mWholeImgsInDir is the folder list most recently created during the scan; mWholeImgsInPhone
     * is the combined list stored under "所有照片".
     */
    private LinkedList<String> mWholeImgsInDir = null, mWholeImgsInPhone = null;
    /**
     * Replaced by exchangeData or by the ACTION_SELECTED branch of the receiver, and read by
     * doFinish.
     */
    private List<ImageModel> mSelectedList = new ArrayList<>();

    private OnWholePhotosScannedListener mListener = null;
    /**
     * Kept so onDestroyView can stop a scan still running when the view goes away.
     */
    private Disposable scanDisposable = null;
    DialogManager dialogManager = new DialogManager();

    public interface OnWholePhotosScannedListener {
        void sendData(ArrayMap<String, LinkedList<String>> wholeImages);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, otherwise attaching fails at once with a
        // RuntimeException.
        if (context instanceof OnWholePhotosScannedListener) {
            mListener = (OnWholePhotosScannedListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnWholePhotosScannedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "photos->onCreate()");
        if (getArguments() != null) {
            curDirName = getArguments().getString("curDirName", curDirName);
        }
        // Saved state is read after the arguments, so a folder restored from onSaveInstanceState
        // wins over the one passed to getInstance.
        if (savedInstanceState != null) {
            curDirName = savedInstanceState.getString("dirName", curDirName);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_whole_photos, container, false);
        Log.e(TAG, "photos->onCreateView()");
        ButterKnife.bind(this, view);

        // Assumes the host is a PhotographyActivity; parent is also used by the scan, the receiver
        // and both finish paths.
        parent = (PhotographyActivity) getActivity();
        parent.setTitle(curDirName);
        parent.hideBackBtn(false);
        parent.showCancelBtn(true);
        // A scan starts each time the view is created, so returning to this fragment rescans
        // storage.
        doScan();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e(TAG, "photos->onActivityCreated()");
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SELECTED);
        filter.addAction(ACTION_CAN_FINISH);
        // Registered on the activity rather than the fragment; the matching unregister is in
        // onDestroy.
        parent.registerReceiver(receiver, filter);
    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "photos->onResume()");

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "photos->onPause()");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "photos->onStop()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "photos->onDestroyView()");
        // Only a scan that has not finished is disposed, and only then is its loading dialog
        // dismissed here.
        if (scanDisposable != null && !scanDisposable.isDisposed()) {
            scanDisposable.dispose();
            dialogManager.dismissDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "photos->onDestroy()");
        // Unregisters the receiver that onActivityCreated registered on the same activity.
        parent.unregisterReceiver(receiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        Log.e(TAG, "photos->onDetach()");
    }

    /**
     * Passes the folder name through arguments, where onCreate reads it back as "curDirName".
     */
    public static PhotosFragment getInstance(String dirName) {
        Bundle args = new Bundle();
        args.putString("curDirName", dirName);
        PhotosFragment fragment = new PhotosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void doScan() {

        // 扫描全盘的图片
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Without mounted external storage nothing is scanned: no dialog, no map and no
            // adapter, so the grid stays empty.
            return;
        }

        dialogManager.showDialog(parent, 0);

        mWholeImgByGroup = new ArrayMap<>();
        // Emits the single map from getAllImages and then completes; the query runs on the io
        // scheduler chosen below.
        Observable observableSource = Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter e) throws Exception {
                e.onNext(getAllImages());
                e.onComplete();
            }
        });

        observableSource.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayMap<String, LinkedList<String>>>() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        scanDisposable = d;
                    }

                    @Override
                    public void onNext(ArrayMap<String, LinkedList<String>> stringLinkedListArrayMap) {
                        dialogManager.dismissDialog();
                        setAdapter(curDirName);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("Photo", "onError");
                        dialogManager.dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        Log.d("Photo", "onComplete");
                        // Dismissed again after onNext already did; this covers streams that
                        // complete without a value.
                        dialogManager.dismissDialog();
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("dirName", curDirName);
    }

    private void setAdapter(String dirName) {
        // Hand the scanned groups over to the parent activity
        if (null != mListener) {
            // The listener receives every group, including the combined one, before the grid shows
            // only one of them.
            mListener.sendData(mWholeImgByGroup);
        }

        // Looks up the group named by dirName, such as "Camera" or "所有照片"; a name with no group
        // gives the adapter null.
        LinkedList<String> slothAnn = mWholeImgByGroup.get(dirName);
        mAdapter = new WholePhotosAdapter(parent, slothAnn);
        mAdapter.setListener(this);
        mAdapter.setOnImageClickedListener(PhotosFragment.this);
        // Four columns, with 2.5 dp spacing on both axes converted to pixels for this screen.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(parent, 4, GridLayoutManager.VERTICAL, false);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(
                DensityUtils.dp2px(parent, 2.5f), DensityUtils.dp2px(parent, 2.5f));
        rvWholePhotos.addItemDecoration(gridItemDecoration);
        rvWholePhotos.setLayoutManager(gridLayoutManager);
        rvWholePhotos.setAdapter(mAdapter);
    }

    private ArrayMap<String, LinkedList<String>> getAllImages() {

        Uri uriExternal = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = parent.getContentResolver();
        // Only rows whose MIME type is image/jpeg or image/png match, ordered by DATE_MODIFIED.
        Cursor pic = mContentResolver.query(uriExternal, null,
                MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_MODIFIED);
        while (pic.moveToNext()) {

            String path = pic.getString(pic.getColumnIndex(MediaStore.Images.Media.DATA));
            // Groups are keyed by the bare parent folder name, so /sdcard/DCIM/Camera/a.jpg goes
            // under "Camera", and two folders with the same name share one group.
            File parentFile = new File(path).getParentFile();
            String dirName = parentFile.getName();

            if (!mWholeImgByGroup.containsKey(dirName)) {
                mWholeImgsInDir = new LinkedList<>();
                mWholeImgsInDir.add(path);
                mWholeImgByGroup.put(dirName, mWholeImgsInDir);
            } else {
                if (!mWholeImgsInDir.contains(path)) {
                    mWholeImgByGroup.get(dirName).add(path);
                }
            }
        }
        // The cursor is closed before the merge step so it is released even though the map is
        // built in memory.
        if (!pic.isClosed()) {
            pic.close();
        }

        // 先对"Camera"目录即手机拍摄的照片按时间排序，放在"所有照片"列表的最前面
        // 其余目录的照片依次追加，最后以"所有照片"为键放入分组
        Set<Map.Entry<String, LinkedList<String>>> entrySet = mWholeImgByGroup.entrySet();
        Iterator<Map.Entry<String, LinkedList<String>>> iterator = entrySet.iterator();

        List<ImageSortModel> wholeAnnsSort = new LinkedList<>();
        List<String> wpil = new LinkedList<>();
        mWholeImgsInPhone = new LinkedList<>();

        while (iterator.hasNext()) {
            Map.Entry<String, LinkedList<String>> item = iterator.next();
            String key = item.getKey();
            LinkedList<String> value = item.getValue();

            // Camera photos are re-sorted by file lastModified with the ImageSortModel comparator
            // and put at the front of the combined list. Other folders are appended in map
            // iteration order, e.g. "Screenshots" with 3 paths then "Camera" with 2 yields the 2
            // camera paths followed by the 3 screenshots.
            if ("Camera".equals(key)) {
                for (String imgPath : value) {
                    File annFile = new File(imgPath);
                    ImageSortModel ism = new ImageSortModel();
                    ism.path = annFile.getPath();
                    ism.lastModified = annFile.lastModified();
                    wholeAnnsSort.add(ism);
                }

                Collections.sort(wholeAnnsSort, new ImageSortModel());

                for (int i = 0; i < wholeAnnsSort.size(); i++) {
                    wpil.add(wholeAnnsSort.get(i).path);
                }

                // Inserting at index 0 keeps camera photos first, even when other folders were
                // appended before the "Camera" entry came up.
                mWholeImgsInPhone.addAll(0, wpil);

            } else {
                mWholeImgsInPhone.addAll(value);
            }
        }

        // Added after the loop, so the combined list never includes itself.
        mWholeImgByGroup.put("所有照片", mWholeImgsInPhone);
        return mWholeImgByGroup;
    }

    @OnClick(R.id.btnFinish)
    public void doFinish() {

        // Keeps only the paths of the selected models, in the adapter's selection order, and
        // returns them with the activity's own resultCode.
        List<String> list = Stream.of(mSelectedList)
                .map(ImageModel::getPath)
                .collect(Collectors.toList());

        String[] result = list.toArray(new String[list.size()]);
        Intent data = new Intent();
        data.putExtra("selectImg", result);
        parent.setResult(parent.resultCode, data);
        parent.finish();
    }

    @Override
    public void exchangeData(List<ImageModel> selectedList) {
        this.mSelectedList = selectedList;
        if (selectedList.size() > 0) {
            // The label shows the count, e.g. three selected photos give "完成(3)", and no selection
            // gives plain "完成".
            btnFinish.setText("完成(" + selectedList.size() + ")");
        } else {
            btnFinish.setText("完成");
        }
    }

    @Override
    public void onImageClick(int selectPos, List<ImageModel> images, int itemPos) {
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        Intent intent = new Intent(getActivity(), PreviewBeforeUploadingActivity.class);

        // The preview reads its photos from this app-wide store, and the receiver below reads the
        // same store back.
        MainApplication.getInstance().storeTempPhotos(images);
        intent.putExtra("selectPos", selectPos);
        // The adapter's item position is sent under the "type" extra, next to the selected
        // position.
        intent.putExtra("type", itemPos);
        startActivity(intent);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(ACTION_SELECTED)) {

                // Ignored until a scan has produced an adapter, so a broadcast before the grid
                // exists changes nothing.
                if (mAdapter != null) {
                    long count = Stream.of(MainApplication.getInstance().getTempPhotos())
                            .filter(ImageModel::isSelected)
                            .count();

                    mSelectedList = Stream.of(MainApplication.getInstance().getTempPhotos())
                            .filter(ImageModel::isSelected)
                            .collect(Collectors.toList());
                    String btnText = count > 0 ? "完成(" + count + ")" : "完成";

                    btnFinish.setText(btnText);
                    // The grid is rebuilt from the temporary list, so selections made in the
                    // preview show here; listeners must be set again on the new adapter.
                    mAdapter = new WholePhotosAdapter(parent, MainApplication.getInstance().getTempPhotos());
                    mAdapter.setOnImageClickedListener(PhotosFragment.this);
                    mAdapter.setListener(PhotosFragment.this);
                    rvWholePhotos.setAdapter(mAdapter);
                }
            } else if (intent.getAction().equals(ACTION_CAN_FINISH)) {

                // Same result shape as doFinish, but the selection is taken from the temporary
                // list instead of mSelectedList.
                List<String> list = Stream.of(MainApplication.getInstance().getTempPhotos())
                        .filter(ImageModel::isSelected)
                        .map(ImageModel::getPath)
                        .collect(Collectors.toList());

                String[] result = list.toArray(new String[list.size()]);
                Intent data = new Intent();
                data.putExtra("selectImg", result);
                parent.setResult(parent.resultCode, data);
                parent.finish();
            }
        }
    };
}
