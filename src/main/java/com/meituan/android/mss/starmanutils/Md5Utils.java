/*
 * Hashes a string to an MD5 hex string, reusing MessageDigest objects from a shared pool of at
 * most five. md5 borrows a digest, hashes with it, resets it and hands it back. Pool access is
 * locked on the class, so a borrowed digest is held by one caller only.
 */
package com.meituan.android.mss.starmanutils;

import com.meituan.android.paladin.Paladin;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;

public class Md5Utils {
    static {
        Paladin.record(8725272090131022400L);
    }

    public static final int POOL_SIZE = 5;
    public static final LinkedList<MessageDigest> digestPool = new LinkedList<>();

    private static MessageDigest obtainDigest() {
        MessageDigest digest = null;
        synchronized (Md5Utils.class) {
            if (!digestPool.isEmpty()) {
                digest = digestPool.poll();
            }
        }
        if (digest == null) {
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        return digest;
    }

    /**
     * When the pool already holds POOL_SIZE entries, the digest is dropped. Push and poll both
     * work at the list head, so the newest digest is reused first.
     */
    private static void recycleDigest(MessageDigest digest) {
        synchronized (Md5Utils.class) {
            if (digestPool.size() >= POOL_SIZE) {
                return;
            }
            digestPool.push(digest);
        }
    }

    public static String md5(String param) {
        MessageDigest digest = obtainDigest();
        String result;
        if (digest != null) {
            digest.update(param.getBytes());
            // Sign 1 reads the bytes as a positive number. Leading zero nibbles are not printed,
            // so the hex can be shorter than 32 characters.
            result = new BigInteger(1, digest.digest()).toString(16);
            digest.reset();
        } else {
            // Without MD5, the string's hashCode in decimal is returned instead.
            result = String.valueOf(param.hashCode());
        }
        if (digest != null) {
            recycleDigest(digest);
        }
        return result;
    }
}
