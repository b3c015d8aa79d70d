/*
 * Runs an update end to end: set up the system and the native look and feel, copy config and
 * language files into the temp directory, choose a language, then download what the manifest lists
 * into the main path. The manifest file is deleted only after the download returns without an
 * IOException.
 */
package net.zalnolio.update;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.UIManager;

import net.zalnolio.exception.InstanceException;
import net.zalnolio.file.CJSONFile;
import net.zalnolio.file.FileManager;
import net.zalnolio.file.Properties;
import net.zalnolio.gui.Look;
import net.zalnolio.installing.gui.GUI;
import net.zalnolio.instance.CardinalProgram;
import net.zalnolio.instance.Program;
import net.zalnolio.lang.Lang;
import net.zalnolio.lang.LangType;
import net.zalnolio.system.ExtractTemp;
import net.zalnolio.system.InitializationSystem;
import net.zalnolio.system.Temp;
import net.zalnolio.system.UserSystem;
import net.zalnolio.util.debug.Debug;
import net.zalnolio.util.debug.Info;

@Program(instanceName = "update")
public class Update extends CardinalProgram {

	@Override
	public void main(final String[] args) throws InstanceException {
		InitializationSystem.initSystem(args);

		// Set LAF
		Look.changeLook(UIManager.getSystemLookAndFeelClassName());

		// Copy config and language files to temporal directory
		final List<String> ext = new ArrayList<>();
		ext.add("*.properties");
		ext.add("*.lang");
		ext.add("*.save");
		try {
			// Copies files matching these patterns into the temp directory; the language setup
			// below reads config.properties from there, so a failed copy ends the run.
			new ExtractTemp().copy(ext);
		} catch (final IOException | URISyntaxException e) {
			Debug.log("File copy error", Info.ERROR);
			UserSystem.exit(-1);
		}

		// Loads lang
		Lang.setLang(new Properties(new File(Temp.getTempDir() + "/config.properties")));

		// Seek language to use
		final String lang = System.getProperty("user.language") + "_" + System.getProperty("user.country");
		// The locale key is built like "en_US"; if getLangType returns null, the language loaded
		// from config stays in use.
		final LangType type = LangType.getLangType(lang);
		if (type != null) {
			Lang.updateLang(type);
		}
		// The manifest path must be passed as a system property; if it is unset, getProperty
		// returns null and this File constructor throws NullPointerException.
		final File man = new File(System.getProperty("manifest"));
		try {
			GUI.download(new CJSONFile(man), FileManager.getMainPath(), false);
		} catch (final IOException e) {
			e.printStackTrace();
			// The manifest stays for a retry, and the exit code tells of the failure.
			UserSystem.exit(-1);
		}
		man.delete();

		UserSystem.exit(0);
	}
}
