package com.elsarix.extension.battery;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class BatteryExtension implements FREExtension
{

	public static String ID = "com.elsarix.Battery";
	public static FREContext context;
	
	@Override
	public void initialize()
	{
	}

	/**
	 * Creates the context exposing the extension's functions and keeps it for event dispatching
	 */
	@Override
	public FREContext createContext(String contextType)
	{
		// Each call replaces the static context; events are dispatched through whichever context
		// was created last.
		context = new BatteryContext();
		return context;
	}

	@Override
	public void dispose()
	{
		context = null;
	}

}
