package app.channel.codec;

import f.m.feature.loader.crypto.Crypto;

/**
 * The channel values' cipher: the modules' shared Crypto.
 */
public class StringCipher {
    public static String encrypt(String text) {
        return Crypto.encrypt(text);
    }

    public static String decrypt(String text) {
        return Crypto.decrypt(text);
    }
}
