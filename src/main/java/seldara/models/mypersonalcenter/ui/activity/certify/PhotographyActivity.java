/*
 * Hosts a photo picker screen. onCreate sets the layout, reads countByType and resultCode from the
 * launching intent and places a PhotosFragment in the container. The photo map arrives through
 * sendData, the PhotosFragment listener callback. The back button uses that map to swap in an
 * AlbumListFragment on the back stack, and the system back key pops that stack before it lets the
 * activity finish. onDestroy has the application clean its photos.
 */
package seldara.models.mypersonalcenter.ui.activity.certify;

import android.os.Bundle;
import android.os.Environment;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltaren.R;

import java.io.File;
import java.util.LinkedList;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimFragmentActivity;
import seldara.bases.utils.SerializableMap;
import seldara.models.mypersonalcenter.ui.fragment.certify.AlbumListFragment;
import seldara.models.mypersonalcenter.ui.fragment.certify.PhotosFragment;

public class PhotographyActivity extends BaseAnimFragmentActivity implements PhotosFragment.OnWholePhotosScannedListener {
    public static final String KEY_WHOLE_PHOTOS = "所有图片";
    public static final String KEY_WHOLE_ALBUMS = "所有相册";

    /**
     * Built once when the class loads, as the external storage root path followed by /Camera/.
     */
    public static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/Camera/");
    @BindView(R.id.tv_temp)
    TextView temp;
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;

    /**
     * Stays null until sendData runs; onBackBtnPressed wraps whatever is here, null included, for
     * the album list.
     */
    private ArrayMap<String, LinkedList<String>> mWholePhotos = null;

    /**
     * Both start as sentinels and are replaced in onCreate: a missing countByType extra gives 1,
     * and a missing resultCode leaves -100.
     */
    public int countByType = -1;
    public int resultCode = -100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        setContentView(R.layout.activity_photogragh);
        onSetStatusBarColor(ContextCompat.getColor(this, R.color.c_6563a3));
        // Binding after setContentView lets the lookups find the back button, title and cancel
        // views.
        ButterKnife.bind(this);
        countByType = getIntent().getIntExtra("countByType", 1);
        resultCode = getIntent().getIntExtra("resultCode", -100);
        // replace leaves only this fragment in the container, and it is not put on the back stack,
        // so pressing back here finishes the activity.
        getSupportFragmentManager().beginTransaction()
                                   .replace(com.xx.base.R.id.container, new PhotosFragment(), "whole")
                                   .commit();

    }

    public void setTitle(String title) {
        tvTitleContent.setText(title);
    }

    /**
     * INVISIBLE keeps the button's space in the layout, and also makes onBackBtnPressed do
     * nothing, since isShown is then false.
     */
    public void hideBackBtn(boolean needHide) {
        if (needHide) {
            ibtnBack.setVisibility(View.INVISIBLE);
        } else {
            ibtnBack.setVisibility(View.VISIBLE);
        }
    }

    public void showCancelBtn(boolean needShow) {
        if (needShow) {
            temp.setVisibility(View.VISIBLE);
        } else {
            temp.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.ibtn_back)
    public void onBackBtnPressed(){
        // Each accepted press pushes another album entry, and onBackPressed removes them one at a
        // time.
        if (ibtnBack.isShown()) {
            SerializableMap serializableMap = new SerializableMap();
            serializableMap.setMap(mWholePhotos);
            AlbumListFragment albumListFragment = AlbumListFragment.getInstance(serializableMap);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(com.xx.base.R.id.container, albumListFragment, "album")
                    .addToBackStack(null)
                    .commit();

        }
    }

    @OnClick(R.id.tv_temp)
    public void onCancelBtnPressed(){
        finish();
    }

    @Override
    public void onBackPressed() {
        // popBackStackImmediate pops at once, so back from the album list shows the photos
        // fragment again; with an empty stack the default behaviour finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void sendData(ArrayMap<String, LinkedList<String>> map) {
        this.mWholePhotos = map;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the photos are cleaned on every destroy of this screen.
        MainApplication.getInstance().cleanPhotos();
    }
}
