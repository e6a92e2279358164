/*
 * Lazily created shared executor with ten core threads. Tasks beyond them wait in an unbounded
 * deque, and ThFactory builds the threads.
 */
package com.solsato.BaseFramework.libraries.common.util;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池封装
 */
public class ThreadPoolUtil {
	/**
	 * Also passed to ThFactory as the thread priority.
	 */
	private static final int CORE = 10;	//核心线程数
	private static final int MAX = 128;	//最大线程数
	private static final int ALIVE = 5;	//存活时间
	private final Executor executor;
	
	private static ThreadPoolUtil pool;
	
	private ThreadPoolUtil() {
		executor = new ThreadPoolExecutor(
			CORE, MAX, ALIVE, TimeUnit.SECONDS, 
			new LinkedBlockingDeque<Runnable>(), 
			new ThFactory("thread_pool_", CORE));
	}
	
	/**
	 * Synchronized so only one pool is created, even under concurrent first calls.
	 */
	public static synchronized ThreadPoolUtil getInstance() {
		if(pool == null) {
			pool = new ThreadPoolUtil();
		}
		return pool;
	}
	
	public void execute(Runnable runnable) {
		executor.execute(runnable);
	}
	
	class ThFactory implements ThreadFactory {
		private final String name; //线程名称
		private final int priority;//线程优先级
		private final AtomicInteger count = new AtomicInteger();//线程编号
		
		public ThFactory(String name, int priority) {
			this.name = name;
			this.priority = priority;
		}
		
		@Override
		public Thread newThread(Runnable r) {
			// Threads are named with the prefix plus a counter starting at 0, e.g. thread_pool_0.
			return new Thread(r, name + count.getAndIncrement()) {
				@Override
				public void run() {
					// The priority is set inside run because Process.setThreadPriority applies to
					// the calling thread; 10 is Android's background level.
					android.os.Process.setThreadPriority(priority);
					super.run();
				}
			};
		}
	}
}
