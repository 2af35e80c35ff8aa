/*
 * Turns strings into pinyin initials using a dictionary parsed from the "pinyin" asset.
 * loadDictionary parses the asset on a background thread into two index-aligned lists of codes and
 * syllables, held in volatile static fields; until that finishes, lookups find no dictionary and
 * non-ASCII characters are left out. getGbCode maps one character to a code from its GB2312 bytes,
 * getCharPinyin picks that code's syllable, and getPinyinInitials keeps single-byte characters and
 * replaces the rest by the first letter of their syllable. A load failure clears loaded, after
 * which getPinyinInitials returns null.
 */
package com.sankuai.meituan.switchtestenv;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 主要负责提取汉字信息<br/>
 */
public final class CharacterParser {

    /**
     * Entry start codes, index-aligned with pinyinLetters; null until a load succeeds.
     */
    public static volatile List<Integer> pinyinCodes;

    public static volatile List<String> pinyinLetters;

    /**
     * Cleared only by a failed load; after that, loadDictionary does nothing and getPinyinInitials
     * returns null.
     */
    public static volatile boolean loaded = true;

    static {
        Paladin.record(2861445911548164593L);
    }

    public static void loadDictionary(final Context context) {
        if (!loaded) {
            return;
        }
        // load only once/process.
        if (pinyinCodes != null && pinyinLetters != null && pinyinCodes.size() > 0 && pinyinLetters.size() == pinyinCodes.size()) {
            return;
        }
        // Returns at once; lookups made before this thread finishes see no dictionary.
        Jarvis.newThread("switchtestenv-CharacterParser", new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                String content = null;
                try {
                    inputStream = context.getAssets().open(Paladin.trace("pinyin"));
                    byte[] buffer = new byte[inputStream.available()];
                    inputStream.read(buffer);
                    content = new String(buffer, "utf8");
                } catch (Exception e) {
                    loaded = false;
                    content = null;
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (content == null) {
                    return;
                }
                try {
                    // Each entry is a minus sign, a positive integer, a comma and lowercase
                    // letters, e.g. "-100,ab" gives code -100 and syllable "ab"; text between
                    // entries is skipped.
                    Pattern pinyinPattern = Pattern.compile("-[1-9]\\d*,[a-z]+");
                    Matcher matcher = pinyinPattern.matcher(content);
                    List<Integer> codes = new ArrayList<Integer>();
                    List<String> letters = new ArrayList<String>();
                    while (matcher.find()) {
                        String[] codeLetter = matcher.group().split(",");
                        codes.add(Integer.valueOf(codeLetter[0]));
                        letters.add(codeLetter[1]);
                    }
                    // Letters are set before codes because readers test pinyinCodes first, so a
                    // non-null pinyinCodes means pinyinLetters is already in place.
                    pinyinLetters = letters;
                    pinyinCodes = codes;
                } catch (Exception e) {
                    // Any parse error, such as an integer outside int range, disables pinyin and
                    // discards the partial lists.
                    loaded = false;
                    pinyinCodes = null;
                    pinyinLetters = null;
                }
            }
        }).start();
    }

    /**
     * 获取单个字符的GB2312编码值，失败时返回0.
     */
    private static int getGbCode(String text) {
        int gbCode = 0;
        try {
            byte[] bText = text.getBytes("gb2312");
            if (bText == null || bText.length > 2 || bText.length <= 0) {
                throw new RuntimeException("illegal resource string");
            }
            if (bText.length == 1) {
                gbCode = bText[0];
            }
            if (bText.length == 2) {
                // This equals the big-endian two-byte value minus 65536: bytes 0xB0 0xA1 read as
                // -80 and -95, giving 176*256+161-65536 = -20319.
                int code1 = bText[0] + 256;
                int code2 = bText[1] + 256;
                gbCode = (code1) * 256 + code2 - 65536;
            }
        } catch (Exception e) {
        }
        return gbCode;
    }

    /**
     * 单个字符的拼音，ASCII字符原样返回，查不到时返回null
     */
    private static String getCharPinyin(String sourceChar) {
        int gbCode = getGbCode(sourceChar);
        String initial = null;
        // Codes 1 to 159 are single-byte characters and are returned as they are; all other codes,
        // including the 0 failure code, go to the dictionary.
        if (gbCode > 0 && gbCode < 160) {
            initial = String.valueOf((char) gbCode);
        } else {
            if (pinyinCodes == null || pinyinCodes.size() <= 0) {
                return initial;
            }
            // Scanning from the end takes the last entry whose code is not above gbCode, so with
            // codes in ascending order each entry covers the codes up to the next entry's; if no
            // entry qualifies, the result stays null.
            int i = pinyinCodes.size() - 1;
            for (; i >= 0; i--) {
                if (pinyinCodes.get(i) <= gbCode) {
                    initial = pinyinLetters.get(i);
                    break;
                }
            }
        }
        return initial;
    }

    /**
     * 单个字符拼音的首字母
     */
    private static String getCharInitial(String sourceChar) {
        String pinyin = getCharPinyin(sourceChar);
        if (TextUtils.isEmpty(pinyin)) {
            return null;
        }
        return String.valueOf(pinyin.charAt(0));
    }

    /**
     * 字符串拼音，单字节字符保留原输入
     */
    private static String getPinyin(String str) {
        if (!loaded) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        String tempStr = null;
        String pinyinStr = null;
        for (int i = 0; i < str.length(); i++) {
            tempStr = str.substring(i, i + 1);
            boolean ascii = (tempStr.getBytes().length == 1);
            pinyinStr = ascii ? tempStr : getCharPinyin(tempStr);
            if (!TextUtils.isEmpty(pinyinStr)) {
                sb.append(pinyinStr);
            }
        }
        return sb.toString();
    }

    /**
     * 字符串简拼，单字节字符保留原输入
     */
    public static String getPinyinInitials(String str) {
        if (!loaded) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        String tempStr = null;
        String pinyinStr = null;
        // A null str throws NullPointerException and an empty one gives ""; characters that are
        // one byte in the default charset are kept unchanged, and each other character adds one
        // initial or nothing.
        for (int i = 0; i < str.length(); i++) {
            tempStr = str.substring(i, i + 1);
            boolean ascii = (tempStr.getBytes().length == 1);
            pinyinStr = ascii ? String.valueOf(tempStr.charAt(0)) : getCharInitial(tempStr);
            if (!TextUtils.isEmpty(pinyinStr)) {
                sb.append(pinyinStr);
            }
        }
        return sb.toString();
    }
}
