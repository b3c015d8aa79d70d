package net.zalnolio.installing;

public class Main {
	
	/**
	 * Empty entry point; the installer's startup work is done in MainInstalling.main.
	 */
	public static void main(final String[] ar){
		
	}
}
