// Stand-in for the Adobe AIR runtime's Java API, which no registry serves: the runtime is the host
// program that loads this extension and is not rebuilt here. Only the members that the project calls.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * An extension context: its functions by name, the activity the runtime runs in, and status events
 * sent back to the runtime.
 */
public abstract class FREContext
{
	private Activity activity;
	private BiConsumer<String, String> statusEvents = (code, level) -> {};

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity()
	{
		return activity;
	}

	/**
	 * Called by the runtime: the activity this context runs in.
	 */
	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * Called by the runtime: who receives this context's status events.
	 */
	public void setStatusEventListener(BiConsumer<String, String> statusEvents)
	{
		this.statusEvents = statusEvents;
	}

	/**
	 * Hands a status event with its code and level on to the runtime.
	 */
	public void dispatchStatusEventAsync(String code, String level)
	{
		// Calls the listener at once on the caller's thread, unlike AIR, which queues the event
		// for the ActionScript side.
		statusEvents.accept(code, level);
	}
}
