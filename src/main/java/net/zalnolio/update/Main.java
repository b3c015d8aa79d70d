package net.zalnolio.update;

/**
 * Empty entry point: launching this class does nothing and returns at once.
 */
public class Main {

	public static void main(final String[] args) {}
}
