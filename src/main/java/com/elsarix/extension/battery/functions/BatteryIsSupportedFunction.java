/*
 * Tells the runtime on every call that the extension is supported, whatever the device. The
 * context and arguments are never read, and a wrong-thread failure is swallowed.
 */
package com.elsarix.extension.battery.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class BatteryIsSupportedFunction implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject retval = null;
		try 
		{
			// Returns true, or null if called on the wrong thread.
			retval = FREObject.newObject( true );
		}
		catch (FREWrongThreadException e) {}
		
		return retval;
	}

}
