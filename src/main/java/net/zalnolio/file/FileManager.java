/*
 * Static helpers that check whether a path exists and find the folder the program's code runs
 * from.
 */
package net.zalnolio.file;

import java.io.File;
import java.net.URISyntaxException;

public class FileManager {
	
	public static boolean isExists(final String path){
		return new File(path).exists();
	}
	
	/**
	 * The folder that holds the running jar.
	 */
	public static String getMainPath(){
		try {
			// Run from a classes folder rather than a jar, this gives that folder's parent
			// instead.
			return new File(FileManager.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
		} catch (final URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}
}
