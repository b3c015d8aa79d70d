/*
 * Severity tags for Debug messages; ERROR is the only one.
 */
package net.zalnolio.util.debug;

public enum Info {
	ERROR
}
