package com.example.innovate.wisdomschool.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES decryption of scanned QR texts.
 * A text is made by: DES, ECB mode, PKCS5 padding, key = the first 8 bytes of the key text in
 * UTF-8 (for "YOUR_DES_KEY" that is "YOUR_DES"), plain text in UTF-8, cipher bytes in Base64.
 */
public class DeciyptionUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Returns the plain text of data, or null when data is not such a text (empty, not Base64,
     * not a whole number of 8-byte blocks, wrong key or padding).
     */
    public static String decryptDES(String data, String key) {
        try {
            byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
            if (encrypted.length == 0) {
                // A DES text is at least one 8-byte block; an empty one decrypts to nothing.
                return null;
            }
            SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(UTF_8)));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(encrypted), UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
