/*
 * A variant of the button card set that inflates the many-player layout instead. The inflation
 * runs from the CardSetView constructor, so this override decides which children the view gets.
 */
package de.valtevel.schwimmendeluxe.uielements;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import de.valtevel.schwimmendeluxe.R;

public class CardSetButtonManyPlayerView extends CardSetButtonView {
    public CardSetButtonManyPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void inflateLayout() {
        Activity activityContext = (Activity) context;
        activityContext.getLayoutInflater().inflate(
                R.layout.card_set_button_many_player_view,
                this,
                true
        );


    }
}
