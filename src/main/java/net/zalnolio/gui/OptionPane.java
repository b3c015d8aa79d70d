package net.zalnolio.gui;

import java.awt.Component;

import javax.swing.JOptionPane;

public class OptionPane {
	
	/**
	 * A confirm dialog with JOptionPane's option and message types; gives the chosen option.
	 */
	public static int showDialog(final Component parent, final String message, final String title, final int optionType, final int messageType){
		return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType);
	}
	
	public static void showErrorDialog(final Component parent, final String title, final Exception e){
		JOptionPane.showMessageDialog(parent, e.toString(), title, JOptionPane.ERROR_MESSAGE);
	}
}
