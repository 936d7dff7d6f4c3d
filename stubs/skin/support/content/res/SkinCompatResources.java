// Stand-in for Android-skin-support's skin.support.content.res.SkinCompatResources: holds the
// strategy that serves skin resources; reset() goes back to the app's own resources.
package skin.support.content.res;

import skin.core.SkinManager;

public final class SkinCompatResources {
    private static final SkinCompatResources instance = new SkinCompatResources();
    private SkinManager.SkinStrategy strategy;

    public static SkinCompatResources getInstance() {
        return instance;
    }

    public synchronized void reset(SkinManager.SkinStrategy strategy) {
        this.strategy = strategy;
    }

    public synchronized void reset() {
        strategy = null;
    }

    public synchronized SkinManager.SkinStrategy strategy() {
        return strategy;
    }
}
