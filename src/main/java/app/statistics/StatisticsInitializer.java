/*
 * Acts as the service entry point that stores the config in StatisticsManager, then sends pending
 * data and flushes buffered logs.
 */
package app.statistics;

import app.statistics.log.AnaLogger;
import app.statistics.model.StatisticsConfig;
import app.statistics.model.StatisticsListener;
import com.pellerix.feature.statistics.inside.LogIpc;
import com.pellerix.feature.statistics.inside.StatisticsReporter;
import lib.service.spi.core.annotation.ServiceImpl;

@ServiceImpl
public class StatisticsInitializer implements StatisticsListener {

    @Override
    public void onInit(StatisticsConfig config) {
        // This must run first, because flush calls getConfig, which throws until init has stored a
        // config; a second onInit also throws.
        StatisticsManager.getInstance().init(config);

        StatisticsReporter.getInstance().sendPending();
        flush();
    }

    @Override
    public void flush() {
        AnaLogger.debug("--flush--log--");
        if (StatisticsManager.getConfig().isRealtime()) {
            LogIpc.flush();
        } else {
            // In batched mode, only the main process flushes the reporter directly.
            if (LogIpc.checkMainProcess(StatisticsManager.getContext())) {
                StatisticsReporter.getInstance().flush();
            }
        }

    }

}
