// Stand-in for the Play Core service connection: pending requests and a main-thread handler.
package service;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import results.ResultSource;
import support.PlayLogger;

public final class ServiceConnector {
    public final Object lock = new Object();
    public final ArrayList<ResultSource> pending = new ArrayList<>();
    public final AtomicInteger bindCount = new AtomicInteger();
    public final PlayLogger logger = new PlayLogger("ServiceConnector");

    public Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
