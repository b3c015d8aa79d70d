/*
 * Classifies the running system from the lowercased os.name property; a name that none of the
 * checks match is OTHER.
 */
package net.zalnolio.system;

public enum OS {
	WINDOWS, MAC, LINUX, SOLARIS, OTHER;
	
	public static OS currentOS(){
		final String name = System.getProperty("os.name").toLowerCase();
		if(name.startsWith("windows")){
			return WINDOWS;
		}else if(name.startsWith("mac")){
			return MAC;
		}else if(name.contains("linux")){
			return LINUX;
		}else if(name.contains("sunos") || name.contains("solaris")){
			return SOLARIS;
		}
		return OTHER;
	}
}
