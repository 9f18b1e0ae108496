/*
 * Result screen fragment that does three things when the next button is bound: it shows a one-time
 * hint, decrements a stored count of wins left before a rating prompt and wires the secondary
 * button. requestReview builds a review client and starts a review request through its service
 * connector, or fails the request at once when there is no connector. Either way it attaches a
 * listener that gets the holder and the DeferredTask passed in.
 */
package app.game.ui;

import async.TaskUtils;
import callbacks.EndAction;
import holders.Holder;
import app.cards.model.PlayerState;
import results.PendingResult;
import results.ResultSource;
import review.ReviewClient;
import review.ReviewError;
import review.ReviewTask;
import reviewmodel.ErrorCodes;
import app.screens.ActionClickListener;
import service.ServiceConnector;
import support.PlayLogger;

import de.valtevel.schwimmendeluxe.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;

/**
 * Fragment with a first-run hint, a countdown of wins until a rating request and the in-app
 * review request.
 */
public class MainFragment extends RoundResultFragment {

    public int gameState;

    /**
     * Message view for the hint shown on the first run.
     */
    public TextView messageView;

    @Override
    public final void onDestroyView() {
        // The hint view belongs to the layout being destroyed, so the reference is cleared before
        // the superclass tears the view down.
        messageView = null;
        super.onDestroyView();
    }

    @Override
    public final void bindNextButton() {
        final SharedPreferences sp = getActivity().getSharedPreferences("Game Options", Context.MODE_PRIVATE);
        // On the first run, fade in the hint, except for Dutch.
        final String strFirstRunWithoutButton = "FirstRunWithoutButton";
        // The flag defaults to true and is set to false right after the hint starts fading in, so
        // the hint shows once. Under a Dutch default locale the flag stays true.
        if ( sp.getBoolean(strFirstRunWithoutButton, true) &&
                ! Locale.getDefault().getLanguage().equals("nl")
                ) {
            messageView = (TextView) rootView.findViewById(R.id.resultHint);
            messageView.setText(R.string.result_hint);
            messageView.setAlpha(0f);
            messageView.setVisibility(View.VISIBLE);
            messageView.animate()
                    // Fade in
                    .alpha(1f)
                    .setDuration(400)
                    .withEndAction(new EndAction(this, 25))
                    .start();

            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(strFirstRunWithoutButton, false);
            editor.apply();
        }

        {
            PlayerState dataCardGameState = viewModel.state;
            // The turn count is copied into the gameState field, and a value of 3 skips the
            // countdown below.
            gameState = dataCardGameState.turnCount;
        }

        // Count down the wins until the rating request.
        if (gameState != 3) {
            final String key = "wins until rate";
            // With no stored value the count starts at 5, so the first counted result stores 4.
            // Each later call lowers it by one, with no lower bound here.
            int wins = gameOptions.getInt(key, 5);
            wins--;
            gameOptions.edit().putInt(key, wins).apply();
        }

        secondaryButton = (Button) rootView.findViewById(R.id.buttonNext2);
        secondaryButton.setOnClickListener( new ActionClickListener(this, 5) );
    }

    public final void requestReview(DeferredTask deferredTask) {
        Context context = getActivity();
        Context appContext = context.getApplicationContext();
        final Context ctx = appContext != null ? appContext : context;
        ReviewClient reviewClient = new ReviewClient(ctx);
        Holder holder = new Holder(reviewClient);
        ReviewClient client = (ReviewClient) holder.value;
        PlayLogger logger = ReviewClient.logger;
        logger.info("requestInAppReview (%s)", client.packageName);
        PendingResult request;
        // Without a connector the request fails at once. A Status with code -1 and a formatted
        // message is wrapped in a ReviewError and turned into an already-failed result, with an
        // error-level log if that level is enabled.
        if (client.connector == null) {
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore",
                        PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", args));
            }
            Locale locale = Locale.getDefault();
            Integer code = -1;
            HashMap messages = ErrorCodes.messages;
            Integer key = -1;
            String message = String.format(locale, "Review Error(%d): %s", code,
                    !messages.containsKey(key) ? ""
                    : (String) messages.get(key)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + ErrorCodes.names.get(key) + ")");
            Status status = new Status(-1, message, null, null);
            request = TaskUtils.forException(new ReviewError(status));
        } else {
            ResultSource source = new ResultSource();
            ServiceConnector connector = client.connector;
            ReviewTask reviewTask = new ReviewTask(client, source, source, 0);
            // Under the connector lock, the source is registered as pending, and a Holder built
            // from the connector and the source is added as a listener on its result.
            synchronized (connector.lock) {
                connector.pending.add(source);
                source.result.addListener(new Holder(connector, 6, source));
            }
            synchronized (connector.lock) {
                // Every request raises the bind count. A previous value above zero only logs at
                // debug level that the service is already connected.
                if (connector.bindCount.getAndIncrement() > 0) {
                    PlayLogger connectorLogger = connector.logger;
                    Object[] args = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", PlayLogger.format(connectorLogger.tag, "Already connected to the service.", args));
                    }
                }
            }
            ReviewTask bindTask = new ReviewTask(connector, source, reviewTask, 1);
            // The bind task runs on the connector's handler, and the request becomes the source's
            // result.
            connector.getHandler().post(bindTask);
            request = source.result;
        }
        // Both paths end here, so the ReviewListener is attached to a failed result and to a
        // pending one alike.
        request.addListener(new ReviewListener(this, holder, deferredTask, 0));
    }
}
