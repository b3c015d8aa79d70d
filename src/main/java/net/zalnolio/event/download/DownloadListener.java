package net.zalnolio.event.download;

public interface DownloadListener {
	
	/**
	 * Once a block read, or once not complete when the file fails.
	 */
	void download(DownloadEvent e);
	
	void startProcess(DownloadEvent e);
	
	void endDownload(DownloadEvent e);
}
