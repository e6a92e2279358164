/*
 * Lets the user create a new offline certificate or edit an existing one, with a certificate
 * photo, a name picked from a wheel list, an optional code and a grid of attachment photos. The
 * launching intent's "purpose" picks the mode, and edit mode first loads the certificate by id
 * from the server. Photos from the camera or the album picker go into the form fields. On commit
 * the form is checked, and SavePicTask copies the local attachment photos to disk on a background
 * thread. SaveCertificateHandler then sends the create or update request with those files on the
 * main thread. The form state lives in certificate and attachments, and it is saved and restored
 * with the instance state under the same keys initDatas reads.
 */
package seldara.models.mypersonalcenter.ui.activity.certify;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.network.GsonTools;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.weigan.loopview.LoopView;
import com.taltaren.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimFragmentActivity;
import seldara.bases.utils.PixelUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.mypersonalcenter.network.reqmodels.CreateCertificateReqModel;
import seldara.models.mypersonalcenter.network.reqmodels.QueryCertificateByIdReqModel;
import seldara.models.mypersonalcenter.network.reqmodels.UpdateCertificateReqModel;
import seldara.models.mypersonalcenter.network.reqmodels.UpdateRemindStateReqModel;
import seldara.models.mypersonalcenter.network.respmodels.QueryCertificateByIdRespModel;
import seldara.models.mypersonalcenter.network.respmodels.UpdateCertificateRespModel;
import seldara.models.mypersonalcenter.network.respmodels.bean.CertificateAttachmentBean;
import seldara.models.mypersonalcenter.network.respmodels.bean.CertificateBean;
import seldara.models.mypersonalcenter.network.respmodels.bean.CertificateNameBean;
import seldara.models.mypersonalcenter.ui.adapter.AttachmentAdapter;
import seldara.models.mypersonalcenter.ui.custom_view.GridItemDecoration;
import seldara.models.mypersonalcenter.ui.utils.PictureUtil;

/**
 * Description: 创建新证书/ 线下认证课程
 */
public class CreateNewCertificationActivity extends BaseAnimFragmentActivity {

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tvCertificateName)
    TextView tvCertificateName;
    @BindView(R.id.ivSelectPlease)
    ImageView ivSelectPlease;
    @BindView(R.id.etCertificateNo)
    EditText etCertificateNo;
    @BindView(R.id.rvAttachment)
    RecyclerView rvAttachment;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.iv_upload_certificate)
    ImageView ivUploadCertificate;
    @BindView(R.id.iv_certificate_in_edit)
    ImageView ivCertificateInEdit;
    @BindView(R.id.iv_delete_certificate)
    ImageView ivDeleteCertificate;
    /**
     * Certificate names offered by the name wheel, as passed in by the caller; the wheel shows
     * them after a prompt entry.
     */
    private List<CertificateNameBean> nameList = null;
    /**
     * Either "create" or "edit". It chooses the title, whether the certificate is queried first,
     * and which request the commit sends.
     */
    private String purpose = "";
    /**
     * Form state that the views write into and the requests read from. initDatas never leaves it
     * null, but in edit mode the query response replaces it.
     */
    private CertificateBean certificate = null;
    /**
     * Attachment beans shown in the grid. Entries with isFromNet set are already on the server and
     * are sent by URL; the rest are copied and uploaded as files.
     */
    private List<CertificateAttachmentBean> attachments = null;
    /**
     * Id of the certificate to load in edit mode; it stays -100 until it is read from the bundle.
     */
    private long id = -100L;
    /**
     * The dialog currently shown. Each showDialog call replaces it, and dismissDialog acts on it.
     */
    private AlertDialog mDialog = null;
    //请求码
    public final static int REQUEST_TAKING_CODE = 0x01;
    /**
     * Request codes for onActivityResult: the album picker, the camera, and the two preview
     * screens that can report a deletion.
     */
    public final static int REQUEST_ALBUM_CODE = 0x02;
    public final static int REQUEST_PREVIEW_DELETE_CERTIFICATE_CODE = 0x03;
    public final static int REQUEST_PREVIEW_DELETE_ATTACHMENT_CODE = 0x04;
    // 回调码
    public final static int RESULT_CERTIFICATE = 100;
    /**
     * Result codes. RESULT_CERTIFICATE and RESULT_ATTACHMENT tell which slot an album pick is for,
     * and RESULT_DELETED means a preview screen removed its image.
     */
    public final static int RESULT_ATTACHMENT = 200;
    public final static int RESULT_DELETED = 300;
    public final static int RESULT_DO_NOTHING = 400;
    /**
     * Slot a camera photo is for, set just before the camera starts and read when it returns. It
     * is static, so every instance of this screen shares it.
     */
    public static int CUR_RESULT_CODE = -100;

    /**
     * Passed to the album picker as "countByType"; the certificate upload icon sets it to 1.
     */
    public int type = -1;
    /**
     * Created once by setUpAdapter. In edit mode it stays null until the query response arrives.
     */
    private AttachmentAdapter mAdapter = null;

    /**
     * Bound to the main looper, so the image display and the commit requests run on the UI thread
     * after SavePicTask finishes.
     */
    private SaveCertificateHandler handler = new SaveCertificateHandler(Looper.getMainLooper());


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置透明样式
        applyTransparentStyle();
        setContentView(R.layout.activity_create_new_certificate);
        onSetStatusBarColor(ContextCompat.getColor(this, R.color.c_6563a3));
        ButterKnife.bind(this);
        //initializing the data model
        if (savedInstanceState == null) {
            //初始化intent传递过来的值
            Bundle bundle = getIntent().getExtras();
            // The intent extras use the same keys that onSaveInstanceState writes, so one
            // initDatas serves both a fresh start and a recreation.
            initDatas(bundle);
        } else {
            //数据恢复1，针对因资源不足回收后，回来 activity 时数据恢复
            initDatas(savedInstanceState);
        }

        setUpTitle(purpose);
        // Create mode only builds the empty attachment grid. Edit mode asks the server for the
        // certificate and builds the grid when the answer arrives. Any other purpose leaves the
        // grid without an adapter.
        switch (purpose) {
            case "create":
                doCreate();
                break;
            case "edit":
                doEdit();
                break;
            default:
                break;
        }
    }

    /**
     * 参数初始化
     *
     * @param bundle 传递过来的参数
     */
    private void initDatas(Bundle bundle) {
        // Reads the keys "purpose", "certificate_id", "certificate_name_list" and "data". A
        // missing "data" gives an empty CertificateBean, so later code can write into it.
        purpose = bundle.getString("purpose");
        id = bundle.getLong("certificate_id");
        nameList = (List<CertificateNameBean>) bundle.getSerializable("certificate_name_list");
        certificate = (CertificateBean) bundle.get("data");
        if (certificate == null)
            certificate = new CertificateBean();
        attachments = certificate.getCertificateAttachmentList();
        // Attachments that arrive with the certificate at a web address are marked as from the
        // server. This keeps them out of the copy-and-upload step; photos of this form that come
        // back with its saved state stay local and are still uploaded.
        Stream.of(attachments).filter(p -> URLUtil.isNetworkUrl(p.getImgUrl())).forEach(p -> p.isFromNet = true);
        // 如果图片存在, 就更新相应的显示状态
        if (!TextUtils.isEmpty(certificate.getCertificateImgUrl()))
            switchInsertIcon(false);
        else
            switchInsertIcon(true);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //数据恢复2，针对因资源不足回收后，回来 activity 时数据恢复
        super.onSaveInstanceState(outState);
        // Writes the four keys that initDatas reads, so a recreated screen gets back the
        // certificate, its name list, its mode and its id.
        outState.putSerializable("data", certificate);
        outState.putSerializable("certificate_name_list", (Serializable) nameList);
        outState.putString("purpose", purpose);
        outState.putLong("certificate_id", id);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs the saved state through initDatas again, after onCreate has already done so on
        // recreation.
        initDatas(savedInstanceState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String[] imgUrl;
        // Nothing can be read without result data, so any result that comes back with no intent
        // ends here.
        if (data == null) return;
        switch (requestCode) {
            // The album picker answers with RESULT_CERTIFICATE or RESULT_ATTACHMENT as its result
            // code, which says which slot the "selectImg" paths are for.
            case REQUEST_ALBUM_CODE: {
                switch (resultCode) {
                    case RESULT_CERTIFICATE: // 证书
                        imgUrl = data.getStringArrayExtra("selectImg");
                        if (imgUrl != null && imgUrl.length > 0) {
                            // Only the first selected path is used for the certificate. The image
                            // is shown at once, then SavePicTask copies it to certificateFile.png,
                            // and its handler swaps the stored path for that local copy.
                            String url = imgUrl[0];
                            switchInsertIcon(false);
                            //更换图片
                            Glide.with(BaseApplication.getContext()).
                                    load(url).centerCrop()
                                    .error(R.drawable.loading_detault)
                                    .thumbnail(0.1f)
                                    .into(ivCertificateInEdit);
                            certificate.setCertificateImgUrl(url);
                            new SavePicTask().execute(imgUrl, new String[]{"certificate"});

                        }
                        break;

                    case RESULT_ATTACHMENT: // 附件
                        imgUrl = data.getStringArrayExtra("selectImg");
                        // Each picked path becomes a new local bean (not from the server, not the
                        // insert icon) and goes to the adapter. This local list shadows the
                        // attachments field.
                        List<CertificateAttachmentBean> attachments = Stream.of(imgUrl).map(p -> new CertificateAttachmentBean(false, false, p)).collect(Collectors.toList());
                        mAdapter.updateData(attachments);
                        break;
                }
            }
            break;
            case REQUEST_TAKING_CODE:// 拍照返回
                switch (resultCode) {
                    case RESULT_OK:
                        // The camera is started without an output file, so its result carries only
                        // the small bitmap in the "data" extra.
                        Bundle extras = data.getExtras();
                        Bitmap imageBitmap = (Bitmap) extras.get("data");
                        // The upload folder is created if it is missing, before anything is saved
                        // into it or listed from it.
                        File fileDir = new File(PictureUtil.getUploadDir().getAbsolutePath());
                        if (!fileDir.isDirectory()) {
                            fileDir.mkdir();
                        }
                        // CUR_RESULT_CODE was set when the camera was launched. It tells whether
                        // this photo replaces the certificate image or adds an attachment.
                        switch (CUR_RESULT_CODE) {
                            case RESULT_CERTIFICATE: // 证书
                                try {
                                    switchInsertIcon(false);
                                    ivCertificateInEdit.setImageBitmap(imageBitmap);
                                    ivCertificateInEdit.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    // The photo is saved as certificateFile.png, the same name
                                    // SavePicTask uses, so a new certificate photo takes the place
                                    // of the old file.
                                    String path = PictureUtil.saveImgToDisk("certificateFile.png", imageBitmap);
                                    certificate.setCertificateImgUrl(path);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;

                            case RESULT_ATTACHMENT:
                                // The new attachment file is numbered by how many "attach" files
                                // already exist in the folder it is saved to. With two present, it
                                // becomes "attachmentPhoto2.png", a name the commit's copies
                                // (attachmentFile<n>.png) never overwrite.
                                long attachCount = Stream.of(fileDir.listFiles()).filter(p -> p.getName().contains("attach")).count();
                                String attachImgName = String.format("attachmentPhoto%d.png", attachCount);
                                try {
                                    String path = PictureUtil.saveImgToDisk(attachImgName, imageBitmap);
                                    List<CertificateAttachmentBean> beans = new ArrayList<>();
                                    beans.add(new CertificateAttachmentBean(false, false, path));
                                    mAdapter.updateData(beans);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                        break;
                }
                break;
            case REQUEST_PREVIEW_DELETE_CERTIFICATE_CODE:
                switch (resultCode) {
                    case RESULT_DELETED:
                        // The photo is dropped from the form too, so a commit asks for a new one.
                        certificate.setCertificateImgUrl(null);
                        switchInsertIcon(true);
                        break;
                }
                break;
            case REQUEST_PREVIEW_DELETE_ATTACHMENT_CODE:  // 浏览图片返回的数据
                switch (resultCode) {
                    case RESULT_DELETED:
                        // The preview screen returns the grid position of the deleted attachment;
                        // -100 is the default when no position is sent.
                        int position = data.getIntExtra("position", -100);
                        if (position != 100)
                            mAdapter.removeData(position);
                        break;
                }
                break;
        }
    }

    /**
     * Takes the same purpose string that picks the mode in onCreate; an unknown value leaves the
     * title text unchanged.
     */
    public void setUpTitle(String purpose) {
        //将一些Visibility设置不可见
        tvTemp.setVisibility(View.INVISIBLE);

        switch (purpose) {
            case "create":
                tvTitleContent.setText(R.string.create_certificate);
                break;
            case "edit":
                tvTitleContent.setText(R.string.edit);
                break;
            default:
        }
    }

    /**
     * Single click handler for every bound view. Committing disables the button once the form
     * passes its checks, and each response callback turns it back on, so a second tap can't send a
     * duplicate request while one is pending.
     */
    @OnClick({R.id.btnCommit, R.id.ibtn_back, R.id.tvCertificateName
            , R.id.iv_upload_certificate, R.id.iv_certificate_in_edit, R.id.iv_delete_certificate, R.id.ivSelectPlease})
    public void buttonClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_upload_certificate:
                // type is set before the chooser opens, so the album picker receives 1 as
                // "countByType" for the certificate slot.
                type = 1;
                showDialog(initDialogView(R.layout.layout_upload_or_take_photo, RESULT_CERTIFICATE));
                break;
            case R.id.btnCommit:
                doCommit();
                break;
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.tvCertificateName:
            case R.id.ivSelectPlease:
                // The name wheel uses no result code; -100 only fills the parameter.
                showDialog(initDialogView(R.layout.layout_wheel_certificate_name, -100));
                break;
            case R.id.iv_delete_certificate:
                // Deletes the file at the current image path, drops the path, then shows the
                // upload icon again.
                PictureUtil.deleteTempFile(certificate.getCertificateImgUrl());
                certificate.setCertificateImgUrl(null);
                switchInsertIcon(true);
                break;
            case R.id.iv_certificate_in_edit:
                // Tapping the shown certificate image opens a preview that can delete it. A
                // deletion comes back as RESULT_DELETED under
                // REQUEST_PREVIEW_DELETE_CERTIFICATE_CODE.
                Intent intent = new Intent(this, PreviewDeleteDialogActivity.class);
                intent.putExtra("imgPath", certificate.getCertificateImgUrl());
                startActivityForResult(intent, REQUEST_PREVIEW_DELETE_CERTIFICATE_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * 证书编号文字改变事件
     */
    @OnTextChanged(value = R.id.etCertificateNo, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editCertificateNo(Editable editable) {
        String certificateNo = editable.toString();
        //若证书文字小于20字,则不进行任何操作
        if (certificateNo.length() > 20) {
            // Calling setText here fires the text watcher again with the first 20 characters,
            // before this call goes on.
            etCertificateNo.setText(certificateNo.substring(0, 20));
            certificate.setCertificateCode(certificateNo.substring(0, 20));
        }

        // An empty field keeps its hint at the start; once text is typed, it is aligned to the
        // end.
        if (certificateNo.length() <= 0) {
            etCertificateNo.setGravity(Gravity.START);
        } else {
            etCertificateNo.setGravity(Gravity.END);
        }
        certificate.setCertificateCode(certificateNo);
    }

    private void doCreate() {
        setUpAdapter();
    }

    private void doEdit() {
        // Edit mode loads the certificate first. The form and the grid fill in when
        // onResponseSucceed gets the answer.
        queryCertificateById(id);
    }

    private void doCommit() {
        // The button is disabled only after the checks pass, so a rejected form can be tapped
        // again at once.
        if (!checkBeforeReq()) return;
        btnCommit.setClickable(false);
        try {
            // doCopy only starts the background copy. The request itself is sent later, from
            // SaveCertificateHandler.
            doCopy();
        } catch (PictureUtil.IsNotDirException e) {
            e.printStackTrace();
        }

    }

    /**
     * 选择的图片文件拷贝
     */
    private void doCopy() throws PictureUtil.IsNotDirException {
        //清空本地文件夹
        PictureUtil.deleteAllFilesInFolder(PictureUtil.getAlbumDir().getAbsolutePath());
        // The album folder is emptied first. Then only local photos are picked: server attachments
        // (isFromNet) and the grid's insert-icon entry are left out. With two new photos and one
        // server attachment, two paths go to SavePicTask, which writes attachmentFile0.png and
        // attachmentFile1.png. When no local photo is left, the array is empty, but the task still
        // posts to the handler, so the request is sent with the certificate image only.
        List<String> img_srcs = Stream.of(attachments).filter(p -> p.isFromNet == false && p.isInsertIcon == false).map(p -> p.getImgUrl()).collect(Collectors.toList());
        new SavePicTask().execute(img_srcs.toArray(new String[img_srcs.size()]), new String[]{"attachment"});
    }


    /**
     * 在请求前所做的一些判断
     */
    private boolean checkBeforeReq() {
        // The checks run in order: image, name, then in edit mode the ids, then the code format.
        // The first failure shows its message and stops the commit.
        if (TextUtils.isEmpty(certificate.getCertificateImgUrl())) {
            ToastManager.show(this, "请上传证书图片!");
            return false;
        }

        // -100 marks a name that has not been chosen yet.
        if (certificate.getCertificateNameId() == -100L) {
            ToastManager.show(this, "请选择证书名称!");
            return false;
        }

        if (purpose.equals("edit")) {
            // In edit mode the certificate id and the user id must have come from the query. If
            // either is still -100, the commit stops without a message.
            if (certificate.getId() == -100L) return false;
            if (certificate.getCertificateUserId() == -100L)
                return false;
        }
        // The code is optional. When present, it must be 3 to 16 letters, digits, underscores or
        // hyphens: "AB-12_x" passes, "AB" is too short, and "AB 12" fails on the space.
        if (!TextUtils.isEmpty(certificate.getCertificateCode()) && !certificate.getCertificateCode().matches("^[a-zA-Z0-9_\\-]{3,16}$")) {
            ToastManager.show(this, "证书编号不合法,请重新填写!");
            return false;
        }
        return true;
    }

    //-------------------------------------------------- 网络访问 ------------------------------------------------------
    //创建新证书 动态加上certificate原来的路径
    private void createCertificate(List<String> local_imgs) {
        //创建新证书
        String URL_NEW_CERTIFICATE = getString(R.string.Url_Server) + getString(R.string.URL_ADD_OFFLINE_CERTIFICATE);
        //组织网络请求参数
        OptionalRequestParams paramOpt = new OptionalRequestParams();
        // Form mode, with the JSON body under the "data" key and the files sent as uploads
        // alongside it.
        paramOpt.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        paramOpt.setKeyOfJsonData("data");
        // 加个原本的证书图片路径
        local_imgs.add(certificate.getCertificateImgUrl());
        // The certificate image goes last in the upload list. With two attachments the files are
        // attachmentFile0.png, attachmentFile1.png, then the certificate image path.
        paramOpt.setUploadFilePaths(local_imgs.toArray(new String[local_imgs.size()]));
        //组织JSON格式参数
        CreateCertificateReqModel requestContent = new CreateCertificateReqModel();
        requestContent.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        requestContent.setCertificateCode(certificate.getCertificateCode());
        // The name id is sent as a string.
        requestContent.setCertificateNameId(certificate.getCertificateNameId() + "");
        //组织请求包
        RequestWrapper rq = RequestWrapper.newInstance(URL_NEW_CERTIFICATE, requestContent, paramOpt);
        //组织响应包
        ResponseWrapper responseWrapper = ResponseWrapper.newInstance(UpdateCertificateRespModel.class, null, null);
        //提交服务器异步请求
        sendRequest(rq, responseWrapper);
    }

    //证书更新
    private void updateCertificate(List<String> local_imgs) {
        //更新证书信息URL
        String UPDATE_CERTIFICATE_URL = getString(R.string.Url_Server) + getString(R.string.URL_UPDATE_OFFLINE_CERTIFICATE);
        //参数组合类
        OptionalRequestParams paramOpt = new OptionalRequestParams();
        // Same form layout as the create request.
        paramOpt.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        paramOpt.setKeyOfJsonData("data");
        // 已经存在的图片(不需要上传)
        List<String> old_fileUrlList = Stream.of(attachments).filter(p -> p.isFromNet == true).map(p -> p.getImgUrl()).collect(Collectors.toList());
        // 新增的附件
        local_imgs.add(certificate.getCertificateImgUrl());
        // New local attachment copies and the certificate image are uploaded as files, while
        // server attachments are only named by URL in dbattachmentimgurl.
        paramOpt.setUploadFilePaths(local_imgs.toArray(new String[local_imgs.size()]));
        //组织JSON格式参数
        UpdateCertificateReqModel requestContent = new UpdateCertificateReqModel();
        requestContent.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        requestContent.setCertificateCode(certificate.getCertificateCode());
        requestContent.setCertificateNameId(certificate.getCertificateNameId() + "");
        // Lists the URLs of the attachments still shown that were loaded from the server.
        requestContent.setDbattachmentimgurl(old_fileUrlList.toArray(new String[old_fileUrlList.size()]));
        requestContent.setCertificateUserId(certificate.getCertificateUserId() + "");
        // The certificate id and the user id come from the query response that filled certificate.
        requestContent.setCertificateId(certificate.getId() + "");
        //组织请求包
        RequestWrapper rq = RequestWrapper.newInstance(UPDATE_CERTIFICATE_URL, requestContent, paramOpt);
        ResponseWrapper responseWrapper = ResponseWrapper.newInstance(UpdateCertificateRespModel.class, null, null);
        //提交服务器异步请求
        sendRequest(rq, responseWrapper);
    }

    //根据证书id获取个人证书信息
    private void queryCertificateById(long id) {
        //获取个人证书信息
        String QUERY_CERTIFICATE_BY_ID_URL = getString(R.string.Url_Server) + getString(R.string.URL_QUERY_CERTIFICATE_BY_ID);
        //请求对象
        QueryCertificateByIdReqModel requestContent = new QueryCertificateByIdReqModel();
        // The query carries the user's token and the certificate id.
        requestContent.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        requestContent.setId(id);
        //组织请求参数
        OptionalRequestParams params = new OptionalRequestParams();
        params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        params.setKeyOfJsonData("data");
        params.setTimeoutValues(new int[]{-1, 20000});

        //请求包
        RequestWrapper rq = RequestWrapper.newInstance(QUERY_CERTIFICATE_BY_ID_URL, requestContent, params);
        //响应包
        ResponseWrapper responseWrapper = ResponseWrapper.newInstance(QueryCertificateByIdRespModel.class, null, null);
        //提交服务器异步请求
        sendRequest(rq, responseWrapper);
    }

    @Override
    public void onResponseSucceed(RequestModel req, ResponseModel resp, boolean isLoadedFromCache) {
        // Each branch is chosen by the request model's type. The commit button is re-enabled in
        // each branch and once more at the end.
        super.onResponseSucceed(req, resp, isLoadedFromCache);
        //根据证书id查询证书信息，用户编辑证书信息
        if (req instanceof QueryCertificateByIdReqModel) {
            QueryCertificateByIdRespModel queryCertificateByIdRespModel = (QueryCertificateByIdRespModel) resp;
            // The response replaces the whole form state; when it holds no certificate, nothing is
            // filled in.
            certificate = queryCertificateByIdRespModel.getOffLinecertificate();
            if (certificate != null) {
                // 初始化 名称 / 编号 / 文件等
                if (!TextUtils.isEmpty(certificate.getCertificateNameStr()))
                    tvCertificateName.setText(certificate.getCertificateNameStr());

                // Setting the code text also runs editCertificateNo, which writes the code back
                // into certificate.
                if (!TextUtils.isEmpty(certificate.getCertificateCode()))
                    etCertificateNo.setText(certificate.getCertificateCode());

                //由网络地址获取bitmap
                String certificateImgUrl = certificate.getCertificateImgUrl();
                // SavePicTask fetches the certificate image from its URL and saves it as
                // certificateFile.png. The handler then shows that local file and stores its path,
                // so the commit uploads it as a file.
                new SavePicTask().execute(new String[]{certificateImgUrl}, new String[]{"certificate"});
                attachments = queryCertificateByIdRespModel.getCertificateAttachmentList();
                if (attachments == null)
                    attachments = new ArrayList<>();
                // They are on the server already: marked so, they are kept by their URLs and not
                // copied and uploaded again.
                Stream.of(attachments).forEach(p -> p.isFromNet = true);
                // In edit mode the adapter is first built here, over the server's attachment list.
                setUpAdapter();
            }
            btnCommit.setClickable(true);
        } else if (req instanceof UpdateCertificateReqModel) {  // 更新证书信息
            btnCommit.setClickable(true);
            UpdateCertificateRespModel updateCertificateRespModel = (UpdateCertificateRespModel) resp;
            ToastManager.show(this, updateCertificateRespModel.getMessage());
            // 发送广播
            Intent sendIntent = new Intent("com.solsato.ACTION_DATA_CHANGED");
            sendIntent.putExtra("from", "CreateNewCertificationActivity");
            sendBroadcast(sendIntent);
            finish();
        } else if (req instanceof CreateCertificateReqModel) {
            btnCommit.setClickable(true);
            // The create response is read with the same response model as the update.
            UpdateCertificateRespModel updateCertificateRespModel = (UpdateCertificateRespModel) resp;
            ToastManager.show(this, updateCertificateRespModel.getMessage());
            // 发送广播
            Intent sendIntent = new Intent("com.solsato.ACTION_DATA_CHANGED");
            sendIntent.putExtra("from", "CreateNewCertificationActivity");
            sendBroadcast(sendIntent);
            finish();
        }
        btnCommit.setClickable(true);
    }

    /**
     * 设置 适配器
     */
    private void setUpAdapter() {
        // Only the first call sets up the grid; later calls leave the existing adapter and its
        // data alone.
        if (mAdapter == null) {
            mAdapter = new AttachmentAdapter(this, attachments);
            // Two columns in a vertical grid, with 3 dp between items in both directions.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            rvAttachment.setLayoutManager(linearLayoutManager);
            int vSpace = PixelUtil.dip2px(this, 3.0f);
            int hSpace = PixelUtil.dip2px(this, 3.0f);
            GridItemDecoration decoration = new GridItemDecoration(hSpace, vSpace);
            rvAttachment.addItemDecoration(decoration);
            rvAttachment.setItemAnimator(new DefaultItemAnimator());
            rvAttachment.setAdapter(mAdapter);
        }
    }

    @Override
    public void onResponseFailed(RequestModel req, AccessResult result) {
        super.onResponseFailed(req, result);
        try {
            //如果服务器端返回了错误
            if (req instanceof CreateCertificateReqModel || req instanceof UpdateRemindStateReqModel) {
                if (result != null && result.getContent() != null && !TextUtils.isEmpty(result.getContent().toString())) {
                    UpdateCertificateRespModel resp = GsonTools.GsonToBean(result.getContent().toString(), UpdateCertificateRespModel.class);
                    ToastManager.show(this, resp.getMessage());
                }
            }
        } catch (Exception e) {
            // A parse failure falls back to a generic failure toast.
            e.printStackTrace();
            ToastManager.show(this, "操作失败!");
        } finally {
            // Every failure re-enables the commit button, whatever the request was.
            btnCommit.setClickable(true);
        }
    }


    public void showDialog(View view) {
        // A new dialog is built each time and kept in mDialog for dismissDialog.
        mDialog = new AlertDialog.Builder(this).create();
        // Tapping anywhere on the content that no child view handles closes the dialog.
        view.setOnClickListener(v -> dismissDialog());
        // Every key is consumed, so only back does anything, and it closes the dialog.
        mDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissDialog();
            }
            return true;
        });
        mDialog.show();
        Window window = mDialog.getWindow();
        // The custom view is set after show, since an AlertDialog installs its own layout when
        // first shown. The window is then stretched to fill the screen with no padding.
        window.setContentView(view);
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * Builds the view for showDialog, either the name wheel or the photo chooser. result_code is
     * used only by the chooser, and an unknown layout id gives null.
     */
    public View initDialogView(int layoutId, final int result_code) {
        LayoutInflater inflater = getLayoutInflater();
        View rootView = null;
        final List<String> list;
        View.OnClickListener listener = v -> dismissDialog();
        switch (layoutId) {
            case R.layout.layout_wheel_certificate_name:
                rootView = inflater.inflate(layoutId, null);
                LoopView loopView = rootView.findViewById(R.id.loopView);
                TextView tvCancel = rootView.findViewById(R.id.tvCancel);
                TextView tvFinish = rootView.findViewById(R.id.tvFinish);
                if (nameList != null) {
                    // The wheel lists the names with a prompt in front and starts on the first
                    // real name. With names [A, B] it shows [prompt, A, B] at position 1.
                    list = Stream.of(nameList).map(p -> p.getCertificateName()).collect(Collectors.toList());
                    list.add(0, "请选择");  // 设置一个提示
                    loopView.setItems(list);
                    loopView.setInitPosition(1);
                    loopView.setNotLoop();
                }

                // 取消
                tvCancel.setOnClickListener(listener);
                // 完成
                tvFinish.setOnClickListener(v -> {
                    if (mDialog.isShowing()) {
                        // Index 0 is the prompt and changes nothing. Any other index is shifted
                        // down by one into nameList, so wheel item 2 picks nameList[1].
                        if (loopView.getSelectedItem() != 0) {
                            String name = nameList.get(loopView.getSelectedItem() - 1).getCertificateName();
                            certificate.setCertificateNameId(nameList.get(loopView.getSelectedItem() - 1).getId());
                            certificate.setCertificateNameStr(nameList.get(loopView.getSelectedItem() - 1).getCertificateName());
                            tvCertificateName.setText(name);
                        }
                        mDialog.dismiss();
                    }
                });
                break;
            case R.layout.layout_upload_or_take_photo:
                rootView = getLayoutInflater().inflate(layoutId, null);
                TextView tv_take_photo = rootView.findViewById(R.id.tv_take_photo);
                TextView tv_pick_from_photograph = rootView.findViewById(R.id.tv_pick_from_photograph);
                TextView tv_cancel = rootView.findViewById(com.xx.base.R.id.tv_cancel);

                // 拍照按钮
                tv_take_photo.setOnClickListener(v -> {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // A code of -100 means none was given, so the photo goes to the certificate.
                    // The choice is kept in the static CUR_RESULT_CODE until the camera returns.
                    if (result_code == -100) {
                        CUR_RESULT_CODE = RESULT_CERTIFICATE;
                    } else {
                        CUR_RESULT_CODE = result_code;
                    }
                    dismissDialog();
                    startActivityForResult(takePictureIntent, REQUEST_TAKING_CODE);
                });
                // 从相册中选择
                tv_pick_from_photograph.setOnClickListener(v -> {
                    Intent intent = new Intent(this, PhotographyActivity.class);
                    // The picker gets the count type and the slot code; onActivityResult reads the
                    // slot back from the result code.
                    intent.putExtra("countByType", type);
                    intent.putExtra("resultCode", result_code);
                    dismissDialog();
                    startActivityForResult(intent, REQUEST_ALBUM_CODE);
                });
                // 取消
                tv_cancel.setOnClickListener(listener);
                break;
            default:
                break;
        }
        return rootView;

    }

    private void dismissDialog() {
        // Closes the current dialog if it is still showing. showDialog sets mDialog before any of
        // the dialog's listeners can call this.
        if (mDialog.isShowing()) mDialog.dismiss();
    }

    /**
     * 切换添加图标
     * <p>
     * 当选择true时，显示'添加图片'
     * </p>
     * <p>
     * 当选择false时，显示图片，但有删除图标
     * </p>
     */
    private void switchInsertIcon(boolean flag) {
        if (flag) {
            ivUploadCertificate.setVisibility(View.VISIBLE);
            ivCertificateInEdit.setVisibility(View.GONE);
            ivDeleteCertificate.setVisibility(View.GONE);
        } else {
            ivUploadCertificate.setVisibility(View.GONE);
            ivCertificateInEdit.setVisibility(View.VISIBLE);
            ivDeleteCertificate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loads any source Glide accepts into the view, with a placeholder, an error image and a
     * cross-fade. The thumbnail fraction is already 0.2, and isThumbnail sets it again.
     */
    public <T> void showImage(T Uri, ImageView imageView, int errorRes,
                              int defaultRes, boolean isThumbnail) {
        DrawableRequestBuilder requestBuilder = Glide.with(BaseApplication.getContext())
                .load(Uri)
                .placeholder(defaultRes)
                .thumbnail(0.2f)
                .fitCenter()
                .error(errorRes)
                .thumbnail(0.2f)
                .fitCenter();

        if (isThumbnail) {
            requestBuilder.thumbnail(0.2f);
        }
        requestBuilder.crossFade().into(imageView);
    }


    /**
     * 异步任务处理加载工作
     */
    class SavePicTask extends AsyncTask<String[], Integer, List<String>> {

        @Override
        protected List<String> doInBackground(String[]... param) {
            List<String> ps = null;
            // param[0] holds the source paths or URLs. param[1][0] holds the flag, "certificate"
            // or "attachment", that picks the file names.
            String flag = param[1][0];
            String[] imgSrcs = param[0];
            try {
                for (int i = 0; i < imgSrcs.length; i++) {
                    // The Glide get call blocks until the bitmap is ready, which is why this runs
                    // off the main thread. Each image is cropped to 500 by 500.
                    Bitmap result = Glide.with(CreateNewCertificationActivity.this)
                            .load(imgSrcs[i])
                            .asBitmap()
                            .centerCrop()
                            .into(500, 500)
                            .get();
                    // 生成本地路径
                    String saveName = "";
                    switch (flag) {
                        case "certificate":
                            saveName = "certificateFile.png";
                            break;
                        case "attachment":
                            // Attachments are numbered by position, so the third source becomes
                            // attachmentFile2.png.
                            saveName = String.format("attachmentFile%d.png", i);
                            break;
                    }
                    String path = PictureUtil.saveImgToDisk(saveName, result);
                    Log.e("emppath", "--------" + path);
                    // Each source is replaced in place by the path of its saved copy. If any load
                    // or save throws, the loop stops and the remaining entries keep their original
                    // sources.
                    imgSrcs[i] = path;
                }

            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The returned list holds as many entries as the input.
            ps = Stream.of(imgSrcs).collect(Collectors.toList());
            return ps;
        }

        @Override
        protected void onPostExecute(List<String> ps) {
            super.onPostExecute(ps);
            //切换图片
            Message msg = handler.obtainMessage();
            // The task's purpose is recovered from the first path's file name. A
            // certificateFile.png path goes to the display branch; anything else, an empty list
            // included, goes to the submit branch.
            if (ps != null && ps.size() > 0 && ps.get(0).endsWith("certificateFile.png"))
                msg.arg1 = 0;
            else
                msg.arg1 = 1;  // 附件
            msg.obj = ps;
            handler.sendMessage(msg);
        }
    }


    class SaveCertificateHandler extends Handler {
        public SaveCertificateHandler(Looper mainLooper) {
            super(mainLooper);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 0 shows the certificate copy; arg1 1 sends the create or update request with
            // the copied attachment paths.
            switch (msg.arg1) {
                //根据文件名称存储的位置进行显示
                case 0:
                    List<String> path = (List<String>) msg.obj;
                    // The stored image path becomes the local copy, which is what the commit later
                    // uploads.
                    certificate.setCertificateImgUrl(path.get(0));
                    if (!TextUtils.isEmpty(certificate.getCertificateImgUrl())) {
                        switchInsertIcon(false);
                        // The memory cache is skipped because every certificate image is saved
                        // under the same file name, so a cached entry for that path could show an
                        // older picture.
                        Glide.with(CreateNewCertificationActivity.this)
                                .load(certificate.getCertificateImgUrl())
                                .skipMemoryCache(true)
                                .centerCrop()
                                .error(R.drawable.loading_detault)
                                .centerCrop()
                                .into(ivCertificateInEdit);
                    }
                    break;
                case 1:
                    // 最后再这里保存
                    List<String> fileList = (List<String>) msg.obj;
                    // purpose decides which request is sent. The paths list is handed on, and the
                    // certificate image is appended to it there.
                    switch (purpose) {
                        case "create":
                            createCertificate(fileList);
                            break;
                        case "edit":
                            updateCertificate(fileList);
                            break;
                    }
                    break;
            }
        }
    }

}
