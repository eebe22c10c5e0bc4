/*
 * Produces uppercase hex MD5 digests of strings and keeps a lazily created singleton holding
 * precomputed digests of a few fixed keys. newInstance builds that singleton once with
 * double-checked locking, and construction is refused on the main thread, so the first call must
 * come from a background thread.
 */
package com.example.innovate.wisdomschool.helper;

import android.os.Looper;
import android.util.AndroidRuntimeException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Helper {

    /**
     * volatile so that a thread seeing a non-null reference also sees the fully set fields.
     */
    private static volatile MD5Helper mMd5Instance = null;

    private MD5Helper() {
        if (Looper.myLooper() == Looper.getMainLooper()){
            throw new AndroidRuntimeException("this class don't allow instanced on MainThread !");
        }
        // The field initializers to null run before this constructor body even though they are
        // declared later, so these assignments are the values that remain.
        MD5_TRUE = encryptByMd5("true");
        MD5_FALSE = encryptByMd5("false");
        MD5_LOGGED = encryptByMd5("is_logged");
        MD5_RECEIVE_PUSH = encryptByMd5("receive_push");
        MD5_AUTO_DOWNLOAD = encryptByMd5("auto_download");
        MD5_HEAD_IMG = encryptByMd5("head_img");
    }

    public static MD5Helper newInstance(){
        if (mMd5Instance == null){
            synchronized (MD5Helper.class){
                if (mMd5Instance == null){
                    mMd5Instance = new MD5Helper();
                }
            }
        }
        return mMd5Instance;
    }

    public static String encryptByMd5(String encryptTarget) {
        // Null or empty input skips hashing and returns null, as does a missing algorithm.
        if (encryptTarget != null && encryptTarget.length() > 0) {
            try {
                MessageDigest md = MessageDigest.getInstance("md5");
                // getBytes with no charset uses the platform default, so non-ASCII input hashes
                // according to that encoding.
                md.update(encryptTarget.getBytes());
                byte[] digest = md.digest();//加密
                StringBuilder hex = new StringBuilder(digest.length * 2);
                for (int i : digest) {
                    // The mask keeps each byte in 0-255, so negative bytes do not print as
                    // sign-extended hex; the 0x100 bit, cut off again, keeps a leading zero.
                    hex.append(Integer.toHexString((0x000000FF & i) | 0x100).substring(1));
                }
                // 16 digest bytes give 32 hex characters; for example byte -1 becomes "ff" then
                // "FF", and byte 10 becomes "0a" then "0A".
                return hex.toString().toUpperCase();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /*md5--->string*/
    public String MD5_TRUE = null;
    public String MD5_FALSE = null;
    public String MD5_LOGGED = null;
    public String MD5_RECEIVE_PUSH = null;
    public String MD5_AUTO_DOWNLOAD = null;
    public String MD5_HEAD_IMG = null;
}
