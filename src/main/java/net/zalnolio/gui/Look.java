/*
 * Sets Swing's look and feel by class name, and logs instead of throwing when the look cannot be
 * set.
 */
package net.zalnolio.gui;

import javax.swing.UIManager;

import net.zalnolio.util.debug.Debug;
import net.zalnolio.util.debug.Info;

public class Look {
	
	public static void changeLook(final String className){
		try {
			UIManager.setLookAndFeel(className);
		} catch (final Exception e) {
			Debug.log("Look and feel " + className + " not set: " + e, Info.ERROR);
		}
	}
}
