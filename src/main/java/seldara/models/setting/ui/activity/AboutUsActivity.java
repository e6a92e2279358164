/*
 * Shows the About screen with the app name, the installed version, a link to a rating page and an
 * update button whose label follows a background version check. onCreate starts
 * CheckVersionThread, which downloads an XML channel list over HTTP and parses it into Channel
 * objects. The thread stores the list in mVersionInfoList and posts message 1 to MyHandler, which
 * runs ParseUpgrade on the main thread. ParseUpgrade compares the entry for this build's channel
 * with the installed versionCode. mHandler must exist before the thread starts, because the thread
 * posts to it at the end of its run.
 */
package seldara.models.setting.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.solsato.BaseFramework.libraries.common.util.system.SystemUtil;
import com.taltaren.R;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import seldara.bases.activities.FragmentMainActivitySystemBarTintManager;
import seldara.bases.update.ApkUpdate;
import seldara.bases.update.entity.Channel;
import seldara.bases.utils.ToastManager;

import org.xmlpull.v1.XmlPullParser;

/**
 * 关于我们
 */
public class AboutUsActivity extends Activity implements ApkUpdate.CheckVersionNoUpdataListener {

    private FragmentMainActivitySystemBarTintManager tintManager = null;

    private LinearLayout commentLL;
    private MyHandler mHandler;
    /**
     * CheckVersionThread writes this list on a worker thread, and ParseUpgrade reads it only after
     * message 1 arrives, so the handler post orders the write before the read.
     */
    private ArrayList<Channel> mVersionInfoList;
    private Channel mChannel;
    /**
     * This is static, so it outlives this activity instance; it holds the server versioncode
     * string only when that value equals the installed versionCode.
     */
    public static String mVersioncoder;
    private Context mContext;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_us);

        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices skip it and keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        tintManager = new FragmentMainActivitySystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setTintColor(getResources().getColor(R.color.c_6563a3));

        commentLL = (LinearLayout) findViewById(R.id.comment_ll);
        // Opens the URL_EVALUATE string with ACTION_VIEW and lets the system pick whichever app
        // handles that URL.
        commentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = getResources().getString(R.string.URL_EVALUATE);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling overridePendingTransition right after finish makes the closing use the
                // push animations instead of the default one.
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
            }
        });
        TextView textView_wdk = (TextView) findViewById(R.id.textView_detail);
        textView_wdk.setText(getResources().getString(R.string.wdk_app_name) + " for Android");
        //得到当前VersionName
        String currentVerName = SystemUtil.getVers(this, getApplication().getPackageName())[1];
        TextView tv_about_version_flag = (TextView) findViewById(R.id.textView2);
        tv_about_version_flag.setText("v" + currentVerName);

        //增加检测版本更新
        mContext=this;
        // The handler is created on the main thread before checkVersions runs, so it is bound to
        // the main looper and is ready when the worker posts to it.
        mHandler = new MyHandler(this);
        checkVersions(this,"ApkUpdate_SeldaRaAndroid");
        //检查需要更新按钮
        Button isUpdate_btn = (Button) findViewById(R.id.isUpdate_btn);
        // The label is read as it stands when onCreate runs, before the background check can post
        // its result, so the listener is attached only if the layout's initial text already equals
        // the update label.
        if (isUpdate_btn.getText().equals("更新到最新版本")) {
            findViewById(R.id.isUpdate_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A network type of unknown is treated as offline and gives the NetworkError
                    // toast instead of a check.
                    if (!NetworkUtil.getNetWorkType(getApplicationContext()).equals("unknown")) {
                        ApkUpdate.getInstance().checkVersions(mContext,"ApkUpdate_SeldaRaAndroid");
                    } else {
                        ToastManager.show(getApplicationContext(), getString(R.string.NetworkError));
                    }
                }
            });
        }
    }

    @Override
    public void onNoUpdate() {
        Button isUpdate_btn = (Button) findViewById(R.id.isUpdate_btn);
        isUpdate_btn.setText("当前已是最新版本");
    }

    /**
     * Starts the worker only when a network type is known; with no network nothing is fetched, no
     * message is posted and the button keeps its layout text.
     */
    public void checkVersions(final Context context, final String updateKey) {
        try {
            if (!NetworkUtil.getNetWorkType(this).equals("unknown")) {
                CheckVersionThread thread = new CheckVersionThread();
                thread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The HTTP fetch blocks, so it runs off the main thread. Any exception, from building the URL
     * to parsing, is printed and no message is sent, which leaves the button unchanged.
     */
    private class CheckVersionThread extends Thread {
        public void run() {
            super.run();
            try {
                URL url;
                HttpURLConnection connection;
                url = new URL(getResources().getString(R.string.Url_ApkUpdate));
                connection = (HttpURLConnection) url.openConnection();
                InputStream inputStream = null;
                try {
                connection.connect();
                inputStream = connection.getInputStream();
                // The pull parser walks the stream one event at a time, and the loop ends only at
                // END_DOCUMENT.
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(inputStream, "UTF-8");
                int event = parser.getEventType();
                ArrayList<Channel> channels = new ArrayList<Channel>();
                Channel channel = null;
                ArrayList<String> updateViews = new ArrayList<String>();
                while (event != XmlPullParser.END_DOCUMENT) {
                    switch (event) {
                        case XmlPullParser.START_DOCUMENT:
                            channels = new ArrayList<Channel>();
                            break;
                        case XmlPullParser.START_TAG:
                            // A channel element starts a new Channel whose name is its first
                            // attribute, taken by position rather than by attribute name.
                            if (parser.getName().equals("channel")) {
                                channel = new Channel();
                                channel.setChannelName(parser.getAttributeValue(0));
                            } else if (parser.getName().equals("versioncode")) {
                                // next() moves from the start tag to its text event so that
                                // getText returns the element's content; the loop's own next()
                                // then reaches the end tag, which is ignored. A field tag outside
                                // a channel element finds channel null, and the resulting
                                // exception ends the whole parse.
                                parser.next();
                                channel.setVersioncode(parser.getText());
                            } else if (parser.getName().equals("SupportVersionCode")) {
                                parser.next();
                                channel.setSupportVersionCode(parser.getText());
                            } else if (parser.getName().equals("name")) {
                                parser.next();
                                channel.setName(parser.getText());
                            } else if (parser.getName().equals("url")) {
                                parser.next();
                                // Only the url value is trimmed, which drops any spaces or line
                                // breaks around it in the XML.
                                channel.setUrl(parser.getText().trim());
                            } else if (parser.getName().equals("updateName")) {
                                parser.next();
                                channel.setUpdateName(parser.getText());
                            } else if (parser.getName().equals("updateViews")) {
                                // Each updateViews element gets a fresh list, so channels do not
                                // share one; updateView texts are appended to it until the
                                // updateViews end tag attaches it to the current channel.
                                updateViews = new ArrayList<String>();
                            } else if (parser.getName().equals("updateView")) {
                                parser.next();
                                updateViews.add(parser.getText());
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            // A Channel joins the result only at its end tag, and clearing channel
                            // afterwards keeps later fields out of the object already added.
                            if (parser.getName().equals("channel")) {
                                channels.add(channel);
                                channel = null;
                            } else if (parser.getName().equals("updateViews")) {
                                channel.setUpdateItem(updateViews);
                            }
                            break;
                    }
                    event = parser.next();
                }
                inputStream.close();
                // The list is published before the message is sent, and the main-thread read in
                // ParseUpgrade depends on that order.
                mVersionInfoList = channels;
                mHandler.sendEmptyMessage(1);
                } finally {
                    // disconnect runs on every path out of the inner try, including parse errors.
                    connection.disconnect();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 静态内部类，防止内存泄露
    static class MyHandler extends Handler {
        // 弱引用，防止内存泄露
        WeakReference<AboutUsActivity> mActivityWeakReference;

        /**
         * Holds the activity only weakly, so a pending message does not keep a finished activity
         * in memory; handleMessage drops the message once the reference has been cleared.
         */
        MyHandler(AboutUsActivity activity) {
            mActivityWeakReference = new WeakReference<AboutUsActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AboutUsActivity activity = mActivityWeakReference.get();
            if (activity == null) {
                return;
            }
            // Only what code 1 is handled, which CheckVersionThread sends after a successful
            // parse; other codes are ignored.
            switch (msg.what) {
                case 1:
                    activity.ParseUpgrade();
                    break;
            }
        }
    }

    /**
     * Runs on the main thread through MyHandler, so it can change views directly. Only entries
     * whose name equals channel_id are examined, and for each one the installed versionCode is
     * compared first with SupportVersionCode and then with versioncode.
     */
    private void ParseUpgrade() {
        String mChannelId = getResources().getString(R.string.channel_id);
        for (Channel c : mVersionInfoList) {
            // 只处理当前渠道
            if (mChannelId.equals(c.getChannelName())) {
                try {
                    int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    // Example: installed 5 with SupportVersionCode 6 gets the update label;
                    // installed 7 with support 6 and versioncode 7 gets the latest label;
                    // installed 6 with support 6 and versioncode 7 matches neither branch and
                    // leaves the button as it was.
                    if (versionCode < Integer.parseInt(c.getSupportVersionCode())) {
                        // 当前版本低于最低支持版本，需要更新
                        mChannel = c;
                        Button isUpdate_btn = (Button) findViewById(R.id.isUpdate_btn);
                        isUpdate_btn.setText("更新到最新版本");
                        continue;
                    } else if (versionCode == Integer.parseInt(c.getVersioncode())) {
                        // 服务器版本号与当前版本号一致，不需要更新
                        mChannel = c;
                        mVersioncoder = c.getVersioncode();
                        Button isUpdate_btn = (Button) findViewById(R.id.isUpdate_btn);
                        isUpdate_btn.setText("当前已是最新版本");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the same closing animation as the back arrow once the default back handling has
        // finished the activity.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }
}
