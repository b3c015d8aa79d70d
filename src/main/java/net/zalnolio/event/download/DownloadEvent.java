package net.zalnolio.event.download;

public class DownloadEvent {
	
	private final String file;
	private final int length;
	private final boolean complete;
	
	public DownloadEvent(final String file, final int length, final boolean complete){
		this.file = file;
		this.length = length;
		this.complete = complete;
	}
	
	/**
	 * The file as the manifest names it.
	 */
	public String getFile(){
		return file;
	}
	
	/**
	 * How many download events the file sends.
	 */
	public int getLength(){
		return length;
	}
	
	public boolean isComplete(){
		return complete;
	}
}
