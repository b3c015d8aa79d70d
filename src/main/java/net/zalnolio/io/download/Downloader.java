package net.zalnolio.io.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.zalnolio.cjson.CJSON;
import net.zalnolio.cjson.CJSONParser;
import net.zalnolio.event.download.DownloadEvent;
import net.zalnolio.event.download.DownloadListener;
import net.zalnolio.file.CJSONFile;
import net.zalnolio.system.OS;
import net.zalnolio.util.debug.Debug;
import net.zalnolio.util.debug.Info;

/**
 * Downloads the files that a manifest lists from its "url" into a folder.
 */
public class Downloader {
	
	private static final int BLOCK = 8192;
	
	private final CJSON manifest;
	private final List<DownloadListener> listeners = new ArrayList<DownloadListener>();
	private volatile boolean stopped;
	
	public Downloader(final CJSONFile file){
		manifest = CJSONParser.getCJSON(file);
	}
	
	public String[] getCommonFiles(){
		return manifest.getStrings("files.common");
	}
	
	public String[] getOptionalFiles(){
		return manifest.getStrings("files.optional");
	}
	
	/**
	 * The files of the running OS, listed under files.native.windows, .linux, .mac and so on.
	 */
	public String[] getNativeFiles(){
		return manifest.getStrings("files.native." + OS.currentOS().name().toLowerCase());
	}
	
	public void addDownloadListener(final DownloadListener listener){
		listeners.add(listener);
	}
	
	/**
	 * Ends getAll at the next block, as a failed file.
	 */
	public void stop(){
		stopped = true;
	}
	
	/**
	 * Downloads every file in turn on the calling thread; an empty folder is the working folder.
	 * The first failed file ends it with its IOException, once the listeners have been told.
	 */
	public void getAll(final String folder) throws IOException{
		final List<String> files = new ArrayList<String>(Arrays.asList(getCommonFiles()));
		files.addAll(Arrays.asList(getOptionalFiles()));
		files.addAll(Arrays.asList(getNativeFiles()));
		for(final String file : files){
			download(file, Paths.get(folder, file).toFile());
		}
		for(final DownloadListener listener : listeners){
			listener.endDownload(new DownloadEvent(null, 0, true));
		}
	}
	
	private void download(final String file, final File target) throws IOException{
		try {
			final HttpURLConnection connection = (HttpURLConnection)new URL(new URL(manifest.getString("url")), file).openConnection();
			if(connection.getResponseCode() != HttpURLConnection.HTTP_OK){
				throw new IOException(file + ": HTTP " + connection.getResponseCode());
			}
			final int length = (int)((connection.getContentLengthLong() + BLOCK - 1) / BLOCK);
			for(final DownloadListener listener : listeners){
				listener.startProcess(new DownloadEvent(file, length, true));
			}
			target.getAbsoluteFile().getParentFile().mkdirs();
			try(InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)){
				final byte[] block = new byte[BLOCK];
				int read;
				while((read = readBlock(in, block)) > 0){
					if(stopped){
						throw new IOException(file + ": stopped");
					}
					out.write(block, 0, read);
					for(final DownloadListener listener : listeners){
						listener.download(new DownloadEvent(file, length, true));
					}
				}
			}
		} catch (final IOException e) {
			Debug.log("Download failed: " + e, Info.ERROR);
			for(final DownloadListener listener : listeners){
				listener.download(new DownloadEvent(file, 0, false));
			}
			throw e;
		}
	}
	
	/**
	 * Fills the block unless the stream ends first, so that a file sends one event a full block.
	 */
	private static int readBlock(final InputStream in, final byte[] block) throws IOException{
		int read = 0;
		int count;
		while(read < block.length && (count = in.read(block, read, block.length - read)) > 0){
			read += count;
		}
		return read;
	}
}
