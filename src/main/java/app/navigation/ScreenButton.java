/*
 * The observers shown, StateListener and GameOverObserver, act only on GAME.
 */
package app.navigation;

/** Screen events published by the activity's GameViewModel. */
public enum ScreenButton {
    SHOW, SHOW_ON_BACK, LOAD, FINISHED, GAME
}
