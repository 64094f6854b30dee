/*
 * Answers the runtime's implementation query with the string BatteryContext.IMPLEMENTATION, which
 * the tests expect to read "Android". It ignores the context and any arguments, and it swallows a
 * wrong-thread failure.
 */
package com.elsarix.extension.battery.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.battery.BatteryContext;

public class BatteryImplementationFunction implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject retval = null;
		try 
		{
			// Returns the implementation name, or null if called on the wrong thread.
			retval = FREObject.newObject( BatteryContext.IMPLEMENTATION );
		}
		catch (FREWrongThreadException e) {}
		
		return retval;
	}

}
