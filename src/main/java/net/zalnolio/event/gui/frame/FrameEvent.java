/*
 * An EventObject that carries only its source, with no fields of its own.
 */
package net.zalnolio.event.gui.frame;

import java.util.EventObject;

public class FrameEvent extends EventObject {
	
	private static final long serialVersionUID = 1L;
	
	public FrameEvent(final Object source){
		super(source);
	}
}
