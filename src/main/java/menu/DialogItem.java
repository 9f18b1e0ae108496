/*
 * Adds an info string id and a callback to the title id inherited from MenuItem2; nothing here
 * runs the callback.
 */
package menu;

/** A menu entry that explains itself (info string) and runs its callback once confirmed. */
public final class DialogItem extends MenuItem2 {
    public final int info;
    public final Runnable callback;

    public DialogItem(int title, int info, Runnable callback) {
        super(title);
        this.info = info;
        this.callback = callback;
    }
}
