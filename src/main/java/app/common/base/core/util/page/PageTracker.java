package app.common.base.core.util.page;

import vector.AppGlobals;
import vector.stats.StatsReporter;

/**
 * Ends a page's visit in the stats tool when its view goes away.
 */
public class PageTracker {

    public static void onPageDestroyed(String pageName) {
        StatsReporter.INSTANCE.logTagIfPresent(AppGlobals.getAppContext(), pageName);
    }
}
