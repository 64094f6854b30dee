// Stand-in for the Adobe AIR runtime's Java API, which no registry serves: the runtime is the host
// program that loads this extension and is not rebuilt here. Only the members that the project calls.
package com.adobe.fre;

/**
 * The entry point the runtime loads: initialize, then createContext, then dispose.
 */
public interface FREExtension
{
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
