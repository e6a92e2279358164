package com.solsato.BaseFramework.libraries.database;

import java.util.HashMap;

/**
 * 
 * @类描述：存放DBCtrl的缓存器
 */
public class DBCFactory {

	
	private static DBCFactory instance;
	// 访问缓存（本地）数据库的任务池
	private HashMap<Long, DBCtrl> pool;

	private DBCFactory() {

		pool = new HashMap<Long, DBCtrl>();
	}

	/**
	 * 获取DBCFactory的唯一实例
	 * @return DBCFactory
	 */
	public static synchronized DBCFactory getInstance() {

		if (instance == null) {
			instance = new DBCFactory();
		}
		return instance;
	}

	/**
	 * 根据code往缓存池中添加一个DBCtrl对象
	 * @param code code值
	 * @param ctrl DBCtrl对象
	 */
	public synchronized void add(long code, DBCtrl ctrl) {

		// A second add with the same code replaces the earlier DBCtrl. get returns null for a code
		// that was never added or has been removed.
		pool.put(code, ctrl);
	}

	/**
	 * 根据code删除缓存池中的DBCtrl对象
	 * @param code code值
	 */
	public synchronized void remove(long code) {

		pool.remove(code);
	}

	/**
	 * 根据code获取缓存池中的DBCtrl对象
	 * @param code code值
	 * @return DBCtrl对象
	 */
	public synchronized DBCtrl get(long code) {

		return pool.get(code);
	}

}
