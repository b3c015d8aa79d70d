package net.zalnolio.instance;

import net.zalnolio.exception.InstanceException;

public abstract class CardinalProgram {
	
	public abstract void main(String[] args) throws InstanceException;
	
	/**
	 * Creates the Instance named by the class's @Program, binds it to the calling thread and runs main.
	 */
	public void start(final String[] args) throws InstanceException{
		Instance.setThreadInstance(new Instance(getClass().getAnnotation(Program.class).instanceName()));
		main(args);
	}
}
