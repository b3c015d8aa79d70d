/*
 * The empty init only forces class loading, which registers both steps in order.
 */
package net.zalnolio.installing.gui;

public class GUIDialogs {

	public static final PathDialog PATH = new PathDialog();
	public static final ConfirmDialog CONFIRM = new ConfirmDialog();
	
	public static void init(){}
}
