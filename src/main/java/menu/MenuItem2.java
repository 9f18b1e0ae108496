/*
 * Base of DialogItem, holding only an int title id.
 */
package menu;

/** An in-game menu entry: its title string. */
public class MenuItem2 {
    public final int title;

    public MenuItem2(int title) {
        this.title = title;
    }
}
