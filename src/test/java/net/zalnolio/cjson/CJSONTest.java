/*
 * Checks that a manifest with line and block comments parses, and that dotted paths reach nested
 * strings.
 */
package net.zalnolio.cjson;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.zalnolio.file.CJSONFile;

class CJSONTest {
	
	@Test
	void dottedPathsReadThroughComments(@TempDir final Path folder) throws IOException {
		final File file = folder.resolve("manifest.cjson").toFile();
		Files.write(file.toPath(), ("{\n\t// the shortcut\n\t\"shortcut\": { /* its jar */ \"target\": \"app.jar\" },\n"
				+ "\t\"path\": { \"default\": { \"folder\": \"App\" } }\n}").getBytes(StandardCharsets.UTF_8));
		final CJSON cjson = CJSONParser.getCJSON(new CJSONFile(file));
		
		assertEquals("app.jar", cjson.getString("shortcut.target"));
		assertEquals("App", cjson.getString("path.default.folder"));
		// A key that is absent from an existing object gives null.
		assertNull(cjson.getString("shortcut.name"));
		// Walking past the string "App" gives null instead of throwing, because get() stops at any
		// value that is not an object.
		assertNull(cjson.getString("path.default.folder.more"));
	}
}
