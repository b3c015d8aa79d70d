/*
 * A JCheckBox labelled once, at construction, with Lang's "checkbox.<key>.name" text.
 */
package net.zalnolio.gui;

import javax.swing.JCheckBox;

import net.zalnolio.lang.Lang;

public class CheckBox extends JCheckBox {
	
	private static final long serialVersionUID = 1L;
	
	public CheckBox(final String key){
		super(Lang.get("checkbox." + key + ".name"));
	}
}
