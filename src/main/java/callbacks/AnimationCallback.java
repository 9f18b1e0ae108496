package callbacks;

import app.game.GameFragment;

/** Game role, kind 9: "reset scores" confirmed, clears the per-player and last-games records. */
public final class AnimationCallback implements Runnable {
    public final Object target;
    public final int kind;

    public AnimationCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        GameFragment host = (GameFragment) target;
        host.nameStore.clear();
        host.statsStore.clear();
    }
}
