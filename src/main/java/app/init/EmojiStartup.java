/*
 * Holds a Context and uses it for several unrelated services: loading emoji metadata on a
 * background thread, building a TransportComponent provider graph by hand, package manager
 * lookups, an instant-app check on the binder caller, and reading the ServiceHub log. The
 * constructor's mode decides how the context is stored. The no-argument constructor leaves it
 * null, so every context-based method needs it assigned first, and buildTransportComponent reports
 * its absence with IllegalStateException.
 */
package app.init;

import providers.InstanceProvider;

import checks.Guards;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.emoji2.text.NamedThreadFactory;
import androidx.emoji2.text.MetadataRepoLoader;
import androidx.emoji2.text.BackgroundLoadRunnable;

import app.game.ui.GameOverObserver;

import transport.CompositeFactory;
import transport.ExecutorFactory;
import transport.TransportComponent;

import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;

import schema.ContextFactory;

import runtime.ConfigFactory;
import runtime.ServiceHub;
import runtime.ServiceLog;
import runtime.UptimeClock;
import runtime.WallClock;

import clocks.Clocks;
import inject.ValueProvider;
import loading.LoadCallback;
import platform.SdkLevels;
import scoping.CachedProviders;
import startup.InitializerFactory;
import upload.UploaderFactory;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiStartup implements MetadataRepoLoader {
	public Context context;

	@Override
	public void load(LoadCallback callback) {
		NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
		// Zero core threads and a maximum of one give at most one worker; tasks beyond it wait in
		// the unbounded deque.
		ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
				0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory
		);
		// Lets the worker exit after the 15-second keep-alive when idle, even though it counts
		// toward no core size.
		threadPoolExecutor.allowCoreThreadTimeOut(true);
		threadPoolExecutor.execute(new BackgroundLoadRunnable(this, callback, threadPoolExecutor, 0));
	}

	// Wires the transport providers by hand, caching the shared ones.
	public TransportComponent buildTransportComponent() {
		Context context = this.context;
		if (context == null) {
			throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
		} else {
			TransportComponent daggerAppComponent = new TransportComponent();
			daggerAppComponent.executorProvider = CachedProviders.of(ExecutorFactory.INSTANCE);
			InstanceProvider contextProvider = new InstanceProvider(context);
			daggerAppComponent.contextProvider = contextProvider;

			ContextFactory contextFactory = new ContextFactory(contextProvider);
			// The backend registry is built from its own ContextFactory, separate from the schema
			// manager provider made next, which is stored without CachedProviders.
			daggerAppComponent.backendRegistryProvider = CachedProviders.of(new MetadataBackendRegistry_Factory(contextProvider, contextFactory, 29, false));

			daggerAppComponent.schemaManagerProvider = new ContextFactory(daggerAppComponent.contextProvider);

			ValueProvider packageNameProvider = CachedProviders.of(new GameOverObserver(daggerAppComponent.contextProvider));
			ContextFactory schemaManagerProvider = daggerAppComponent.schemaManagerProvider;
			// The event store depends on the schema manager and the cached GameOverObserver
			// provider, so both must exist before this line.
			daggerAppComponent.eventStoreProvider = CachedProviders.of(new CompositeFactory(schemaManagerProvider, packageNameProvider));

			ConfigFactory configFactory = new ConfigFactory(1);
			// The work scheduler factory is not cached, and the default scheduler, the uploader
			// and the initializer below all share it.
			SchedulingModule_WorkSchedulerFactory schedulerFactory = new SchedulingModule_WorkSchedulerFactory(daggerAppComponent.contextProvider, daggerAppComponent.eventStoreProvider, configFactory);
			CompositeFactory defaultSchedulerFactory = new CompositeFactory(
					daggerAppComponent.executorProvider,
					daggerAppComponent.backendRegistryProvider,
					schedulerFactory,
					daggerAppComponent.eventStoreProvider,
					daggerAppComponent.eventStoreProvider
			);

			WallClock wallClock = Clocks.wall;
			UptimeClock uptimeClock = Clocks.uptime;
			UploaderFactory uploaderFactory = new UploaderFactory(0);
			uploaderFactory.contextProvider = daggerAppComponent.contextProvider;
			uploaderFactory.registryProvider = daggerAppComponent.backendRegistryProvider;
			// The store, guard and health slots all point at the same event store provider.
			uploaderFactory.storeProvider = daggerAppComponent.eventStoreProvider;
			uploaderFactory.schedulerProvider = schedulerFactory;
			uploaderFactory.executorProvider = daggerAppComponent.executorProvider;
			uploaderFactory.guardProvider = daggerAppComponent.eventStoreProvider;
			uploaderFactory.wallClock = wallClock;
			uploaderFactory.uptimeClock = uptimeClock;
			uploaderFactory.healthProvider = daggerAppComponent.eventStoreProvider;

			InitializerFactory initializerFactory = new InitializerFactory(
					daggerAppComponent.executorProvider,
					daggerAppComponent.eventStoreProvider,
					schedulerFactory,
					daggerAppComponent.eventStoreProvider,
					28
			);
			// The runtime provider combines the scheduler, uploader and initializer factories, so
			// it must be assigned last.
			daggerAppComponent.runtimeProvider = CachedProviders.of(
					new CompositeFactory(defaultSchedulerFactory, uploaderFactory, initializerFactory)
			);
			return daggerAppComponent;
		}
	}

	public ApplicationInfo getApplicationInfo(String applicationName, int flags) throws PackageManager.NameNotFoundException {
		// An unknown package name surfaces as NameNotFoundException from the package manager.
		PackageManager packageManager = this.context.getPackageManager();
		return packageManager.getApplicationInfo(applicationName, flags);
	}

	public PackageInfo getPackageInfo(String applicationName, int flags) throws PackageManager.NameNotFoundException {
		PackageManager packageManager = this.context.getPackageManager();
		return packageManager.getPackageInfo(applicationName, flags);
	}

	// Mode 1 keeps the application context, mode 3 requires a non-null context.
	public EmojiStartup(Context context, int mode) {
		// Mode 1 dereferences the context, so a null fails there too; any mode other than 1 or 3
		// stores the argument as given, null included.
		switch (mode) {
			case 1:
				this.context = context.getApplicationContext();
				return;
			case 3:
				Guards.notNull(context);
				this.context = context;
				return;
			default:
				this.context = context;
				return;
		}
	}

	public boolean isCallerInstantApp() {
		if (Binder.getCallingUid() == android.os.Process.myUid()) {
			// A caller in this process is judged by this app's own context.
			return InstantAppCheck.isInstant(this.context);
		} else {
			// For another caller, the package manager's instant-app query is used only on O and
			// later, and only when the caller's uid maps to a name; otherwise the answer is false.
			if (SdkLevels.isAtLeastO()) {
				String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
				if (nameForUid != null) {
					PackageManager packageManager = this.context.getPackageManager();
					return packageManager.isInstantApp(nameForUid);
				}
			}

			return false;
		}
	}

	public ServiceLog getServiceLog() {
		ServiceLog log = ServiceHub.getInstance(this.context, null, null).log;
		// ServiceHub.getInstance gets nulls for its other two arguments, and checkReady runs on
		// the log before it is returned.
		ServiceHub.checkReady(log);
		return log;
	}

	public EmojiStartup() {
		this.context = null;
	}
}
