// Stand-in for AndroidX PreferenceScreen: the root of an inflated preference XML.
package androidx.preference;

public class PreferenceScreen extends PreferenceGroup {
}
