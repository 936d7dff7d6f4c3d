package f.m.feature.loader.crypto;

import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import f.m.feature.api.ModuleHost;
import f.m.feature.api.TextCipher;
import f.m.feature.loader.ServiceLocator;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {

    private static TextCipher instance;

    public static String decrypt(String str) {
        return decryptWith(KeyTable.table(), str);
    }

    private static String decryptWith(SparseArray<String> table, String str) {
        if (table == null || table.size() == 0) {
            return str;
        }
        if (str == null) {
            return str;
        }
        try {
            byte[] bytes = Base64.decode(str, Base64.DEFAULT);
            // The last byte names the key the text was encrypted with
            byte keyIndex = bytes[bytes.length - 1];
            String key = table.get(Integer.valueOf(keyIndex));
            if (!TextUtils.isEmpty(key)) {
                byte[] temp = new byte[bytes.length - 1];
                System.arraycopy(bytes, 0, temp, 0, temp.length);
                bytes = temp;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            Key keySpec = new SecretKeySpec(key.getBytes(), "AES");
            AlgorithmParameterSpec iv = new IvParameterSpec(key.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
            bytes = cipher.doFinal(bytes);
            int length = bytes.length;
            // Drop the zero padding
            int len = 0;
            for (int i = 0; i < length; i++) {
                if (bytes[i] == 0) {
                    break;
                }
                len += 1;
            }
            return new String(bytes, 0, len);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static synchronized TextCipher getInstance() {
        if (instance != null) {
            return instance;
        }
        ModuleHost host = ServiceLocator.load(ModuleHost.class);
        instance = host.getConfig();
        if (instance == null) {
            instance = new DefaultCipher();
        }
        return instance;
    }

    public static String encrypt(String str) {
        int randomIndex = KeyTable.randomIndex();
        String key = KeyTable.keyForIndex(randomIndex);
        return encryptWith(randomIndex, key, str);
    }

    private static String encryptWith(int index, String key, String str) {
        if (key == null) {
            return str;
        }
        try {
            byte[] keyBytes = key.getBytes();
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockLength = cipher.getBlockSize();
            byte[] srcBytes = str.getBytes();
            int len = srcBytes.length;
            if (len % blockLength != 0) {
                len = len + (blockLength - (len % blockLength));
            }
            byte[] bytes = new byte[len];
            System.arraycopy(srcBytes, 0, bytes, 0, srcBytes.length);
            Key keySpec = new SecretKeySpec(keyBytes, "AES");
            AlgorithmParameterSpec iv = new IvParameterSpec(keyBytes);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
            byte[] keyIndex = cipher.doFinal(bytes);
            byte[] result = new byte[keyIndex.length + 1];
            System.arraycopy(keyIndex, 0, result, 0, keyIndex.length);
            byte[] indexBytes = new byte[1];
            indexBytes[0] = (byte) KeyTable.charAt(index);
            System.arraycopy(indexBytes, 0, result, keyIndex.length, indexBytes.length);
            return Base64.encodeToString(result, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
