/*
 * In-app dispatcher that listens for the REQ and REQ_LOCAL broadcasts from BaseApplication, runs
 * the work on background tasks, and replies on an action built from the request code. Apart from
 * the intent extras, every part of a request is fetched from the ReqFactory, RespFactory and
 * DBCFactory singletons by that code. A network request starts an NTask, plus a DBTask alongside
 * it when a DB controller is stored. Their results return through onNResult and onDBResult, and a
 * parsed response may pass through another DBTask before the reply goes out through send.
 */
package com.solsato.BaseFramework.controllers.CachedNetService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.solsato.BaseFramework.libraries.common.model.DownloadResponseModel;
import com.solsato.BaseFramework.libraries.common.model.ReqFactory;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.RespFactory;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCFactory;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.solsato.BaseFramework.libraries.database.DBListener;
import com.solsato.BaseFramework.libraries.database.DBTask;
import com.solsato.BaseFramework.libraries.network.NListener;
import com.solsato.BaseFramework.libraries.network.NTask;
import com.solsato.BaseFramework.libraries.network.NetAccessResult;
import com.solsato.BaseFramework.libraries.network.TransmissionListener;

import java.io.Serializable;

public final class CoreService implements NListener, DBListener {
    /**
     * Request-side action names and extra keys. BaseApplication writes these same strings as
     * literals, so any change here must be mirrored there.
     */
    public static final String REQ = "com.solsato.BaseFramework.REQ";
    public static final String REQ_LOCAL = "com.solsato.BaseFramework.REQ_LOCAL";
    public static final String REQ_URL = "URL";
    public static final String REQ_MODE = "MODE";
    public static final String REQ_KDATA = "KDATA";
    public static final String REQ_KFILE = "KFILE";
    public static final String REQ_PATHS = "PATHS";
    public static final String REQ_TL = "REQ_TL";
    public static final String REQ_PY = "PY";
    public static final String REQ_TIMES = "TIMES";
    public static final String REQ_CODE = "CODE";
    public static final String REQ_DMODEL = "DMODEL";
    public static final String REQ_CONF = "CONF";
    public static final String REQ_FRLT = "FRLT";
    /**
     * Reply actions are these prefixes followed by the request code, and the keys below name the
     * reply extras.
     */
    public static final String RESP_PRE = "com.solsato.BaseFramework.RESP_PRE_";
    public static final String RESP_LOCAL_PRE = "com.solsato.BaseFramework.RESP_LOCAL_PRE_";
    public static final String RESP_MODEL = "MODEL";
    public static final String RESP_EXRLT = "EXRLT";
    public static final String RESP_FROMDB = "FROMDB";
    public static final String RESP_TL = "RESP_TL";
    public static final String RESP_LOCALRLT = "LOCALRLT";
    /**
     * Bound to the main looper of the context passed to the first getInstance call.
     */
    public static Handler h;
    /**
     * Fallback security config for requests whose intent has no CONF extra. It starts as
     * SecurityConfig.newInstance(0) and is replaced by setDefaultSecurityConfig.
     */
    private SecurityConfig conf;
    private Context context;
    private BroadcastReceiver receiver;
    private static CoreService sInstance;

    private CoreService(Context context) {
        this.conf = SecurityConfig.newInstance(0);
        this.context = context;
        h = new Handler(context.getMainLooper());
    }

    /**
     * Lazily creates the singleton; the context passed on any later call is ignored.
     */
    public static CoreService getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CoreService(context);
        }
        return sInstance;
    }

    /**
     * A second call while the receiver is registered does nothing.
     */
    public void reg() {
        if (this.receiver == null) {
            this.receiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    int which = -1;
                    String action;
                    // The action's hash selects a case and equals confirms it. For any other
                    // action, which stays -1 and nothing runs.
                    switch((action = intent.getAction()).hashCode()) {
                        case -1746744025:
                            if (action.equals("com.solsato.BaseFramework.REQ_LOCAL")) {
                                which = 1;
                            }
                            break;
                        case 249070363:
                            if (action.equals("com.solsato.BaseFramework.REQ")) {
                                which = 0;
                            }
                    }

                    switch(which) {
                        case 0:
                            CoreService.this.doReq(intent);
                            break;
                        case 1:
                            CoreService.this.doLocalReq(intent);
                    }

                }
            };
            IntentFilter filter = new IntentFilter("com.solsato.BaseFramework.REQ");
            filter.addAction("com.solsato.BaseFramework.REQ_LOCAL");
            ContextCompat.registerReceiver(this.context, this.receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Clears the receiver after unregistering, so a later reg registers again. An unregister
     * failure is only printed.
     */
    public void unreg() {
        if (this.receiver != null) {
            try {
                this.context.unregisterReceiver(this.receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.receiver = null;
        }

    }

    /**
     * Builds an NTask from the intent extras, or from the fake result when FRLT is present, and
     * starts it with the stored request model. If a DB controller is stored for the code, a DBTask
     * for it also starts. Both tasks report back to this object.
     */
    private void doReq(Intent req) {
        long code = req.getLongExtra("CODE", -1L);
        RequestModel reqModel = ReqFactory.getInstance().get(code);
        int mode = req.getIntExtra("MODE", OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        NetAccessResult fakeResult = (NetAccessResult)req.getSerializableExtra("FRLT");
        NTask ntask;
        if (fakeResult == null) {
            Serializable conf = req.getSerializableExtra("CONF");
            // Without a per-request CONF extra, the service default is used.
            if (conf == null) {
                conf = this.conf;
            }

            ntask = new NTask(this.context, req.getStringExtra("KDATA"), req.getStringExtra("PY"), req.getStringExtra("KFILE"), req.getStringExtra("URL"), (TransmissionListener)req.getSerializableExtra("RESP_TL"), (TransmissionListener)req.getSerializableExtra("REQ_TL"), req.getIntArrayExtra("TIMES"), code, (DownloadResponseModel)req.getSerializableExtra("DMODEL"), mode, req.getStringArrayExtra("PATHS"), (SecurityConfig)conf);
        } else {
            ntask = new NTask(this.context, req.getStringExtra("URL"), code, (DownloadResponseModel)req.getSerializableExtra("DMODEL"), fakeResult, mode);
        }

        ntask.setListener(this);
        if (Build.VERSION.SDK_INT < 11) {
            ntask.execute(new RequestModel[]{reqModel});
        } else {
            ntask.executeOnExecutor(NTask.THREAD_POOL_EXECUTOR, new RequestModel[]{reqModel});
        }

        DBCtrl d = DBCFactory.getInstance().get(code);
        if (d != null) {
            DBTask dbtask = new DBTask(this.context, req.getStringExtra("URL"), false, code);
            dbtask.setListener(this);
            if (Build.VERSION.SDK_INT < 11) {
                dbtask.execute(new DBCtrl[]{d});
            } else {
                dbtask.executeOnExecutor(DBTask.THREAD_POOL_EXECUTOR, new DBCtrl[]{d});
            }
        }

    }

    /**
     * Runs only the DB controller stored for the code. BaseApplication puts no URL extra on
     * REQ_LOCAL, so the url given to the task is null.
     */
    private void doLocalReq(Intent req) {
        long code = req.getLongExtra("CODE", -1L);
        DBCtrl d = DBCFactory.getInstance().get(code);
        DBTask task = new DBTask(this.context, req.getStringExtra("URL"), true, code);
        task.setListener(this);
        if (Build.VERSION.SDK_INT < 11) {
            task.execute(new DBCtrl[]{d});
        } else {
            task.executeOnExecutor(DBTask.THREAD_POOL_EXECUTOR, new DBCtrl[]{d});
        }

    }

    /**
     * A failed access is forwarded as it is, and status 10 forwards the raw content. Otherwise the
     * content is parsed into the class stored for the code. A parsed model goes to a DBTask when a
     * controller exists, and straight to send when none does. A missing class gives error 111.
     */
    public void onNResult(long code, String url, int mode, NetAccessResult result) {
        ResponseModel respModel;
        int errorCode;
        String errorMsg;
        DBCtrl d;
        if (result.isAccessSucceed()) {
            if (result.getStatusCode() != 10) {
                Class<? extends ResponseModel> cls = RespFactory.getInstance().get(code);
                if (cls != null) {
                    respModel = null;
                    String content = null;

                    try {
                        content = (String)result.getContent();
                        Log.e("response", "" + content);
                        respModel = (ResponseModel)ModelParser.toModel(content, cls);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (respModel == null) {
                        // Parse failure in modes 2 and 3 returns NetAccessResult(110, content), so
                        // the caller still gets the raw text. In modes 0 and 1 it reports 109 with
                        // a message instead.
                        if (!OptionalRequestParams.isInStandardMode(mode)) {
                            this.send(code, url, new NetAccessResult(110, content), false);
                            return;
                        }

                        errorCode = 109;
                        errorMsg = "NetAccessResult.Content与目标RespModel.class不符，ResponseModel创建失败!";
                    } else {
                        errorCode = 0;
                        errorMsg = null;
                    }
                } else {
                    errorCode = 111;
                    errorMsg = "未能在RespModelFactory中找到所需的RespModel.class，ResponseModel创建失败!";
                    respModel = null;
                }

                if (respModel != null) {
                    d = DBCFactory.getInstance().get(code);
                    if (d != null) {
                        // This DBTask receives the parsed model, and its result comes back through
                        // onDBResult rather than a direct send.
                        DBTask dbtask = new DBTask(this.context, url, respModel, code);
                        dbtask.setListener(this);
                        if (Build.VERSION.SDK_INT < 11) {
                            dbtask.execute(new DBCtrl[]{d});
                        } else {
                            dbtask.executeOnExecutor(DBTask.THREAD_POOL_EXECUTOR, new DBCtrl[]{d});
                        }
                    } else {
                        this.send(code, url, respModel, false);
                    }
                } else {
                    this.send(code, url, new NetAccessResult(errorCode, errorMsg), false);
                }
            } else {
                this.send(code, url, result.getContent(), false);
            }
        } else {
            this.send(code, url, result, false);
        }

    }

    /**
     * isSaved is inverted to form the FROMDB flag. A null result, or a successful one with null
     * content, is replaced by DBAccessResult(0, message), so the caller gets a message instead of
     * nothing.
     */
    public void onDBResult(long code, String url, DBAccessResult result, boolean isSaved) {
        if (result != null) {
            if (result.isAccessSucceed()) {
                if (result.getContent() != null) {
                    this.send(code, url, result.getContent(), !isSaved);
                } else {
                    this.send(code, url, new DBAccessResult(0, "返回值格式有误!"), !isSaved);
                }
            } else {
                this.send(code, url, result, !isSaved);
            }
        } else {
            this.send(code, url, new DBAccessResult(0, "返回值不能为空!"), !isSaved);
        }

    }

    /**
     * Reply to a local request: it goes to RESP_LOCAL_PRE_<code> with the result under LOCALRLT,
     * using DBAccessResult(0, message) when the result is null.
     */
    public void onDBLResult(long code, DBAccessResult result) {
        Intent i = new Intent("com.solsato.BaseFramework.RESP_LOCAL_PRE_" + code);
        i.putExtra("CODE", code);
        if (result != null) {
            i.putExtra("LOCALRLT", result);
        } else {
            i.putExtra("LOCALRLT", new DBAccessResult(0, "返回值不能为空!"));
        }

        i.setPackage(this.context.getPackageName());
        this.context.sendBroadcast(i);
    }

    /**
     * Any value that is not a NetAccessResult or DBAccessResult is taken as the response model and
     * put under MODEL, while result types go under EXRLT. FROMDB carries isSaved as given, and
     * setPackage keeps the reply inside the app.
     */
    private void send(long code, String url, Serializable result, boolean isSaved) {
        Intent i = new Intent("com.solsato.BaseFramework.RESP_PRE_" + code);
        i.putExtra("CODE", code);
        i.putExtra("URL", url);
        if (!(result instanceof NetAccessResult) && !(result instanceof DBAccessResult)) {
            i.putExtra("MODEL", result);
        } else {
            i.putExtra("EXRLT", result);
        }

        i.putExtra("FROMDB", isSaved);
        i.setPackage(this.context.getPackageName());
        this.context.sendBroadcast(i);
    }

    /**
     * Affects only requests dispatched after this call that carry no CONF of their own.
     */
    public void setDefaultSecurityConfig(SecurityConfig defaultSecurityConfig) {
        this.conf = defaultSecurityConfig;
    }
}
