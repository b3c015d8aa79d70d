/*
 * Creates a desktop shortcut by running the extracted shortcut.vbs under WScript.exe. The script
 * gets the .lnk file, target, description, icon and working directory as named arguments. Only
 * Windows is handled; on any other system create does nothing.
 */
package net.zalnolio.installing;

import java.io.IOException;

import net.zalnolio.system.OS;
import net.zalnolio.system.Temp;
import net.zalnolio.system.launcher.RunningProgram;
import net.zalnolio.util.os.OSUtilities;

public class ShortCut {
	
	public static void create(final String name, final String dir, final String target, final String des, final String icon) throws InterruptedException, IOException{
		if(OS.currentOS() == OS.WINDOWS){
			windows(name, dir, target, des, icon);
		}
	}
	
	private static void windows(final String name, final String dir, final String target, final String des, final String icon) throws InterruptedException, IOException{
		if(OS.currentOS() != OS.WINDOWS){
			return;
		}
		
		final String systemRoot = System.getenv("SystemRoot");
		
		final String execCom = 
		"\"" + systemRoot
				+ "\\System32\\WScript.exe\" "
				+ "\"" + Temp.getTempDir() + "/shortcut.vbs\" "

				+ "/file:\"" + OSUtilities.getOSUtilities().getDesktopPath() + "/" + name + ".lnk" + "\" "
				+ "/target:\"" + dir + "/" + target + "\" "
				+ "/des:\"" + des + "\" "
				+ "/icon:\"" + dir + "/" + icon + "\" "
				+ "/dir:\"" + dir + "\"";
		
		// Blocks until the script process ends, so the shortcut step is finished when create
		// returns.
		new RunningProgram(Runtime.getRuntime().exec(execCom)).waitFor();
	}
}
