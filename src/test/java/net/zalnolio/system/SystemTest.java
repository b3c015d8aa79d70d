/*
 * Checks that resource extraction copies only the names matching the given patterns, and that OS
 * detection follows the os.name property.
 */
package net.zalnolio.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class SystemTest {
	
	@Test
	void extractionCopiesMatchingNamesOnly() throws Exception {
		new ExtractTemp().copy(Arrays.asList("*.vbs"));
		assertTrue(new File(Temp.getTempDir(), "shortcut.vbs").isFile());
		// This file is not matched by "*.vbs", so it must not appear.
		assertFalse(new File(Temp.getTempDir(), "manifest.cjson").exists());
	}
	
	@Test
	void currentOSFollowsOsName(){
		// os.name is a JVM-wide property, so its value is kept and put back in finally, even when
		// an assertion fails.
		final String name = System.getProperty("os.name");
		try {
			System.setProperty("os.name", "Windows 10");
			assertEquals(OS.WINDOWS, OS.currentOS());
			System.setProperty("os.name", "Linux");
			assertEquals(OS.LINUX, OS.currentOS());
			System.setProperty("os.name", "Mac OS X");
			assertEquals(OS.MAC, OS.currentOS());
		} finally {
			System.setProperty("os.name", name);
		}
	}
}
