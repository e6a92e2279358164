/*
 * RecyclerView adapter over a list of image paths where every row uses one layout and rows differ
 * only in which icons are visible. The last position gets view type 1 and shows the upload icon;
 * every other position gets type 0 and shows the edit and delete icons. onBindViewHolder turns the
 * type into visibilities through switchInsertIcon, and MyViewHolder's views are bound by
 * ButterKnife.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

public class UploadCertificateAdapter extends RecyclerView.Adapter<UploadCertificateAdapter.MyViewHolder> {
    private List<String> imgs = new ArrayList<>();
    private Context mContext = null;

    public UploadCertificateAdapter(List<String> imgs, Context context) {
        this.imgs = imgs;
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 paths: positions 0 and 1 return 0, and position 2 returns 1. With an
        // empty list, size - 1 is -1 and matches no position.
        if (position == imgs.size()-1) {
            return 1;
        }
        return 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so holders of both types share one layout and can be recycled from
        // one type to the other.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_certificate_in_newinstance, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                switchInsertIcon(false, holder);
                break;
            case 1:
                switchInsertIcon(true, holder);
                break;
            default:
                break;
        }
    }

    /**
     * All three visibilities are set on each call, so a recycled holder never keeps the icons of
     * its previous type.
     */
    private void switchInsertIcon(boolean showInsertIcon ,MyViewHolder holder) {
        if (showInsertIcon) {
            holder.ivUploadCertificate.setVisibility(View.VISIBLE);
            holder.ivCertificateInEdit.setVisibility(View.GONE);
            holder.ivDeleteCertificate.setVisibility(View.GONE);
        } else {
            holder.ivUploadCertificate.setVisibility(View.GONE);
            holder.ivCertificateInEdit.setVisibility(View.VISIBLE);
            holder.ivDeleteCertificate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_certificate_in_edit)
        ImageView ivCertificateInEdit;
        @BindView(R.id.iv_delete_certificate)
        ImageView ivDeleteCertificate;
        @BindView(R.id.iv_upload_certificate)
        ImageView ivUploadCertificate;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // UploadCertificateAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
