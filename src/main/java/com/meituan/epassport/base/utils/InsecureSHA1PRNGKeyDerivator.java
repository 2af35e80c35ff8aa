/*
 * Stand-in for the key derivator that replaced SecureRandom's "SHA1PRNG" seeding (the original helper is
 * not in the tree): it derives the key bytes from the seed with SHA-1 over seed and a block counter. The
 * bytes differ from the original SHA1PRNG stream, so data sealed by an original build won't open.
 */
package com.meituan.epassport.base.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class InsecureSHA1PRNGKeyDerivator {

    private InsecureSHA1PRNGKeyDerivator() {
    }

    static byte[] deriveInsecureKey(byte[] seed, int keySizeInBytes) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] key = new byte[keySizeInBytes];
            for (int offset = 0, counter = 0; offset < keySizeInBytes; counter++) {
                sha1.update(seed);
                sha1.update(new byte[]{(byte) (counter >>> 24), (byte) (counter >>> 16), (byte) (counter >>> 8), (byte) counter});
                byte[] block = sha1.digest();
                int n = Math.min(block.length, keySizeInBytes - offset);
                System.arraycopy(block, 0, key, offset, n);
                offset += n;
            }
            return key;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
