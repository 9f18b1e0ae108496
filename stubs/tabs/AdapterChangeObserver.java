// Stand-in for Material TabLayoutMediator.PagerAdapterObserver (the pager's pages never change, so nothing notifies it).
package tabs;

public class AdapterChangeObserver {
    public AdapterChangeObserver(TabMediator mediator, int kind) {
    }
}
