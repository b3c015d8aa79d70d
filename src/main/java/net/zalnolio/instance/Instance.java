/*
 * Keeps a map from each thread to its Instance; setThreadInstance and startThread fill it, and
 * currentInstance reads it.
 */
package net.zalnolio.instance;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.zalnolio.exception.InstanceException;

/**
 * The running program that a thread belongs to.
 */
public class Instance {
	
	/**
	 * Weak keys let a finished thread's entry go once the thread is collected, and the wrapper
	 * serialises threads that register at the same time.
	 */
	private static final Map<Thread, Instance> THREADS = Collections.synchronizedMap(new WeakHashMap<Thread, Instance>());
	
	private final String name;
	
	public Instance(final String name){
		this.name = name;
	}
	
	public String getName(){
		return name;
	}
	
	public static Instance currentInstance() throws InstanceException{
		final Instance instance = THREADS.get(Thread.currentThread());
		if(instance == null){
			throw new InstanceException("No instance for the thread " + Thread.currentThread().getName());
		}
		return instance;
	}
	
	public static void setThreadInstance(final Instance instance){
		THREADS.put(Thread.currentThread(), instance);
	}
	
	/**
	 * Starts the thread as a thread of the calling thread's instance.
	 */
	public static void startThread(final Thread thread){
		// The thread is registered before start() so that it finds its instance at once; if the
		// caller has no instance, the new thread maps to null and currentInstance() throws on it.
		THREADS.put(thread, THREADS.get(Thread.currentThread()));
		thread.start();
	}
}
