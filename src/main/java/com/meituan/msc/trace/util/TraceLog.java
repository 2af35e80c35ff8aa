/*
 * Joins any number of arguments into one space-separated string and writes it to standard output
 * line by line, each line prefixed with the tag and a colon. log passes the joined text to
 * printLines, which splits it on line breaks so every line of a multi-line message carries the
 * tag.
 */
package com.meituan.msc.trace.util;

import com.meituan.android.paladin.Paladin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

public final class TraceLog {
    public static final String SEPARATOR = " ";

    static {
        Paladin.record(-2533187904476832820L);
    }

    public static void log(String tag, Object... msg) {
        printLines(tag, joinArgs(msg));
    }

    private static void printLines(String tag, String msg) {
        BufferedReader reader = new BufferedReader(new StringReader(msg));
        String lineMsg;
        // keeps reading after an I/O error until the end of the text is reached
        while (true) {
            try {
                // An empty message prints nothing, because readLine returns null at once.
                while ((lineMsg = reader.readLine()) != null) {
                    System.out.println(tag + ": " + lineMsg);
                }
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static String stringify(final Object object) {
        return object == null ? "null" : object.toString();
    }


    /**
     * A lone null argument yields an empty string, while a null among several is written as
     * "null"; joinArgs(null) gives "" but joinArgs("a", null) gives "a null".
     */
    private static String joinArgs(final Object... args) {
        final int n = args.length;
        if (n == 0) {
            return "";
        }
        if (n == 1) {
            Object o = args[0];
            return o == null ? "" : stringify(o);
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(stringify(args[0]));

        for (int i = 1; i < n; i++) {
            sb.append(SEPARATOR);
            sb.append(stringify(args[i]));
        }
        return sb.toString();
    }
}
