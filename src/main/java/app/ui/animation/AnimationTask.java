/*
 * Holds one integer kind and five untyped slots, and run() casts the slots to the types that kind
 * expects and performs one of several unrelated actions. The actions are reversing a card exit
 * animation, completing a foreground-start future, refreshing consent information, reporting a
 * cancelled video precache, initializing a mediation adapter, releasing an audio track, or
 * fetching conditional properties from an analytics service. Callers must fill the slots to match
 * the kind, or run() fails with ClassCastException. PositionedAnimation.startExitAnimation
 * schedules kind 0 as the end action of its exit animation.
 */
package app.ui.animation;

import analytics.AnalyticsService;
import analytics.AppInfo;
import analytics.BundleConverter;
import analytics.ServiceClient;

import builders.ConsentResultBuilder;

import app.cards.CardLike;

import common.Checks;

import config.RequestConfig;

import consent.ConsentFailureListener;
import consent.ConsentParams;
import consent.ConsentUpdateListener;

import dispatch.FailureTask;

import errors.RemoteCallException;

import foreground.ForegroundDispatcher;
import foreground.ForegroundProcessor;

import futures.CancelledMarker;
import futures.SettableResult;

import logging.AdLog;

import app.cards.model.GameState;

import privacy.ConsentException;
import privacy.ConsentManager;
import privacy.ConsentResult;
import privacy.ConsentState;
import privacy.ConsentStore;
import privacy.DeviceIds;
import privacy.PrivacyOptionsInfo;

import processing.WorkProcessor;

import render.CardViewFactory;
import render.GameRenderer;

import requests.RequestInfo;

import status.StatusCodes;

import tasks.QueuedTask;

import updates.ForegroundUpdater;

import work.StateListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.AdapterInitManager;
import com.google.android.gms.internal.ads.VideoCacheEventSink;
import com.google.android.gms.internal.ads.AudioSinkListener;
import app.game.GameEngine;
import com.google.android.gms.internal.ads.AdapterInitCallback;
import com.google.android.gms.internal.ads.DefaultAudioSink;
import com.google.android.gms.internal.ads.AdapterNotImplementedException;
import com.google.android.gms.internal.ads.MediationAdapterWrapper;
import com.google.android.gms.internal.ads.AudioTrackConfig;
import app.game.ui.AfterSoundTask;
import com.google.android.gms.internal.ads.ConsentFailureTask;
import com.google.android.gms.internal.measurement.IBundleReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

// Runnable whose action is chosen by kind
public final class AnimationTask implements Runnable {
    /**
     * Selects the branch in run(): 0 to 5 each have their own case, and any other value runs the
     * analytics fetch in default.
     */
    public final int kind;
    /**
     * The slot types depend on kind; for kind 0, first is a PositionedAnimation, second a
     * GameRenderer, third a CardLike and fourth a CardViewFactory.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Stores the arguments in the same order as the slots, so the last Object argument goes to
     * fifth.
     */
    public AnimationTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    // fills the fields in another order: the last argument goes to first
    public AnimationTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, boolean z) {
        this.kind = i;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.fifth = obj4;
        this.first = obj5;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                GameState gameState = ((GameRenderer)(second)).getGameState();
                PositionedAnimation draggableContext = (PositionedAnimation)(first);
                View view = draggableContext.view;
                View cardView = (View)((CardViewFactory)(fourth)).createView(view, ((CardLike)(third)));
                // Each offset minus twice itself is its negation, so an offset of 40 gives -40 and
                // the new card view moves opposite to the exit translation, over the same
                // duration. When it ends, QueuedTask kind 6 runs with this task, the card view and
                // the game state read before the animation started.
                cardView.animate().translationX((float)(draggableContext.translationXOffset -(2 * draggableContext.translationXOffset))).translationY((float)(draggableContext.translationYOffset -(2 * draggableContext.translationYOffset))).setDuration((long)(draggableContext.animDuration)).withEndAction(((Runnable)(new QueuedTask(this, cardView, gameState, 6, false))));
                break;
            case 1:
                try {
                    // A cancelled future skips the foreground start, but the future is still
                    // completed with null below.
                    Object futureValue = ((SettableResult)(second)).value;
                    if (!(futureValue instanceof CancelledMarker)) {
                        String id = ((UUID)(third)).toString();
                        ForegroundUpdater updater = (ForegroundUpdater)(first);
                        int state = updater.workStates.stateOf(id);
                        // State 0 or a finished state means the work is no longer running, and the
                        // exception thrown here is caught below and stored in the future through
                        // setException.
                        if ((state == 0) || StatusCodes.isFinished(state)) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        ForegroundProcessor processor = updater.processor;
                        StateListener listener = (StateListener)(fourth);
                        ((WorkProcessor)(processor)).startForeground(id, listener);
                        Context context = (Context)(fifth);
                        StateListener startListener = (StateListener)(fourth);
                        // The processor is told first, and then the start intent carries the same
                        // id and listener to startService.
                        Intent intent = ForegroundDispatcher.createStartIntent(context, id, startListener);
                        ((Context)(fifth)).startService(intent);
                    }
                    ((SettableResult)(second)).set(null);
                }
                catch (Throwable throwable) {
                    ((SettableResult)(second)).setException(throwable);
                }
                break;
            case 2:
                ConsentManager manager = (ConsentManager)(second);
                Activity activity = (Activity)(third);
                ConsentParams params = (ConsentParams)(fourth);
                ConsentUpdateListener successListener = (ConsentUpdateListener)(fifth);
                ConsentFailureListener failureListener = (ConsentFailureListener)(first);
                Handler handler = manager.handler;
                ConsentStore store = manager.store;
                try {
                    // Throws NullPointerException on null params, which the RuntimeException
                    // handler below turns into a ConsentException with code 1.
                    params.getClass();
                    Log.i("UserMessagingPlatform", "Use new ConsentDebugSettings.Builder().addTestDeviceHashedId(\"" + DeviceIds.hashedId((Application)(manager.application)) + "\") to set this as a debug device.");
                    // The loader turns the activity and params into the request that the manager
                    // prepares, and the result is built from that request and the manager's
                    // config.
                    RequestInfo requestInfo = manager.prepare(((GameEngine)(manager.loader)).passConsentParams(activity, params));
                    RequestConfig requestConfig = (RequestConfig)(manager.config);
                    ConsentResultBuilder builder = new ConsentResultBuilder();
                    builder.mode = 0;
                    builder.version = 1;
                    builder.config = requestConfig;
                    builder.request = requestInfo;
                    ConsentResult result = builder.build();
                    int consentStatus = result.consentStatus;
                    // Both statuses are written with apply(), which commits asynchronously, so a
                    // read made straight after may still see the old value.
                    store.preferences.edit().putInt("consent_status", consentStatus).apply();
                    int requirementStatus = result.requirementStatus;
                    store.preferences.edit().putString("privacy_options_requirement_status", StatusCodes.nameOf(requirementStatus)).apply();
                    ConsentState consentState = manager.state;
                    PrivacyOptionsInfo options = result.privacyOptions;
                    consentState.current.set(options);
                    // On success the listener is notified through the manager's executor, while
                    // failures are posted to the handler instead.
                    manager.executors.executor.execute(new QueuedTask(manager, successListener, result, 13));
                } catch (ConsentException formError) {
                    handler.post(new FailureTask(failureListener, 13, formError));
                }
                catch (RuntimeException runtimeException) {
                    // Any other runtime failure is wrapped with its full stack trace as text and
                    // code 1, so the failure listener always receives a ConsentException.
                    ConsentException formError2 = new ConsentException("Caught exception when trying to request consent info update: ".concat(String.valueOf(Log.getStackTraceString((Throwable)(runtimeException)))), 1);
                    handler.post(new ConsentFailureTask(failureListener, 13, formError2));
                }
                break;
            case 3:
                String type;
                // TextUtils.isEmpty is true for both null and "", so cachedSrc and message are
                // added only when they have text.
                HashMap hashMap = new HashMap();
                hashMap.put("event", "precacheCanceled");
                hashMap.put("src", (String)(second));
                String str = (String)(third);
                if (!TextUtils.isEmpty((CharSequence)(str))) {
                    hashMap.put("cachedSrc", str);
                }
                String str2 = (String)(fourth);
                // A switch on a null String throws NullPointerException, so the reason must be
                // set. As an example, "sizeExceeded" maps to "policy" and any unlisted reason maps
                // to "internal".
                switch (str2) {
                    case "badUrl":
                    case "downloadTimeout":
                    type = "network";
                    break;
                    case "expireFailed":
                    case "noCacheDir":
                    type = "io";
                    break;
                    case "externalAbort":
                    case "sizeExceeded":
                    type = "policy";
                    break;
                    default:
                    type = "internal";
                }
                hashMap.put("type", type);
                hashMap.put("reason", str2);
                String str3 = (String)(fifth);
                if (!TextUtils.isEmpty((CharSequence)(str3))) {
                    hashMap.put("message", str3);
                }
                VideoCacheEventSink.dispatchEvent((VideoCacheEventSink)(first), hashMap);
                break;
            case 4:
                String adapterClassName = (String)(third);
                AdapterInitCallback callback = (AdapterInitCallback)(fourth);
                MediationAdapterWrapper initializer = (MediationAdapterWrapper)(fifth);
                List list = (List)(first);
                AdapterInitManager owner = (AdapterInitManager)(second);
                // Throws NullPointerException here if the owner is null, before the adapter is
                // touched.
                owner.getClass();
                try {
                    // For this adapter class name the initializer is skipped, and callback.onInitializationSucceeded() is
                    // called directly.
                    if (Objects.equals(adapterClassName, "com.google.ads.mediation.admob.AdMobAdapter")) {
                        callback.onInitializationSucceeded();
                    }
                    else {
                        // The context from owner.contextRef is preferred. When it is null, owner.context is used
                        // instead.
                        Context adapterContext = owner.contextRef.get();
                        initializer.initialize(adapterContext == null ? owner.context : adapterContext, callback, list);
                    }
                } catch (AdapterNotImplementedException notImplemented) {
                    try {
                        callback.onInitializationFailed("Failed to initialize adapter. " + adapterClassName + " does not implement the initialize() method.");
                    } catch (RemoteException remoteException) {
                        AdLog.error("", (Throwable)(remoteException));
                    }
                } catch (RemoteException remoteException) {
                    // Any other remote failure is rethrown unchecked as RemoteCallException.
                    throw new RemoteCallException(remoteException);
                }
                break;
            case 5:
                AudioTrack audioTrack = (AudioTrack)(second);
                AudioSinkListener xc = (AudioSinkListener)(third);
                Handler handler2 = (Handler)(fourth);
                AudioTrackConfig callbackHandler = (AudioTrackConfig)(fifth);
                ConsentParams released = (ConsentParams)(first);
                try {
                    // The release is in try so the finally block runs even if flush or release
                    // throws, and the pending count is then still decremented.
                    audioTrack.flush();
                    audioTrack.release();
                }
                finally {
                    // The post happens only when a listener exists and the handler's looper thread
                    // is still alive, because a message posted to a dead thread would never run.
                    if ((xc != null) && (handler2.getLooper().getThread().isAlive())) {
                        handler2.post(new AfterSoundTask(xc, 12, callbackHandler));
                    }
                    released.open();
                    // The counter is decremented and checked under one lock. When the last user
                    // brings it to 0, releaseExecutor is shut down and set to null.
                    synchronized (DefaultAudioSink.releaseExecutorLock) {
                        DefaultAudioSink.pendingReleaseCount--;
                        if (DefaultAudioSink.pendingReleaseCount == 0) {
                            DefaultAudioSink.releaseExecutor.shutdown();
                            DefaultAudioSink.releaseExecutor = null;
                        }
                    }
                }
                break;
            default:
                AppInfo appInfo = (AppInfo)(fourth);
                String s = (String)(third);
                String s2 = (String)(second);
                IBundleReceiver receiver = (IBundleReceiver)(fifth);
                ServiceClient client = (ServiceClient)(first);
                // Starts empty, so the receiver gets an empty list when the service is not
                // connected or the remote call fails.
                ArrayList arrayList = new ArrayList();
                try {
                    AnalyticsService service = client.service;
                    if (service == null) {
                        client.log().errors.report(s2, s, "Failed to get conditional properties; not connected to service");
                    }
                    else {
                        Checks.notNull(appInfo);
                        arrayList = BundleConverter.convert(service.getConditionalProperties(s2, s, appInfo));
                        // The idle timer is reset only after a successful call.
                        client.resetIdleTimer();
                    }
                }
                catch (RemoteException remoteException2) {
                    client.log().errors.reportFailure("Failed to get conditional properties; remote exception", s2, s, remoteException2);
                }
                finally {
                    // Runs on every path, so the receiver always gets exactly one reply.
                    client.results().send(receiver, arrayList);
                }
                break;
        }
    }
}
