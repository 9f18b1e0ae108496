/*
 * CardSetMapBuilder implements this by setting a Hand on a seat button and returning that same
 * view.
 */
package render;

import android.view.View;

import app.cards.CardLike;

/** Prepares the view that carries the card (or hand) back after an exit animation. */
public interface CardViewFactory {
    Object createView(View view, CardLike card);
}
