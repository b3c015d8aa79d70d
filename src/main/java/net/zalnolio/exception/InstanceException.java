/*
 * A checked exception that carries only a message, with no cause.
 */
package net.zalnolio.exception;

public class InstanceException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	public InstanceException(final String message){
		super(message);
	}
}
