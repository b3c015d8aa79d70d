/*
 * Progress dialog that listens to a Downloader. Each startProcess sets the status text and range
 * for the next file and shows the dialog on the first call. Each download event advances the bar
 * by one. endDownload closes the dialog and reports completion unless an error was seen. Closing
 * the window stops the downloader.
 */
package net.zalnolio.installing.gui;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import net.zalnolio.event.download.DownloadEvent;
import net.zalnolio.event.download.DownloadListener;
import net.zalnolio.gui.DialogProgress;
import net.zalnolio.io.download.Downloader;
import net.zalnolio.lang.Lang;

public class DownloadProgress extends DialogProgress implements DownloadListener{

	private static final long serialVersionUID = -4973671310645819051L;
	private boolean first = true;
	/**
	 * Set once any download event is incomplete, so endDownload then skips the completion prompt.
	 */
	private boolean error;
	
	private Downloader downloader;
	private String writeFolder;
	
	public DownloadProgress(final Downloader downloader, final String writeFolder){
		super(Lang.get("title.progress.name"), null);
		
		this.downloader = downloader;
		this.writeFolder = writeFolder;
		
		this.addWindowListener(new WindowListener() {
			
			@Override
			public void windowOpened(final WindowEvent arg0) {
			}
			
			@Override
			public void windowIconified(final WindowEvent arg0) {
			}
			
			@Override
			public void windowDeiconified(final WindowEvent arg0) {
			}
			
			@Override
			public void windowDeactivated(final WindowEvent arg0) {
			}
			
			@Override
			public void windowClosing(final WindowEvent arg0) {
				downloader.stop();
			}
			
			@Override
			public void windowClosed(final WindowEvent arg0) {
			}
			
			@Override
			public void windowActivated(final WindowEvent arg0) {
			}
		});
	}

	@Override
	public void download(final DownloadEvent e) {
		// An incomplete event closes the dialog and hands removal of the written files to
		// GUI.error; the value is still incremented afterwards.
		if(!e.isComplete()){
			error = true;
			
			exit();
			GUI.error(downloader, writeFolder);
		}
		
		this.setValue(this.getValue() + 1);
	}

	@Override
	public void startProcess(final DownloadEvent e) {
		this.setStatusText(Lang.get("progress." + e.getFile() + ".name"));
		
		this.setProgress(0, e.getLength());
		
		if(first){
			showDialog();
			first = false;
		}
	}

	@Override
	public void endDownload(final DownloadEvent e) {
		exit();
		if(!error){
			GUI.complete();
		}
	}

}
