// Stand-in for the Adobe AIR runtime's Java API, which no registry serves: the runtime is the host
// program that loads this extension and is not rebuilt here. Only the members that the project calls.
package com.adobe.fre;

/**
 * A value handed back to the runtime.
 */
public class FREObject
{
	private final Object value;

	private FREObject(Object value)
	{
		this.value = value;
	}

	/**
	 * Wraps the value on any thread, unlike AIR, which checks the calling thread.
	 */
	public static FREObject newObject(boolean value) throws FREWrongThreadException
	{
		return new FREObject(value);
	}

	public static FREObject newObject(String value) throws FREWrongThreadException
	{
		return new FREObject(value);
	}

	/**
	 * What the runtime reads of a result: the Boolean or String it was made from.
	 */
	public Object getValue()
	{
		return value;
	}
}
