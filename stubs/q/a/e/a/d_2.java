// Stand-in for Android-skin-support's skin resources (shrunk name d): holds the strategy that
// serves skin resources; u() goes back to the app's own resources.
package q.a.e.a;

import skin.core.SkinManager;

public final class d_2 {
    private static final d_2 instance = new d_2();
    private SkinManager.SkinStrategy strategy;

    public static d_2 h() {
        return instance;
    }

    public synchronized void v(SkinManager.SkinStrategy strategy) {
        this.strategy = strategy;
    }

    public synchronized void u() {
        strategy = null;
    }

    public synchronized SkinManager.SkinStrategy strategy() {
        return strategy;
    }
}
