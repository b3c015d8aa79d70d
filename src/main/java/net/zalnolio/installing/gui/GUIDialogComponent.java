/*
 * Base for a wizard step holding its name and size; its constructor adds it to GUI.DIALOG, so
 * construction order sets step order.
 */
package net.zalnolio.installing.gui;

import net.zalnolio.gui.Panel;

public abstract class GUIDialogComponent {
	
	private String name;
	private int w;
	private int h;
	
	public GUIDialogComponent(final String name, final int w, final int h){
		this.name = name;
		this.w = w;
		this.h = h;
		
		GUI.DIALOG.addGUIDialogComponent(this);
	}
	
	public abstract Panel getPanel();
	
	public String getName(){
		return name;
	}
	
	public int getWidth(){
		return w;
	}
	
	public int getHeight(){
		return h;
	}
}
