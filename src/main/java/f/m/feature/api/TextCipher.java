package f.m.feature.api;

public interface TextCipher {
    String decrypt(String input);
    String encrypt(String input);
}
