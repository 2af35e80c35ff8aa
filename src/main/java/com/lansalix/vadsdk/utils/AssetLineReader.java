/*
 * Reads up to a given number of text lines from an app asset: readLines drives a private
 * LineReader that opens the asset through the context's AssetManager and returns lines until end
 * of stream, then closes it. Open and read errors are printed rather than thrown, so a failed
 * asset yields a shorter or empty list.
 */
package com.lansalix.vadsdk.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class AssetLineReader {

    private static List<String> readLines(Context context, String fileName, int count) throws IOException {
        final List<String> lines = new ArrayList<>();

        final LineReader lineReader = new LineReader(context, fileName);
        while (lines.size() < count) {
            final String line = lineReader.readLine();
            // An empty line also ends reading, so lines after a blank one are never returned; a
            // count of zero or less returns an empty list.
            if (TextUtils.isEmpty(line)) {
                break;
            }
            lines.add(line);
        }
        lineReader.close();

        return lines;
    }

    private static final class LineReader {

        private static final String TAG = "ImageUrlProvider";
        /**
         * Once set, readLine returns null without touching the reader again.
         */
        private boolean eof = false;
        private BufferedReader reader;

        /**
         * If opening fails, the exception is only printed and reader stays null; readLine then
         * returns null through its catch.
         */
        LineReader(Context context, String fileName) throws IOException {
            try {
                AssetManager am = context.getAssets();
                InputStream inputStream = am.open(Paladin.trace(fileName));
                reader = new BufferedReader(new InputStreamReader(inputStream));
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        final synchronized String readLine() {
            if (!eof) {
                try {
                    String text = reader.readLine();
                    if (text != null) {
                        return text;
                    } else {
                        eof = true;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        final void close() {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
