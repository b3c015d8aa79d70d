/*
 * Runs the installer's startup. main prepares the system and look and feel, stores the current
 * instance and this object in static fields, and copies resources matching each extension pattern
 * into the temp directory. It then loads the manifest and the language config from that directory
 * before init opens the wizard. init asks for a language, exits with -1 when Network reports no
 * connection, and shows the dialog. download is called later from the wizard's install thread and
 * re-reads manifest.cjson from the temp directory, so the copy step must have run first.
 */
package net.zalnolio.installing;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import net.zalnolio.cjson.CJSON;
import net.zalnolio.cjson.CJSONParser;
import net.zalnolio.exception.InstanceException;
import net.zalnolio.file.CJSONFile;
import net.zalnolio.file.Properties;
import net.zalnolio.gui.Look;
import net.zalnolio.installing.gui.GUI;
import net.zalnolio.instance.CardinalProgram;
import net.zalnolio.instance.Instance;
import net.zalnolio.instance.Program;
import net.zalnolio.lang.Lang;
import net.zalnolio.lang.LangType;
import net.zalnolio.system.ExtractTemp;
import net.zalnolio.system.InitializationSystem;
import net.zalnolio.system.Network;
import net.zalnolio.system.Temp;
import net.zalnolio.system.UserSystem;
import net.zalnolio.util.debug.Debug;
import net.zalnolio.util.debug.Info;

@Program(instanceName = "installing")
public class MainInstalling extends CardinalProgram{
	
	public static MainInstalling main;
	/**
	 * Kept so the install button's handler can set it as its thread's instance before it starts
	 * the download thread.
	 */
	public static Instance installInstance; 
	public static CJSON MANIFEST;
	
	public static void init() throws IOException{
		Lang.updateLang(LangType.getLangType(GUI.getLang(), LangType.REAL_NAME));
		
		if(!Network.isConnected()){
			JOptionPane.showMessageDialog(null, Lang.get("info.network.name"), Lang.get("title.error.name"), JOptionPane.ERROR_MESSAGE);
			UserSystem.exit(-1);
		}
		
		GUI.install();
	}
	
	public static void download(final String writeFolder, final boolean shortcut) throws IOException{
		GUI.download(new CJSONFile(new File(Temp.getTempDir() + "/manifest.cjson")), writeFolder, shortcut);
	}
	
	@Override
	public void main(final String[] ar) throws InstanceException {
		/* INIT */
		InitializationSystem.initSystem(ar);
		Look.changeLook(UIManager.getSystemLookAndFeelClassName());
		
		installInstance = Instance.currentInstance();
		main = this;
		
		/* LOGIC */
		final List<String> ext = new ArrayList<String>();
		
		ext.add("*.properties"); //config
		ext.add("*.cjson"); //manifest
		ext.add("*.lang"); //lang
		ext.add("*.save"); //langs
		ext.add("*.vbs"); //shortcut
		ext.add("*.png"); // icon
		
		// Every later step reads from the temp directory, so a failed copy ends the process with
		// -1 instead of going on.
		try {
			new ExtractTemp().copy(ext);
		} catch (IOException | URISyntaxException e) {
			Debug.log("File copy error", Info.ERROR);
			UserSystem.exit(-1);
		}
		
		// MANIFEST must be set before the wizard panels are built, because the path text field
		// reads its keys.
		MANIFEST = CJSONParser.getCJSON(new CJSONFile(new File(Temp.getTempDir() + "/manifest.cjson")));
		Lang.setLang(new Properties(new File(Temp.getTempDir() + "/config.properties")));
		/* GUI */
		try {
			init();
		} catch (final IOException e) {
			UserSystem.exit(-1);
		}
	}
}
