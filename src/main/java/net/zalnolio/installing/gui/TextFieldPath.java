/*
 * Path field whose setText appends the manifest's required folder when it is non-empty, so both
 * defaults and browsed paths end in it. For example, with folder app, setText("C:/x") shows
 * C:/x/app. setDefaultText tries the manifest location first, then home plus the default folder,
 * then home alone.
 */
package net.zalnolio.installing.gui;

import javax.swing.JTextField;

import net.zalnolio.installing.MainInstalling;
import net.zalnolio.system.UserSystem;

public class TextFieldPath extends JTextField{
	
	private static final long serialVersionUID = 3075827015924051573L;
	
	public TextFieldPath(int size){
		super(size);
	}

	@Override
	public void setText(String t) {
		String fold = MainInstalling.MANIFEST.getString("path.required.folder");
		
		if(fold != null && !fold.equals("")){
			super.setText(t + "/" + fold);
		}else{
			super.setText(t);
		}
	}
	
	public void setDefaultText(){
		String defLoc = MainInstalling.MANIFEST.getString("path.default.location");
		String defFold = MainInstalling.MANIFEST.getString("path.default.folder");
		if(defLoc != null && !defLoc.equals("")){
			setText(defLoc);
			return;
		} else if(defFold != null && !defFold.equals("")){
			setText(UserSystem.getProperty("user.home") + "/" + defFold);
			return;
		}
		setText(UserSystem.getProperty("user.home"));
	}

}
