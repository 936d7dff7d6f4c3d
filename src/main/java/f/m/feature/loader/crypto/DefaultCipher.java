package f.m.feature.loader.crypto;

import f.m.feature.api.TextCipher;

class DefaultCipher implements TextCipher {
    @Override

    public String decrypt(String str) {
        return Crypto.decrypt(str);
    }

    @Override

    public String encrypt(String str) {
        return Crypto.encrypt(str);
    }
}
