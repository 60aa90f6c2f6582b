/*
 * Builds pipe-delimited diagnostic strings from JVM system properties and from the host's network
 * interfaces.
 */
package com.calronix.common.tools.base.utils;

import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * 系统属性类
 * 
 */
public class SystemUtils {

	/**
	 * Result has the form os.name:X|user.name:Y| and ends in a pipe.
	 */
	public static String getSystemProperties() {
		String os_name = System.getProperty("os.name");
		String user_name = System.getProperty("user.name");
		StringBuilder sb = new StringBuilder();
		sb.append("os.name:"+System.getProperty("os.name"));
		sb.append("|");
		sb.append("user.name:");
		sb.append(System.getProperty("user.name"));
		sb.append("|");
		return sb.toString();
	}
	
	/**
	 * Segments from all interfaces are joined in enumeration order; each segment already ends in a
	 * pipe, so nothing is added between interfaces.
	 */
	public static String getNetWordInterface() throws Exception{
		Enumeration<NetworkInterface> en= NetworkInterface.getNetworkInterfaces();
		StringBuilder result = new StringBuilder();
		while(en.hasMoreElements()){
			NetworkInterface ni = en.nextElement();
			result.append(printParameter(ni));
		}
		
		return result.toString();
				
	}
	
	public static String printParameter(NetworkInterface ni) throws SocketException{
		List<InterfaceAddress> list = ni.getInterfaceAddresses();
		Iterator<InterfaceAddress> it =list.iterator();
		StringBuilder sb = new StringBuilder();
		sb.append("name:"+ni.getName());
		sb.append("|");
		sb.append("DisplayNmae:"+ni.getDisplayName());
		sb.append("|");
		while(it.hasNext()){
			InterfaceAddress ia =it.next();
		    // InetAddress.toString joins host name and literal address with a slash, so an address
		    // without a resolved name shows a leading slash.
		    sb.append("IP:"+ia.getAddress());
			sb.append("|");
		}

		return sb.toString();
	}
}
