/*
 * Keeps a concurrent map from event name to a listener holder, creating a holder on the first
 * request for one of two recognised names. getOrCreateListener returns null when the name is in
 * NameFilter.blocked, already has a non-null entry, or is not recognised. Otherwise it builds the
 * holder, gives a RegistrationTask for it to the store passed to the constructor, records the
 * holder under the name and returns a new ListFactory.
 */
package analytics.listeners;

import callbacks.AnimationCallback;

import lists.ListFactory;

import checks.Guards;

import filters.NameFilter;
import filters.RegistrationTask;

import builders.CardSetMapBuilder;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class ListenerRegistry implements EventHook {
	public final ConcurrentHashMap listeners;
	public final AnimationCallback store;
	public static volatile ListenerRegistry instance;

	public final ListFactory getOrCreateListener(String eventName, CardSetMapBuilder eventListener) {
		if (!NameFilter.blocked.contains(eventName)) {
			ConcurrentHashMap listeners = this.listeners;
			// An empty name skips this lookup, but it matches neither recognised name below, so it
			// still ends in null.
			if (!eventName.isEmpty() && listeners.containsKey(eventName) && listeners.get(eventName) != null) {
				return null;
			} else {
				Object holder = null;
				AnimationCallback client;
				if ("fiam".equals(eventName)) {
					CardSetMapBuilder builder = new CardSetMapBuilder(14);
					holder = builder;
					builder.listener = eventListener;
					client = this.store;
					client.register(new RegistrationTask(holder, 0));
					builder.names = new HashSet();
				} else if ("clx".equals(eventName)) {
					AnimationCallback callback = new AnimationCallback(17, false);
					holder = callback;
					callback.listener = eventListener;
					client = this.store;
					client.register(new RegistrationTask(holder, 1));
				}

				if (holder != null) {
					this.listeners.put(eventName, holder);
					return new ListFactory(9);
				} else {
					return null;
				}
			}
		} else {
			return null;
		}
	}

	public ListenerRegistry(AnimationCallback client) {
		Guards.notNull(client);
		this.store = client;
		this.listeners = new ConcurrentHashMap();
	}
}
