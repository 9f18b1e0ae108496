/*
 * Serves two uses, chosen by constructor. With a roster and a Position-to-id map it builds a
 * seat-to-id map. With a presenter and the table it puts a hand on a seat button view. first and
 * second are untyped and read according to that use.
 */
package mapping;

import android.view.View;

import app.board.PlayerRoster;
import app.bridge.TaggedAdapter;
import app.cards.CardLike;
import app.cards.Hand;
import app.cards.model.GameSingleton;
import de.valtevel.schwimmendeluxe.uielements.CardSetButtonManyPlayerView;
import render.CardViewFactory;
import table.CardSetRenderer;

import java.util.HashMap;
import java.util.Map;

/**
 * Kind 8: turns a Position to view-id map into a seat-number to view-id map for the roster.
 * Kind 11: the view factory that shows the returning cards on the seat button.
 */
public final class CardSetMapBuilder implements CardViewFactory {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Map use: first is the roster and second the Position-to-view-id map.
     */
    public CardSetMapBuilder(PlayerRoster roster, int kind, Map viewIds) {
        this.kind = kind;
        first = roster;
        second = viewIds;
    }

    /**
     * View use: only createView fits an instance built here, since buildViewIdMap would cast these
     * fields as roster and map.
     */
    public CardSetMapBuilder(Object presenter, GameSingleton table, int kind, boolean unused) {
        this.kind = kind;
        first = presenter;
        second = table;
    }

    public Map<Integer, Integer> buildViewIdMap() {
        HashMap<Integer, Integer> ids = new HashMap<>();
        // TaggedAdapter kind 13 gives each seat number a renderer, and that renderer's Position
        // looks up the view id in second. A Position missing from the map gives the seat a null
        // id.
        for (Map.Entry<Integer, CardSetRenderer> e : new TaggedAdapter(first, 13).buildPositionMap().entrySet()) {
            ids.put(e.getKey(), (Integer) ((Map) second).get(e.getValue().position));
        }
        return ids;
    }

    @Override
    public Object createView(View view, CardLike card) {
        ((CardSetButtonManyPlayerView) view).setCardSet((Hand) card);
        return view;
    }
}
