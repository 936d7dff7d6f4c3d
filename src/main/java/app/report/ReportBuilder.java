/*
 * Abstract fluent builder that fills a ReporterEntity with an event code and key/value params;
 * subclasses decide how trackPage, sendEntity and send deliver it.
 */
package app.report;

import android.app.Activity;
import android.text.TextUtils;

import com.pellerix.library.base.entity.ReporterEntity;

public abstract class ReportBuilder {

    protected ReporterEntity entity;

    // the no-arg constructor leaves the entity unset, so it is created here on demand
    public ReportBuilder eventCode(String eventCode) {
        if (entity == null) {
            entity = new ReporterEntity();
        }
        entity.setEventCode(eventCode);
        return this;
    }

    public ReportBuilder(String pageName) {
        entity = new ReporterEntity(pageName);
    }

    public ReportBuilder() {
    }

    /**
     * Needs an entity from the page-name constructor or eventCode first; the literal slash-newline
     * pair is stripped, so "a/\nb" becomes "ab", while null or empty values are stored unchanged.
     */
    public ReportBuilder addParam(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            value = value.replace("/\n", "");
        }
        entity.put(key, value);
        return this;
    }

    public abstract void trackPage(Activity activity, String pageName);

    public abstract void sendEntity(ReporterEntity entity);

    public abstract void send();

}
