package f.m.feature.loader.crypto;

import android.util.SparseArray;

import java.util.Random;

class KeyTable {
    private static final char[] HEX_CHARS = new char[]{'a', 'b', 'c', 'd', 'e', 'f', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    private static SparseArray<String> KEY_TABLE = new SparseArray<>(16);

    static {
        KEY_TABLE.put('a', "rz18efAXUbdiaO7k");
        KEY_TABLE.put('b', "rz18efAXUbdiaE7k");
        KEY_TABLE.put('c', "rz28efAXUbdiaO7k");
        KEY_TABLE.put('d', "rz38efAXUbdiaE7k");
        KEY_TABLE.put('e', "rU18efAXUbdiaE7k");
        KEY_TABLE.put('f', "Rz18efAXybdiaE7k");
        KEY_TABLE.put('0', "Rz18efBXUbdia07k");
        KEY_TABLE.put('1', "Rz18efBXUbdiaE7k");
        KEY_TABLE.put('2', "Rz18efBXUbdiaE8k");
        KEY_TABLE.put('3', "Rz18efBXGbdiaE8k");
        KEY_TABLE.put('4', "Rz19efBXGbdiaE8k");
        KEY_TABLE.put('5', "Rz16efBXGbdiaE8k");
        KEY_TABLE.put('6', "Rz12efBXGbdiaE8k");
        KEY_TABLE.put('7', "Rz16efBXGEdiaE8k");
        KEY_TABLE.put('8', "Rz16efBXGEdiaE9k");
        KEY_TABLE.put('9', "Rz16efBXGEdiaZ9k");
    }

    public static int randomIndex() {
        return new Random(System.currentTimeMillis()).nextInt(HEX_CHARS.length);
    }

    public static String randomKey() {
        int index = randomIndex();
        return keyForIndex(HEX_CHARS[index]);
    }

    public static char charAt(int index) {
        if (index < HEX_CHARS.length) {
            return HEX_CHARS[index];
        }
        throw new IllegalArgumentException("ContentPrivateKey: out of index");
    }

    public static String keyForIndex(int index) {
        if (index < KEY_TABLE.size()) {
            return KEY_TABLE.get(HEX_CHARS[index]);
        }
        return null;
    }

    public static SparseArray<String> table() {
        return KEY_TABLE;
    }
}
