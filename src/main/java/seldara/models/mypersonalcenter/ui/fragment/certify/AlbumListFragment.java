/*
 * Turns a map of folder name to image paths, passed in the arguments, into a list of albums and
 * shows them in a RecyclerView. onCreate reads the map, and onCreateView binds the views and sets
 * up the host PhotographyActivity's title bar before it subscribes the observer. Subscribing runs
 * doConvert, which builds one entry per folder and moves the "所有照片" folder to the top; onNext then
 * installs the adapter. Tapping an album replaces the activity's container with a PhotosFragment
 * for that album's paths.
 */
package seldara.models.mypersonalcenter.ui.fragment.certify;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.taltaren.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import seldara.bases.utils.SerializableMap;
import seldara.models.mypersonalcenter.network.imgmodels.ImageDirModel;
import seldara.models.mypersonalcenter.ui.activity.certify.PhotographyActivity;
import seldara.models.mypersonalcenter.ui.adapter.AlbumListAdapter;

public class AlbumListFragment extends Fragment {

    final String         TAG         = "AlbumListFragment";
    private PhotographyActivity               parent      = null;
    private Map<String, LinkedList<String>>   mWholePhotos = null;
    private AlbumListAdapter                 mAdapter     = null;
    private List<ImageDirModel> mDirList = null;
    Unbinder unbinder;
    @BindView(R.id.rvAlbumList)
    RecyclerView rvAlbumList;

    /**
     * Receives the tapped album's path list and swaps in a PhotosFragment; addToBackStack lets
     * Back return to this list. It uses parent, so it only works after onCreateView has set that
     * field.
     */
    AlbumListAdapter.OnItemClickListener onItemClickListener = (pathsList) -> {
        parent.getSupportFragmentManager().beginTransaction().replace(com.xx.base.R.id.container, PhotosFragment.getInstance(pathsList)).addToBackStack(null).commit();
    };

    /**
     * The map is stored as a SerializableMap under "data", so it is restored with the fragment's
     * arguments when the fragment is recreated.
     */
    public static AlbumListFragment getInstance(SerializableMap wholePhotos ) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", wholePhotos);

        AlbumListFragment fragment = new AlbumListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Log.e(TAG, "album->onAttach()");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Requires the arguments built by getInstance; if the bundle or its "data" entry is
        // missing, the getMap call throws a NullPointerException.
        Bundle bundle = getArguments();
        SerializableMap data = (SerializableMap) bundle.getSerializable("data");
        mWholePhotos = data.getMap();

        Log.e(TAG, "album->onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album_list, container, false);

        unbinder = ButterKnife.bind(this, view);

        // parent has to be set before the subscribe below, because onNext passes it to the adapter
        // and the click handler uses it.
        parent = (PhotographyActivity) getActivity();
        parent.hideBackBtn(true);
        parent.showCancelBtn(true);
        parent.setTitle("照片");

        // The Observable has no scheduler, so doConvert and onNext run on this thread during
        // subscribe, and the list is filled before the view is returned.
        observable.subscribe(observer);

        return view;
    }


    /**
     * Each map entry becomes one ImageDirModel with its first path as cover, its key as folder
     * name and its list size as count. For example, "Camera" -> [a.jpg, b.jpg] gives (a.jpg,
     * "Camera", 2). get(0) requires every path list to be non-empty.
     */
    private List<ImageDirModel> doConvert() {
          mDirList = Stream.of(mWholePhotos)
                    .map(f -> new ImageDirModel(f.getValue().get(0), f.getKey(), f.getValue().size()))
                    .collect(Collectors.toList());
          doSortByRule();

      return mDirList;
    }

    /**
     * Moves the entry named exactly "所有照片" to index 0 and leaves the others in the map's iteration
     * order. If several entries match, the last one found is moved.
     */
    private List<ImageDirModel> doSortByRule() {

        ImageDirModel folderAll = null;
        for (ImageDirModel model : mDirList) {

            if (model.getFolderName().equals("所有照片")) {
                folderAll = model;
            }
        }

        if (mDirList != null) {
            mDirList.remove(folderAll);
            mDirList.add(0, folderAll);
        }

        return mDirList;
    }

    /**
     * Nothing runs when this field is created; doConvert runs again on each subscribe, which here
     * happens once per onCreateView.
     */
    Observable<List<ImageDirModel>> observable = Observable.create(emitter -> {
        emitter.onNext(doConvert());
        emitter.onComplete();
    });

    Observer<List<ImageDirModel>> observer = new Observer<List<ImageDirModel>>() {

        @Override
        public void onSubscribe(Disposable d) {


        }

        @Override
        public void onNext(List<ImageDirModel> s) {

            // The adapter and layout manager are created anew on each emission, so a recreated
            // view gets a fresh adapter built from the same map.
            mAdapter = new AlbumListAdapter(parent, s);
            mAdapter.setOnItemClickListener(onItemClickListener);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(rvAlbumList.getContext());
            rvAlbumList.setItemAnimator(new DefaultItemAnimator());
            rvAlbumList.setLayoutManager(layoutManager);
            rvAlbumList.setAdapter(mAdapter);
        }

        @Override
        public void onError(Throwable e) {

            // Only the cause of the error is logged, so an exception that has no cause logs
            // "null".
            Log.e(TAG , "" + e.getCause());
        }

        @Override
        public void onComplete() {

            Log.e(TAG , "onComplete");
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, rvAlbumList is null, so nothing may touch it once the view is destroyed.
        unbinder.unbind();
    }
}
