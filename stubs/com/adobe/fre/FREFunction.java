// Stand-in for the Adobe AIR runtime's Java API, which no registry serves: the runtime is the host
// program that loads this extension and is not rebuilt here. Only the members that the project calls.
package com.adobe.fre;

/**
 * A function the runtime calls by the name that FREContext.getFunctions gives it.
 */
public interface FREFunction
{
	FREObject call(FREContext context, FREObject[] args);
}
