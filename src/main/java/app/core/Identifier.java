/*
 * Wraps a string value; the boolean constructor argument is not stored.
 */
package app.core;

public final class Identifier {
    public final String value;

    public Identifier(String str, boolean b) {
        this.value = str;
    }
}
