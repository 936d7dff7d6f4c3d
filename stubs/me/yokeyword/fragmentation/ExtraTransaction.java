// Stand-in for Fragmentation's (me.yokeyword.fragmentation) ExtraTransaction: a start with custom
// animations, run by the delegate that made it.
package me.yokeyword.fragmentation;

public class ExtraTransaction {
    private final SupportFragmentDelegate delegate;
    private int enter;
    private int exit;

    ExtraTransaction(SupportFragmentDelegate delegate) {
        this.delegate = delegate;
    }

    public ExtraTransaction setCustomAnimations(int enter, int exit) {
        this.enter = enter;
        this.exit = exit;
        return this;
    }

    public void start(ISupportFragment toFragment) {
        delegate.startWith(toFragment, 0, enter, exit, false);
    }
}
