// Stand-in for the UMP form settings type.
package ump;

public final class FormSettings {
}
