/*
 * Last wizard step: a 350 by 150 panel named confirm with a shortcut checkbox, checked by default
 * on Windows and unchecked and disabled elsewhere.
 */
package net.zalnolio.installing.gui;

import javax.swing.UIManager;

import net.zalnolio.gui.CheckBox;
import net.zalnolio.gui.Panel;
import net.zalnolio.system.OS;

public class ConfirmDialog extends GUIDialogComponent{

	private CheckBox shortcut;
	
	public ConfirmDialog(){
		super("confirm", 350, 150);
	}
	
	@Override
	public Panel getPanel() {
		Panel main = new Panel();
		
		shortcut = new CheckBox("shortcut");
		shortcut.setBackground(UIManager.getColor("Panel.background"));
		
		if(OS.currentOS() != OS.WINDOWS){
			shortcut.setSelected(false);
			shortcut.setEnabled(false);
		}else{
			shortcut.setSelected(true);
		}
		
		main.add(shortcut);
		
		return main;
	}
	
	/**
	 * Reads the checkbox built by the latest getPanel call.
	 */
	public boolean createShortcut(){
		return shortcut.isSelected();
	}
}
