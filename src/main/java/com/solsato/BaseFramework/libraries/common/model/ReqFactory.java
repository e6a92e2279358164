/*
 * Process-wide singleton that maps generated codes to request models and, in a separate map, codes
 * to int states. The model pool is guarded by the instance monitor and the state map by its own
 * lock.
 */
package com.solsato.BaseFramework.libraries.common.model;

import java.util.HashMap;

/**
 * 请求工厂
 */
public class ReqFactory {
	private static volatile ReqFactory instance;
	private HashMap<Long, RequestModel> pool = new HashMap<Long, RequestModel>();
	private long idSeed;
	private final HashMap<Long, Integer> codes = new HashMap<Long, Integer>();
	
	private ReqFactory() {}
	
	public static ReqFactory getInstance() {
		if(instance == null) {
			synchronized (ReqFactory.class) {
				if(instance == null) {
					instance = new ReqFactory();
				}
			}
		}
		return instance;
	}
	
	/**
	 * The code is the current milliseconds plus a counter. For example, seed 0 at time 1000 gives
	 * 1000, and a second call in the same millisecond gives 1001.
	 */
	public synchronized long add(RequestModel model) {
		long code = System.currentTimeMillis();
		pool.put(idSeed + code, model);
		return idSeed++ + code;
	}
	
	public synchronized void remove(long code) {
		pool.remove(code);
	}
	
	public synchronized RequestModel get(long code) {
		return pool.get(code);
	}
	
	/**
	 * 加入映射表
	 */
	public void addCode(long code, int state) {
		synchronized (codes) {
			codes.put(code, state);
		}
	}
	
	/**
	 * 移除映射
	 */
	public void removeCode(long code) {
		synchronized (codes) {
			codes.remove(code);
		}
	}
	
	/**
	 * 如果没有第二个参数，则可直接判断key映射是否存在；若存在第二个参数，则还要判断key映射所对应的value是否是第二个int类型参数
	 */
	public boolean hasCode(long code, int... isPresent) {
		synchronized (codes) {
			if(isPresent == null || isPresent.length <= 0) {
				return codes.containsKey(code);
			}else {
				// containsKey is checked first, so a missing key never reaches the unboxing
				// comparison.
				return codes.containsKey(code) && codes.get(code) == isPresent[0];
			}
		}
	}
}
