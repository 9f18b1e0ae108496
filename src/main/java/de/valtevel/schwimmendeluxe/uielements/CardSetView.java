/*
 * A LinearLayout that inflates its card layout during construction and shows a Hand by setting one
 * drawable per child view. setCardSet pairs child i with card i, turns rank and suit into a
 * drawable resource id through CardFace, and rescales the image on very dense screens. Subclasses
 * change only the inflated layout, by overriding inflateLayout, which the constructor calls after
 * storing context.
 */
package de.valtevel.schwimmendeluxe.uielements;

import app.cards.Card;
import app.cards.Hand;

import res.DrawableLoader;
import res.ResourceCache;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.valtevel.schwimmendeluxe.R;

import app.cardview.CardFace;

public class CardSetView extends LinearLayout {

    /**
     * Used for inflation and resource lookups. It must be an Activity, because inflateLayout casts
     * it.
     */
    public final Context context;

    public CardSetView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Attaches the inflated children directly to this view; setCardSet relies on every child being
     * an ImageView.
     */
    public void inflateLayout() {
        Activity activityContext = (Activity) context;
        activityContext.getLayoutInflater().inflate(
                R.layout.card_set_view,
                this,
                true
        );
    }

    /**
     * Precondition: the hand has at least as many cards as this view has children, because card i
     * is read for each child i.
     */
    public void setCardSet(Hand cardSet) {
        for (int i = 0; i < getChildCount(); i++) {
            final ImageView currentCard = (ImageView) getChildAt(i);

            // Resolve the drawable resource of each hand item
            final Card currentCardValue = cardSet.getCard(i);
            // The middle argument is fixed at 2 for every card; only rank and suit vary.
            int card = new CardFace(
                    currentCardValue.rank,
                    2,
                    currentCardValue.suit
            ).drawableId();

            Context ctx = context;
            Resources resources = ctx.getResources();
            ThreadLocal tempValues = ResourceCache.tempValues;
            Drawable slot = DrawableLoader.getDrawable(
                    resources,
                    card,
                    null
            );

            // Above a density of 3.25, show a scaled card image
            if (ctx.getResources().getDisplayMetrics().density > 3.25)
            {
                // 400 * 543 for larger resolutions
                Bitmap bmCache = ((BitmapDrawable)slot).getBitmap();
                slot = new BitmapDrawable(
                        ctx.getResources(),
                        Bitmap.createScaledBitmap(
                                bmCache,
                                400,
                                543,
                                true
                        )
                );
            }

            currentCard.setImageDrawable(slot);
        }
    }

    public CardSetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, 0);
        // Set before inflateLayout runs, because that method, which subclasses may override, reads
        // context to get the inflater.
        this.context = context;
        inflateLayout();
    }
}
