package net.zalnolio.update;

import net.zalnolio.exception.InstanceException;

/**
 * Entry point: creates the updater and runs it through CardinalProgram's start.
 */
public class Main {

	public static void main(final String[] args) throws InstanceException {
		new Update().start(args);
	}
}
