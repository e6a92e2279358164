/*
 * Stores and restores ResponseModel object graphs through LitePal's DataSupport, following each
 * List field whose single element type is a ResponseModel subclass. onQuery loads the newest row
 * of a class and refills its nested lists by parent id. onUpdata may first clear the class's table
 * tree, then saves the root and, through handle, each nested element. onLocalModify returns
 * failure code 102 unless a subclass overrides it. The Bundle carries caller flags, such as
 * skipping the wipe, which onUpdata reads when DBTask runs it.
 */
package com.solsato.BaseFramework.libraries.database;

import android.content.Context;
import android.os.Bundle;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 
 * @类描述：DBTask的执行体
 */
public class DBCtrl implements Serializable {

	/** Bundle的key值，用于控制onUpdata()方法是否执行删除动作*/
	public static final String	KEY_NO_DELETEALL_IN_ONUPDATA	= "NO_DEL";
	/**
	 * setBundle replaces this whole object, so flags put on the previous bundle are lost.
	 */
	private Bundle				bundle							= new Bundle();

	/**
	 * 													
	 * 对ResponseModel的嵌套模型数据一级处理<br>
	 * 若传入的嵌套模型数为0，则什么都不会做！<br>
	 * 若传入的嵌套模型数不为1，则不支持自动处理！<br>
	 * 
	 * @param model ResponseModel子类的实例
	 * @param isQueryData true：取数据；false：存数据
	 */
	@SuppressWarnings("unchecked")
	private void handle(ResponseModel model, boolean isQueryData) {

		// getDeclaredFields lists only fields declared on the runtime class, so List fields
		// inherited from a superclass are not walked.
		for (Field f1 : model.getClass().getDeclaredFields()) {
			if (List.class.isAssignableFrom(f1.getType())) {
				Type type = f1.getGenericType();
				if (type instanceof ParameterizedType) {
					Type[] pType = ((ParameterizedType) type).getActualTypeArguments();
					// Only a parameterized List with one type argument qualifies; a raw List fails
					// the ParameterizedType check above.
					if (pType.length == 1) {
						Class<ResponseModel> genericClazz = ResponseModel.class;
						Class<?> clazz = null;
						try {
							// 根据type1.toString()自动拿到List中对象的真实Class
							String tempStr = pType[0].toString();
							// For a class argument, toString gives text like "class com.x.Item",
							// and the part after the first space is passed to forName; any other
							// form makes forName throw, and the field is then skipped by the catch
							// below.
							clazz = Class.forName(tempStr.substring(tempStr.indexOf(" ")+1));
							if (genericClazz.isAssignableFrom(clazz)) {
								if (isQueryData) {
									// 往下一层取数据
									Field field2 = model.getClass().getDeclaredField("id");
									field2.setAccessible(true);

									// Child rows are matched on a column built from the parent's
									// simple class name, e.g. a parent Order with id 5 selects
									// rows where Order_id=? is "5".
									List<ResponseModel> modelList = (List<ResponseModel>) DataSupport.where(model.getClass().getSimpleName() + "_id=?", String.valueOf(field2.get(model))).find(clazz);
									f1.setAccessible(true);
									f1.set(model, modelList);
									for (ResponseModel e : modelList) {
										// Recursion fills each child's own nested lists in turn.
										handle(e, true);
									}
								} else {
									// 往下一层存数据
									f1.setAccessible(true);
									// A null list throws here, and the catch skips the field.
									List<ResponseModel> tempList = (List<ResponseModel>) f1.get(model);
									for (ResponseModel e : tempList) {
										// Each element is saved before its own lists are walked,
										// so rows are written parent first.
										e.save();
										handle(e, false);
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	/**
	 * 利用反射机制，根据当前Class对象，先删除当前Class嵌套的数据，再删除当前Class中的数据（空的壳）
	 * 
	 * @param clazz 根据Class类型为当前模型的对象删除
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void deleteRelatedDataFromDB(Class clazz) {

		// Holds the Class monitor that DBTask takes around onUpdata; the recursive call for a
		// child class also takes that child's monitor while this one is held.
		synchronized (clazz) {
			for (Field f1 : clazz.getDeclaredFields()) {
				if (List.class.isAssignableFrom(f1.getType())) {
					Type type = f1.getGenericType();
					if (type instanceof ParameterizedType) {
						Type[] pType = ((ParameterizedType) type).getActualTypeArguments();
						if (pType.length == 1) {
							Class<ResponseModel> genericClazz = ResponseModel.class;
							Class<?> clazz2 = null;
							try {
								// 根据type1.toString()自动拿到List中对象的真实Class
								String tempStr = pType[0].toString();
								clazz2 = Class.forName(tempStr.substring(tempStr.indexOf(" ")+1));
								if (genericClazz.isAssignableFrom(clazz2)) {
									// Child tables are cleared before the parent's, depth first.
									deleteRelatedDataFromDB(clazz2);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
			// Deletes every row of clazz, with no conditions.
			DataSupport.deleteAll(clazz);
		}
	}

	/**
	 * 尝试在DB中取得缓存。doInBackground会调用此方法！
	 * 
	 * @param context context
	 * @param reqMdl 请求实体
	 * @param respClazz 响应实体的Class
	 * @return 业务结果
	 */
	@SuppressWarnings("unchecked")
	protected DBAccessResult onQuery(Context context, RequestModel reqMdl, Class<? extends ResponseModel> respClazz) {

		DBAccessResult retVal = null;

		// Only the most recently stored row serves as the cache.
		ResponseModel respMdl = DataSupport.findLast(respClazz);
		if (null != respMdl) {
			handle(respMdl, true);
			retVal = new DBAccessResult(1, respMdl);
		} else {
			// On a miss the data is a message string, not a ResponseModel, so callers must check
			// the code before casting the data.
			retVal = new DBAccessResult(DBAccessResultRule.ACCESS_FAILED_NODATA_EXCEPTION, "未在数据库中找到缓存数据!");
		}

		return retVal;
	}

	/**
	 * 尝试进行DB数据的更新。doInBackground会调用此方法！<br>
	 * 当次调用如果没有参数指定不删除整张表，那么就删除后保持最新数据！
	 * 
	 * @param context context
	 * @param reqMdl 请求实体
	 * @param respMdl 响应实体数据
	 * @return 业务结果
	 */
	@SuppressWarnings("unchecked")
	protected DBAccessResult onUpdata(Context context, RequestModel reqMdl, ResponseModel respMdl) {

		DBAccessResult retVal = null;

		// getBoolean gives false when the key is absent, so by default the old table tree is wiped
		// and only this response remains.
		if (!bundle.getBoolean(KEY_NO_DELETEALL_IN_ONUPDATA)) {
			deleteRelatedDataFromDB(respMdl.getClass());
		}
		respMdl.save();
		handle(respMdl, false);
		// Reports code 1 whenever no exception escapes the save steps above.
		retVal = new DBAccessResult(1, respMdl);

		return retVal;
	}

	/**
	 * 本地修改数据库内容。doInBackground会调用此方法！
	 * 
	 * @param context context
	 * @param respClazz 响应实体的Class
	 * @return 业务结果
	 */
	protected DBAccessResult onLocalModify(Context context, Class<? extends ResponseModel> respClazz) {

		DBAccessResult retVal = null;

		/* OVERRIDE LOCATION:这里写本地修改数据库的具体逻辑 */
		retVal = new DBAccessResult(DBAccessResultRule.ACCESS_FAILED_LOCALMODIFY_CACHE, "尚未添加本地修改数据库数据的具体逻辑!");

		return retVal;
	}

	public Bundle getBundle() {

		return bundle;
	}

	public void setBundle(Bundle bundle) {

		this.bundle = bundle;
	}
}
