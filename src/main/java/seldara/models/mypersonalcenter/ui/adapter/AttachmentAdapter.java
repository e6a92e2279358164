/*
 * Shows up to four certificate attachment images in a RecyclerView, with a trailing insert row for
 * adding more. initPathList restores the list shape after every change: below four entries it
 * makes sure one insert entry exists, and at four or more it keeps the first four. Every row uses
 * one layout, and onBindViewHolder picks the row type from the item's isInsertIcon flag. It then
 * toggles the views and wires delete, preview and upload clicks to the hosting
 * CreateNewCertificationActivity.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.solsato.BaseFramework.controllers.BaseApplication;
import com.bumptech.glide.Glide;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.models.mypersonalcenter.network.respmodels.bean.CertificateAttachmentBean;
import seldara.models.mypersonalcenter.ui.activity.certify.CreateNewCertificationActivity;
import seldara.models.mypersonalcenter.ui.activity.certify.PreviewDeleteDialogActivity;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.ViewHolder> {
    private Context context;
    private List<CertificateAttachmentBean> pathList;
    /**
     * Row types returned by getItemViewType: an attachment image or the insert row.
     */
    final int TYPE_CERTIFICATE = 0;
    final int TYPE_INSERT = 1;

    public AttachmentAdapter(Context context, List<CertificateAttachmentBean> pathList) {
        this.context = context;
        this.pathList = pathList;
        initPathList();
    }

    /**
     * Leaves context and pathList null and does not run initPathList.
     */
    public AttachmentAdapter() {
        super();
    }

    /**
     * 初始化图片列表
     */
    private void initPathList() {
        if (pathList == null) {
            pathList = new ArrayList<>();
        }
        // Example: two images give size 2, so an insert entry is appended as row three. Three
        // images plus the insert entry give size 4 and stay as they are. Five entries are cut to
        // the first four, which drops a trailing insert entry.
        if (pathList.size() < 4) {
            boolean hasInsertPic = Stream.of(pathList).filter(bean -> bean.isInsertIcon).count() != 0;
            if (!hasInsertPic) {
                pathList.add(new CertificateAttachmentBean(true, false));
                notifyItemInserted(pathList.size() - 1);
            }
        } else {
            // subList returns a view backed by the earlier list, so later adds and removes go
            // through that view.
            pathList = pathList.subList(0, 4);
        }
    }

    /**
     * 更新附件列表
     *
     * @param cashList
     */
    public void updateData(List<CertificateAttachmentBean> cashList) {
        // New items go in before the last entry, which is the insert row while below the limit, so
        // that row stays last; initPathList then trims to four and a full refresh redraws every
        // row.
        pathList.addAll(pathList.size() - 1, cashList);
        initPathList();
        notifyDataSetChanged();
    }


    /**
     * 删除数据
     * @param postion
     */
    public void removeData(int postion) {
        // Removing an image frees a slot, so initPathList runs after the removal notice and
        // appends an insert row if none is left, e.g. four images become three images plus the
        // insert row.
        pathList.remove(postion);
        notifyItemRemoved(postion);
        initPathList();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_certificate_in_newinstance, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        CertificateAttachmentBean bean = getItem(holder.getAdapterPosition());
        holder.switchViewType(viewType);
        switch (viewType) {
            case TYPE_CERTIFICATE:
                holder.ivDeleteCertificate.setOnClickListener(view -> {
                    // A second tap while the row is being removed finds no position and is dropped.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    pathList.remove(holder.getAdapterPosition());
                    AttachmentAdapter.this.notifyItemRemoved(holder.getAdapterPosition());
                    initPathList();
                });

                holder.ivCertificateInEdit.setOnClickListener(view -> {
                    // A row being removed has no position for the preview to hand back.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(context, PreviewDeleteDialogActivity.class);
                    intent.putExtra("imgPath", bean.getImgUrl());
                    // The preview activity gets the image URL and the row position, and its result
                    // returns to the hosting activity under request code 4.
                    intent.putExtra("position", holder.getAdapterPosition());
                    ((CreateNewCertificationActivity) context).startActivityForResult(intent, 4);
                });
                Glide.with(BaseApplication.getContext())
                        .load(bean.getImgUrl())
                        .centerCrop()
                        .error(R.drawable.loading_detault)
                        .thumbnail(0.1f)
                        .crossFade()
                        .into(holder.ivCertificateInEdit);
                break;
            case TYPE_INSERT:
                holder.ivUploadCertificate.setOnClickListener(view -> {
                    CreateNewCertificationActivity context = (CreateNewCertificationActivity) this.context;
                    View dialogView = context.initDialogView(R.layout.layout_upload_or_take_photo, 200);
                    // With the insert row present, item count minus one is the number of images,
                    // so type gets the free slots: two images plus the insert row give 4 - (3 - 1)
                    // = 2.
                    context.type = 4 - (getItemCount() - 1);
                    context.showDialog(dialogView);
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The insert row is recognised by the item's flag, not by its place in the list.
        if (getItem(position).isInsertIcon) {
            return TYPE_INSERT;
        } else {
            return TYPE_CERTIFICATE;
        }
    }

    private CertificateAttachmentBean getItem(int position) {
        return pathList.get(position);
    }

    @Override
    public int getItemCount() {
        return pathList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_delete_certificate)
        ImageView ivDeleteCertificate;
        @BindView(R.id.iv_certificate_in_edit)
        ImageView ivCertificateInEdit;
        @BindView(R.id.iv_upload_certificate)
        ImageView ivUploadCertificate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both row types share one layout, so visibility alone decides what a row shows.
         */
        public void switchViewType(int viewType) {
            switch (viewType) {
                case TYPE_CERTIFICATE:
                    ivCertificateInEdit.setVisibility(View.VISIBLE);
                    ivDeleteCertificate.setVisibility(View.VISIBLE);
                    ivUploadCertificate.setVisibility(View.GONE);
                    break;
                case TYPE_INSERT:
                    ivCertificateInEdit.setVisibility(View.GONE);
                    ivDeleteCertificate.setVisibility(View.GONE);
                    ivUploadCertificate.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
