/*
 * Wizard window that pages through the GUIDialogComponent steps in the order they were registered.
 * set stores the index, clears the dialog and schedules load on the event thread, then enables
 * previous only past the first step. getComponent builds the current step's panel with a south bar
 * holding previous and next, and on the last step next becomes install. Install hides the dialog
 * and runs the download on a separate thread that exits the process when it is done. Closing the
 * window asks for confirmation first.
 */
package net.zalnolio.installing.gui;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import net.zalnolio.event.gui.frame.FrameEvent;
import net.zalnolio.event.gui.frame.FrameListener;
import net.zalnolio.gui.Button;
import net.zalnolio.gui.Panel;
import net.zalnolio.gui.component.DialogComponent;
import net.zalnolio.installing.MainInstalling;
import net.zalnolio.instance.Instance;
import net.zalnolio.system.Temp;
import net.zalnolio.system.UserSystem;

public class GUIDialog extends DialogComponent {
	
	public static final ImageIcon ICON = new ImageIcon(Temp.getTempDir() + "/icon.png");
	
	/**
	 * Filled by GUIDialogComponent constructors; index must stay inside it because
	 * getCurrentComponent reads the list directly.
	 */
	private List<GUIDialogComponent> components;
	private int index = 0;
	
	private Button previous, next;
	
	public GUIDialog(){
		components = new ArrayList<GUIDialogComponent>();
		setTitleLang(true);
		setTitle("dialog");
		setDialogIcon(ICON.getImage());
		setIcon(ICON.getImage());
		setResizable(false);
		setLocationRelativeTo(null);
		// Closing goes through frameClosing, so the user is asked before the process exits with 0.
		getDialog().setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addFrameListener(new FrameListener() {
			
			@Override
			public void frameResizing(final FrameEvent e) {
			}
			
			@Override
			public void frameMinimalized(final FrameEvent e) {
			}
			
			@Override
			public void frameClosing(final FrameEvent e) {
				if(GUI.confirmExitDialog()){
					GUIDialog.this.hide();
					UserSystem.exit(0);
				}
			}
		});
	}
	
	@Override
	public Panel getComponent(){
		// may be called by the super constructor before the list exists
		if(components == null){
			return new Panel();
		}
		setTitle(getCurrentComponent().getName());
		setSize(getCurrentComponent().getWidth(), getCurrentComponent().getHeight());
		
		final Panel main = new Panel();
		main.setLayout(new BorderLayout());
		
		final Panel south = new Panel();
		south.setBackground(GUI.SOUTH_PANEL_COLOR);
		
		// With two steps, index 0 gives last false and a next button, and index 1 gives last true
		// and an install button.
		final boolean last = index+1>=components.size();
		
		previous = new Button("previous");
		next = new Button(last?"install":"next");
		
		previous.addActionListener(getPreviousActionListener());
		if(!last){
			next.addActionListener(getNextActionListener());
		}else{
			next.addActionListener(getInstallActionListener());
		}
		
		south.add(previous);
		south.add(next);
		
		main.add("Center", getCurrentComponent().getPanel());
		main.add("South", south);
		
		return main;
	}
	
	private ActionListener getPreviousActionListener(){
		return e -> previous();
	}
	
	private ActionListener getNextActionListener(){
		return e -> next();
	}
	
	private ActionListener getInstallActionListener(){
		return e -> {
			Instance.setThreadInstance(MainInstalling.installInstance);
			hide();
			String path = GUIDialogs.PATH.getPath();
			// A null or empty path falls back to the canonical current directory; if that lookup
			// fails, path keeps its old value.
			if(path == null || path.equals("")){
				try {
					path = new File(".").getCanonicalPath();
				} catch (final IOException e1) {
				}
			}
			Instance.startThread(new Thread(getDownloadRunnable(path)));
		};
	}
	
	private Runnable getDownloadRunnable(final String path){
		return () -> {
			Thread.currentThread().setName("installing");
			try {
				MainInstalling.download(path, GUIDialogs.CONFIRM.createShortcut());
			} catch (final IOException e1) {
				e1.printStackTrace();
				net.zalnolio.util.Error.createErrorFileLog(e1);
			}
			// Exits with 0 once download returns, even after an IOException that was only logged.
			UserSystem.exit(0);
		};
	}
	
	public void next(){
		set(index+1);
	}
	
	public void previous(){
		set(index-1);
	}
	
	public void set(final int index){
		this.index = index;
		
		// Old content is removed at once, while the rebuild waits for the event thread.
		getDialog().removeAll();
		SwingUtilities.invokeLater(() -> {
				load();
				previous.setEnabled((index-1)>=0);
			});
			
	}
	
	public GUIDialogComponent getCurrentComponent(){
		return components.get(index);
	}
	
	public void addGUIDialogComponent(final GUIDialogComponent comp){
		components.add(comp);
	}

	@Override
	public void show() {
		set(0);
		super.show();
	}
}
