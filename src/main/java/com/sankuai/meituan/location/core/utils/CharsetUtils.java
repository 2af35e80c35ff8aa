package com.sankuai.meituan.location.core.utils;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

/** Guesses the charset of raw text bytes such as a Wi-Fi SSID. */
public class CharsetUtils {

    /** "UTF-8" when the first length bytes decode as UTF-8 without error, else "GBK". */
    public static String detectEncode(byte[] bytes, int length) {
        if (bytes == null) {
            return "UTF-8";
        }
        try {
            Charset.forName("UTF-8").newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes, 0, Math.min(length, bytes.length)));
            return "UTF-8";
        } catch (CharacterCodingException e) {
            return "GBK";
        }
    }
}
