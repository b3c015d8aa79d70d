/*
 * Finds where the program's classes come from, either a folder or a jar opened as a zip file
 * system, and copies the matching top-level regular files into the run's temp folder, each marked
 * for deletion at exit.
 */
package net.zalnolio.system;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

public class ExtractTemp {
	
	/**
	 * Copies each top-level resource of the program's jar, or of its classes folder, whose name
	 * matches one of the globs into the temp folder.
	 */
	public void copy(final List<String> globs) throws IOException, URISyntaxException{
		final Path source = Paths.get(ExtractTemp.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		if(Files.isDirectory(source)){
			copy(source, globs);
			return;
		}
		try(FileSystem jar = FileSystems.newFileSystem(source, (ClassLoader)null)){
			copy(jar.getPath("/"), globs);
		}
	}
	
	private void copy(final Path folder, final List<String> globs) throws IOException{
		try(DirectoryStream<Path> files = Files.newDirectoryStream(folder)){
			for(final Path file : files){
				// The name is rebuilt as a path of the default file system, the provider of the
				// matcher used below, because the file itself may live inside a jar.
				final Path name = Paths.get(file.getFileName().toString());
				for(final String glob : globs){
					if(Files.isRegularFile(file) && FileSystems.getDefault().getPathMatcher("glob:" + glob).matches(name)){
						final File target = new File(Temp.getTempDir(), name.toString());
						Files.copy(file, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
						// Each file is registered after the temp folder, so at exit it is deleted
						// before the folder, which must be empty to go.
						target.deleteOnExit();
						// A file is copied once, even when several globs match it.
						break;
					}
				}
			}
		}
	}
}
