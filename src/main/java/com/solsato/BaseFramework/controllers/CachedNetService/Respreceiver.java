/*
 * Receives broadcasts tagged with a request code and looks up the request model, response class
 * and database controller registered under that code. It then passes the outcome to the wrapped
 * Responsive. Lookups run on a pool thread, and the callbacks are posted through CoreService.h.
 * Afterwards the code's registry entries are cleared and the receiver is unregistered. The
 * exception is a pre response that has a controller and no recorded state: it only records a state
 * and keeps everything for a later broadcast.
 */
package com.solsato.BaseFramework.controllers.CachedNetService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.ReqFactory;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.RespFactory;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.ThreadPoolUtil;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCFactory;
import com.solsato.BaseFramework.libraries.database.DBCtrl;

import java.io.Serializable;

/**
 * 响应处理器
 */
public final class Respreceiver<T extends Responsive> extends BroadcastReceiver {
	private T t;
	
	public Respreceiver(T t) {
		this.t = t;
	}
	
	@Override
	public void onReceive(Context context, final Intent received) {
		ThreadPoolUtil.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				final long code = received.getLongExtra("CODE", -1);
				ReqFactory f = ReqFactory.getInstance();
				final DBCtrl dbc = DBCFactory.getInstance().get(code);
				//处理请求响应结果
				if(received.getAction().startsWith("com.solsato.BaseFramework.RESP_PRE_")) {
					// Values are read into finals before the cleanup below, so the posted callback
					// still has them after the registries drop the code.
					final RequestModel model = f.get(code);
					final Serializable respModel = received.getSerializableExtra("MODEL");
					final boolean fromDb = received.getBooleanExtra("FROMDB", false);
					final Serializable exResult = received.getSerializableExtra("EXRLT");
					
					CoreService.h.post(new Runnable() {
						@Override
						public void run() {
							// A non-null MODEL means success; otherwise EXRLT is cast to
							// AccessResult and reported as the failure.
							if(respModel != null) {
								t.onResponseSucceed(model, (ResponseModel)respModel, fromDb);
							}else {
								t.onResponseFailed(model, (AccessResult)exResult);
							}
							
							t.onPostExecute(received.getStringExtra("URL"), 
									model, fromDb, false);
						}
					});
					
					if(dbc == null || f.hasCode(code)) {
						f.remove(code);
						RespFactory.getInstance().remove(code);
						DBCFactory.getInstance().remove(code);
						f.removeCode(code);
						BaseApplication.unregisterReceiver(t, code);
					}else {
						// The state packs success into bit 0 and network origin into bit 16. For
						// example, a success not from the database gives 1 | 1<<16 = 65537.
						f.addCode(code, (respModel != null ? 1 : 0) | ((fromDb ? 0 : 1) << 16));
					}
				}
				//处理本地缓存修改结果
				else {
					final Class<? extends ResponseModel> cls = RespFactory.getInstance().get(code);
					final Serializable localResult = received.getSerializableExtra("LOCALRLT");
					
					CoreService.h.post(new Runnable() {
						@Override
						public void run() {
							if(((DBAccessResult)localResult).isAccessSucceed()) {
								t.onLocalModifyCacheSucceed(cls, dbc, (DBAccessResult)localResult);
							}else {
								t.onLocalModifyCacheFailed(cls, dbc, (DBAccessResult)localResult);
							}
						}
					});
					
					// A cache modification result ends the code's life unconditionally: all
					// registries and the code state are cleared.
					f.remove(code);
					RespFactory.getInstance().remove(code);
					DBCFactory.getInstance().remove(code);
					f.removeCode(code);
					BaseApplication.unregisterReceiver(t, code);
				}
			}
		});
	}
}
