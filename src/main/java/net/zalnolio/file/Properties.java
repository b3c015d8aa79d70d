/*
 * Parses a key=value text file once, in the constructor, into an ordered map, so later lookups
 * never touch the file.
 */
package net.zalnolio.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A key=value file read as UTF-8, its keys kept in the file's order.
 */
public class Properties {
	
	private final Map<String, String> values = new LinkedHashMap<String, String>();
	
	public Properties(final File file){
		try {
			for(final String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)){
				// Only the first '=' splits, so "a = b=c" gives key "a" and value "b=c"; lines
				// with no '=', or starting with '=' or '#', are skipped, and a repeated key keeps
				// its first position but takes the last value.
				final int equal = line.indexOf('=');
				if(equal > 0 && !line.startsWith("#")){
					values.put(line.substring(0, equal).trim(), line.substring(equal + 1).trim());
				}
			}
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public String get(final String key){
		return values.get(key);
	}
	
	public Set<String> getKeys(){
		return values.keySet();
	}
}
