/*
 * Loads the language setup from the extracted config and checks lookups of languages by display
 * name and by code, and of texts by key.
 */
package net.zalnolio.lang;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.zalnolio.file.Properties;
import net.zalnolio.system.ExtractTemp;
import net.zalnolio.system.Temp;

class LangTest {
	
	@Test
	void languagesAndTextsAreFoundByNameCodeAndKey() throws Exception {
		new ExtractTemp().copy(Arrays.asList("*.properties", "*.lang", "*.save"));
		Lang.setLang(new Properties(new File(Temp.getTempDir(), "config.properties")));
		
		// Only one language is available, so its name is the whole array.
		assertArrayEquals(new String[]{"English"}, Lang.getAllRealName());
		final LangType english = LangType.getLangType("English", 0);
		assertEquals("en_US", english.getCode());
		assertSame(english, LangType.getLangType("en_US"));
		// An unknown code gives null rather than an exception.
		assertNull(LangType.getLangType("xx_XX"));
		
		Lang.updateLang(english);
		assertEquals("Next", Lang.get("button.next.name"));
		// A key with no text comes back unchanged.
		assertEquals("no.such.key", Lang.get("no.such.key"));
	}
}
