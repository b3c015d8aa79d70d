package net.zalnolio.system;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import net.zalnolio.util.debug.Debug;
import net.zalnolio.util.debug.Info;

public class Network {
	
	/**
	 * True when a network interface other than loopback is up; the JDK may answer none, by null
	 * (Java 8) or by an exception (later), when no interface is configured.
	 */
	public static boolean isConnected(){
		try {
			final Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();
			while(networks != null && networks.hasMoreElements()){
				final NetworkInterface network = networks.nextElement();
				if(network.isUp() && !network.isLoopback()){
					return true;
				}
			}
		} catch (final SocketException e) {
			Debug.log("No network interface: " + e, Info.ERROR);
		}
		return false;
	}
}
