/*
 * Static helpers: one streams an asset into a file, and two flatten a set of maps into an
 * underscore-joined string, taking from each map only the entry its key iterator yields first.
 */
package com.lansalix.vadsdk.utils;

import android.content.res.AssetManager;

import com.meituan.android.paladin.Paladin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Map;

/**
 * sdk工具类。
 */
public final class SdkUtils {


    /**
     * 复制assets下文件。
     *
     * @param am    AssetManager。
     * @param sSrc  文件在assets文件中的相对路径。
     * @param sDest 需要复制的目标文件路径。
     * @throws IOException 获取流可能会出现异常。
     */
    private static void copyAssetToFile(final AssetManager am, final String sSrc, final String sDest) throws IOException {
        // The nested try/finally blocks close the output stream and then the asset stream even
        // when reading or writing throws.
        final InputStream inputStream = am.open(Paladin.trace(sSrc));
        try {
            final File f = new File(sDest);
            // FileOutputStream truncates any existing file at sDest before the copy starts.
            final FileOutputStream fos = new FileOutputStream(f);
            try {
                final byte[] buf = new byte[1024];
                int len = 0;
                // read returns -1 at end of stream; each chunk writes only len bytes, so a short
                // final read adds no stale buffer data.
                while ((len = inputStream.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
            } finally {
                fos.close();
            }

            f.setReadable(true);
        } finally {
            inputStream.close();
        }
    }

    /**
     * 把每个map的第一个key合成一个字符串，以下划线作为间隔符。
     *
     * @param words 需要合成的集合。
     * @return 以下划线作为间隔符构建的字串。
     */
    public static String joinKeys(HashSet<Map<String, Integer>> words) {
        StringBuilder sb = new StringBuilder();
        final int wordSize = words.size();
        int index = 0;
        // Order follows HashSet iteration, which is unspecified: {a=1} and {b=2} may give "a_b" or
        // "b_a". An empty set gives "", and an empty map throws NoSuchElementException.
        for (Map<String, Integer> map : words) {
            sb.append(map.keySet().iterator().next());
            if (index != wordSize - 1) {
                sb.append("_");
            }
            index++;
        }

        return sb.toString();
    }

    /**
     * 把每个map第一个key对应的value合成一个字符串，以下划线作为间隔符。
     *
     * @param words 需要合成的集合。
     * @return 以下划线作为间隔符构建的字串。
     */
    public static String joinValues(HashSet<Map<String, Integer>> words) {
        StringBuilder sb = new StringBuilder();
        final int wordSize = words.size();
        int index = 0;
        for (Map<String, Integer> map : words) {
            // A null value for that key is appended as the text "null".
            sb.append(map.get(map.keySet().iterator().next()));
            if (index != wordSize - 1) {
                sb.append("_");
            }
            index++;
        }

        return sb.toString();
    }


}
