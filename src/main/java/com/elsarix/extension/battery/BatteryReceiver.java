/*
 * Turns Android battery-change broadcasts into status events for the ActionScript side. onReceive
 * passes each intent to processBatteryIntent and dispatches the resulting text through the static
 * context held by BatteryExtension, not the context passed to the constructor. getBatteryInfo
 * reuses processBatteryIntent for a one-off read.
 */
package com.elsarix.extension.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.elsarix.extension.battery.events.BatteryEvents;

public class BatteryReceiver extends BroadcastReceiver
{
	private static String TAG = BatteryReceiver.class.getSimpleName();	
	
		
	public BatteryReceiver( FREContext context )
	{
	}


	@Override
	public void onReceive( Context context, Intent intent )
	{	
		Log.i( TAG, "onReceive" );
		BatteryExtension.context.dispatchStatusEventAsync( BatteryEvents.BATTERY_INFO, processBatteryIntent(intent) );
	}

	
	/**
	 * Formats the battery intent as "level|state"
	 */
	public static String processBatteryIntent( Intent intent )
	{			 
		int level =		intent.getIntExtra( BatteryManager.EXTRA_LEVEL, -1 );
		int scale =		intent.getIntExtra( BatteryManager.EXTRA_SCALE, -1 );		
		int state =		0;
		
		int status =	intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
		
		// Level is divided by scale to give a fraction: level 45 with scale 100 gives 0.45, and
		// with both extras missing the -1 defaults give 1.0.
		float batteryLevel = (float)level / scale;
		// Any status outside the listed cases leaves state at 0, the same as unknown; a charging
		// battery at 45 of 100 yields "0.45|2".
		switch ( status ) 
		{
			case BatteryManager.BATTERY_STATUS_CHARGING:			state = 2; break;
			case BatteryManager.BATTERY_STATUS_DISCHARGING:
			case BatteryManager.BATTERY_STATUS_NOT_CHARGING:		state = 1; break;
			case BatteryManager.BATTERY_STATUS_FULL:				state = 3; break;
			case BatteryManager.BATTERY_STATUS_UNKNOWN:				state = 0; break;
		}
		
		Log.d( TAG, "Battery level is "+ Float.toString(batteryLevel) );
		Log.d( TAG, "Battery state is "+ Integer.toString(state) );
		
		String retval = 	
			Float.toString( batteryLevel ) +
			"|" + 
			Integer.toString( state );
		
		return retval;
	}
	
	
}
