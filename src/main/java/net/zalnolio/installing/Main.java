package net.zalnolio.installing;

import net.zalnolio.exception.InstanceException;

public class Main {
	
	/**
	 * Entry point: creates the installer and runs it through CardinalProgram's start.
	 */
	public static void main(final String[] ar) throws InstanceException{
		new MainInstalling().start(ar);
	}
}
