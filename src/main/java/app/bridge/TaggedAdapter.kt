/*
 * Routes many unrelated callbacks through one adapter. Each instance holds an integer kind and an
 * untyped target, and most methods cast target to the one type they expect, so an instance only
 * works for the methods that match the target it was built with. Game flow enters at
 * executeInstruction, which switches on a GameState ordinal and either rebuilds the human turn in
 * the chooseAction fragment or replaces the main container with a result screen;
 * dispatchInstruction lets one adapter forward to another. The other methods pass results between
 * task completions, binder calls, content providers, fragment results and analytics breadcrumbs.
 * setReceiver must run before logAnalyticsEvent, because it stores the handler that method reads.
 */
package app.bridge

import support.NameStore

import app.cards.Hand

import app.cards.model.GameSingleton
import app.cards.model.GameState
import app.cards.model.KeepPolicy
import app.cards.model.TurnListener

import app.board.PlayerRoster

import app.game.CardSource
import app.game.dialog.TipDialog
import app.game.ui.GameBoardFragment
import app.game.ui.GameOverFragment
import app.game.ui.MainFragment
import app.game.ui.RoundResultFragment

import app.navigation.ScreenButton

import app.rules.KeepRule
import app.rules.PolicySource

import app.screens.MainCallback

import accessibility.ViewCommand

import ads.FullScreenAd

import analytics.EventReceiver

import api.ApiClient
import api.StatusException

import appset.AppSetServiceClient
import appset.AppSetServiceProxy

import appsetid.AppSetIdClient

import await.ResumableContinuation

import breadcrumbs.BreadcrumbProvider

import callbacks.TaggedCallback

import collector.CheckedCollector

import compat.ContentInfoWrapper

import crashlog.BreadcrumbHandler
import crashlog.LogEntryTask

import dispatch.TaggedRunnable

import events.Clearable
import events.Dismissable

import flow.ValueCollector
import flow.ValueFlow

import inject.InstanceProvider

import pager.PagerAccessibilityProvider

import params.RequestParams

import provider.ProviderClientWrapper

import remote.RemoteCall

import response.ResponseData

import sessions.CommitListener
import sessions.SessionEvent

import store.PreferenceStore

import sync.Entry
import sync.Node
import sync.NodeIterator
import sync.ValueSink
import sync.WorkScheduler

import table.CardSetRenderer
import table.InstructionSink
import table.Position

import tasks.CompleteListener
import tasks.ResultContinuation
import tasks.ResultSink
import tasks.TaskResult

import transport.EventChannelFactory
import transport.PayloadEncoding
import transport.PayloadEvent
import transport.Priority

import util.TaskFactory

import android.app.AlertDialog
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.View

import android.support.v4.media.session.KotlinResult

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.LaunchedFragmentInfo
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.W_2
import androidx.fragment.app.FragmentManagerHolder
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.internal.ads.ResponseEventListener
import com.google.android.gms.internal.ads.ResponseReceivedEvent
import com.google.android.gms.internal.ads.RequestFailedEvent
import com.google.android.gms.internal.ads.FutureCallback

import de.valtevel.schwimmendeluxe.Main
import de.valtevel.schwimmendeluxe.R
import de.valtevel.schwimmendeluxe.uielements.CardSetButtonManyPlayerView

import java.util.concurrent.atomic.AtomicReference

import org.json.JSONException
import org.json.JSONObject

import kotlin.coroutines.coroutineContext

/**
 * The kind tag selects behaviour only in performViewAction and toString; everywhere else target's
 * runtime type decides. A target of the wrong type fails with ClassCastException at the cast.
 */
class TaggedAdapter private constructor(@JvmField val kind: Int, @JvmField var target: Any?) : ValueFlow,
    FutureCallback,
    NameStore,
    Observer,
    CompleteListener,
    ProviderClientWrapper,
    ViewCommand,
    InstructionSink, RemoteCall, ResultContinuation, PreferenceStore, ActivityResultCallback, ContentInfoWrapper,
    ValueSink,
    Dismissable,
    Clearable,
    BreadcrumbProvider,
    EventReceiver,
PolicySource{
    /**
     * With no target, only methods that accept null stay usable: requestViewFocus, queryProvider,
     * close and logAnalyticsEvent do nothing or return null. setReceiver can supply a target
     * later.
     */
    constructor(kind: Int) : this(kind, null)
    /**
     * Kind 9 wraps an unstable provider client for the uri. The client is null when no provider
     * matches, and queryProvider and close both allow that; close must be called to release the
     * client.
     */
    constructor(context: Context, uri: Uri) : this (9, context.getContentResolver().acquireUnstableContentProviderClient(uri))
    /**
     * Kind 10 wraps a ContentInfo, which toString and the getters at the end of the class read.
     */
    constructor(info: ContentInfo) : this(10, info)
    /**
     * Same as the primary constructor with the two arguments in the other order.
     */
    constructor(target: Any?, kind: Int) : this (kind, target)

    /**
     * Switches on the GameState ordinal, not on kind. Ordinal 0 leaves, 3 sets up the human turn,
     * 4 hands the instruction on, and 6, 7 and 8 swap in a screen; any other ordinal throws. Every
     * fragment step first checks isAdded, because getChildFragmentManager throws for a fragment
     * that is not attached.
     */
    fun executeInstruction(iCommand: GameState, handler: InstructionSink?, straightToHand: Boolean) {
        // Target must be a CardSource for every ordinal, including 4.
        val source = target as CardSource
        when (iCommand.ordinal) {
            0 -> { source.leave() }
            3 -> {
                source.fragment.let {
                    if (it.isAdded()){
                        // The lookup uses the same chooseAction tag the new fragment is added
                        // under below, so a later call finds that fragment and reuses it.
                        val gameFragment : GameBoardFragment? = it.getChildFragmentManager().findFragmentByTag("chooseAction") as GameBoardFragment?
                        // Reuse the action fragment if it is already shown
                        if (gameFragment!= null && gameFragment.isVisible()) {
                            // The view model rebuilds the game state before the card views read
                            // the opponent hand from it.
                            gameFragment.computerTurn = false
                            gameFragment.gameState = gameFragment.viewModel.createGameState()
                            // Both card views are fetched from rootView again each time and then
                            // bound: own to the human hand, opponent to the fresh state.
                            gameFragment.ownCardSetView =
                                gameFragment.rootView.findViewById<View>(
                                    R.id.own_card_view
                                ) as CardSetButtonManyPlayerView
                            gameFragment.ownCardSetView.setCardSet(gameFragment.viewModel.humanPlayer.hand)
                            gameFragment.opponentCardSetView =
                                gameFragment.rootView.findViewById<View>(
                                    R.id.opponent_card_view
                                ) as CardSetButtonManyPlayerView
                            gameFragment.opponentCardSetView
                                .setCardSet(gameFragment.gameState.opponentHand as Hand)
                            // Knock and pass are always enabled on the human turn; stop and swap
                            // depend on the checks below.
                            gameFragment.knockButton.setEnabled(true)
                            gameFragment.passButton.setEnabled(true)
                            val knockState = gameFragment.viewModel.knockState
                            val game = GameSingleton.INSTANCE
                            // Worked case: outside the final round, canKnock is true only if
                            // knocking is allowed and the round is open. In the final round only
                            // the open round counts, through canReKnock. A closed round disables
                            // stop in both cases.
                            val canKnock = !game.finalRound && knockState.allowed && game.round.open
                            val canReKnock = game.finalRound && game.round.open
                            gameFragment.stopButton.setEnabled(canKnock || canReKnock)
                            val swapState = gameFragment.viewModel.swapState
                            // The swap state's source must be the GameSingleton for this cast.
                            // Swap is enabled only when swapState allows it and hasSevenEightNine
                            // on the deck is true.
                            val canSwap = (swapState.source as GameSingleton).deck.hasSevenEightNine()
                            gameFragment.swapButton.setEnabled(swapState.allowed && canSwap)
                            // Listeners are attached after the buttons get their enabled state.
                            gameFragment.setupListeners()
                            // The Tipps preferences are reloaded in private mode 0 each time,
                            // before TipDialog reads them.
                            gameFragment.tippsPreferences = gameFragment.getActivity().getSharedPreferences("Tipps", 0)
                            // HINTS defaults to true, so a missing key still shows the tip dialog.
                            if (gameFragment.defaultPreferences.getBoolean("HINTS", true)) {
                                TipDialog(
                                    AlertDialog.Builder(gameFragment.getActivity()), gameFragment
                                        .settingsPreferences, gameFragment
                                        .tippsPreferences,
                                    "TippNumber", gameFragment.viewModel.tips
                                ).create().show()
                            }
                            gameFragment.W();
                        } else if (gameFragment == null) {
                            // Create a new GameFragment
                            val manager = it.getChildFragmentManager()
                            // The transaction is built directly on the child manager.
                            // commitInternal(true) commits while allowing state loss, so it does
                            // not throw after the state has been saved.
                            val transaction = androidx.fragment.app.BackStackRecord(manager)
                            val gameFragmentNew = GameBoardFragment()
                            val arguments = Bundle()
                            // HumanTurn is stored in the new fragment's arguments as true.
                            arguments.putBoolean("HumanTurn", true)
                            gameFragmentNew.setArguments(arguments)
                            // Uses the chooseAction tag that the lookup above searches for.
                            transaction.replace(R.id.mainFragmentContainer, gameFragmentNew, "chooseAction")
                            transaction.commitInternal(true)
                            val tracker = source.tracker
                            val game = GameSingleton.INSTANCE
                            val playerName = tracker.player.name
                            val dealerHand = tracker.dealer.hand
                            (tracker.listener as TurnListener).onTurn()
                            val roundOpen = game.round.open
                            tracker.counter.update()
                        }
                    }
                }
            }
            // With a handler, the instruction goes out through its dispatchInstruction; without
            // one, the source proceeds by itself.
            4 -> {
                if (handler != null) {
                    handler.dispatchInstruction(source)
                } else {
                    source.proceed()
                }
            }
            // The caller's straightToHand flag reaches GameOverFragment as the StraightToTheHand
            // argument, under the finalScreen tag.
            8 -> {
                source.fragment.let {
                    if(it.isAdded()){
                        val manager = it.getChildFragmentManager()
                        val transaction = androidx.fragment.app.BackStackRecord(manager)
                        val gameOverFragment = GameOverFragment()
                        val arguments = Bundle()
                        arguments.putBoolean("StraightToTheHand",straightToHand)
                        gameOverFragment.setArguments(arguments)
                        transaction.replace(R.id.mainFragmentContainer, gameOverFragment, "finalScreen")
                        transaction.commitInternal(true)
                    }
                }

            }
            // Ordinal 7 replaces the container with MainFragment, tagged lastGameStatistics.
            7 -> {
                source.fragment.let{
                    if (it.isAdded()) {
                        val manager = it.getChildFragmentManager()
                        val transaction = androidx.fragment.app.BackStackRecord(manager)
                        val gameStatisticsFragment = MainFragment()
                        val arguments = Bundle()
                        arguments.putBoolean("StraightToTheHand", straightToHand)
                        gameStatisticsFragment.setArguments(arguments)
                        transaction.replace(
                            R.id.mainFragmentContainer,
                            gameStatisticsFragment, "lastGameStatistics"
                        )
                        transaction.commitInternal(true)
                    }
                }

            }
            // Ordinal 6 shows RoundResultFragment, tagged gameStatistics. All three screen swaps
            // replace what sits in mainFragmentContainer, including chooseAction, so the next
            // ordinal 3 creates a new action fragment.
            6 -> {
                source.fragment.let{
                    if(it.isAdded()){
                        val manager = it.getChildFragmentManager()
                        val transaction = androidx.fragment.app.BackStackRecord(manager)
                        val gameStatisticsFragment = RoundResultFragment()
                        val arguments = Bundle()
                        arguments.putBoolean("StraightToTheHand",straightToHand)
                        gameStatisticsFragment.setArguments(arguments)
                        transaction.replace(R.id.mainFragmentContainer, gameStatisticsFragment,"gameStatistics")
                        transaction.commitInternal(true)
                    }
                }
            }
            else -> {
                // Reached by any ordinal without a branch above, such as 1, 2 or 5.
                throw IllegalArgumentException("Wrong instruction")
            }
        }
    }



    /**
     * Target must be the Main activity. SHOW and SHOW_ON_BACK count finished games and may show an
     * interstitial, LOAD starts an ad load, and FINISHED pops the back stack. Every other value is
     * ignored.
     */
    override fun onChanged(state: Any?) {
        val it = state as ScreenButton
        val thiz = target as Main
        when(it){
            ScreenButton.SHOW, ScreenButton.SHOW_ON_BACK -> {
                thiz.preferences = thiz.getSharedPreferences("Game Options", Context.MODE_PRIVATE)
                // The counter is kept in the private Game Options preferences, so it survives
                // restarts.
                val fifeGamesOver =  thiz.preferences.getInt("fifeGamesOver", 0)
                // After a few finished games an already loaded ad is shown instead
                if (fifeGamesOver > 3) {
                    val ad = thiz.viewModel.interstitial
                    if (ad != null) {
                        ad.show(thiz)
                        return
                    }
                }
                // The count stops rising at 6: a stored 5 becomes 6, and a stored 6 stays 6.
                if (fifeGamesOver <= 5) {
                    thiz.preferences.edit().putInt("fifeGamesOver", fifeGamesOver + 1).apply()
                }
                val backNavigation = it == ScreenButton.SHOW_ON_BACK
                // LOAD is posted before FINISHED or GAME in both branches.
                thiz.viewModel.setScreen(ScreenButton.LOAD)
                if (backNavigation) {
                    thiz.viewModel.setScreen(ScreenButton.FINISHED)
                } else {
                    thiz.viewModel.setScreen(ScreenButton.GAME)
                }
            }
            ScreenButton.LOAD -> {
                // The load uses the prompt_store string and the view model's ad request, and its
                // result goes to a MainCallback of kind 1 built on this adapter.
                FullScreenAd.load(
                    thiz,
                    thiz.getString(
                        R.string.prompt_store
                    ), thiz.viewModel.adRequest, MainCallback(this,1)
                )
            }
            ScreenButton.FINISHED ->{
                // Pops the top back stack entry of the activity's fragment manager.
                thiz.getSupportFragmentManager().popBackStack()
            }
            else->{
            }
        }

    }

    /**
     * Writes the interface token, then a presence flag: 0 with nothing after it, or 1 followed by
     * the RequestParams. Sends binder code 1 as a one-way call, which returns without a reply, so
     * the result is set to null straight away. The parcel is recycled even if transact throws; in
     * that case setResult is skipped.
     */
    override fun writeParcel(task: ApiClient, callback: ResultSink) {
        val binderWrapper = ((task as AppSetServiceClient).getService() as AppSetServiceProxy)
        val data = Parcel.obtain()
        data.writeInterfaceToken(binderWrapper.descriptor)
        val strongPresenter = target as RequestParams?
        if (strongPresenter == null) {
            data.writeInt(0)
        } else {
            data.writeInt(1)
            strongPresenter.writeToParcel(data, 0)
        }
        try {
            binderWrapper.remote.transact(1, data, null, IBinder.FLAG_ONEWAY )
        } finally {
            data.recycle()
        }
        callback.setResult(null)
    }

    /**
     * Maps seats 1 through n-1 to screen positions for n players, from 2 to 9; key 0 is never
     * added. For example, 4 players give seats 1, 2 and 3 at left up, above center and right up.
     * Any other count throws AssertionError.
     */
    fun buildPositionMap(): HashMap<Int, CardSetRenderer> {
        val players = (target as PlayerRoster).countAll()
        // Each call creates new renderers, so maps from separate calls share none.
        fun r(p:Position) = CardSetRenderer(p)
        return when (players) {
            2 -> hashMapOf(1 to r(Position.ABOVE_CENTER))
            3 -> hashMapOf(1 to r(Position.LEFT_UP), 2 to r(Position.RIGHT_UP))
            4 -> hashMapOf(1 to r(Position.LEFT_UP), 2 to r(Position.ABOVE_CENTER),
                    3 to r(Position.RIGHT_UP))
            5 -> hashMapOf(1 to r(Position.LEFT_CENTER), 2 to r(Position.ABOVE_LEFT),
                    3 to r(Position.ABOVE_RIGHT), 4 to r(Position.RIGHT_CENTER))
            6 -> hashMapOf(1 to r(Position.LEFT_BELOW), 2 to r(Position.LEFT_UP),
                    3 to r(Position.ABOVE_CENTER), 4 to r(Position.RIGHT_UP),
                    5 to r(Position.RIGHT_BELOW))
            7 -> hashMapOf(1 to r(Position.LEFT_BELOW), 2 to r(Position.LEFT_UP),
                    3 to r(Position.ABOVE_LEFT), 4 to r(Position.ABOVE_RIGHT),
                    5 to r(Position.RIGHT_UP), 6 to r(Position.RIGHT_BELOW))
            8 -> hashMapOf(1 to r(Position.LEFT_BELOW), 2 to r(Position.LEFT_CENTER),
                    3 to r(Position.LEFT_UP), 4 to r(Position.ABOVE_CENTER),
                    5 to r(Position.RIGHT_UP), 6 to r(Position.RIGHT_CENTER),
                    7 to r(Position.RIGHT_BELOW))
            9 -> hashMapOf(1 to r(Position.LEFT_BELOW), 2 to r(Position.LEFT_CENTER),
                    3 to r(Position.LEFT_UP), 4 to r(Position.ABOVE_LEFT),
                    5 to r(Position.ABOVE_RIGHT), 6 to r(Position.RIGHT_UP),
                    7 to r(Position.RIGHT_CENTER), 8 to r(Position.RIGHT_BELOW))
            else -> throw AssertionError("can't happen!")
        }
    }

    /**
     * Kind 6 moves a ViewPager2 back one page; every other kind treats target as a DrawerLayout
     * and tries to close the given drawer view.
     */
    override fun performViewAction(view: View): Boolean {
        when (kind){
            6->{
                // The page index comes from the pager passed in, but it is set on the target's
                // pager. For example, item 3 goes to 2 with smooth scrolling. True is returned
                // whether or not user input is enabled.
                val toSet = (view as ViewPager2).currentItem - 1
                val viewPager : ViewPager2 = (target as PagerAccessibilityProvider).viewPager as ViewPager2
                if (viewPager.mUserInputEnabled) {
                    viewPager.setCurrentItemInternal(toSet, true)
                    return true
                } else {
                    return true
                }
            }
            else-> {
                val drawer = target as DrawerLayout
                // A drawer whose lock mode is 2 stays open. False is returned whenever nothing was
                // closed.
                val toClose = DrawerLayout.isDrawerOpen(view) && drawer.getDrawerLockMode(view) != 2
                if (toClose) {
                    drawer.closeDrawer(view)
                }
                return toClose
            }
        }
    }

    /**
     * Stores the handler as target, replacing any earlier one. The debug line is written only when
     * the tag is loggable at level 3, DEBUG.
     */
    override fun setReceiver(receiver: BreadcrumbHandler) {
        target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }
    /**
     * Each event becomes the $A$: prefix followed by its JSON. It is queued on the controller's
     * worker with a time relative to core.startTime; for example, 1500 ms after start gives 1500.
     * A null handler drops the event, and a JSON failure is logged and the event dropped.
     */
    override fun logAnalyticsEvent(message: String?, params: Bundle?) {
        val tocRealtime = target as BreadcrumbHandler?
        if (tocRealtime != null) {
            try {
                val logMsg = "\$A\$:" + eventToJson(message, params)
                val core = tocRealtime.core
                val date = System.currentTimeMillis() - core.startTime
                val controller = core.controller
                controller.worker.submit(LogEntryTask(controller, date, logMsg))
            } catch (e : JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Resumes a suspended coroutine from a finished task. The failure check comes first, so a task
     * with an exception resumes as a failure even if it was canceled. A cancel without a failure
     * cancels the continuation; otherwise the task's value is resumed.
     */
    override fun onTaskComplete(task: TaskResult) {
        val exception = task.getFailure()
        if(exception==null){
            if(task.canceled){
                (target as ResumableContinuation).cancel(null)
            }
            else {
                (target as ResumableContinuation).resume(task.getValue())
            }
        }
        else{
            (target as ResumableContinuation).resume(KotlinResult.createFailure(exception))
        }
    }

    fun flushQueue() {
        (target as FragmentManagerHolder).fragmentManager.M()
    }

    fun requestViewFocus(){
        // A null target does nothing.
        val view = target as View?
        if (view != null) {
            var focused: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                focused = view.rootView.findFocus()
            } else {
                view.requestFocus()
                focused = view
            }
            if (focused == null) {
                focused = view.rootView.findViewById<View>(android.R.id.content)
            }
            // The kind 5 runnable is posted only when the chosen view's window has focus.
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(TaggedRunnable(focused, 5))
            }
        }
    }

    /**
     * Clears the flag under the scheduler's lock, so it cannot interleave with other code that
     * holds the same lock.
     */
    override fun clearPending() {
        val scheduler = target as WorkScheduler
        synchronized(scheduler.lock) {
            scheduler.pending = false
        }
    }

    /**
     * Passes through to the PreferenceStore held as target.
     */
    override fun getData(): ValueFlow {
        return (target as PreferenceStore).getData()
    }

    /**
     * Checks rules in list order and returns the policy of the first one that matches. An empty
     * list, or no match, gives FIRST_KEEP.
     */
    override fun findFirstKeepPolicy(): KeepPolicy {
        for (policy in target as ArrayList<KeepRule>) {
            if (policy.matches()) {
                return policy.getPolicy()
            }
        }
        return KeepPolicy.FIRST_KEEP
    }

    /**
     * Results are matched to launches first in, first out. pollFirst removes the oldest launch
     * record, whose mWho names the fragment. If no record exists or the fragment is no longer
     * active, a warning is logged and the result is dropped, but the record is removed either way.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val manager = target as FragmentManager
        val launchInfo = manager.mLaunchedFragments.pollFirst() as LaunchedFragmentInfo?
        if (launchInfo == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
        } else {
            val fragmentStore = manager.mFragmentStore
            val who = launchInfo.mWho
            val fragment = fragmentStore.findActiveFragment(who)
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            } else {
                fragment.onActivityResult(launchInfo.mRequestCode, activityResult.mResultCode, activityResult.mData)
            }
        }
    }

    /**
     * Sets the entry atomically, so readers of the same AtomicReference see the latest value.
     */
    override fun setValue(value: Entry) {
        (target as AtomicReference<Entry>).set(value)
    }

    /**
     * Passes the block through to the PreferenceStore held as target.
     */
    override suspend fun runSuspend(p: suspend (Any?) -> Any?): Any? {
        return (target as PreferenceStore).runSuspend { p(it) }
    }

    /**
     * Releases the client from the kind 9 constructor; a null client is skipped.
     */
    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    /**
     * The selection is fixed as query = ?, so selectionArgs supplies the value for that one
     * placeholder. Null is returned when there is no client or when the provider throws
     * RemoteException; other exceptions propagate.
     */
    override fun queryProvider(fontFamilyResult: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = target as ContentProviderClient? ?: return null
        try {
            return client.query(
                fontFamilyResult,
                projection,
                "query = ?",
                selectionArgs,
                null,
                null,
            )
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    /**
     * Delivers the event while holding the listener's monitor, so it does not interleave with
     * other code synchronized on that listener.
     */
    override fun onSuccess(result: Any?) {
        val adapter = target as ResponseEventListener
        val value = result as ResponseData

        synchronized(adapter) {
            adapter.onEvent(ResponseReceivedEvent(value, 25))
        }
    }

    /**
     * Only the throwable's message, which may be null, reaches the listener.
     */
    override fun onFailure(error: Throwable) {
        val adapter = target as ResponseEventListener
        val message = error.message
        synchronized(adapter) {
            adapter.onEvent(RequestFailedEvent(message, 9))
        }
    }

    /**
     * Runs the target block on a CheckedCollector bound to the current coroutine context. release
     * sits in finally, so it runs on normal completion, on an exception and on cancellation.
     */
    override suspend fun collect(collector: ValueCollector) {
        val checked = CheckedCollector(collector, coroutineContext)
        try {
            (target as suspend ValueCollector.() -> Unit).invoke(checked)
        } finally {
            checked.release()
        }
    }

        /**
         * Successful or canceled tasks pass through unchanged. For a StatusException, codes 43001
         * to 43003 and 17 retry through the fallback client's fetchInfo, 43000 and 15 become
         * failed tasks with a readable message, and any other code returns the original task. For
         * example, status 15 yields the timed-out message.
         */
        override fun mapAppSetIdError(n: TaskResult): TaskResult {
        val client = target as AppSetIdClient
        if (n.isSuccessful().not() && !n.canceled) {
            val exception = n.getFailure()
            if (exception is StatusException) {
                when (exception.status.code) {
                    // These codes fall back to the secondary client
                    43001, 43002, 43003, 17 -> return (client.fallback as AppSetIdClient).fetchInfo()
                    43000 -> return TaskFactory.failed(
                        java.lang.Exception(
                            "Failed to get app set ID due to an internal error. Please try again later."
                        )
                    )
                    15 -> return TaskFactory.failed(
                        Exception(
                            "The operation to get app set ID timed out. Please try again later."
                        )
                    )
                    else -> return n
                }
            }
        }
        return n
    }

    /**
     * Only kind 10 prints the wrapped ContentInfo inside ContentInfoCompat{...}; other kinds use
     * the default Object string.
     */
    override fun toString(): String {
        return when (kind) {
            10 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * Forwards to the target adapter with no handler and straightToHand false. An ordinal 4 there
     * therefore calls source.proceed instead of dispatching again.
     */
    override fun dispatchInstruction(instruction: Any?) {
        val iCommand = instruction as GameState
        (target as TaggedAdapter).executeInstruction(iCommand, null, false)

    }

    /**
     * The copy is a new iterator that starts at the node after target.
     */
    override fun createCopy(): Any {
        return NodeIterator((target as Node).next as Node)
    }

    /**
     * Gets the factory from the provider on every call. It opens the FIREBASE_APPQUALITY_SESSION
     * channel with json encoding and a CommitListener of kind 0 on this adapter as transformer,
     * then sends the event at default priority with a TaggedCallback of kind 24.
     */
    fun logSession(g: SessionEvent) {
        val logging : EventChannelFactory = (target as InstanceProvider).get() as EventChannelFactory
        val encoding = PayloadEncoding("json")
        val transformer = CommitListener(this,0)
        logging.getChannel("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .send(PayloadEvent(g, Priority.DEFAULT), TaggedCallback(24))
    }

    override fun dismissAll() {
        (target as W_2).a()
    }

    /**
     * These getters read the ContentInfo from the kind 10 constructor.
     */
    override fun getSource2(): Int {
        return (target as ContentInfo).source
    }

    override fun getClip2(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun getFlags2(): Int {
        return (target as ContentInfo).flags
    }

    override fun getContentInfo(): ContentInfo { return target as ContentInfo }

    companion object {
        /**
         * Builds an object with a name field and a parameters object holding one entry per bundle
         * key. For example, name level_up with level=3 gives parameters {"level":3}. params must
         * not be null, and put throws JSONException for values it rejects, such as NaN;
         * logAnalyticsEvent catches that exception.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun eventToJson(name: String?, params: Bundle?): String {
            val messageJson = JSONObject()
            val paramsJson = JSONObject()
            for (key in params!!.keySet()) {
                paramsJson.put(key, params[key])
            }
            messageJson.put("name", name)
            messageJson.put("parameters", paramsJson)
            return messageJson.toString()
        }
    }
}
