/*
 * Lists certificates in a RecyclerView and handles their popups. The type given at construction
 * sets the mode: 1 shows image, name and time only. Mode 0 adds a status label with icon and, for
 * rejected items (status 3), a more button opening a menu for opinion, edit, delete and cancel.
 * Image taps and the menu both go through showDialog, which keeps the latest dialog in one shared
 * field for dismissDialog to close. Menu actions cast the context to CertifyActivity, so mode 0
 * needs that activity as context.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.bumptech.glide.Glide;
import com.taltaren.R;

import java.io.Serializable;
import java.util.List;

import seldara.models.mypersonalcenter.network.respmodels.bean.CertificateBean;
import seldara.models.mypersonalcenter.ui.activity.certify.CertifyActivity;
import seldara.models.mypersonalcenter.ui.activity.certify.CreateNewCertificationActivity;

/**
 * @description 证书列表适配器
 */
public class CertificateListAdapter extends RecyclerView.Adapter<CertificateListAdapter.MyViewHolder> {
    private List<CertificateBean> mDatas = null;
    private Context mContext = null;
    /**
     * Display mode, 0 or 1 as handled in onBindViewHolder; any other value binds nothing into
     * rows.
     */
    private int type = -1;

    public CertificateListAdapter(List<CertificateBean> datas, Context mContext, int type) {
        this.mDatas = datas;
        this.mContext = mContext;
        this.type = type;
    }

    /**
     * Removes from the caller's list in place, since the adapter holds it directly; in mode 0 a
     * broadcast with a fixed action follows the removal notice.
     */
    public void removeData(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
        if (type == 0) {
            mContext.sendBroadcast(new Intent("com.solsato.rv.ACTION_DATASET_CHANGED"));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_certificate, parent, false);
        // 实例化viewholder
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    private static final String ACTION = "com.sample.ACTION_SCHEDULE_BTN_CLICK_EVENT";
    private final String DATA_KEY = "btnName";

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        CertificateBean bean = getItem(position);
        if (type == 1) {
            holder.ivMore.setVisibility(View.GONE);
            holder.tvCertifyStatus.setVisibility(View.GONE);
            setUpCommon(holder, bean);
        } else if (type == 0) {
            setUpCommon(holder, bean);
            //审核未通过，更多可点击
            if (bean.getStatus() == 3) {
                holder.ivMore.setVisibility(View.VISIBLE);
                // Only status 3 gets this listener; other statuses hide the button, so a reused
                // row's old listener cannot be tapped.
                holder.ivMore.setOnClickListener(v -> {
                    View certifyView = LayoutInflater.from(mContext).inflate(R.layout.layout_certify_edit_opinion, null);
                    TextView tvOpinion = certifyView.findViewById(R.id.tv_opinion);
                    TextView tvEdit = certifyView.findViewById(R.id.tv_edit);
                    TextView tvDelete = certifyView.findViewById(R.id.tv_delete);
                    TextView tvCancel = certifyView.findViewById(R.id.tvCancel);

                    // One listener serves all four menu entries and picks the action by the
                    // clicked view's id; each case closes the menu dialog afterwards.
                    View.OnClickListener certifyClickListener = view -> {
                        switch (view.getId()) {
                            case R.id.tv_opinion://审核意见
                                ((CertifyActivity) mContext).retrieveCertificateOpinion(bean.getCertificateUserId());
                                dismissDialog();
                                break;
                            case R.id.tv_edit://编辑
                                Intent intent2 = new Intent(mContext, CreateNewCertificationActivity.class);
                                intent2.putExtra("purpose", "edit");
                                // The name list is passed as Serializable, so its runtime list
                                // type must implement Serializable.
                                intent2.putExtra("certificate_name_list", (Serializable) ((CertifyActivity) mContext).nameList);
                                intent2.putExtra("certificate_id", bean.getId());
                                mContext.startActivity(intent2);
                                dismissDialog();
                                break;
                            case R.id.tv_delete:
                                // The row's current position is stored in the activity's static
                                // field before the delete request, because that request carries
                                // only the certificate user id.
                                CertifyActivity.TO_DELETE_POSITION = holder.getAdapterPosition();
                                ((CertifyActivity) mContext).deleteCertificate(bean.getCertificateUserId());
                                dismissDialog();
                                break;
                            case R.id.tvCancel:
                                dismissDialog();
                                break;
                        }
                    };

                    tvDelete.setOnClickListener(certifyClickListener);
                    tvEdit.setOnClickListener(certifyClickListener);
                    tvOpinion.setOnClickListener(certifyClickListener);
                    tvCancel.setOnClickListener(certifyClickListener);


                    // The menu opens with the dialog animation style and fills the window.
                    showDialog(certifyView, true);
                });
            } else {
                holder.ivMore.setVisibility(View.GONE);
            }

            Drawable d1 = ContextCompat.getDrawable(mContext, R.drawable.certify_passed_2x);
            Drawable d2 = ContextCompat.getDrawable(mContext, R.drawable.certify_unpassed_2x);
            Drawable d3 = ContextCompat.getDrawable(mContext, R.drawable.wait_to_certify_2x);

            // All three icons take bounds from the passed icon's minimum size, so the status icons
            // draw at one size; setCompoundDrawables draws nothing for a drawable without bounds.
            d1.setBounds(0, 0, d1.getMinimumWidth(), d1.getMinimumHeight());
            d2.setBounds(0, 0, d1.getMinimumWidth(), d1.getMinimumHeight());
            d3.setBounds(0, 0, d1.getMinimumWidth(), d1.getMinimumHeight());
            // Statuses other than 1 to 3 leave the icon unchanged.
            switch (bean.getStatus()) {
                case 1://待审核
                    holder.tvCertifyStatus.setCompoundDrawables(d3, null, null, null);
                    break;
                case 2://通过
                    holder.tvCertifyStatus.setCompoundDrawables(d1, null, null, null);
                    break;
                case 3://未通过
                    holder.tvCertifyStatus.setCompoundDrawables(d2, null, null, null);
                    break;
            }
            holder.tvCertifyStatus.setVisibility(View.VISIBLE);
            holder.tvCertifyStatus.setText(bean.getStatusStr());
        }
    }

    private void setUpCommon(MyViewHolder holder, CertificateBean bean) {
        // The URL is read once so the full-screen view shows the same image as the row; both loads
        // skip the memory cache.
        String urlStr = bean.getCertificateImgUrl();
        Glide.with(mContext)
                .load(urlStr)
                .thumbnail(0.1f)
                .skipMemoryCache(true)
                .centerCrop()
                .placeholder(R.drawable.placeholder_bg2)
                .error(R.drawable.placeholder_bg2)
                .crossFade()
                .into(holder.ivCertificate);
        holder.ivCertificate.setOnClickListener(v -> {
            // A tap builds a black full-size ImageView that fits the whole image and closes the
            // dialog when tapped; showDialog centers it and adds no animation.
            ImageView iv = new ImageView(mContext);
            iv.setOnClickListener(v1 -> dismissDialog());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 0, 0, 0);
            iv.setPadding(0, 0, 0, 0);
            iv.setLayoutParams(lp);
            iv.setBackgroundColor(Color.BLACK);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(BaseApplication.getContext())
                    .load(urlStr)
                    .thumbnail(0.1f)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .placeholder(R.drawable.placeholder_bg2)
                    .error(R.drawable.placeholder_bg2)
                    .crossFade()
                    .into(iv);
            showDialog(iv, false);
        });
        holder.tvCertificateType.setText(bean.getCertificateNameStr());
        holder.tvTime.setText(bean.getCreateTimeStr());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_certificate)
        ImageView ivCertificate;
        @BindView(R.id.tv_certificate_type)
        TextView tvCertificateType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_certify_status)
        TextView tvCertifyStatus;
        @BindView(R.id.iv_more)
        ImageView ivMore;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 获取数据
     *
     * @param position
     * @return
     */
    public CertificateBean getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Only the latest dialog is kept; each showDialog call replaces this reference, so
     * dismissDialog closes only the last one shown.
     */
    public AlertDialog dialog = null;

    /**
     * 消除dialog
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 展示 dialog
     *
     * @param view dialog内容布局
     * @param b    是否使用弹出动画
     */
    public void showDialog(View view, boolean b) {
        // Taps on the content view itself close the dialog; child views with their own listeners,
        // like the menu entries, handle their own taps.
        view.setOnClickListener(v -> dismissDialog());
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The dialog is shown first, then the content view is put on its window, replacing the
        // alert's own layout.
        dialog.show();
        //设置返回键
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (dialog.isShowing() == true) {
                    dialog.dismiss();
                }
            }
            return true;
        });
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        //若 contentView是imageview ,居中
        if (view instanceof ImageView) {
            window.setGravity(Gravity.CENTER);
        } else {
            window.setGravity(Gravity.NO_GRAVITY);
        }
        window.setContentView(view);
        if (b) {
            window.setWindowAnimations(R.style.dialog_animation);
        }

        // Width and height are set to match parent after the content is in place, so the dialog
        // spans the whole window.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }
}
