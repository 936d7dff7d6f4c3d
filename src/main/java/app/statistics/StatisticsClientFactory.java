/*
 * Supplies, as a registered service, a new LogBuilder as the SettingsEditor for each requested
 * preference file name.
 */
package app.statistics;

import f.m.feature.api.EditorProvider;
import f.m.feature.api.SettingsEditor;
import com.pellerix.feature.statistics.inside.LogBuilder;
import lib.service.spi.core.annotation.ServiceImpl;

@ServiceImpl
public class StatisticsClientFactory implements EditorProvider {
    @Override
    public SettingsEditor getEditor(String prefFile) {
        return new LogBuilder(prefFile);
    }

}
