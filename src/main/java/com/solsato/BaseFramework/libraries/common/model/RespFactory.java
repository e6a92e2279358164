/*
 * Synchronized singleton mapping request codes to the response model class expected for them; get
 * returns null for an unknown code.
 */
package com.solsato.BaseFramework.libraries.common.model;

import java.util.HashMap;

/**
 * 响应工厂
 */
public class RespFactory {
	private static volatile RespFactory instance;
	private HashMap<Long, Class<? extends ResponseModel>> pool = new HashMap<Long, Class<? extends ResponseModel>>();
	
	private RespFactory() {}
	
	/**
	 * Double-checked lazy creation; volatile on instance makes the published object visible to
	 * other threads.
	 */
	public static RespFactory getInstance() {
		if(instance == null) {
			synchronized (RespFactory.class) {
				if(instance == null) {
					instance = new RespFactory();
				}
			}
		}
		return instance;
	}
	
	public synchronized void add(long code, Class<? extends ResponseModel> cls) {
		pool.put(code, cls);
	}
	
	public synchronized void remove(long code) {
		pool.remove(code);
	}
	
	public synchronized Class<? extends ResponseModel> get(long code) {
		return pool.get(code);
	}
}
