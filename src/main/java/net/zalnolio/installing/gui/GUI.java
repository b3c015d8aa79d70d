/*
 * Static helpers that drive the installer's dialogs and the download. install shows the wizard,
 * and its install step later calls download. download parses the manifest, creates the target
 * folder, attaches a DownloadProgress and fetches all files, then makes a shortcut if one was
 * requested and no error was flagged. The progress listener calls back into complete or error,
 * which share the writeFolder, man and error fields with download. error deletes the listed files
 * by name, and complete can launch the installed jar.
 */
package net.zalnolio.installing.gui;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import net.zalnolio.cjson.CJSON;
import net.zalnolio.cjson.CJSONParser;
import net.zalnolio.file.CJSONFile;
import net.zalnolio.file.FileManager;
import net.zalnolio.gui.OptionPane;
import net.zalnolio.installing.ShortCut;
import net.zalnolio.io.download.Downloader;
import net.zalnolio.lang.Lang;
import net.zalnolio.system.UserSystem;
import net.zalnolio.util.debug.Debug;
import net.zalnolio.util.debug.Info;

public class GUI {
	
	private static Downloader downloader;
	private static String writeFolder;
	
	private static CJSON man;
	
	public static final GUIDialog DIALOG = new GUIDialog();
	
	/**
	 * Starts true; download clears it and error sets it, and download reads it after getAll
	 * returns to decide on the shortcut.
	 */
	private static boolean error = true;
	
	public static final Color SOUTH_PANEL_COLOR = new Color(238, 238, 238);
	
	public static String getLang(){
		final String[] langs = Lang.getAllRealName();
		
		final String lang = (String)JOptionPane.showInputDialog(null, "Choose your language", "language", JOptionPane.PLAIN_MESSAGE, null, langs, 0);
		
		// A cancelled choice returns null, which ends the process with status 0.
		if(lang == null){
			UserSystem.exit(0);
		}
		return lang;
	}
	
	public static boolean confirmExitDialog(){
		final int result = OptionPane.showDialog(null, Lang.get("text.exit.name"),
				Lang.get("title.cancel.name"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
		
		if(result == JOptionPane.YES_OPTION){
			return true;
		}else{
			return false;
		}
	}
	
	public static void install(){
		GUIDialogs.init();
		DIALOG.show();
	}
	
	public static String getPath(File defaultLocation){
		if(!defaultLocation.exists()){
			String path = defaultLocation.getAbsolutePath();
			
			// Climbs to the nearest existing ancestor so the chooser opens on a real folder, e.g.
			// C:/a/b/missing starts at C:/a/b when that exists.
			while(!FileManager.isExists(path)){
				path = new File(path).getParent();
			}
			
			System.out.println(path);
			defaultLocation = new File(path + "/");
		}
		final JFileChooser chooser = new JFileChooser(defaultLocation);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		final int resultValue = chooser.showOpenDialog(null);
		
		// Cancel and any other chooser result, such as an error, both yield null.
		if(resultValue == JFileChooser.APPROVE_OPTION){
			return chooser.getSelectedFile().getPath();
		}else if(resultValue == JFileChooser.CANCEL_OPTION){
			return null;
		}
		return null;
	}
	
	public static void download(final CJSONFile file, final String writeFolder, final boolean createShortcut) throws IOException{
		error = false;
		
		man = CJSONParser.getCJSON(file);
		
		// The target folder and any missing parents are created before downloading into it.
		if(!FileManager.isExists(writeFolder)){
			new File(writeFolder).mkdirs();
		}
		
		downloader = new Downloader(file);
		downloader.addDownloadListener(new DownloadProgress(downloader, writeFolder));
		
		GUI.writeFolder = writeFolder;
		
	 	downloader.getAll(writeFolder);
	 	
		if(!error && createShortcut){
			createShortCut(man, writeFolder);
		}
	}
	
	public static void createShortCut(final CJSON cjson, final String writeFolder){
		final String name = cjson.getString("shortcut.name");
		final String target = cjson.getString("shortcut.target");
		final String description = cjson.getString("shortcut.description");
		final String icon = cjson.getString("shortcut.icon");
		
		try {
			ShortCut.create(name, writeFolder, target, description, icon);
		} catch (InterruptedException | IOException e) {
			net.zalnolio.util.Error.createErrorFileLog(e);
			
			Debug.log("Error when the creation of shortcut", Info.ERROR);
			
			OptionPane.showDialog(null, "Error when the creation of shortcut", "Error", JOptionPane.OK_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE);
		}
	}
	
	public static void complete(){
		error = false;
		
		final int result = JOptionPane.showConfirmDialog(null, Lang.get("text.complete.name"), Lang.get("title.progress.name"), JOptionPane.YES_NO_OPTION);
		
		if(result == JOptionPane.YES_OPTION){
			// Strips trailing separators so the jar path and working directory don't get doubled
			// ones, e.g. C:/app// becomes C:/app.
			while(writeFolder.endsWith("/") || writeFolder.endsWith("\\")){
				writeFolder = writeFolder.substring(0, writeFolder.length() - 1);
			}
			
			try {
				final List<String> args = new ArrayList<String>();
				args.add("java");
				args.add("-jar");
				// each array element is passed as one argument, so no extra quoting
				args.add(writeFolder + "/" + man.getString("shortcut.target"));
				
				// Starts the installed jar with the install folder as its working directory; the
				// new process is not waited on.
				Runtime.getRuntime().exec(args.toArray(new String[args.size()]), null, new File(writeFolder + "/"));
			} catch (final IOException e) {
				e.printStackTrace();
				
				OptionPane.showErrorDialog(null, UserSystem.getProperty("name"), e);
			}
		}
	}
	
	/**
	 * Called from the progress listener on an incomplete file. It stops the downloader and deletes
	 * every common, optional and native file name it lists under writeFolder, whether or not each
	 * file was written.
	 */
	public static void error(final Downloader downloader, final String writeFolder){
		error = true;
		
		downloader.stop();
		
		removeAll(downloader.getCommonFiles(), writeFolder);
		removeAll(downloader.getOptionalFiles(), writeFolder);
		removeAll(downloader.getNativeFiles(), writeFolder);
		
		JOptionPane.showMessageDialog(null, Lang.get("text.error.name"), Lang.get("title.progress.name"), JOptionPane.ERROR_MESSAGE);
	}
	
	/**
	 * Results of delete are ignored, so files that were never written are passed over silently.
	 */
	public static void removeAll(final String[] files, final String writeFolder){
		for(final String file:files){
			new File(writeFolder + "/" + file).delete();
		}
	}
}
