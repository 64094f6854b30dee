/*
 * Names the status event code that carries battery level and state.
 */
package com.elsarix.extension.battery.events;

public class BatteryEvents
{	
	public static String BATTERY_INFO	= "battery:info";
}
