package com.elsarix.extension.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The extension's functions, called by name as the AIR runtime calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryExtensionTest
{
	private BatteryContext context;
	private Map<String, FREFunction> functions;

	@Before
	public void createContext()
	{
		BatteryExtension extension = new BatteryExtension();
		extension.initialize();
		context = (BatteryContext) extension.createContext("");
		functions = context.getFunctions();
	}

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
}
