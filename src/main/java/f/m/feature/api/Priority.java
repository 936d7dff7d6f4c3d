package f.m.feature.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Priority {
    int MODE_HIDDEN = 0;
    int MODE_VISIBLE = 1;
}
