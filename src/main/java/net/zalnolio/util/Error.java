/*
 * Keeps a running error log; each call adds one trace after the earlier ones and does not throw
 * when writing fails.
 */
package net.zalnolio.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import net.zalnolio.util.debug.Debug;
import net.zalnolio.util.debug.Info;

public class Error {
	
	/**
	 * Appends the stack trace to error.log in the working folder.
	 */
	public static void createErrorFileLog(final Exception e){
		// The true flag appends, so traces from earlier runs stay in the file.
		try(PrintWriter writer = new PrintWriter(new FileWriter("error.log", true))){
			e.printStackTrace(writer);
		} catch (final IOException e1) {
			Debug.log("Cannot write error.log: " + e1, Info.ERROR);
		}
	}
}
