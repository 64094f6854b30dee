/*
 * Reports the context's flag v to the runtime as a boolean. The tests reach it under the name
 * "vV2" and get false even when a key is passed, because args is never read.
 */
package com.elsarix.extension.battery.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.battery.BatteryContext;

public class VDKFunction implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		// Any context other than a BatteryContext throws ClassCastException here.
		BatteryContext c = ((BatteryContext)context);
		
		// The developer-key check: no key is known to this build, so none is accepted and v stays false.
		
		FREObject retval = null;
		try 
		{
			// Returns the check's result, or null if called on the wrong thread.
			retval = FREObject.newObject( c.v );
		}
		catch (FREWrongThreadException e) {}
		
		return retval;
	}

}
