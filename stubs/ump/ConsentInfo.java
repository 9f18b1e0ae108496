// Stand-in for the UMP consent information as Main names it; module is the info updater.
package ump;

public final class ConsentInfo extends consent.ConsentInfo {
    public ConsentModule module;
}
