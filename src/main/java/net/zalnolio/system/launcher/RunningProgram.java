/*
 * Holds a started process so that callers can wait for its exit code.
 */
package net.zalnolio.system.launcher;

public class RunningProgram {
	
	private final Process process;
	
	public RunningProgram(final Process process){
		this.process = process;
	}
	
	public int waitFor() throws InterruptedException{
		return process.waitFor();
	}
}
