/*
 * Callbacks for a window that is closing, being minimised or being resized.
 */
package net.zalnolio.event.gui.frame;

public interface FrameListener {
	
	void frameClosing(FrameEvent e);
	
	void frameMinimalized(FrameEvent e);
	
	void frameResizing(FrameEvent e);
}
