/*
 * Untyped, mutable fields filled by ComputerActionPresenter.createGameState, which leaves sound
 * unset.
 */
package state;

/** What the turn board shows: hands, roster, sound and whether knocking is possible. */
public final class GameState {
    public Object sound;
    public Object ownHand;
    public Object opponentHand;
    public Object roster;
    public boolean canStop;
    public boolean finished;
    public int animationDuration;
}
