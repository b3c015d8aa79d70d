/*
 * Checks the installer wizard's page order and button states, and the path field's default text,
 * against manifests written on the fly. Each test first stores a parsed manifest in the shared
 * static MainInstalling.MANIFEST, and only then builds or queries the components, since the path
 * field's default changes with that manifest.
 */
package net.zalnolio.installing.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.zalnolio.cjson.CJSONParser;
import net.zalnolio.file.CJSONFile;
import net.zalnolio.file.Properties;
import net.zalnolio.installing.MainInstalling;
import net.zalnolio.lang.Lang;
import net.zalnolio.system.ExtractTemp;
import net.zalnolio.system.Temp;

class WizardTest {
	
	@BeforeAll
	static void language() throws Exception {
		// Runs once before any test, so the dialog's button captions resolve to the texts the
		// assertions expect.
		new ExtractTemp().copy(Arrays.asList("*.properties", "*.lang", "*.save"));
		Lang.setLang(new Properties(new File(Temp.getTempDir(), "config.properties")));
	}
	
	private static void manifest(final String json) throws IOException {
		final File file = File.createTempFile("manifest", ".cjson");
		file.deleteOnExit();
		Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
		// Replaces the shared manifest for every later read, so each call undoes whatever the
		// previous test set.
		MainInstalling.MANIFEST = CJSONParser.getCJSON(new CJSONFile(file));
	}
	
	/**
	 * Walks the component tree depth first in child order, so the list follows layout order; a
	 * JButton is matched before the Container branch, so its own children are never searched.
	 */
	private static List<String> buttons(final Container container){
		final List<String> buttons = new ArrayList<String>();
		for(final Component component : container.getComponents()){
			if(component instanceof JButton){
				buttons.add(((JButton)component).getText() + (component.isEnabled() ? "" : " (disabled)"));
			}else if(component instanceof Container){
				buttons.addAll(buttons((Container)component));
			}
		}
		return buttons;
	}
	
	@Test
	void thePathPageComesFirstAndTheLastPageInstalls() throws Exception {
		manifest("{}");
		GUIDialogs.init();
		GUI.DIALOG.show();
		try {
			// Waits until the event queue has run every task queued before this empty one, so the
			// dialog updates from show() are applied before the assertions read them.
			SwingUtilities.invokeAndWait(() -> {});
			assertSame(GUIDialogs.PATH, GUI.DIALOG.getCurrentComponent());
			assertEquals(Arrays.asList("Browse", "Previous (disabled)", "Next"), buttons(GUI.DIALOG.getDialog()));
			
			GUI.DIALOG.next();
			// The same wait is needed again because next() changes the page through the event
			// queue.
			SwingUtilities.invokeAndWait(() -> {});
			assertSame(GUIDialogs.CONFIRM, GUI.DIALOG.getCurrentComponent());
			assertEquals(Arrays.asList("Previous", "Install"), buttons(GUI.DIALOG.getDialog()));
		} finally {
			// Hides the dialog even when an assertion fails, so it does not stay open for later
			// tests.
			GUI.DIALOG.hide();
		}
	}
	
	@Test
	void theDefaultPathIsTheLocationElseTheHomeFolder() throws IOException {
		final String home = System.getProperty("user.home");
		final TextFieldPath field = new TextFieldPath(30);
		manifest("{ path: { default: { location: '/opt/app', folder: 'App' } } }");
		// A given location is used as it stands, e.g. '/opt/app' yields exactly "/opt/app".
		field.setDefaultText();
		assertEquals("/opt/app", field.getText());
		manifest("{ path: { default: { folder: 'App' } } }");
		// With no location, the default folder is appended to the home folder, e.g. 'App' yields
		// home + "/App".
		field.setDefaultText();
		assertEquals(home + "/App", field.getText());
		manifest("{ path: { required: { folder: 'bin' } } }");
		// With no default at all, the required folder is used in the same way, e.g. 'bin' yields
		// home + "/bin".
		field.setDefaultText();
		assertEquals(home + "/bin", field.getText());
	}
}
