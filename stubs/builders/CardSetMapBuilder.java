// Stand-in for the analytics connector listener and its "fiam" holder.
package builders;

import java.util.Set;

public final class CardSetMapBuilder {
    public CardSetMapBuilder listener;
    public Set names;

    public CardSetMapBuilder(int kind) {
    }
}
