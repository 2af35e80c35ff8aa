/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, using the fixed IV_SPEC and a raw
 * key from the caller. Each method builds its own Cipher and streams data through it in
 * BUFFER_SIZE chunks. encryptToFile writes a byte array to a file, decryptFile reads a file back
 * into bytes, and decryptStream, the only public method, copies a decrypted stream into an output
 * stream.
 */
package com.meituan.android.qq.dylib.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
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

public final class AesCipherUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(5372901027496146498L);
    }

    /**
     * Chunk size for the copy loops; it bounds each read, not the total data size.
     */
    public static final int BUFFER_SIZE = 4096;

    /**
     * Encryption and decryption share this IV, so data decrypts only with the same one; CBC needs
     * 16 bytes here, or init throws InvalidAlgorithmParameterException.
     */
    public static final IvParameterSpec IV_SPEC = new IvParameterSpec("*WZP#5l*oI#RgMAd".getBytes(StandardCharsets.UTF_8));

    private static void encryptToFile(byte[] data, String outputFile, byte[] key)
            throws IOException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        Object[] args = {data, outputFile, key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a redirect for this static method, the dispatched call replaces
        // the body and the method returns early.
        if (PatchProxy.isSupport(args, null, redirect, true, "2fd76c33c7f50e1ddd63c9e5c5852142", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "2fd76c33c7f50e1ddd63c9e5c5852142");
            return;
        }

        File output = new File(outputFile);
        if (!output.exists()) {
            output.createNewFile();
        }

        byte[] buffer = new byte[BUFFER_SIZE];

        // AES - CBC模式
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key must be 16, 24 or 32 bytes, or init throws InvalidKeyException; a null key makes
        // SecretKeySpec throw IllegalArgumentException.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), IV_SPEC);

        // Closing cos runs the cipher's final step and writes the padding, which flush alone does
        // not do. With PKCS5, 20 input bytes become 32 output bytes, and 32 become 48, because a
        // full padding block is added when the length is a multiple of 16.
        try (InputStream is = new ByteArrayInputStream(data);
             CipherOutputStream cos = new CipherOutputStream(new FileOutputStream(output), cipher); ) {

            for (int len; (len = is.read(buffer)) != -1; ) {
                cos.write(buffer, 0, len);
            }
            cos.flush();
        }
    }

    private static byte[] decryptFile(File input, byte[] key)
            throws IOException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        Object[] args = {input, key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e62447dd952787d57ee2bf749aaf1ba4", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, null, redirect, true, "e62447dd952787d57ee2bf749aaf1ba4");
        }

        byte[] buffer = new byte[BUFFER_SIZE];

        // AES - CBC模式
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), IV_SPEC);

        // The output is the ciphertext minus the 1 to 16 padding bytes stripped at the end, so a
        // 48-byte file yields between 32 and 47 bytes.
        try (CipherInputStream cinput = new CipherInputStream(new FileInputStream(input), cipher);
             ByteArrayOutputStream baos = new ByteArrayOutputStream(); ) {

            for (int len; (len = cinput.read(buffer)) != -1; ) {
                baos.write(buffer, 0, len);
            }

            baos.flush();
            return baos.toByteArray();
        }
    }
    /**
     * 使用密钥解密输入流并写入输出流，完成后关闭输出流
     *
     * @param input  输入流
     * @param output 输出流
     * @param key    密钥
     */
    public static void decryptStream(InputStream input, OutputStream output, byte[] key)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, IOException {
        Object[] args = {input, output, key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8da7327dc0d0501c1fb6bdc2808c266e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "8da7327dc0d0501c1fb6bdc2808c266e");
            return;
        }

        byte[] buffer = new byte[BUFFER_SIZE];

        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), IV_SPEC);

        // Aliasing output as closableOutput makes the try close the caller's stream too, and
        // closing cinput closes input, so neither stream can be reused after the call.
        try (CipherInputStream cinput = new CipherInputStream(input, cipher);
             OutputStream closableOutput = output) {

            for (int len; (len = cinput.read(buffer)) != -1; ) {
                // Writes go straight to output; closableOutput exists only so the stream gets
                // closed.
                output.write(buffer, 0, len);
            }
            output.flush();
        }
    }

}
