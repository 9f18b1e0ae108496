/*
 * One class fills three roles chosen by constructor, with first and second holding whatever that
 * role needs. drawableId works only on the (rank, kind, suit) form, since it casts first to Rank
 * and second to Suit. createView shows a Card in an ImageView by building a throwaway kind-2 face
 * for that card.
 */
package app.cardview;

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
 * Pair role: first = ScoreBoard, second = CardAction of the computer's move.
 */
public final class CardFace implements CardViewFactory {
    public final int kind;
    public final Object first;
    public final Object second;

    public CardFace(Rank rank, int kind, Suit suit) {
        this.kind = kind;
        first = rank;
        second = suit;
    }

    public CardFace(Object presenter, Card card, int kind, boolean unused) {
        this.kind = kind;
        first = presenter;
        second = card;
    }

    public CardFace(Object board, Object action) {
        kind = 0;
        first = board;
        second = action;
    }

    public int drawableId() {
        String name = "card_" + ((Suit) second).name() + "_" + ((Rank) first).name();
        try {
            // Looks the lower-cased name up as a static field of R.drawable; a card with no such
            // drawable ends in an IllegalStateException that names it.
            return R.drawable.class.getField(name.toLowerCase()).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    @Override
    public Object createView(View view, CardLike card) {
        Card c = (Card) card;
        ((ImageView) view).setImageResource(new CardFace(c.rank, 2, c.suit).drawableId());
        return view;
    }
}
