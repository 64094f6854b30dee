/*
 * Holds the extension's per-context state: the name-to-function table handed to the ActionScript
 * runtime and at most one battery receiver registered on the application context. The function
 * objects cast their context to this class and call registerReceiver and unregisterReceiver. The
 * null check in each makes repeated calls harmless, and dispose unregisters so the receiver does
 * not outlive the context.
 */
package com.elsarix.extension.battery;

import android.content.Intent;
import android.content.IntentFilter;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.battery.functions.BatteryCancelFunction;
import com.elsarix.extension.battery.functions.BatteryGetBatteryInfoFunction;
import com.elsarix.extension.battery.functions.BatteryImplementationFunction;
import com.elsarix.extension.battery.functions.BatteryIsSupportedFunction;
import com.elsarix.extension.battery.functions.BatteryVersionFunction;
import com.elsarix.extension.battery.functions.VDKFunction;

import java.util.HashMap;
import java.util.Map;

public class BatteryContext extends FREContext
{

	static public String VERSION =				"1.2";
	static public String IMPLEMENTATION = 		"Android";
	
	
	public boolean v = false;
	
	public BatteryReceiver batteryReceiver = null;
	
	
	public BatteryContext ( )
	{
	}
	
	@Override
	public void dispose ( )
	{
		this.unregisterReceiver();
	}
	
	
	/**
	 * Return the collection of functions to expose to the ActionScript layer
	 */
	@Override
	public Map<String, FREFunction> getFunctions()
	{		
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put( "isSupported",		new BatteryIsSupportedFunction() );
		functionMap.put( "version",			new BatteryVersionFunction() );
		functionMap.put( "implementation",	new BatteryImplementationFunction() );
		functionMap.put( "vV2",				new VDKFunction() );
		
		functionMap.put( "getBatteryInfo",	new BatteryGetBatteryInfoFunction() );
		functionMap.put( "cancel",			new BatteryCancelFunction() );		
		return functionMap;
	}

	
	//
	//	INTERNAL FUNCTIONS
	//
	
	public void registerReceiver( )
	{
		// Guarding on null keeps a second call from registering a duplicate receiver, which would
		// deliver each battery change twice.
		if (batteryReceiver == null)
		{
			batteryReceiver = new BatteryReceiver( this );
			// Registering for the sticky ACTION_BATTERY_CHANGED broadcast makes Android deliver
			// the current battery intent to the receiver right away, so the first request is
			// answered without waiting for a change.
			getActivity().getApplicationContext().registerReceiver( batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED) );
		}
	}
	
	
	public void unregisterReceiver( )
	{
		if (batteryReceiver != null)
		{
			getActivity().getApplicationContext().unregisterReceiver( batteryReceiver );
			// Clearing the field lets a later registerReceiver call register again, and lets
			// getBatteryInfo see that no receiver is active.
			batteryReceiver = null;
		}
	}
	
}
