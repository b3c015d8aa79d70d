/*
 * Wraps a JDialog and fills its content pane with the subclass's getComponent() while the wrapper
 * is being constructed. Window and component events from the dialog fan out to the registered
 * FrameListeners, each of which gets a FrameEvent whose source is this wrapper, not the JDialog.
 * The other methods forward to the dialog, except setTitle, which first maps the title through
 * Lang once setTitleLang(true) has been called.
 */
package net.zalnolio.gui.component;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

import net.zalnolio.event.gui.frame.FrameEvent;
import net.zalnolio.event.gui.frame.FrameListener;
import net.zalnolio.gui.Panel;
import net.zalnolio.lang.Lang;

/**
 * A dialog that shows the Panel that getComponent() builds.
 */
public abstract class DialogComponent {
	
	/**
	 * Listeners are notified in the order they were added, on the event thread that delivers the
	 * dialog's events.
	 */
	private final List<FrameListener> listeners = new ArrayList<FrameListener>();
	private boolean titleLang;
	
	@SuppressWarnings("serial")
	private final JDialog dialog = new JDialog(){
		
		// JDialog's own removeAll() would remove its root pane; only what load() put in goes.
		@Override
		public void removeAll(){
			getContentPane().removeAll();
		}
	};
	
	public DialogComponent(){
		dialog.addWindowListener(new WindowAdapter() {
			
			@Override
			public void windowClosing(final WindowEvent e) {
				for(final FrameListener listener : listeners){
					listener.frameClosing(new FrameEvent(DialogComponent.this));
				}
			}
			
			@Override
			public void windowIconified(final WindowEvent e) {
				for(final FrameListener listener : listeners){
					listener.frameMinimalized(new FrameEvent(DialogComponent.this));
				}
			}
		});
		dialog.addComponentListener(new ComponentAdapter() {
			
			@Override
			public void componentResized(final ComponentEvent e) {
				for(final FrameListener listener : listeners){
					listener.frameResizing(new FrameEvent(DialogComponent.this));
				}
			}
		});
		// getComponent() runs here, inside this constructor, before any field initializer of the
		// subclass has run, so it must not depend on such fields.
		load();
	}
	
	public abstract Panel getComponent();
	
	/**
	 * Adds to what the content pane already holds, so reloading needs removeAll() on the dialog
	 * first; revalidate and repaint let a dialog that is already visible show the change.
	 */
	public void load(){
		dialog.getContentPane().add(getComponent());
		dialog.revalidate();
		dialog.repaint();
	}
	
	public JDialog getDialog(){
		return dialog;
	}
	
	public void setTitleLang(final boolean titleLang){
		this.titleLang = titleLang;
	}
	
	/**
	 * With the title language on, the title is Lang's "title.<key>.name".
	 */
	public void setTitle(final String title){
		dialog.setTitle(titleLang ? Lang.get("title." + title + ".name") : title);
	}
	
	public void setDialogIcon(final Image image){
		dialog.setIconImage(image);
	}
	
	/**
	 * The icon of the window that owns the dialog, the one the taskbar shows.
	 */
	public void setIcon(final Image image){
		// A JDialog made without an owner gets Swing's shared hidden frame as its owner, so this
		// sets that frame's icon.
		dialog.getOwner().setIconImage(image);
	}
	
	public void setResizable(final boolean resizable){
		dialog.setResizable(resizable);
	}
	
	public void setLocationRelativeTo(final Component component){
		dialog.setLocationRelativeTo(component);
	}
	
	public void setSize(final int width, final int height){
		dialog.setSize(width, height);
	}
	
	public void show(){
		dialog.setVisible(true);
	}
	
	public void hide(){
		dialog.setVisible(false);
	}
	
	public void addFrameListener(final FrameListener listener){
		listeners.add(listener);
	}
}
