/*
 * A File that marks a CJSON document, built from another File's path.
 */
package net.zalnolio.file;

import java.io.File;

public class CJSONFile extends File {
	
	private static final long serialVersionUID = 1L;
	
	public CJSONFile(final File file){
		super(file.getPath());
	}
}
