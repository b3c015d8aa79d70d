/*
 * A JPanel subtype that DialogComponent and DialogProgress use as content.
 */
package net.zalnolio.gui;

import javax.swing.JPanel;

public class Panel extends JPanel {
	
	private static final long serialVersionUID = 1L;
}
