/*
 * Grid adapter for picking photos from local image paths. Each cell loads a small thumbnail with
 * Glide and shows a check icon that mirrors ImageModel.isSelected. Tapping the check toggles the
 * selection, keeps mSelectedList in step, enforces the cap read from
 * PhotographyActivity.countByType, and reports the selection through OnPhotoCheckedListener.
 * Tapping the photo passes the position, the full list and the cap to OnImageClickedListener. Both
 * click handlers cast the context to PhotographyActivity, so the adapter must be created with one.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import seldara.bases.utils.DensityUtils;
import seldara.bases.utils.ScreenUtils;
import seldara.bases.utils.ToastManager;
import seldara.models.mypersonalcenter.network.imgmodels.ImageModel;
import seldara.models.mypersonalcenter.ui.activity.certify.PhotographyActivity;

/*
 *  WholePhotosAdapter
 *  @des 加载本地系统相册下所有照片（包括不同类型文件夹下的图片资源）
 *
 */
public class WholePhotosAdapter extends RecyclerView.Adapter<WholePhotosAdapter.MyHolder> {
    private Context context;
    private List<ImageModel> mList;
    /**
     * The selected models, handed by reference to OnPhotoCheckedListener after each toggle.
     */
    private List<ImageModel> mSelectedList;
    private OnPhotoCheckedListener listener;
    private OnImageClickedListener onImageClickedListener;
    /**
     * The selection cap, re-read from the activity on each click.
     */
    private int type;

    public void setListener(OnPhotoCheckedListener listener) {
        this.listener = listener;
    }
    public void setOnImageClickedListener(OnImageClickedListener onImageClickedListener) {
        this.onImageClickedListener = onImageClickedListener;
    }
    //由路径列表创建，初始均未选中
    public WholePhotosAdapter(Context context, LinkedList<String> list) {
        this.context = context;
        // Each path becomes an unselected ImageModel, so the selection starts empty.
        this.mList = Stream.of(list).map(s -> new ImageModel(s,false)).collect(Collectors.toList());
        mSelectedList = Collections.synchronizedList(new ArrayList<>());
    }
    //由已有图片列表创建，保留其中已选中的图片
    public WholePhotosAdapter(Context context,List<ImageModel> list) {
        this.mList= list;
        this.context = context;
        // Models already flagged as selected seed the selection, so they count toward the cap.
        this.mSelectedList = Stream.of(list).filter(ImageModel::isSelected).collect(Collectors.toList());
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_whole_photos, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The decode size is one eighth of the screen width on each side, e.g. 135x135 px on a
        // 1080 px screen; a 10% thumbnail shows first and the memory cache is skipped.
        Glide.with(context)
                .load(getItem(position).getPath())
                .skipMemoryCache(true)
                .placeholder(R.drawable.placeholder_bg1)
                .centerCrop()
                .error(R.drawable.placeholder_bg1)
                .centerCrop()
                .thumbnail(0.1f)
                .override(ScreenUtils.getScreenWidth() / 8, ScreenUtils.getScreenWidth() / 8)
                .centerCrop()
                .crossFade()
                .into(holder.ivPhoto);
        // The position is read when the click happens, so it reflects the holder's current place
        // in the list.
        holder.ivPhoto.setOnClickListener(v -> {
            if (onImageClickedListener != null) {
                type = ((PhotographyActivity)context).countByType;
                onImageClickedListener.onImageClick(holder.getAdapterPosition(),mList,type);
            }
        });
        // The icon is set on every bind because recycled holders keep the previous cell's icon.
        if (getItem(holder.getAdapterPosition()).isSelected()) {
            holder.ivCheck.setImageDrawable(context.getDrawable(R.drawable.ic_selected_from_photograph_2x));
        } else {
            holder.ivCheck.setImageDrawable(context.getDrawable(R.drawable.ic_unselected_from_photograph_2x));
        }
        holder.ivCheck.setOnClickListener(v -> {
            boolean isSelected = getItem(holder.getAdapterPosition()).isSelected();

            //可选择的最大图片数
            type = ((PhotographyActivity)context).countByType;

            // Deselecting sets the position to -1 and removes the model from the selection.
            if (isSelected) {
                getItem(holder.getAdapterPosition()).setSelected(false);
                getItem(holder.getAdapterPosition()).setPosition(-1);
                holder.ivCheck.setImageDrawable(context.getDrawable(R.drawable.ic_unselected_from_photograph_2x));
                if (mSelectedList.contains(getItem(holder.getAdapterPosition()))) {
                    mSelectedList.remove(getItem(holder.getAdapterPosition()));
                }
            } else {
                // Example: with a cap of 3 and 3 already selected, a fourth tap shows the toast
                // and returns without changing anything or calling the listener.
                if (mSelectedList.size() >= type) {
                    ToastManager.show(context, "最多只能选"+type+"张图片!");
                    return;
                }
                getItem(holder.getAdapterPosition()).setSelected(true);
                // The model records the adapter position it was selected at.
                getItem(holder.getAdapterPosition()).setPosition(holder.getAdapterPosition());
                holder.ivCheck.setImageDrawable(context.getDrawable(R.drawable.ic_selected_from_photograph_2x));
                // The contains check keeps a model from entering the selection twice.
                if (!mSelectedList.contains(getItem(holder.getAdapterPosition()))) {
                    mSelectedList.add(getItem(holder.getAdapterPosition()));
                }
            }
            // Called after every toggle that succeeds, with the live selection list.
            if (listener != null) {
                listener.exchangeData(mSelectedList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    private ImageModel getItem(int pos) {
        return mList.get(pos);
    }
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;
        @BindView(R.id.ivCheck)
        ImageView ivCheck;
        MyHolder(View itemView) {
            super(itemView);
            // Four cells fit across the screen after 10dp of outer margin and eight 2.5dp gaps.
            // Example: if dp2px gives 20 and 5 px on a 1080 px screen, (1080 - 20 - 40) / 4 = 255
            // px.
            int size = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(context, 10) - DensityUtils.dp2px(context, 2.5f) * (8)) / 4;
            // The cell is made square at the computed size.
            itemView.setLayoutParams(new FrameLayout.LayoutParams(size, size));
            ButterKnife.bind(this, itemView);
        }
    }
    //多选时结果集回调
    public interface OnPhotoCheckedListener {
        /**
         * Receives the current selection after each toggle.
         */
        void exchangeData(List<ImageModel> selectedPhotos);
    }
    //图片点击展示监听
    public interface OnImageClickedListener {
        /**
         * Receives the tapped position, the whole list and the selection cap.
         */
        void onImageClick(int position,List<ImageModel> list,int type);
    }
}
