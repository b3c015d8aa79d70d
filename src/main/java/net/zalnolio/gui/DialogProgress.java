/*
 * Builds the dialog's layout once, in the constructor; callers then set the range with
 * setProgress, move the bar with setValue, change the text with setStatusText and dispose of the
 * dialog with exit.
 */
package net.zalnolio.gui;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * A status text over a progress bar, in a dialog that does not block its caller.
 */
public class DialogProgress extends JDialog {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * A single space rather than an empty text keeps the label's height before any status is set.
	 */
	private final JLabel status = new JLabel(" ");
	private final JProgressBar bar = new JProgressBar();
	
	public DialogProgress(final String title, final Window owner){
		super(owner, title);
		final Panel main = new Panel();
		main.setLayout(new BorderLayout(5, 5));
		main.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		main.add(status, BorderLayout.NORTH);
		main.add(bar, BorderLayout.CENTER);
		setContentPane(main);
		setSize(400, 110);
		setResizable(false);
		// Null centres the dialog on the screen rather than on its owner.
		setLocationRelativeTo(null);
	}
	
	public void setStatusText(final String text){
		status.setText(text);
	}
	
	public void setProgress(final int min, final int max){
		bar.setMinimum(min);
		bar.setMaximum(max);
		// Changing the range also puts the bar back at its start.
		bar.setValue(min);
	}
	
	public int getValue(){
		return bar.getValue();
	}
	
	public void setValue(final int value){
		bar.setValue(value);
	}
	
	public void showDialog(){
		setVisible(true);
	}
	
	public void exit(){
		dispose();
	}
}
