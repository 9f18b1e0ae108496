// Stand-in for the UMP component (from) and, as a second object, its consent-info updater (ConsentInfo.module).
package ump;

import android.app.Application;
import android.content.Context;
import app.game.GameEngine;
import consent.ConsentFormManager;
import consent.ConsentGraph;
import consent.MainThread;
import inject.InstanceHolder;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import privacy.ConsentExecutors;
import privacy.ConsentState;
import privacy.ConsentStore;

public final class ConsentModule extends ConsentGraph {
    private static Application owner;
    private static ConsentModule component;
    public Object formLoader;
    public Object consentInformation;
    public Object threadProvider;
    public Object settings;
    public Object contextProvider;

    public static synchronized ConsentModule from(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app == owner) return component;
        ConsentModule updater = new ConsentModule();
        Executor background = Executors.newSingleThreadExecutor();
        updater.handler = MainThread.handler;
        updater.store = new ConsentStore(app);
        updater.application = app;
        updater.loader = new GameEngine(2);
        updater.state = new ConsentState();
        updater.executors = new ConsentExecutors();
        updater.executor = background;
        ConsentModule c = new ConsentModule();
        ConsentInfo info = new ConsentInfo();
        info.graph = info.module = updater;
        info.store = updater.store;
        info.formLoader = new FormLoader(c);
        c.application = new InstanceHolder(app);
        c.contextProvider = CachedProvider.of((InstanceHolder) c.application);
        c.threadProvider = provide(MainThread.handler);
        c.settings = new FormSettings();
        c.executor = provide(background);
        c.formLoader = provide(info.formLoader);
        c.consentInformation = c.consentInfo = provide(info);
        c.formManager = provide(new ConsentFormManager(background));
        owner = app;
        return component = c;
    }

    private static CachedProvider provide(Object value) {
        return CachedProvider.of(new InstanceHolder(value));
    }
}
