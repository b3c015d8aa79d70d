/*
 * Reads a CJSON file as UTF-8 and wraps its top-level value in a CJSON; a read failure surfaces as
 * an UncheckedIOException.
 */
package net.zalnolio.cjson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.google.gson.JsonParser;

import net.zalnolio.file.CJSONFile;

public class CJSONParser {
	
	/**
	 * Gson's lenient parser reads the comments that CJSON allows.
	 */
	public static CJSON getCJSON(final CJSONFile file){
		try(Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)){
			// getAsJsonObject() throws when the top level is an array or a primitive, so the file
			// must hold one object.
			return new CJSON(JsonParser.parseReader(reader).getAsJsonObject());
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
