/*
 * Writes tagged messages to standard error, in the form "[ERROR] text".
 */
package net.zalnolio.util.debug;

public class Debug {
	
	public static void log(final String message, final Info info){
		System.err.println("[" + info + "] " + message);
	}
}
