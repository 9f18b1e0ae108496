/*
 * Keys of PluralRules.messages, where each constant has exactly one message.
 */
package app.text;

/** How a name ends, for the German genitive ("Hans'", "Max'", "Toms"). */
public enum PluralSuffix {
    S, DEFAULT, VOCAL_OR_XZ
}
