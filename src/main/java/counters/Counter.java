/*
 * A tally that starts at 0 and goes up by one on each update call; kind is stored but not read
 * here.
 */
package counters;

/**
 * Kind-tagged helper. Kind 14: counts the human's turns (TurnController.counter).
 * Kind 6 (the consent form's load-failure listener, built by Main) is the ads/consent helper's part.
 */
public final class Counter {
    public final int kind;
    public int count;

    public Counter(int kind) {
        this.kind = kind;
    }

    public void update() {
        count++;
    }
}
