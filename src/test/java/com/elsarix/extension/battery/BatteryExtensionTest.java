/*
 * Every test starts from a new extension and context built the way the runtime builds them, with
 * status events collected as strings in events. Functions are reached through call(). Battery
 * state arrives as a sticky broadcast, and the main looper is then run, so any receiver has
 * handled it before the assertions. registeredReceivers counts the application's registrations,
 * which is how both registering and unregistering are observed.
 */
package com.elsarix.extension.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The extension's functions, called by name as the AIR runtime calls them, with the battery state
 * sent as sticky broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryExtensionTest
{
	private BatteryExtension extension;
	private BatteryContext context;
	private Map<String, FREFunction> functions;
	/**
	 * Each entry is the code and level joined by one space, in arrival order. JUnit builds a new
	 * instance for every test, so the list starts empty.
	 */
	private final List<String> events = new ArrayList<String>();

	@Before
	public void createContext()
	{
		extension = new BatteryExtension();
		extension.initialize();
		context = (BatteryContext) extension.createContext("");
		context.setActivity( Robolectric.buildActivity( Activity.class ).setup().get() );
		context.setStatusEventListener( (code, level) -> events.add( code + " " + level ) );
		functions = context.getFunctions();
	}

	/**
	 * Builds the intent without sending it, so processBatteryIntent can be fed it directly.
	 */
	private static Intent battery( int level, int scale, int status )
	{
		return new Intent( Intent.ACTION_BATTERY_CHANGED )
			.putExtra( BatteryManager.EXTRA_LEVEL, level )
			.putExtra( BatteryManager.EXTRA_SCALE, scale )
			.putExtra( BatteryManager.EXTRA_STATUS, status );
	}

	/** Sends the battery state as Android does, and runs what the broadcast posts. */
	private static void broadcast( int level, int scale, int status )
	{
		RuntimeEnvironment.getApplication().sendStickyBroadcast( battery( level, scale, status ) );
		shadowOf( Looper.getMainLooper() ).idle();
	}

	private static int registeredReceivers()
	{
		return shadowOf( RuntimeEnvironment.getApplication() ).getRegisteredReceivers().size();
	}

	/**
	 * Unwraps the result; a function that returned null would throw NullPointerException here.
	 */
	private Object call( String name, FREObject... args )
	{
		return functions.get( name ).call( context, args ).getValue();
	}

	@Test
	public void isSupported()
	{
		assertEquals( true, call( "isSupported" ) );
	}

	@Test
	public void version()
	{
		assertEquals( "1.2", call( "version" ) );
	}

	@Test
	public void implementation()
	{
		assertEquals( "Android", call( "implementation" ) );
	}

	@Test
	public void developerKeyCheckAcceptsNoKey() throws Exception
	{
		assertEquals( false, call( "vV2", FREObject.newObject( "any-key" ) ) );
		assertFalse( context.v );
	}

	@Test
	public void getBatteryInfoRegistersOnceThenReadsDirectly()
	{
		// 45 of 100 while charging gives 0.45|2: the level divided by the scale, then a state
		// code. The event is already recorded when the call returns, with no looper idling in
		// between.
		broadcast( 45, 100, BatteryManager.BATTERY_STATUS_CHARGING );
		assertEquals( true, call( "getBatteryInfo" ) );
		assertEquals( List.of( "battery:info 0.45|2" ), events );
		BatteryReceiver receiver = context.batteryReceiver;

		// A second call keeps the same receiver and the single registration, yet still emits the
		// current state again.
		assertEquals( true, call( "getBatteryInfo" ) );
		assertSame( receiver, context.batteryReceiver );
		assertEquals( 1, registeredReceivers() );
		assertEquals( List.of( "battery:info 0.45|2", "battery:info 0.45|2" ), events );

		// A later broadcast reaches the kept receiver: 100 of 100 while full gives 1.0|3 as the
		// third event.
		broadcast( 100, 100, BatteryManager.BATTERY_STATUS_FULL );
		assertEquals( "battery:info 1.0|3", events.get( 2 ) );
	}

	@Test
	public void cancelStopsEventsAndReturnsVersion()
	{
		assertEquals( "1.2", call( "cancel" ) );	// nothing registered yet: no harm
		broadcast( 45, 100, BatteryManager.BATTERY_STATUS_CHARGING );
		call( "getBatteryInfo" );
		events.clear();

		// After cancel, a new broadcast yields no events and no receiver stays registered.
		assertEquals( "1.2", call( "cancel" ) );
		broadcast( 100, 100, BatteryManager.BATTERY_STATUS_FULL );
		assertEquals( List.of(), events );
		assertEquals( 0, registeredReceivers() );
	}

	@Test
	public void disposeUnregistersAndDropsTheContext()
	{
		broadcast( 45, 100, BatteryManager.BATTERY_STATUS_CHARGING );
		call( "getBatteryInfo" );
		// Disposing the context alone removes the registration; disposing the extension afterwards
		// clears the static BatteryExtension.context.
		context.dispose();
		assertEquals( 0, registeredReceivers() );
		extension.dispose();
		assertNull( BatteryExtension.context );
	}

	@Test
	public void batteryIntentGivesFractionAndState()
	{
		// Discharging and not charging both map to state 1 and full maps to 3, while unknown and
		// unlisted codes such as 99 give 0. An intent with no extras at all still yields 1.0|0.
		assertEquals( "0.5|1", BatteryReceiver.processBatteryIntent( battery( 50, 100, BatteryManager.BATTERY_STATUS_DISCHARGING ) ) );
		assertEquals( "0.5|1", BatteryReceiver.processBatteryIntent( battery( 50, 100, BatteryManager.BATTERY_STATUS_NOT_CHARGING ) ) );
		assertEquals( "1.0|3", BatteryReceiver.processBatteryIntent( battery( 100, 100, BatteryManager.BATTERY_STATUS_FULL ) ) );
		assertEquals( "0.5|0", BatteryReceiver.processBatteryIntent( battery( 50, 100, BatteryManager.BATTERY_STATUS_UNKNOWN ) ) );
		assertEquals( "0.5|0", BatteryReceiver.processBatteryIntent( battery( 50, 100, 99 ) ) );
		assertEquals( "1.0|0", BatteryReceiver.processBatteryIntent( new Intent() ) );
	}
}
