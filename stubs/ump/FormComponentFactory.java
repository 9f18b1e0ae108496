// Stand-in for the UMP form sub-component.
package ump;

public final class FormComponentFactory {
    public final ConsentModule module;

    public FormComponentFactory(ConsentModule module) {
        this.module = module;
    }
}
