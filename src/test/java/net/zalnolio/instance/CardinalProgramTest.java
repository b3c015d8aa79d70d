/*
 * Runs itself as the annotated program named "test" to check that starting it binds that instance
 * only to threads started through Instance. The main override records what each thread sees in
 * fields, and the test reads them after start returns.
 */
package net.zalnolio.instance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import net.zalnolio.exception.InstanceException;
import net.zalnolio.system.InitializationSystem;
import net.zalnolio.system.UserSystem;

@Program(instanceName = "test")
class CardinalProgramTest extends CardinalProgram {
	
	private Instance instance;
	private Instance threadInstance;
	private InstanceException outside;
	
	@Override
	public void main(final String[] args) throws InstanceException {
		InitializationSystem.initSystem(args);
		instance = Instance.currentInstance();
		final Thread inside = new Thread(() -> {
			try {
				// If the lookup throws, threadInstance stays null and the assertSame in the test
				// fails.
				threadInstance = Instance.currentInstance();
			} catch (final InstanceException e) {
			}
		});
		// Only threads started this way get the instance, unlike other below, which uses a plain
		// start.
		Instance.startThread(inside);
		// If no exception is thrown, the assertion fails inside that thread and outside stays
		// null, so assertNotNull catches it.
		final Thread other = new Thread(() -> outside = assertThrows(InstanceException.class, Instance::currentInstance));
		other.start();
		try {
			// Joining both threads makes their field writes visible before start returns and the
			// test asserts.
			inside.join();
			other.join();
		} catch (final InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
	
	@Test
	void startBindsTheNamedInstanceToTheThreadsItStarts() throws InstanceException {
		start(new String[0]);
		assertEquals("test", instance.getName());
		assertEquals("test", UserSystem.getProperty("name"));
		assertSame(instance, threadInstance);
		assertNotNull(outside);
	}
}
