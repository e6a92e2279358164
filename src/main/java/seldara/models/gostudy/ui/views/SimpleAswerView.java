/*
 * Shows a short-answer question as a single text box plus an optional attachment link. setTopic
 * handles review mode (test types 2 and 3): it fills in the stored answer, hides the commit button
 * and, when the topic has a file URL, makes the link open a matching preview screen. setListener
 * makes the commit button send the box text to the TopicOprationListener. setAnswerResult can
 * overwrite the box text, so calling it after setTopic replaces a stored answer shown in review
 * mode.
 */
package seldara.models.gostudy.ui.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltaren.R;

import java.util.ArrayList;

import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.network.respmodels.Topic;
import seldara.models.gostudy.network.respmodels.TopicContent;
import seldara.models.gostudy.network.respmodels.TopicOprationListener;
import seldara.models.gostudy.ui.activity.GalleryActivity;
import seldara.models.gostudy.ui.activity.PdfViewActivity;

public class SimpleAswerView extends LinearLayout {
    private Context mContext;
    private EditText mEt;
    private Button mBtnCommit;
    private TopicOprationListener listener;
    private Topic topic;
    private TextView tv_file;


    public SimpleAswerView(Context context) {
        this(context,null);
    }

    public SimpleAswerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    private String answerResult;
    public SimpleAswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.view_simple_answer_topic,this,true);
        mEt = (EditText) findViewById(R.id.et_simle_answer);
        mBtnCommit = (Button) findViewById(R.id.btn_ft_commit);
        tv_file= (TextView) findViewById(R.id.tv_file);
    }

    public void setAnswerResult(String answerResult) {
        this.answerResult = answerResult;
        // A null answer leaves the box unchanged, though the field is still set to null.
        if(answerResult != null){
        mEt.setText(answerResult);
        }
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
        // Test types other than 2 and 3 leave the button visible, the box editable and the
        // attachment link in its layout default state.
        if(topic.getTestType() == 2 ||topic.getTestType()==3){
            if(!TextUtils.isEmpty(topic.getMyAnswer())){
                mEt.setText(topic.getMyAnswer());
            }
            mBtnCommit.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(topic.getFileUrl())){
                String url = topic.getFileUrl();
                // The format is the text after the last dot, so ".../notes.pdf" gives "pdf"; a URL
                // with no dot yields the whole URL, which matches no case below.
                String fileFormat = url.substring(url.lastIndexOf(".") + 1, url.length());
                openFileViewActivity(fileFormat,url,"简答题附件",tv_file);
                tv_file.setVisibility(VISIBLE);
            }else{
                tv_file.setVisibility(GONE);
            }

        }
    }

    public void setListener(final TopicOprationListener listener) {
        this.listener = listener;
        mBtnCommit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is wrapped in a TopicContent titled "1", and its description is both
                // cached in answerResult and passed to the listener.
                TopicContent tc = new TopicContent("1",mEt.getText().toString());
                answerResult = tc.getDescription();
                listener.onOprationListener(tc.getDescription());
            }
        });
    }


    /**
     * Turns the extension into a type code and then into two flags: can this file be previewed,
     * and is it a picture. The click listener reads these flags. Matching is case-sensitive, so
     * "PDF" or any unlisted extension keeps type -1 and only shows the no-preview toast.
     */
    private void openFileViewActivity(String fileFormat,String filePath,String fileName,View view) {
        int fileType = -1;
        switch (fileFormat){
            case "doc":
                fileType =  0;
                break;
            case "ppt":
                fileType = 1;
                break;
            case "pptx":
                fileType = 2;
                break;
            case "exel":
                fileType = 3;
                break;
            case "xlsx":
                fileType = 4;
                break;
            case "pdf":
                fileType = 5;
                break;
            case "docx":
                fileType = 6;
                break;
            case "xls":
                fileType = 7;
                break;
            case "png":
                fileType = 8;
                break;
            case "jpeg":
                fileType = 9;
                break;
            case "jpg":
                fileType = 10;
                break;

        }
        boolean canPreview =false;
        boolean isPic = false;
        // Codes 0 to 7 are documents and 8 to 10 are pictures; -1 falls to default.
        switch (fileType){
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                canPreview = true;
                isPic = false;
                break;
            case 8:
            case 9:
            case 10:
                canPreview = true;
                isPic = true;
                break;
            default:
                canPreview = false;
                isPic = false;
                break;
        }
        // Final copies are needed because the anonymous listener below can only capture
        // effectively final locals.
        final boolean finalCanPreview = canPreview;
        final boolean finalIsPic = isPic;
        /**
         * 文件点击事件处理，
         * 若是图片，跳转到图片预览界面，
         * 文档跳转到文档预览界面
         */
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            if(finalCanPreview){
                if(finalIsPic){
                    // A picture opens the gallery with a one-element path list under "pics_path";
                    // every other previewable type opens PdfViewActivity with the path and the
                    // display name.
                    Intent intent = new Intent(mContext, GalleryActivity.class);
                    ArrayList<String> al = new ArrayList<String>();
                    al.add(filePath);
                    intent.putStringArrayListExtra("pics_path", al);
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, PdfViewActivity.class);
                    intent.putExtra("resourcePath", filePath);
                    intent.putExtra("pdfName", fileName);
                    mContext.startActivity(intent);
                }
            }else{
                ToastManager.show(mContext, "该文件不支持预览!");
            }
            }
        });

    }
}
