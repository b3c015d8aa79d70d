package net.zalnolio.system;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class Temp {
	
	private static File dir;
	
	/**
	 * One folder for the run under the system temp folder, made at the first call.
	 */
	public static synchronized File getTempDir(){
		if(dir == null){
			try {
				dir = Files.createTempDirectory("zalnolio").toFile();
			} catch (final IOException e) {
				throw new UncheckedIOException(e);
			}
			dir.deleteOnExit();
		}
		return dir;
	}
}
