/*
 * Builds values from a provided Context: mode 0 yields the application's package name, and any
 * other mode builds an EventStoreSchema with the current schema version and a fixed name string.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements InstanceFactory {
	public final int mode;
	public final ValueProvider contextProvider;

	public ProviderFactory(ValueProvider contextProvider, int mode) {
		this.mode = mode;
		this.contextProvider = contextProvider;
	}

	@Override
	public final Object get() {
		switch (this.mode) {
		case 0: {
			String packageName = ((Context) contextProvider.get()).getPackageName();
			// If getPackageName returns null, reportNull is called, and null is still returned
			// unless that call throws.
			if (packageName == null) {
				NullChecks.reportNull("Cannot return null from a non-@Nullable @Provides method");
				packageName = null;
			}
			return packageName;
		}
		default: {
			Context context = (Context) contextProvider.get();
			int version = EventStoreSchema.VERSION;
			return new EventStoreSchema(context, version, "com.google.android.datatransport.events");
		}
		}
	}
}
