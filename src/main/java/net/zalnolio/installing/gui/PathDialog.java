/*
 * Wizard step named path, 400 by 150, with a field preset from the manifest and a browse button
 * whose chosen folder replaces the text; a cancelled or empty choice leaves the text unchanged.
 */
package net.zalnolio.installing.gui;

import java.io.File;

import net.zalnolio.gui.Button;
import net.zalnolio.gui.Panel;

public class PathDialog extends GUIDialogComponent{

	private TextFieldPath textPath;
	
	public PathDialog(){
		super("path", 400, 150);
	}
	
	@Override
	public Panel getPanel() {
		Panel main = new Panel();
		
		textPath = new TextFieldPath(30);
		textPath.setDefaultText();
		
		Button browse = new Button("browse");
		browse.addActionListener(e -> {
			final String path = GUI.getPath(new File(textPath.getText()));
			if(path == null || path.equals("")){
				return;
			}
			textPath.setText(path);
		});
		
		main.add(textPath);
		main.add(browse);
		
		return main;
	}
	
	/**
	 * Reads the field built by the latest getPanel call.
	 */
	public String getPath(){
		return textPath.getText();
	}
}
