/*
 * Drives the extension end to end as the AIR runtime would. A battery broadcast goes out before
 * anything else runs; then the extension is initialized and a context is created and given an
 * activity and a listener. Every function is then called by name with no arguments, and each
 * result and status event is printed. The context is disposed before the extension.
 */
package com.elsarix.extension.battery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The extension's start: does the AIR runtime's part and no more, on Robolectric's Android host.
 * Run: mvn -B test -Dtest=BatteryExample -Dlevel=45 -Dscale=100 -Dstatus=2
 * (status is a BatteryManager status code; an unset value is as if the extra were missing).
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryExample
{
	@Test
	public void run()
	{
		// The device's battery state, as the sticky broadcast that Android keeps.
		RuntimeEnvironment.getApplication().sendStickyBroadcast( new Intent( Intent.ACTION_BATTERY_CHANGED )
			.putExtra( BatteryManager.EXTRA_LEVEL, Integer.getInteger( "level", -1 ) )
			.putExtra( BatteryManager.EXTRA_SCALE, Integer.getInteger( "scale", -1 ) )
			.putExtra( BatteryManager.EXTRA_STATUS, Integer.getInteger( "status", 0 ) ) );
		Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();

		FREExtension extension = new BatteryExtension();
		extension.initialize();
		FREContext context = extension.createContext( "" );
		context.setActivity( activity );
		context.setStatusEventListener( (code, level) -> System.out.println( code + " " + level ) );

		Map<String, FREFunction> functions = context.getFunctions();
		// getBatteryInfo is called twice; the test suite shows that the second call reuses the
		// first call's registration. Calling cancel last stops further events.
		for ( String name : new String[] { "isSupported", "version", "implementation", "vV2", "getBatteryInfo", "getBatteryInfo", "cancel" } )
		{
			FREObject result = functions.get( name ).call( context, new FREObject[0] );
			// getValue throws NullPointerException here if a function returned null instead of an
			// FREObject.
			System.out.println( name + " " + result.getValue() );
			// The runtime's thread runs what was posted to it, status events among them.
			shadowOf( Looper.getMainLooper() ).idle();
		}

		context.dispose();
		extension.dispose();
	}
}
