package net.zalnolio.system;

import net.zalnolio.exception.InstanceException;
import net.zalnolio.instance.Instance;

public class InitializationSystem {
	
	/**
	 * Names the run after the calling thread's instance; UserSystem.getProperty("name") gives it.
	 */
	public static void initSystem(final String[] args) throws InstanceException{
		UserSystem.PROPERTIES.setProperty("name", Instance.currentInstance().getName());
	}
}
