// Stand-in for the Adobe AIR runtime's Java API, which no registry serves: the runtime is the host
// program that loads this extension and is not rebuilt here. Only the members that the project calls.
package com.adobe.fre;

/**
 * Declared where the runtime refuses a call made off its thread; this stand-in never throws it.
 */
public class FREWrongThreadException extends Exception
{
}
