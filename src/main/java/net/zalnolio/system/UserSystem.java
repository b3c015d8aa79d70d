/*
 * Program-wide properties that take precedence over the JVM's, plus a way to exit.
 */
package net.zalnolio.system;

import java.util.Properties;

public class UserSystem {
	
	static final Properties PROPERTIES = new Properties();
	
	public static void exit(final int status){
		System.exit(status);
	}
	
	/**
	 * The program's own property, else the JVM's.
	 */
	public static String getProperty(final String key){
		// The JVM property is only a default, used when the program has no value for the key.
		return PROPERTIES.getProperty(key, System.getProperty(key));
	}
}
