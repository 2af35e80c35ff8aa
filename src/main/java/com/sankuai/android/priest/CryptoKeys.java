package com.sankuai.android.priest;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * A helper class includes RSA, DES, and AES crypto keys. Note: the default key
 * bits of RSA is 2048, DES is 56, and AES is 128.
 * 
 */
public final class CryptoKeys {

    static {
        Paladin.record(-2540845291741538961L);
    }

    /** Predefined static strings */
    public static final String EMPTY_TEXT = "";
    public static final String ALGORITHM = "RSA";
    public static final String NO_TEXT = "";

    public static ChangeQuickRedirect changeQuickRedirect;

    /** Names of the keys in the RSA key map */
    public static final String PUBLIC_KEY_NAME = "RSAPublicKey";
    public static final String PRIVATE_KEY_NAME = "RSAPrivateKey";

    /** Default RSA key size */
    public static final int RSA_KEY_SIZE = 2048;

    /** DES key size */
    public static final int DES_KEY_SIZE = 56;

    /** AES key size */
    public static final int AES_KEY_SIZE = 128;

    /**
     * Generate a 56-bit DES key, to do the encryption and the decryption.
     * 
     * @return the DES key string in HEX.
     */
    private static String generateDesKey() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "");
        } else {
            try {
                KeyGenerator generator = KeyGenerator.getInstance(DesCipher.ALGORITHM);
                generator.init(DES_KEY_SIZE);
                SecretKey secretKey = generator.generateKey();
                byte[] keyBytes = secretKey.getEncoded();
                return HexUtils.toHexString(keyBytes);
            } catch (NoSuchAlgorithmException e) {
                // Ignore the check of NoSuchAlgorithmException
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Generate a 128-bit AES key, to do the encryption and the decryption.
     * 
     * @return the AES key string in HEX.
     */
    private static String generateAesKey() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "");
        } else {
            try {
                KeyGenerator generator = KeyGenerator.getInstance(AesCipher.ALGORITHM);
                generator.init(AES_KEY_SIZE);
                SecretKey secretKey = generator.generateKey();
                byte[] keyBytes = secretKey.getEncoded();
                return HexUtils.toHexString(keyBytes);
            } catch (NoSuchAlgorithmException e) {
                // Ignore the check of NoSuchAlgorithmException
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Initializes the RSA key pairs with the default key size.
     * 
     * @return RSA key pair map data structure
     */
    private static Map<String, Object> generateDefaultRsaKeyPair() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "");
        } else {
            return generateRsaKeyPair(RSA_KEY_SIZE);
        }
    }

    /**
     * Initializes the RSA key pairs with the specified key size (in bits).
     * 
     * @param keySize
     *        Specifies the key size (in bits).
     * @return RSA key pair map data structure
     */
    private static Map<String, Object> generateRsaKeyPair(int keySize) {
        if (PatchProxy.isSupport(new Object[]{keySize}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[]{keySize}, null, changeQuickRedirect, true, "");
        } else {
            Map<String, Object> keyMap = new HashMap<String, Object>(2);

            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(ALGORITHM);
                generator.initialize(keySize);
                KeyPair keyPair = generator.generateKeyPair();

                // Get RSA public key
                RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();

                // Get RSA private key
                RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();

                // Feed two keys in to the key map
                keyMap.put(PUBLIC_KEY_NAME, publicKey);
                keyMap.put(PRIVATE_KEY_NAME, privateKey);
                return keyMap;
            } catch (NoSuchAlgorithmException e) {
                // Ignore the check of NoSuchAlgorithmException
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Builds the HEX key string from the public RSA key.
     * 
     * @param keyMap
     *        RSA public/private key pairs
     * @return key string in HEX
     */
    private static String publicKeyToString(Map<String, Object> keyMap) {
        if (PatchProxy.isSupport(new Object[]{keyMap}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{keyMap}, null, changeQuickRedirect, true, "");
        } else {
            Key key = (Key) keyMap.get(PUBLIC_KEY_NAME);
            return HexUtils.toHexString(key.getEncoded());
        }
    }

    /**
     * Builds the HEX key string from the private RSA key.
     * 
     * @param keyMap
     *        RSA public/private key pairs
     * @return key string in HEX
     */
    private static String privateKeyToString(Map<String, Object> keyMap) {
        if (PatchProxy.isSupport(new Object[]{keyMap}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{keyMap}, null, changeQuickRedirect, true, "");
        } else {
            Key key = (Key) keyMap.get(PRIVATE_KEY_NAME);
            return HexUtils.toHexString(key.getEncoded());
        }
    }
}
