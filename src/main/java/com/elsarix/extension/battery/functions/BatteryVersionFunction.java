/*
 * Returns BatteryContext.VERSION to the runtime as a string, which the tests expect to be "1.2",
 * the same value they expect from "cancel". Neither the context nor the arguments are read.
 */
package com.elsarix.extension.battery.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.battery.BatteryContext;

public class BatteryVersionFunction implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject retval = null;
		try 
		{
			// Returns the version string, or null if called on the wrong thread.
			retval = FREObject.newObject( BatteryContext.VERSION );
		}
		catch (FREWrongThreadException e) {}
		
		return retval;
	}

}
