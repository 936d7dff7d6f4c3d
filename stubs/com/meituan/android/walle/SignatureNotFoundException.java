// Stand-in for Meituan Walle's SignatureNotFoundException (the Walle library is not served).
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
