/*
 * Reads a file by path as a stream of tokens: whitespace-delimited strings, signed longs, strings
 * ending at a chosen character, and skips past runs of one character. Bytes come through a fixed
 * byte array refilled from a RandomAccessFile. bufferPos, bufferLength, currentChar and
 * previousChar form a cursor that can step back exactly one character, so each reader leaves its
 * delimiter unread. reset() must run before reading, because statFile is null until reset opens
 * it, and until then every read reports end of file. A separate static helper checks whether a
 * named process appears among the running app processes.
 */
package com.sankuai.battery.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.meituan.android.paladin.Paladin;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * 进程状态信息。
 */

public final class ProcessStatReader {

    /**
     * Null until reset opens it. close() sets it back to null, so the next reset reopens the path.
     */
    public RandomAccessFile statFile;
    public String path;

    public byte[] buffer;
    /**
     * Index of the last consumed byte in buffer, or -1 when nothing has been consumed since the
     * last refill.
     */
    public int bufferPos;
    /**
     * Count of valid bytes from the last read, 0 after reset, or -1 once a read has hit end of
     * file.
     */
    public int bufferLength;
    public char currentChar;
    /**
     * Kept so that rewind can restore the character before the current one.
     */
    public char previousChar;
    public boolean opened;
    /**
     * Set by rewind and cleared by advance, which limits rewinding to one step between reads.
     */
    public boolean rewound;

    static {
        Paladin.record(2880247711413824225L);
    }

    private ProcessStatReader(String path) {
        this(path, new byte[512]);
    }

    public ProcessStatReader(String path, byte[] buffer) {
        bufferPos = -1;
        opened = true;
        rewound = false;
        this.path = path;
        this.buffer = buffer;
    }

    /**
     * Reuses an open file by seeking to offset 0. If the seek fails, the file is closed and
     * reopened by path. If opening fails, opened is left false and a ParseException is thrown.
     */
    public final ProcessStatReader reset() throws ParseException {
        opened = true;
        if (statFile != null) {
            try {
                statFile.seek(0);
            } catch (IOException e) {
                close();
            }
        }
        if (statFile == null) {
            try {
                statFile = new RandomAccessFile(path, "r");
            } catch (IOException e) {
                opened = false;
                close();
                throw new ParseException("RAF err: " + e.getMessage());
            }
        }
        if (opened) {
            // Clearing the cursor makes the next hasNext see bufferPos == bufferLength - 1 and
            // refill from the file start.
            bufferPos = -1;
            bufferLength = 0;
            currentChar = 0;
            previousChar = 0;
            rewound = false;
        }
        return this;
    }

    private boolean isOpened() {
        return opened;
    }

    /**
     * There are three cursor cases. If unread bytes remain, it returns true. If the buffer is
     * exhausted, it refills and recurses. If bufferPos is past the end, which happens only when
     * bufferLength is -1, it returns false. For example, with bufferPos 511 and bufferLength 512,
     * the buffer is refilled. At end of file, read returns -1, and the recursion sees -1 > -2 and
     * returns false.
     */
    private boolean hasNext() {
        if (!opened) {
            return false;
        } else if (statFile == null) {
            return false;
        } else if (bufferPos > bufferLength - 1) {
            return false;
        } else if (bufferPos < bufferLength - 1) {
            return true;
        } else {
            try {
                bufferLength = statFile.read(buffer);
                bufferPos = -1;
            } catch (IOException e) {
                opened = false;
                close();
            }
            return hasNext();
        }
    }

    private boolean isEof() {
        return bufferLength == -1;
    }

    private void advance() {
        if (hasNext()) {
            bufferPos++;
            previousChar = currentChar;
            // Each byte is cast straight to char with no charset decoding, so bytes above 0x7F
            // become chars from 0xFF80 to 0xFFFF.
            currentChar = (char) buffer[bufferPos];
            rewound = false;
        } else {
            throw new NoSuchElementException();
        }
    }

    private void rewind() {
        if (rewound) {
            throw new ParseException("Can only rewind one step!");
        } else {
            // This step works even right after a refill: bufferPos 0 becomes -1, and the next
            // advance rereads buffer[0].
            bufferPos--;
            currentChar = previousChar;
            rewound = true;
        }
    }

    /**
     * 读取字符串
     *
     * @param cb CharBuffer buff.
     * @return CharBuffer which was modified.
     */

    public final CharBuffer readString(CharBuffer cb) {
        boolean alphaFail = true;

        ((Buffer) cb).clear();

        while (hasNext()) {
            advance();
            if (!Character.isWhitespace(currentChar)) {
                if (!cb.hasRemaining()) {
                    // When full, the buffer grows by doubling, so "abcdef" read into a capacity-4
                    // buffer ends in a new capacity-8 buffer. Callers must use the returned
                    // buffer, not the one they passed in.
                    CharBuffer biggerCharBuffer = CharBuffer.allocate(cb.capacity() * 2);
                    ((Buffer) cb).flip();
                    biggerCharBuffer.put(cb);
                    cb = biggerCharBuffer;
                }
                cb.put(currentChar);
                alphaFail = false;
            } else if (alphaFail) {
                // Leading whitespace is not skipped, so the cursor must already sit on the first
                // character of a token, for example after skipSpace.
                throw new ParseException("Couldn't read string!");
            } else {
                // The whitespace is left unread for the next call.
                rewind();
                break;
            }
        }
        if (alphaFail) {
            throw new ParseException("Couldn't read string because file ended!");
        }
        ((Buffer) cb).flip();
        return cb;
    }

    /**
     * 读取数字
     *
     * @return A long number.
     */

    public final long readLong() {
        long result = 0;
        long sign = 1;

        boolean firstChar = true;

        while (hasNext()) {
            advance();
            if (Character.isDigit(currentChar)) {
                // Digits accumulate in base 10, so "-42 " gives 4, then 42, rewinds the space, and
                // returns -42. Input beyond the long range wraps under Java long arithmetic, and a
                // lone "-" returns 0.
                result = 10 * result + (currentChar - '0');
            } else if (firstChar) {
                if (currentChar == '-') {
                    sign = -1;
                } else {
                    throw new ParseException("Couldn't read number!");
                }
            } else {
                rewind();
                break;
            }
            firstChar = false;
        }
        if (firstChar) {
            throw new ParseException("Couldn't read number because the file ended!");
        }
        return sign * result;
    }

    /**
     * 读不等于特定字符之前的内容
     *
     * @param c Read until 'c' is found
     * @param cb CharBuffer buff.
     * @return CharBuffer which was modified.
     */

    public final CharBuffer readStringUntil(char c, CharBuffer cb) {
        boolean alphaFail = true;

        ((Buffer) cb).clear();

        while (hasNext()) {
            advance();
            // The delimiter c is left unread. If c is the very first character, a ParseException
            // is thrown.
            if (c != currentChar) {
                if (!cb.hasRemaining()) {
                    CharBuffer biggerCharBuffer = CharBuffer.allocate(cb.capacity() * 2);
                    ((Buffer) cb).flip();
                    biggerCharBuffer.put(cb);
                    cb = biggerCharBuffer;
                }
                cb.put(currentChar);
                alphaFail = false;
            } else if (alphaFail) {
                throw new ParseException("Couldn't read string!");
            } else {
                rewind();
                break;
            }
        }
        if (alphaFail) {
            throw new ParseException("Couldn't read string because file ended!");
        }
        ((Buffer) cb).flip();
        return cb;
    }

    /**
     * Skip past the next run of spaces.
     */

    public final void skipSpace() {
        // Only ' ' counts here; tabs and newlines are consumed as ordinary characters while
        // searching.
        skipUntil(' ');
    }

    /**
     * Skip past the next '('.
     */

    private void skipOpenParen() {
        skipUntil('(');
    }

    /**
     * Skip past the next ')'.
     */

    private void skipCloseParen() {
        skipUntil(')');
    }

    /**
     * Skip past the next newline.
     */

    private void skipNewline() {
        skipUntil('\n');
    }

    /**
     * Skips up to and including the next run of 'c', stopping before the following character.
     */
    public final void skipUntil(char c) {
        // Characters before the first c are consumed as well. "ab  cd" stops before 'c'. If c
        // never appears, the method reads to end of file without error.
        boolean found = false;
        while (hasNext()) {
            advance();
            if (currentChar == c) {
                found = true;
            } else if (found) {
                rewind();
                break;
            }
        }
    }

    /**
     * IOException from close is ignored, and statFile is nulled in finally so a later reset
     * reopens the path.
     */
    public final void close() {
        if (statFile != null) {
            try {
                statFile.close();
            } catch (IOException e) {
            } finally {
                statFile = null;
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        close();
    }

    /**
     * Returns null below API 22, for a null context, when the service is absent, or when the query
     * throws or returns null. Duplicate process names collapse into one entry.
     */
    private static Set<String> getRunningProcessNames(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return null;
        }
        if (context == null) {
            return null;
        }

        ActivityManager am = (android.app.ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = null;
        try {
            appProcesses = am.getRunningAppProcesses();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (appProcesses == null) {
            return null;
        }
        Set<String> processNames = new HashSet<>();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcesses) {
            processNames.add(appProcessInfo.processName);
        }
        return processNames;
    }

    public static boolean isProcessRunning(Context context, String processName) {
        Set<String> processNames = getRunningProcessNames(context);
        // A null lookup result and a missing name both give false, so callers cannot tell them
        // apart.
        return processNames != null && processNames.contains(processName);
    }

    /**
     * Unchecked, so the parsing methods can throw it without declaring it.
     */
    private static class ParseException extends RuntimeException {
        public ParseException(String msg) {
            super(msg);
        }
    }
}
