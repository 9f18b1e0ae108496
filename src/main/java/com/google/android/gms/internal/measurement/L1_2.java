package com.google.android.gms.internal.measurement;

import android.view.View;
import android.widget.ImageView;

import app.cards.Card;
import app.cards.CardLike;
import app.cards.Rank;
import app.cards.Suit;
import de.valtevel.schwimmendeluxe.R;
import render.CardViewFactory;

/**
 * Game roles of this merged class. Kind 2: the card face drawable of (rank, suit), named
 * card_<suit>_<rank> in lower case. Kind 6: the view factory that shows the returning card.
 * Pair role: u = ScoreBoard, v = CardAction of the computer's move.
 */
public final class L1_2 implements CardViewFactory {
    public final int kind;
    public final Object u;
    public final Object v;

    public L1_2(Rank rank, int kind, Suit suit) {
        this.kind = kind;
        u = rank;
        v = suit;
    }

    public L1_2(Object presenter, Card card, int kind, boolean unused) {
        this.kind = kind;
        u = presenter;
        v = card;
    }

    public L1_2(Object board, Object action) {
        kind = 0;
        u = board;
        v = action;
    }

    public int w() {
        String name = "card_" + ((Suit) v).name() + "_" + ((Rank) u).name();
        try {
            return R.drawable.class.getField(name.toLowerCase()).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    @Override
    public Object createView(View view, CardLike card) {
        Card c = (Card) card;
        ((ImageView) view).setImageResource(new L1_2(c.rank, 2, c.suit).w());
        return view;
    }
}
