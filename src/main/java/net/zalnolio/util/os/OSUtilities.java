package net.zalnolio.util.os;

import java.io.File;

import net.zalnolio.system.UserSystem;

public class OSUtilities {
	
	private static final OSUtilities UTILITIES = new OSUtilities();
	
	public static OSUtilities getOSUtilities(){
		return UTILITIES;
	}
	
	/**
	 * The Desktop folder of the user's home, as Windows has it.
	 */
	public String getDesktopPath(){
		return UserSystem.getProperty("user.home") + File.separator + "Desktop";
	}
}
