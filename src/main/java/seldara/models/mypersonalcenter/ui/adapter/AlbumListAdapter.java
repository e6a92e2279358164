/*
 * Lists image folders in a RecyclerView. Each ImageDirModel row shows the folder name, its image
 * count in parentheses and a cover loaded with Glide. A tap passes the folder name to the listener
 * set through setOnItemClickListener. The list passed to the constructor is held by reference and
 * read on each count and bind.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.bumptech.glide.Glide;
import com.taltaren.R;

import java.util.List;

import seldara.models.mypersonalcenter.network.imgmodels.ImageDirModel;

/**
 * 专辑列表adapter
 */

public class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.ViewHolder> {

    Context context =null;
    List<ImageDirModel> data =null;

    public AlbumListAdapter(Context context,List<ImageDirModel> data){
        this.data = data;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(String folderName);
    }

    @Override
    public AlbumListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_album_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AlbumListAdapter.ViewHolder holder, int position) {
        final ImageDirModel item = getItem(position);
        // Skips binding when getItem has no list to read from.
        if(item == null)return;
        holder.tvAlbumName.setText(item.getFolderName());
        // An image count of 12 is shown as "(12)".
        holder.tvNum.setText("("+item.getImageCount()+")");
        // Loads the folder's top image, cropped to fill the cover. The 0.1 thumbnail request shows
        // a tenth-size version first, and the about-us icon replaces the image if loading fails.
        Glide.with(BaseApplication.getContext())
                .load(item.getTopImagePath()).centerCrop()
                .error(R.drawable.about_us_icon)
                .thumbnail(0.1f).crossFade()
                .into(holder.ivCover);
        // The listener field is read at click time, so a listener set after binding still receives
        // taps.
        holder.mView.setOnClickListener(v->{
            if(onItemClickListener!=null)
                onItemClickListener.onItemClick(item.getFolderName());
        });
    }

    @Override
    public int getItemCount() {
        return data ==null?0: data.size();
    }

    public ImageDirModel getItem(int position) {
        return data ==null?null: data.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        @BindView(R.id.ivCover)
        ImageView ivCover;

        @BindView(R.id.tvAlbumName)
        TextView tvAlbumName;

        @BindView(R.id.tvNum)
        TextView tvNum;

        @BindView(R.id.ivArrow)
        ImageView ivArrow;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // Fills the @BindView fields from this row's view.
            ButterKnife.bind(this,view);
        }

    }
}
