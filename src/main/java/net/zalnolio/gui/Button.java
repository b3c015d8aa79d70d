/*
 * A JButton labelled once, at construction, with Lang's "button.<key>.name" text.
 */
package net.zalnolio.gui;

import javax.swing.JButton;

import net.zalnolio.lang.Lang;

public class Button extends JButton {
	
	private static final long serialVersionUID = 1L;
	
	public Button(final String key){
		super(Lang.get("button." + key + ".name"));
	}
}
