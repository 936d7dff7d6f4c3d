/*
 * An ArrayList of the name/value pairs sent in a log upload, with lookup by name.
 */
package app.analytics2;

import java.util.ArrayList;
import java.util.Iterator;

public class LogDataList extends ArrayList<NameValuePair> {

    /**
     * Returns the first matching pair's value, or null when no name matches; a pair with a null
     * name throws.
     */
    public String getValue(String name) {
        NameValuePair found = null;
        Iterator<NameValuePair> iterator = this.iterator();

        while (iterator.hasNext()) {
            NameValuePair pair = iterator.next();
            if (pair.name.equals(name)) {
                found = pair;
                break;
            }
        }

        if (found != null) {
            return found.value;
        } else {
            return null;
        }
    }
}
