/*
 * Runs a local HTTP server that answers each path with bytes the test can predict, writes
 * manifests that point at it, and drives Downloader and GUI.download against them. One test checks
 * the sequence of events and the bytes written. The other checks that a failing file stops the
 * install, in the two ways the server provides: a 404, and a progress window closed partway
 * through a file.
 */
package net.zalnolio.installing.gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.sun.net.httpserver.HttpServer;

import net.zalnolio.event.download.DownloadEvent;
import net.zalnolio.event.download.DownloadListener;
import net.zalnolio.file.CJSONFile;
import net.zalnolio.io.download.Downloader;
import net.zalnolio.lang.Lang;

class DownloadTest {
	
	/**
	 * 20000 bytes span three 8192-byte blocks (8192, 8192 and 3616), so a .bin file yields three
	 * download events.
	 */
	private static final byte[] BIG = new byte[20000];
	
	private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private HttpServer server;
	
	@TempDir
	Path folder;
	
	@BeforeEach
	void serve() throws IOException {
		// A fixed seed gives the same bytes on every run.
		new Random(1).nextBytes(BIG);
		// Port 0 lets the system pick a free port, which manifest() reads back.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			// The path without its leading slash is the name as the manifest lists it, such as
			// "dir/small.txt".
			final String file = exchange.getRequestURI().getPath().substring(1);
			requests.add(file);
			// Files that are not .bin are served their own name as content, which the first test
			// compares against.
			final byte[] body = file.endsWith(".bin") ? BIG : file.getBytes(StandardCharsets.UTF_8);
			if(file.equals("missing")){
				// A length of -1 sends the 404 with no body.
				exchange.sendResponseHeaders(404, -1);
			}else if(file.equals("close.bin")){
				// Sends a block, closes the progress window as its user would, then sends the rest.
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body, 0, 8192);
				exchange.getResponseBody().flush();
				// invokeAndWait means the close event has been handled before the remaining bytes
				// are sent.
				closeProgress();
				exchange.getResponseBody().write(body, 8192, body.length - 8192);
			}else{
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
	}
	
	@AfterEach
	void stop(){
		server.stop(0);
	}
	
	private static void closeProgress(){
		try {
			// Polls for up to about five seconds (100 × 50 ms) for a progress window that is
			// showing.
			for(int wait = 0; wait < 100; wait++){
				for(final Window window : Window.getWindows()){
					if(window instanceof DownloadProgress && window.isShowing()){
						SwingUtilities.invokeAndWait(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
						return;
					}
				}
				Thread.sleep(50);
			}
		} catch (final Exception e) {
			// This runs on a server thread, so failures are printed rather than passed back to the
			// test.
			e.printStackTrace();
		}
	}
	
	private CJSONFile manifest(final String files) throws IOException {
		final File file = folder.resolve("manifest.cjson").toFile();
		// The trailing slash lets each listed name resolve under the server root; the files string
		// is spliced in as it is, so callers quote each name.
		Files.write(file.toPath(), ("{ \"url\": \"http://localhost:" + server.getAddress().getPort() + "/\", \"files\": { \"common\": ["
				+ files + "] } }").getBytes(StandardCharsets.UTF_8));
		return new CJSONFile(file);
	}
	
	@Test
	void everyFileArrivesWithAnEventPerBlock() throws IOException {
		final Downloader downloader = new Downloader(manifest("\"big.bin\", \"dir/small.txt\""));
		final List<String> events = new ArrayList<String>();
		downloader.addDownloadListener(new DownloadListener() {
			
			@Override
			public void startProcess(final DownloadEvent e) {
				events.add("start " + e.getFile() + " " + e.getLength());
			}
			
			@Override
			public void download(final DownloadEvent e) {
				events.add(e.getFile() + " " + e.isComplete());
			}
			
			@Override
			public void endDownload(final DownloadEvent e) {
				events.add("end");
			}
		});
		final String install = folder.resolve("install").toString();
		downloader.getAll(install);
		
		// big.bin announces (20000 + 8191) / 8192 = 3 events and the 13-byte small.txt announces
		// one; each start comes before its blocks, and a single end follows all the files.
		assertEquals(Arrays.asList("start big.bin 3", "big.bin true", "big.bin true", "big.bin true",
				"start dir/small.txt 1", "dir/small.txt true", "end"), events);
		assertArrayEquals(BIG, Files.readAllBytes(Paths.get(install, "big.bin")));
		// The nested folder was created for dir/small.txt.
		assertEquals("dir/small.txt", new String(Files.readAllBytes(Paths.get(install, "dir/small.txt")), StandardCharsets.UTF_8));
	}
	
	/**
	 * A missing file, or a progress window closed by its user, ends the install: the listed files
	 * are deleted, no later file is fetched, an error shows and GUI.download throws.
	 */
	@ParameterizedTest
	@ValueSource(strings = {"missing", "close.bin"})
	@Timeout(60)
	void aFailedFileStopsTheInstallAndRemovesTheListedFiles(final String failing) {
		// Written on the Swing timer's thread and read on this one, hence the synchronized list.
		final List<Object> messages = Collections.synchronizedList(new ArrayList<Object>());
		// Closes each JOptionPane dialog once this thread waits on it: closed any sooner, the dialog
		// could be hidden before its modal loop starts, and the loop would never end.
		final Thread caller = Thread.currentThread();
		final Timer closer = new Timer(50, e -> {
			for(final Window window : Window.getWindows()){
				if(window.isShowing() && window instanceof JDialog && caller.getState() == Thread.State.WAITING){
					final Component[] content = ((JDialog)window).getContentPane().getComponents();
					if(content.length > 0 && content[0] instanceof JOptionPane){
						messages.add(((JOptionPane)content[0]).getMessage());
						window.dispose();
					}
				}
			}
		});
		closer.start();
		final String install = folder.resolve("install").toString();
		try {
			assertThrows(IOException.class, () -> GUI.download(manifest("\"small.txt\", \"" + failing + "\", \"late.txt\""), install, false));
		} finally {
			closer.stop();
		}
		
		// late.txt is never requested, because the install stops at the failing file.
		assertEquals(Arrays.asList("small.txt", failing), requests);
		// small.txt, downloaded before the failure, is deleted again.
		assertFalse(new File(install, "small.txt").exists());
		assertFalse(new File(install, failing).exists());
		// Exactly one dialog appeared, and it showed Lang's error text.
		assertEquals(Arrays.asList(Lang.get("text.error.name")), messages);
	}
}
