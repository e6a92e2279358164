/*
 * Application that starts CoreService and forms the client side of its broadcast protocol. Each
 * request is parked in the ReqFactory, RespFactory and DBCFactory singletons under a numeric code.
 * A Respreceiver for the calling Responsive is then registered for the reply action that carries
 * that code, and an intent is broadcast for CoreService. The static pool maps each Responsive to
 * its receivers by code, so they can be removed one at a time or all together when the caller is
 * destroyed.
 */
package com.solsato.BaseFramework.controllers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Process;

import androidx.core.content.ContextCompat;

import com.solsato.BaseFramework.controllers.CachedNetService.CoreService;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;
import com.solsato.BaseFramework.controllers.CachedNetService.Respreceiver;
import com.solsato.BaseFramework.libraries.common.model.ReqFactory;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.RespFactory;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.database.DBCFactory;
import com.solsato.BaseFramework.libraries.database.DBCtrl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import org.litepal.LitePalApplication;

public class BaseApplication extends LitePalApplication {
    /**
     * Set in onCreate. Every static helper here reads it, so none of them may run before the
     * application is created.
     */
    public static Context c;
    /**
     * One inner map per Responsive, holding one Respreceiver per request code until it is
     * unregistered.
     */
    private static HashMap<Responsive, HashMap<Long, Respreceiver>> pool = new HashMap();

    public BaseApplication() {
    }

    public void onCreate() {
        super.onCreate();
        c = this;
        CoreService.getInstance(this).reg();
    }

    public static Context getContext() {
        return c;
    }

    public static void setCachedNetServiceDefaultSecurityConfig(SecurityConfig defaultSecurityConfig) {
        CoreService.getInstance(c).setDefaultSecurityConfig(defaultSecurityConfig);
    }

    public static void stopCachedNetService() {
        CoreService.getInstance(c).unreg();
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Wraps the Responsive in a new Respreceiver and records it under code. It then listens for
     * RESP_PRE_<code> on network requests, or for RESP_LOCAL_PRE_<code> when isLocalExceptd is
     * true. For example, code 42 on a network request gives com.solsato.BaseFramework.RESP_PRE_42.
     */
    private static void reg(Responsive resp, long code, boolean isLocalExceptd) {
        Respreceiver receiver = new Respreceiver(resp);
        HashMap<Long, Respreceiver> respreceivers = (HashMap)pool.get(resp);
        if (respreceivers == null) {
            respreceivers = new HashMap();
            pool.put(resp, respreceivers);
        }

        ((HashMap)respreceivers).put(code, receiver);
        IntentFilter filter = new IntentFilter();
        if (!isLocalExceptd) {
            filter.addAction("com.solsato.BaseFramework.RESP_PRE_" + code);
        } else {
            filter.addAction("com.solsato.BaseFramework.RESP_LOCAL_PRE_" + code);
        }

        ContextCompat.registerReceiver(c, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Removes and unregisters the receiver for one code. An unknown Responsive or code is ignored,
     * and an unregister failure is only printed.
     */
    public static void unregisterReceiver(Responsive resp, long code) {
        HashMap<Long, Respreceiver> respreceivers = (HashMap)pool.get(resp);
        if (respreceivers != null) {
            Respreceiver receiver = respreceivers.remove(code);
            if (receiver != null) {
                try {
                    c.unregisterReceiver(receiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Unregisters every receiver of the caller and drops its pool entry, then calls onPostExecute
     * with a null url and model. That last call runs even when the caller had no receivers.
     */
    public static void unregisterAllReceiver(Responsive resp) {
        HashMap<Long, Respreceiver> respreceivers = (HashMap)pool.get(resp);
        if (respreceivers != null) {
            Iterator iterator = respreceivers.values().iterator();

            while(iterator.hasNext()) {
                Respreceiver receiver = (Respreceiver)iterator.next();

                try {
                    c.unregisterReceiver(receiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            pool.remove(resp);
        }

        resp.onPostExecute((String)null, (RequestModel)null, false, true);
    }

    public static void sendRequest(Responsive resp, RequestWrapper rw, ResponseWrapper rspw) {
        int pid = Process.myPid();
        System.out.println("application-pid:" + pid);
        String url = rw.getUrl();
        RequestModel reqModel = rw.getRequestModel();
        // Rebuilds the model from its JSON form as the same class. onPreExecute and ReqFactory
        // receive the rebuilt instance rather than the caller's object.
        reqModel = (RequestModel)getModel(reqModel, reqModel.getClass());
        resp.onPreExecute(url, reqModel);
        long code = ReqFactory.getInstance().add(reqModel);
        reg(resp, code, false);
        Intent req = new Intent("com.solsato.BaseFramework.REQ");
        req.putExtra("CODE", code);
        req.putExtra("URL", url);
        OptionalRequestParams orp = rw.getOptionalRequestParams();
        int mode = orp.getAccessMode();
        req.putExtra("MODE", mode);
        // With a fake result, only FRLT is sent and CoreService builds the task from it; otherwise
        // the transport options travel as extras. KDATA is added only in modes 0 and 2, and KFILE
        // and PATHS only in those modes when upload paths are set.
        if (rspw.getFakeResult() == null) {
            if (OptionalRequestParams.isInFormSubMode(mode)) {
                req.putExtra("KDATA", orp.getKeyOfJsonData());
                if (orp.getUploadFilePaths() != null) {
                    req.putExtra("KFILE", orp.getKeyOfUploadFiles());
                    req.putExtra("PATHS", orp.getUploadFilePaths());
                }
            }

            req.putExtra("TIMES", orp.getTimeoutValues());
            req.putExtra("PY", orp.getProxy());
            req.putExtra("CONF", orp.getSecurityConfig());
            req.putExtra("REQ_TL", orp.getTransmissionListener());
        } else {
            req.putExtra("FRLT", rspw.getFakeResult());
        }

        // JSON responses register the target model class under the code, plus the DB controller
        // when one is given, for CoreService to look up. Download responses instead put a
        // JSON-rebuilt DownloadResponseModel into the intent.
        if (rspw.isForJsonDataResponse()) {
            RespFactory.getInstance().add(code, rspw.getRespModelCls());
            if (rspw.getDBCtrl() != null) {
                DBCFactory.getInstance().add(code, getDBC(rspw.getDBCtrl()));
            }
        } else {
            req.putExtra("DMODEL", (Serializable)getModel(rspw.getDownloadResponseModel(), rspw.getDownloadResponseModel().getClass()));
        }

        req.putExtra("RESP_TL", rspw.getTransmissionListener());
        req.setPackage(c.getPackageName());
        c.sendBroadcast(req);
    }

    /**
     * Local cache request: null is stored as the request model, the reply comes on
     * RESP_LOCAL_PRE_<code>, and CoreService runs only the DB controller.
     */
    public static void sendLocalModifyCacheRequest(Responsive resp, Class<? extends ResponseModel> clazz, DBCtrl dbCtrl) {
        long code = ReqFactory.getInstance().add((RequestModel)null);
        reg(resp, code, true);
        RespFactory.getInstance().add(code, clazz);
        DBCFactory.getInstance().add(code, getDBC(dbCtrl));
        Intent req = new Intent("com.solsato.BaseFramework.REQ_LOCAL");
        req.putExtra("CODE", code);
        req.setPackage(c.getPackageName());
        c.sendBroadcast(req);
    }

    private static <T> T getModel(Object obj, Class<T> cls) {
        return ModelParser.toModel(ModelParser.toJson(obj), cls);
    }

    /**
     * Gives the controller a new Bundle built from its current one before it is stored, so the
     * queued controller holds its own bundle object.
     */
    private static DBCtrl getDBC(DBCtrl d) {
        d.setBundle(new Bundle(d.getBundle()));
        return d;
    }
}
