/*
 * Answers an ActionScript request with a battery:info status event and returns true, or null on a
 * wrong-thread failure. With no receiver registered it registers one, which keeps sending events
 * on every change until cancel. Otherwise it reads the current sticky battery intent and
 * dispatches it once.
 */
package com.elsarix.extension.battery.functions;

import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.battery.BatteryContext;
import com.elsarix.extension.battery.BatteryExtension;
import com.elsarix.extension.battery.BatteryReceiver;
import com.elsarix.extension.battery.events.BatteryEvents;

public class BatteryGetBatteryInfoFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		Log.i( "BatteryGetBatteryInfoFunction", "call" );
		BatteryContext c = ((BatteryContext)context);
		
		if (c.batteryReceiver == null)
		{
			c.registerReceiver();
		}
		else
		{
			// Read the sticky battery broadcast without registering a receiver
			Intent batteryIntent = c.getActivity().getApplicationContext().registerReceiver( null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED) );
			// A direct dispatch is needed here because the registered receiver fires only on the
			// next battery change, not on this request.
			BatteryExtension.context.dispatchStatusEventAsync( BatteryEvents.BATTERY_INFO, BatteryReceiver.processBatteryIntent(batteryIntent) );
		}
		
		FREObject retval = null;
		try 
		{
			retval = FREObject.newObject( true );
		}
		catch (FREWrongThreadException e) {}
		return retval;
	}
	
}
