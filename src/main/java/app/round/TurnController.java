/*
 * Holder of untyped, public, mutable inputs that the result tables read once the fragment has
 * filled them.
 */
package app.round;

/** The inputs of the round-result tables, set by RoundResultFragment. */
public final class TurnController {
    public Object playerNames;
    public Object roster;
    public Object cardFormatter;
    public Object rankFormatter;
    public Object localeName;
    public Object infoItems;
}
