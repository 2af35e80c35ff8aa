/*
 * Encrypts or decrypts a whole stream with AES in CBC mode with PKCS5 padding. It uses the
 * caller's key and the one fixed IV in IV_SPEC for both directions. Each method builds its own
 * Cipher and pumps data through a 4096-byte buffer. Each also closes both streams it is handed, so
 * callers cannot use them afterwards.
 */
package com.meituan.android.pin.dydx.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesStreamCipher {
    public static final int BUFFER_SIZE = 4096;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final IvParameterSpec IV_SPEC;

    static {
        Paladin.record(3871348995202093785L);
        // The IV is the UTF-8 bytes of a fixed 16-character ASCII string, which is exactly the 16
        // bytes AES-CBC requires. Because encrypt and decrypt share this IV, data written by one
        // is readable by the other when given the same key.
        IV_SPEC = new IvParameterSpec("*WZP#5l*oI#RgMAd".getBytes(StandardCharsets.UTF_8));
    }

    public static void encrypt(InputStream inputStream, OutputStream outputStream, byte[] key) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, IOException {
        Object[] params = {inputStream, outputStream, key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport finds a registered redirect for this method, the call goes to
        // accessDispatch and the body below does not run.
        if (PatchProxy.isSupport(params, null, redirect, true, "fbcdff6f71abfa11dc968369fe11a4f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "fbcdff6f71abfa11dc968369fe11a4f0");
            return;
        }
        byte[] buffer = new byte[4096];
        Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE. init throws InvalidKeyException unless the key is 16, 24
        // or 32 bytes long.
        instance.init(1, new SecretKeySpec(key, "AES"), IV_SPEC);
        // The cipher stream (and with it the output) is closed first, the source stream last
        try (InputStream source = inputStream;
             CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, instance)) {
            while (true) {
                int read = source.read(buffer);
                if (read == -1) {
                    break;
                }
                cipherOutputStream.write(buffer, 0, read);
            }
            // flush emits only complete blocks. The final padded block is written when the try
            // block closes the cipher stream, so the output is always a multiple of 16 bytes: 4096
            // input bytes become 4112, and empty input becomes 16.
            cipherOutputStream.flush();
        }
    }

    public static void decrypt(InputStream inputStream, OutputStream outputStream, byte[] key) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, IOException {
        byte[] buffer = new byte[4096];
        Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 2 is Cipher.DECRYPT_MODE. The key must be the one used by encrypt, since the IV is
        // the same in both directions.
        instance.init(2, new SecretKeySpec(key, "AES"), IV_SPEC);
        // The output stream is closed first, the cipher stream (and with it the input) last
        try (CipherInputStream cipherInputStream = new CipherInputStream(inputStream, instance);
             OutputStream target = outputStream) {
            while (true) {
                // CipherInputStream strips the padding, so 4112 encrypted bytes read back as the
                // original 4096.
                int read = cipherInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                target.write(buffer, 0, read);
            }
            target.flush();
        }
    }
}
