/*
 * Declares a one-method callback interface whose onFinished takes no arguments and returns
 * nothing.
 */
package pay.util;

public interface PayCallback {

    void onFinished();
}
