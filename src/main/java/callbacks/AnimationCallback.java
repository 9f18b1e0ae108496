/*
 * Its run clears the name store and the stats store of the GameFragment held in target. A separate
 * list collects whatever register is given.
 */
package callbacks;

import app.game.GameFragment;

/**
 * Game role, kind 9: "reset scores" confirmed, clears the per-player and last-games records.
 * Stand-in role (kind 17): the measurement client that keeps the registered event listeners.
 */
public final class AnimationCallback implements Runnable {
    public final Object target;
    public final int kind;
    public Object listener;
    public final java.util.ArrayList registered = new java.util.ArrayList();

    public AnimationCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Leaves target null, and run dereferences target, so run needs an instance built with a
     * GameFragment.
     */
    public AnimationCallback(int kind, boolean flag) {
        this(null, kind);
    }

    public void register(Object task) {
        registered.add(task);
    }

    @Override
    public void run() {
        GameFragment host = (GameFragment) target;
        // The stores are cleared in sequence; if the first call throws, the second store keeps its
        // data.
        host.nameStore.clear();
        host.statsStore.clear();
    }
}
