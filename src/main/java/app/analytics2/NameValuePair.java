/*
 * A serializable name/value pair of strings, used as one field of a log upload.
 */
package app.analytics2;

import java.io.Serializable;

public class NameValuePair implements Serializable {
    public String name;
    public String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
