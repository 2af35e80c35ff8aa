/*
 * Prints log messages to standard output, one output line per text line, each prefixed with the
 * tag and a colon. log appends any throwable's stack trace to the message and passes it to
 * logChunked. logChunked cuts a message longer than 3500 characters into 3500-character pieces
 * framed by a dashed start marker and a double-line end marker. printLines then splits each piece
 * into lines.
 */
package com.meituan.msc.dev.utils;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.LogReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

public final class ConsoleLogger implements LogReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int MAX_CHUNK_LENGTH = 3500;

    static {
        Paladin.record(8786198711864512581L);
    }

    @Override // com.meituan.msc.modules.reporter.LogReporter
    public void log(String str, String str2, String str3, Throwable th) {
        // The first argument is ignored: str2 becomes the tag and str3 the message body.
        if (th != null) {
            str3 = str3 + "\n" + Log.getStackTraceString(th);
        }
        logChunked(str2, str3);
    }

    public static void logChunked(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9203bd152dc504a24e09d4578858f6ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9203bd152dc504a24e09d4578858f6ba");
        } else if (str2 == null || str2.length() <= 3500) {
            printLines(str, String.valueOf(str2));
        } else {
            printLines(str, str + " --------------------------------------------------------------");
            // For an 8000-character message the pieces are [0,3500), [3500,7000) and [7000,8000).
            // Cuts fall on fixed offsets, so one text line can be split across two output lines.
            for (int i = 0; i < str2.length(); i += MAX_CHUNK_LENGTH) {
                int i2 = i + MAX_CHUNK_LENGTH;
                if (i2 < str2.length()) {
                    printLines(str, str2.substring(i, i2));
                } else {
                    printLines(str, str2.substring(i));
                }
            }
            printLines(str, str + " ==============================================================");
        }
    }

    public static void printLines(String str, String str2) {
        // readLine splits on \n, \r or \r\n. An empty string yields null at once, so nothing is
        // printed for it.
        BufferedReader bufferedReader = new BufferedReader(new StringReader(str2));
        while (true) {
            try {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    System.out.println(str + ": " + readLine);
                } else {
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
