/*
 * Registration screen. It binds the title bar, four input fields, the register button, a
 * back-to-login link and an agreement image, then hands the four fields to the presenter in
 * initData. All clicks go through onClick, where isSelect gates registration. Tapping the image
 * flips the flag and its icon, and the register button calls the presenter only while the flag is
 * set; otherwise it shows a prompt. The agreement text carries a clickable span that opens
 * NoteActivity on the agreement page, and the presenter can close this screen through toFinish.
 */
package com.taltaren.ac.register;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltaren.R;
import com.taltaren.ac.note.NoteActivity;
import com.taltaren.mul.AppComponent;
import com.taltaren.mul.DaggerActivityComponent;
import com.taltaren.mvc.MVPBaseActivity;
import com.taltaren.view.CmEditText;

import seldara.bases.utils.ToastUtil;

/**
 * 内容描述：注册页面
 */

public class RegisterActivity extends MVPBaseActivity<RegisterContract.View, RegisterPresenter> implements RegisterContract.View {

    /**
     * This screen needs no extras, because all of its state is set up by the screen itself.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.ibtnLeft)
    ImageButton ibtnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ibtnRight)
    ImageButton ibtnRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.titlebar)
    ConstraintLayout titlebar;
    @BindView(R.id.username_ed)
    CmEditText usernameEd;
    @BindView(R.id.phone_ed)
    CmEditText phoneEd;
    @BindView(R.id.pass_ed)
    CmEditText passEd;
    @BindView(R.id.sure_pass_ed)
    CmEditText surePassEd;
    @BindView(R.id.register_but)
    Button registerBut;
    @BindView(R.id.to_login_tv)
    TextView toLoginTv;
    @BindView(R.id.xiyi_im)
    ImageView xiyiIm;
    @BindView(R.id.user_xiyi_tv)
    TextView userXiyiTv;
    /**
     * The flag starts true, so registration is allowed until the user taps the image to clear it.
     */
    boolean isSelect = true;;
    @OnClick({R.id.ibtnLeft,R.id.to_login_tv,R.id.xiyi_im,R.id.register_but})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtnLeft:
            // The back arrow and the login link both just close this screen, which returns to
            // whatever started it.
            case R.id.to_login_tv:
                finish();
                break;
            case R.id.register_but:
                // For example, one tap on the image sets isSelect to false, so the next register
                // tap shows the toast instead of calling the presenter.
                if(isSelect){
                    mPresenter.toRegister();
                }else{
                    ToastUtil.showShort(this,"请同意用户协议");
                }
                break;
            case R.id.xiyi_im:
                // The flag and the icon are changed together, so the picture always matches what
                // the register button will do.
                isSelect=!isSelect;
                if(isSelect){
                    xiyiIm.setImageResource(R.mipmap.ic_register_xiyi_in);
                }else{
                    xiyiIm.setImageResource(R.mipmap.ic_register_xiyi_un);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_register);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void toFinish() {
        finish();
    }

    @Override
    protected void initData() {
        tvTitle.setText("示例账户注册");
        ibtnRight.setVisibility(View.GONE);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("同意“用户协议”");
        // The span runs from index 2 up to 8, the end of the text. It covers the quote marks and
        // the four characters inside them, while the first two characters stay plain.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        spannableStringBuilder.setSpan(new TextViewSpan1(), 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userXiyiTv.setText(spannableStringBuilder);
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpan.
        userXiyiTv.setMovementMethod(LinkMovementMethod.getInstance());
        mPresenter.init(usernameEd,phoneEd,passEd,surePassEd);
    }

    @Override
    protected void onMDestroy() {

    }
    /**
     * Sets the link's action and look. A tap opens the agreement page in NoteActivity, and the
     * text is drawn in color_3473F4 without the default underline.
     */
    private class TextViewSpan1 extends ClickableSpan {

        @Override
        public void onClick(View view) {
            NoteActivity.startActivity(getContext(),
                    "http://app.example//web/userController/xy.do", "用户协议");
        }
        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setColor(getResources().getColor(R.color.color_3473F4));
            //去除下划线
            paint.setUnderlineText(false);
        }
    }
}
