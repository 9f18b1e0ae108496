/*
 * bind animates views from CardViewArgs; onDestroy drops the references that bind kept.
 */
package app.cardview;

public interface CardViewBinder {
    void bind(CardViewArgs args);

    void onDestroy();
}
