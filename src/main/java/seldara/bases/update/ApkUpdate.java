/*
 * Checks for a newer app version and offers it in a dialog, either as a forced update that exits
 * the app when refused or as an optional one whose refusal is saved to preferences. checkVersions
 * stores the context and preferences, works out where an update file would go, and starts
 * CheckVersionThreadNew when a network is present. That thread fetches JSON from the server,
 * compares dotted version names, and shows VersionDialogNew on the activity's UI thread. A second
 * path, CheckVersionThread, parses per-channel XML into Channel objects and posts message 1 to
 * MyHandler. MyHandler then runs ParseUpgrade, which compares version codes and shows
 * VersionsUpDialog. All state lives on the one instance that getInstance returns.
 */
package seldara.bases.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.solsato.BaseFramework.libraries.common.util.system.SystemUtil;
import com.google.gson.Gson;
import com.taltaren.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import seldara.bases.update.db.CALSharedPreferences;
import seldara.bases.update.entity.Channel;

import org.xmlpull.v1.XmlPullParser;

/**
 * State such as mContext, sp and mChannel is overwritten by each checkVersions call and kept
 * between checks.
 */
public class ApkUpdate {

    private static final String TAG = "ApkUpdate";

    /***
     * 新版本实体类
     */
    public static class VersionResponse {
        //服务器返回数据
        public String version;
        /**
         * Gson fills these fields from JSON keys of the same names; version is a dotted string
         * passed to compareVersion, and updateUrl is opened with ACTION_VIEW.
         */
        public String updateUrl;
        public String remark;
        public int force; //0 不强制 1 强制

    }

    /**
     * Filled by CheckVersionThread once parsing ends, then walked by ParseUpgrade on the handler's
     * thread.
     */
    private ArrayList<Channel> mVersionInfoList;
    private CheckVersionNoUpdataListener checkVersionListener;
    private Context mContext;
    /**
     * Set only when ParseUpgrade finds an optional update, so after a forced update or no update
     * it keeps an earlier value.
     */
    public static String mVersioncoder;
    /**
     * Built with the instance, so the no-argument Handler binds to the looper of the thread that
     * first calls getInstance; that thread must have a looper.
     */
    private MyHandler mHandler = new MyHandler(this);
    // 更新apk存放路径
    public static String updateFilePath;
    // 更新apk存放名称
    public static String updateFileName;
    /**
     * Set true when the XML check starts, and reset on failure, on no update, or when the optional
     * dialog is dismissed.
     */
    private boolean checking;
    private static String spName;
    CALSharedPreferences sp;
    Channel mChannel;
    /**
     * 单例对象实例
     */
    private static ApkUpdate instance = null;
    /**
     * Builds the instance on the first call and returns that same object after that.
     */
    public static ApkUpdate getInstance() {
        if (null == instance){
            instance = new ApkUpdate();
        }
        return instance;
    }
    private ApkUpdate() {

    }
    /**
     * Stores the context and the preferences name before anything else, because getSavePath and
     * the background thread both read mContext and sp.
     */
    public void checkVersions(Context contx, String sphokey) {
        mContext = contx;
        spName = sphokey;
        sp = CALSharedPreferences.getInstance();
        sp.init(mContext, spName);
        // 设置更新apk存放路径
        updateFilePath = getSavePath();
        // Added to updateFilePath, so the full file path is the save directory followed by
        // /update.apk.
        updateFileName = "/update" + ".apk";
        try {
            // The thread is started only when NetworkUtil gives a type other than "unknown"; any
            // exception here only clears checking.
            String myType = NetworkUtil.getNetWorkType(mContext);
           if (!myType.equals("unknown")) {//判断网络连接
                // 启动线程检查新版本
               CheckVersionThreadNew thread = new CheckVersionThreadNew(mContext);
               thread.start();

            }
        } catch (Exception e) {
            e.printStackTrace();
            //重置更新状态
            checking = false;
        }
    }

    /**
     * Picks the directory for a downloaded update. Mounted, non-removable external storage with an
     * app files dir gives that dir plus /update. If that is not available, one exact manufacturer,
     * brand and model combination gives /udisk, and all other devices get the internal files dir
     * plus /update.
     */
    private String getSavePath() {
        // 获取私有存储空间
        File filesDir = mContext.getExternalFilesDir(null);
        String sDPath;
        // 若SD卡可用
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                && !Environment.isExternalStorageRemovable()
                && filesDir != null) {
            sDPath = filesDir.getAbsolutePath().concat("/update");

        } else {//SD卡不可用，使用内部存储
            // The map holds only the three Build fields that collectDeviceParams copies, so a
            // missing entry means reflection failed for that field.
            Map<String, String> infos = new LinkedHashMap<String, String>();
            collectDeviceParams(infos);
            // 酷派8190
            boolean a = infos.get("MANUFACTURER") != null
                    && infos.get("MANUFACTURER").equals("YuLong");
            boolean b = infos.get("BRAND") != null
                    && infos.get("BRAND").equals("Coolpad");
            boolean c = infos.get("MODEL") != null
                    && infos.get("MODEL").equals("8190");
            // All three values must match exactly for the special path to be used.
            if (a && b && c) {
                sDPath = "/udisk";

            } else {
                // 默认路径
                sDPath = mContext.getFilesDir().getAbsolutePath()
                        .concat("/update");
            }
        }

        return sDPath;
    }

    /**
     * Starts chmod with the given mode and path but does not wait for it or check its exit code;
     * only a failure to start is logged.
     */
    public static void changePermissions(String permission, String dirPath) {
        String[] command = {"chmod", permission, dirPath};
        ProcessBuilder processBuilder = new ProcessBuilder(command);
        try {
            processBuilder.start();

        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    // 获取设备相关基本信息
    private void collectDeviceParams(Map<String, String> infos) {
        // Reads Build's static fields by reflection and copies MANUFACTURER, BRAND and MODEL as
        // strings; a field that fails to read is logged and skipped.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                String name = field.getName();
                if (name.equals("MANUFACTURER") || name.equals("BRAND")
                        || name.equals("MODEL")) {
                    // The null receiver works because these Build fields are static.
                    String value = field.get(null).toString();
                    infos.put(name, value);
                }
            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
    }

    /**
     * 解析版本信息
     */
    private void ParseUpgrade() {
        // Compares the installed versionCode with each channel whose name equals the channel_id
        // resource. For example, with SupportVersionCode 6 and versioncode 8, installed 5 gives a
        // forced update, installed 6 or 7 an optional one, and 8 or more no update. Non-numeric
        // codes throw NumberFormatException, which is printed and that channel is skipped.
        String channelID = mContext.getResources().getString(R.string.channel_id);
        int cor = 0;
        // 遍历来匹配渠道号，如果匹配就判断哪种更新
        for (Channel channel : mVersionInfoList) {
            if (channelID.equals(channel.getChannelName())) {
                try {
                    cor = mContext.getPackageManager().getPackageInfo(
                            mContext.getPackageName(), 0).versionCode;
                    if (cor < Integer.parseInt(channel.getSupportVersionCode())) {//强制更新
                        mChannel = channel;
                        showNewVersionDialog(true);
                    } else if (
                            cor < Integer.parseInt(channel.getVersioncode())) {//普通更新
                        mChannel = channel;
                        mVersioncoder = channel.getVersioncode();
                        showNewVersionDialog(false);
                    } else {//不更新
                        mChannel = channel;
                        // With no update due, any leftover file at the update path is deleted
                        // before the listener is told.
                        File file = new File(updateFilePath + updateFileName);
                        if (file.exists()) {
                            file.delete();
                        }
                        if (checkVersionListener != null) {
                            checkVersionListener.onNoUpdate();
                        }
                        checking = false;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean isChecking() {
        return checking;
    }

    /**
     * Holds the ApkUpdate only weakly, so a message that arrives after the instance has been
     * collected is dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<ApkUpdate> weakReference;

        MyHandler(ApkUpdate apkUpdate) {
            weakReference = new WeakReference<>(apkUpdate);
        }

        @Override
        public void handleMessage(Message msg) {
            ApkUpdate apkUpdate = weakReference.get();
            if (apkUpdate != null) {
                switch (msg.what) {
                    // What 1 is the message CheckVersionThread sends once mVersionInfoList has
                    // been filled.
                    case 1:
                        apkUpdate.ParseUpgrade();
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * 弹更新提示框
     *
     */
    private void showNewVersionDialog(boolean isForce) {
        // Reads mChannel, so ParseUpgrade must set it before this is called. The forced dialog
        // cannot be cancelled, and its left button ends the process. The optional dialog can be
        // cancelled, and dismissing it clears checking.
        VersionsUpDialog dialog = new VersionsUpDialog(mContext, mChannel.getUpdateName(), mChannel.getUpdateItem());
        if (isForce){
            dialog.setLeftButtonTxt("退出");
            dialog.setRightButtonTxt("更新");
            dialog.setCancelable(false);
            dialog.show();
            dialog.setCallBack(new VersionsUpDialog.VersionsUpDialogCallBack() {
                @Override
                public void onUpVersion() {
                    // The download dialog gets the channel URL, trimmed, and the same force flag
                    // as the prompt.
                    VersionUpdatingDialog mUpdateDialog = new VersionUpdatingDialog(mContext);
                    mUpdateDialog.setUrl(mChannel.getUrl().trim());
                    mUpdateDialog.setForce(true);
                    mUpdateDialog.show();
                }

                @Override
                public void onCancelDialog() {
                    // Refusing a forced update exits the whole process rather than closing the
                    // dialog.
                    System.exit(0);
                }
            });

        }else {
            dialog.setLeftButtonTxt("忽略");
            dialog.setRightButtonTxt("更新");
            dialog.setCancelable(true);
            dialog.show();
            dialog.setCallBack(new VersionsUpDialog.VersionsUpDialogCallBack() {
                @Override
                public void onUpVersion() {
                    VersionUpdatingDialog mUpdateDialog = new VersionUpdatingDialog(mContext);
                    mUpdateDialog.setUrl(mChannel.getUrl().trim());
                    mUpdateDialog.setForce(false);
                    mUpdateDialog.show();
                }

                @Override
                public void onCancelDialog() {
                    // Saves the channel's versioncode under "oldVersion"; a non-numeric code
                    // throws here.
                    sp.putInt("oldVersion", Integer.parseInt(mChannel.getVersioncode())); //屏蔽此版本不在更新
                }
            });


            // Only the optional dialog resets checking on dismiss; the forced one leaves it set.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    checking = false;
                }
            });
        }


    }

    public void setCheckVersionListener(CheckVersionNoUpdataListener checkVersionListener) {
        this.checkVersionListener = checkVersionListener;
    }

    /**
     * Reads the stream line by line with the platform default charset and adds "\n" after each
     * line, so "a\r\nb" becomes "a\nb\n". The stream is closed in finally even after a read error.
     * Text read before an IOException is still returned.
     */
    public String convertStreamToString(InputStream is) {

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append((line + "\n"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return sb.toString();

    }

    public interface CheckVersionNoUpdataListener {
        void onNoUpdate();
    }

    /**
     * 从服务器请求获取最新版本信息
     *
     *
     */
    private class CheckVersionThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Marks a check as running before the network request, so isChecking is true during
            // the fetch and parse.
            checking = true;
            try {

                // The Url_ApkUpdate resource must be an XML document of channel elements for the
                // parser below.
                URL url = new URL(mContext.getResources().getString(R.string.Url_ApkUpdate));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                InputStream input = connection.getInputStream();
                // 获取解析Pull解析器
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(input, "UTF-8");
                // 获取产生的事件,xml文档开始也是一个事件
                int eventType = parser.getEventType();
                ArrayList<Channel> upinfos = new ArrayList<Channel>();
                Channel version = null;
                ArrayList<String> updateViews = new ArrayList<>();
                // 只要不是结束,就一直循环
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // Each channel start tag opens a new Channel named by its first attribute.
                    // Child tags are read by stepping to their text event, and the closing channel
                    // tag stores the object. A child tag outside a channel, or an element with no
                    // text, throws, and the catch below resets checking.
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            upinfos = new ArrayList<Channel>();
                            break;
                        case XmlPullParser.START_TAG:
                            // 获取出现的标记
                            if (parser.getName().equals("channel")) {
                                version = new Channel();
                                version.setChannelName(parser
                                        .getAttributeValue(0));
                            } else if (parser.getName().equals("versioncode")) {
                                // Moving the parser to the next event puts it on the element's
                                // text, which getText then returns.
                                parser.next();
                                version.setVersioncode(parser.getText());
                            } else if (parser.getName().equals(
                                    "SupportVersionCode")) {
                                parser.next();
                                version.setSupportVersionCode(parser.getText());
                            } else if (parser.getName().equals("name")) {
                                parser.next();

                                version.setName(parser.getText());
                            } else if (parser.getName().equals("url")) {
                                parser.next();
                                version.setUrl(parser.getText().trim());
                            } else if (parser.getName().equals("updateName")) {
                                parser.next();
                                version.setUpdateName(parser.getText());
                            } else if (parser.getName().equals("updateViews")) {
                                // A fresh list is made per updateViews block, so each channel
                                // keeps its own items when setUpdateItem receives the reference on
                                // the closing tag.
                                updateViews = new ArrayList<>();
                            } else if (parser.getName().equals("updateView")) {
                                parser.next();
                                updateViews.add(parser.getText());
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            if (parser.getName().equals("channel")) {
                                upinfos.add(version);
                                version = null;
                            } else if (parser.getName().equals("updateViews")) {
                                version.setUpdateItem(updateViews);
                            }
                            break;
                    }
                    eventType = parser.next();
                }
                input.close();// 关闭输入流
                // The list is published before the message is posted, so ParseUpgrade reads the
                // finished list on the handler's thread.
                mVersionInfoList = upinfos;
                mHandler.sendEmptyMessage(1);
            } catch (Exception e) {
                e.printStackTrace();
                checking = false;
            }
        }
    }

    /**
     * Fetches a JSON VersionResponse and compares it with the installed version name of
     * "com.jgxtclass". The result is shown on the UI thread of the activity it was given.
     * Exceptions on this thread are only printed.
     */
    class CheckVersionThreadNew extends Thread{

        Context context;
        public CheckVersionThreadNew(Context context) {

            this.context = context;
        }

        @Override
        public void run() {
            super.run();
            try {

                // The request URL is the Url_Server and update resources plus a fixed query
                // string.
                URL url = new URL(mContext.getString(R.string.Url_Server) + mContext.getString(R.string.update) + "?systemType=1&skipLogin=YES&project=jgxt");
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                InputStream inputStream = connection.getInputStream();

                // The whole response body is read as text before Gson parses it into
                // VersionResponse.
                String s = convertStreamToString(inputStream);
                Gson gson = new Gson();
                VersionResponse versionResponse = gson.fromJson(s, VersionResponse.class);

                String app = "com.jgxtclass";

                // Index 1 of the array holds the installed version name, per the comment on this
                // line.
                String[] vers = SystemUtil.getVers(context, app); //版本信息  版本号,版本名

                String version = vers[1];
                // This runs on the background thread; a null server version or a non-numeric part
                // throws, and the catch only prints it.
                boolean needUpdate = compareVersion(version, versionResponse.version);

                ((Activity) context).runOnUiThread(() -> {
                    // The cast to Activity means the context given to checkVersions must be an
                    // Activity, or a ClassCastException is caught and printed. No dialog is shown
                    // when no update is needed.
                    if (needUpdate) { //需要更新

                        String url1 = versionResponse.updateUrl;

                        VersionDialogNew versionDialogNew = new VersionDialogNew(context);
                        versionDialogNew.setTitleStr("更新提示");

                        VersionDialogNew.Dalegate dalegate = null;

                        // Only force values 1 and 0 set a delegate and button labels; any other
                        // value shows the dialog with its layout defaults and a null delegate, so
                        // the update button does nothing.
                        if (versionResponse.force == (1)) { //强制

                            versionDialogNew.setCancelable(false);
                            versionDialogNew.setContentStr(versionResponse.remark);
                            versionDialogNew.setLeftStr("退出");
                            versionDialogNew.setRightStr("更新");

                             dalegate = new VersionDialogNew.Dalegate() {
                                 @Override
                                 public void ensure() {
                                     Intent intent = new Intent();
                                     intent.setAction(Intent.ACTION_VIEW);
                                     // The update URL is opened with ACTION_VIEW, and the dialog
                                     // stays open, so a forced update stays on screen.
                                     intent.setData(Uri.parse(url1));
                                     context.startActivity(intent);
                                 }

                                 @Override
                                 public void cancel() {
                                      // For a forced update the left button ends the process.
                                      System.exit(0);
                                 }
                             };
                        }else if (versionResponse.force ==(0) ){//普通

                            versionDialogNew.setCancelable(true);
                            versionDialogNew.setContentStr("应用可以更新版本");
                            versionDialogNew.setLeftStr("忽略");
                            versionDialogNew.setRightStr("更新");

                            dalegate = new VersionDialogNew.Dalegate() {
                                @Override
                                public void ensure() {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url1));
                                    context.startActivity(intent);
                                }

                                @Override
                                public void cancel() {
                                    // Removes the dots before storing, so version "1.2.10" is
                                    // saved as the integer 1210.
                                    sp.putInt("oldVersion", Integer.parseInt(versionResponse.version.replaceAll("\\.", ""))); //屏蔽此版本不在更新

                                }
                            };
                        }

                        // The delegate and the texts set above are read in onCreate, which runs at
                        // the first show, so they must be set before show.
                        versionDialogNew.setDalegate(dalegate);
                        versionDialogNew.show();
                    }

                });

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 版本对比
     *
     * @param version1 之前
     * @param version2 现在
     */
    private static boolean compareVersion(String version1, String version2) {
        // Returns true only when version2 is newer, comparing dot-separated parts as integers and
        // treating missing parts as 0. For example, "1.2" against "1.10" compares 2 with 10 and
        // returns true. "1.2" against "1.2.0" finds every part equal and returns false. A
        // non-numeric part throws NumberFormatException.
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int v1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int v2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;
            if (v1 != v2) {
                return v1 < v2;
            }
        }
        return false;
    }

    /**
     * A simple update prompt whose title, content and button texts are copied into the layout
     * once, in onCreate; setters called after the first show do not change what is shown.
     */
    static  class VersionDialogNew extends android.app.AlertDialog implements View.OnClickListener {

        private Button nowBtn;
        private Button cancelBtn;
        private TextView titleTV;
        private TextView contentTV;
        private String leftStr;
        private String rightStr;
        private Dalegate dalegate;
        private String titleStr;
        private String contentStr;
        private View root;

        public VersionDialogNew(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.version_dialog);
            // Widens the window to the full screen width and lets its height fit the content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nowBtn = findViewById(R.id.versions_btn_now);
            cancelBtn = findViewById(R.id.versions_btn_more);
            titleTV = findViewById(R.id.versions_titel);
            contentTV = findViewById(R.id.versions_txt);
            
            nowBtn.setOnClickListener(this);
            cancelBtn.setOnClickListener(this);
            // A null text leaves the layout's default text on that view.
            if (leftStr!=null){
                cancelBtn.setText(leftStr);
            }
            if (rightStr!=null){
                nowBtn.setText(rightStr);
            }
            if (titleStr!=null){
                titleTV.setText(titleStr);
            }
            if (contentStr!=null){
                contentTV.setText(contentStr);
            }
            root = findViewById(R.id.versions_root);
            // Slides the root up 500 pixels into place over 400 ms; fillAfter keeps it at the end
            // position.
            TranslateAnimation animation = new TranslateAnimation(0,0,500,0);
            animation.setDuration(400);
            animation.setFillAfter(true);
            root.startAnimation(animation);

        }

        @Override
        public void onClick(View v) {
            // The update button calls ensure without dismissing, so the dialog stays open unless
            // the delegate closes it.
            if (v==nowBtn){
                if (dalegate!=null){
                    dalegate.ensure();
                }
            }else if (v==cancelBtn){
                // Cancel dismisses before calling the delegate, so a delegate that exits the
                // process runs after the dialog is closed.
                dismiss();
                if (dalegate!=null){
                    dalegate.cancel();
                }
            }
        }

        public void setLeftStr(String leftStr) {
            this.leftStr = leftStr;
        }

        public void setRightStr(String rightStr) {
            this.rightStr = rightStr;
        }

        interface Dalegate{
            void ensure();
            void cancel();
        }

        public void setDalegate(Dalegate dalegate) {
            this.dalegate = dalegate;
        }

        public void setTitleStr(String titleStr) {
            this.titleStr = titleStr;
        }

        public void setContentStr(String contentStr) {
            this.contentStr = contentStr;
        }
    }
}
