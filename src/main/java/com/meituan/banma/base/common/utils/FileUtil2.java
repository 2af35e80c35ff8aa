/*
 * Reads, writes, copies, moves, deletes and zips files, splits path strings, and turns Android
 * content or document Uris into filesystem paths. Writers call createParentDirs before opening a
 * file, and createParentDirs relies on getParentPath, so a bare file name gets no directory
 * created. copyFile and moveFile route bytes through the writeStream overloads, which close both
 * streams. Line writers join with "\r\n" and add no trailing terminator. Most methods first ask
 * PatchProxy whether to dispatch the call elsewhere and run their own body only when it declines.
 * The write, copy and line-read helpers wrap IOException in RuntimeException, the zip and
 * whole-file readers throw it, and writeLinesEncrypted, mergeFiles and getDataColumn instead
 * return false, print or log.
 */
package com.meituan.banma.base.common.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

public final class FileUtil2 {
    /**
     * Log tag that getDataColumn passes to Logger2 when a content query fails.
     */
    public static final String TAG = "FileUtil";
    public static final String EXTENSION_DOT = ".";
    /**
     * Read by nearly every method, which copies it into a local and passes it to
     * PatchProxy.isSupport with its arguments and a fixed key; when isSupport returns true the
     * method returns whatever PatchProxy.accessDispatch gives and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class loads, passing a fixed constant to Paladin.record.
        Paladin.record(-6462175470477143058L);
    }

    // Utility class; not meant to be instantiated.
    public FileUtil2() {
        throw new AssertionError();
    }

    /**
     * Decodes the whole stream as UTF-8 into one String, 1024 chars at a time, and closes the
     * stream through the reader chain when done, so callers get back a consumed, closed stream.
     * Read errors propagate as IOException; a failing close is ignored. Example: a 2500-char
     * stream is read as chunks of 1024, 1024 and 452.
     */
    private static String readStream(InputStream inputStream) throws IOException {
        Object[] objArr = {inputStream};
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        // When PatchProxy claims this call, its dispatched value is returned and nothing below
        // runs; the same gate opens most methods here.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6dcabab9e9063c74c4724a41f78fd292", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6dcabab9e9063c74c4724a41f78fd292");
        }
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        Reader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
            int read;
            // Only the first read chars are written, so the stale tail of the buffer left by a
            // previous, longer chunk never leaks into the result.
            while ((read = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, read);
            }
        } finally {
            // Closing the BufferedReader also closes the InputStreamReader and the caller's
            // InputStream beneath it.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException unused) {
                }
            }
        }
        return writer.toString();
    }

    /**
     * Appends the lines of each file in outFiles, in array order, to the end of dest, keeping what
     * dest already held. Lines are re-emitted with newLine(), so the platform separator replaces
     * the original terminators and a last line without one gains one. If dest cannot be opened
     * nothing is merged; a source that fails to read is printed and skipped while the rest are
     * still merged. Sources are read in the platform default charset.
     */
    private static void mergeFiles(File[] outFiles, File dest) {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{outFiles, dest}, null, changeQuickRedirect, true, "e068836a088c41be7adbb80aa8ee69e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{outFiles, dest}, null, changeQuickRedirect, true, "e068836a088c41be7adbb80aa8ee69e5");
            return;
        }
        BufferedWriter bufferedWriter = null;
        try {
            // The true flag opens dest in append mode rather than truncating it.
            bufferedWriter = new BufferedWriter(new FileWriter(dest, true));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        for (File file : outFiles) {
            // Progress goes to standard output, one line per source file.
            System.out.println("merging: " + file.getName());
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    bufferedWriter.write(readLine);
                    bufferedWriter.newLine();
                }
                // The explicit close releases each source before the next opens; closeQuietly in
                // finally covers the exception path, and the second close has no effect.
                bufferedReader.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            } finally {
                closeQuietly(bufferedReader);
            }
        }
        try {
            // Closing flushes the writer's buffer; until this runs the last merged lines may exist
            // only in memory.
            bufferedWriter.close();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Reads a text file in the given charset and returns its lines joined by "\r\n" with no
     * trailing separator, or null when path is not a regular file (missing or a directory).
     * Example: a file holding "a\nb\n" yields "a\r\nb". Read failures, including an unsupported
     * charset name, surface as RuntimeException.
     */
    public static StringBuilder readTextFile(String path, String charSet) {
        Object[] objArr = {path, charSet};
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c277d7280133b29df65cf4d0f5756987", 4611686018427387904L)) {
            return (StringBuilder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c277d7280133b29df65cf4d0f5756987");
        }
        File file = new File(path);
        StringBuilder stringBuilder = new StringBuilder("");
        BufferedReader bufferedReader = null;
        if (!file.isFile()) {
            return null;
        }
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charSet));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // The separator is added only once the builder holds text, so no leading "\r\n"
                // appears, and blank lines at the very start add nothing. Example: lines "", "",
                // "x" give "x", while "x", "", "y" give "x\r\n\r\ny".
                if (!stringBuilder.toString().equals("")) {
                    stringBuilder.append("\r\n");
                }
                stringBuilder.append(readLine);
            }
            // Explicit close on the success path; the finally closes again, which is harmless.
            bufferedReader.close();
            return stringBuilder;
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes content to filePath in the platform default charset, appending when append is true
     * and truncating otherwise. Null or empty content returns false without touching the file
     * system; otherwise the result is true, because any I/O failure is thrown as RuntimeException
     * instead of returned.
     */
    private static boolean writeString(String filePath, String content, boolean append) {
        // The boolean is boxed as a Byte of 1 or 0 so it can travel in the argument array handed
        // to PatchProxy.
        Object[] objArr = {filePath, content, Byte.valueOf(append ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ae7c8cd58ba361e7c17da07e1c3e25b3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ae7c8cd58ba361e7c17da07e1c3e25b3")).booleanValue();
        } else if (TextUtils.isEmpty(content)) {
            return false;
        } else {
            FileWriter fileWriter = null;
            try {
                // Parent directories are created first and the result is ignored; if they cannot
                // be made, the FileWriter below fails and that failure is what gets thrown.
                createParentDirs(filePath);
                fileWriter = new FileWriter(filePath, append);
                fileWriter.write(content);
                fileWriter.close();
            } catch (IOException e) {
                throw new RuntimeException("IOException occurred. ", e);
            } finally {
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            return true;
        }
    }

    /**
     * Writes lines separated by "\r\n" with no trailing separator, in append or truncate mode. An
     * empty list returns false and leaves the file untouched. Because nothing ends the last line,
     * appending a second batch joins it to the previous last line: writing ["a","b"] then
     * appending ["c"] leaves "a\r\nbc".
     */
    private static boolean writeLines(String filePath, List<String> lines, boolean append) {
        int i = 0;
        Object[] objArr = {filePath, lines, new Byte(append ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "378cb77d8d10e429509f1b6659c35ad8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "378cb77d8d10e429509f1b6659c35ad8")).booleanValue();
        } else if (lines.isEmpty()) {
            return false;
        } else {
            FileWriter fileWriter = null;
            try {
                createParentDirs(filePath);
                fileWriter = new FileWriter(filePath, append);
                for (String str : lines) {
                    // i counts lines already written, so the separator goes before the second and
                    // each later line but never before the first.
                    int i2 = i + 1;
                    if (i > 0) {
                        fileWriter.write("\r\n");
                    }
                    fileWriter.write(str);
                    i = i2;
                }
                fileWriter.close();
            } catch (IOException e) {
                throw new RuntimeException("IOException occurred. ", e);
            } finally {
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            return true;
        }
    }

    /**
     * Same line layout as writeLines, but every byte goes through cipher via a CipherOutputStream,
     * and strings become bytes in the platform default charset. The cipher has to be initialised
     * by the caller, since the stream only feeds it data. Unlike writeLines, any exception, I/O or
     * cipher, is swallowed and reported as false; an empty list also returns false.
     */
    private static boolean writeLinesEncrypted(String filePath, List<String> lines, Cipher cipher, boolean append) {
        Object[] objArr = {filePath, lines, cipher, new Byte(append ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0ed6937b9d9e564a6c6b0c48b0a1ce1c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0ed6937b9d9e564a6c6b0c48b0a1ce1c")).booleanValue();
        }
        if (lines.isEmpty()) {
            return false;
        }
        CipherOutputStream cipherOutputStream = null;
        try {
            createParentDirs(filePath);
            cipherOutputStream = new CipherOutputStream(new FileOutputStream(filePath, append), cipher);
            Iterator<String> iterator = lines.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                String line = iterator.next();
                int i2 = i + 1;
                if (i > 0) {
                    cipherOutputStream.write("\r\n".getBytes());
                }
                cipherOutputStream.write(line.getBytes());
                i = i2;
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (cipherOutputStream != null) {
                try {
                    // Closing the CipherOutputStream runs the cipher's final step and writes its
                    // last output, so the file holds the complete ciphertext only after this
                    // close; a failure here is only printed.
                    cipherOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Overwrites filePath with content; same empty-content and exception rules as the
     * three-argument form.
     */
    private static boolean writeString(String filePath, String content) {
        Object[] objArr = {filePath, content};
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c18d188b5c95500a623c92e89641076d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c18d188b5c95500a623c92e89641076d")).booleanValue();
        }
        return writeString(filePath, content, false);
    }

    /**
     * Overwrites filePath with lines via the three-argument form.
     */
    private static boolean writeLines(String filePath, List<String> lines) {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{filePath, lines}, null, changeQuickRedirect, true, "b9e85d3629b941d1cab279875ec75d35", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{filePath, lines}, null, changeQuickRedirect, true, "b9e85d3629b941d1cab279875ec75d35")).booleanValue();
        }
        return writeLines(filePath, lines, false);
    }

    /**
     * Copies the stream into filepath, truncating any existing file.
     */
    private static boolean writeStream(String filepath, InputStream inputStream) {
        Object[] objArr = {filepath, inputStream};
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a2b5047d56ab548dc95bc694b55f33bf", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a2b5047d56ab548dc95bc694b55f33bf")).booleanValue();
        }
        return writeStream(filepath, inputStream, false);
    }

    private static boolean writeStream(String filepath, InputStream inputStream, boolean append) {
        Object[] objArr = {filepath, inputStream, Byte.valueOf(append ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ba12295b517dd526ef3276650022b83a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ba12295b517dd526ef3276650022b83a")).booleanValue();
        }
        // A null filepath is passed on as a null File, not rejected here.
        return writeStream(filepath != null ? new File(filepath) : null, inputStream, append);
    }

    /**
     * Copies the stream into file, truncating any existing file.
     */
    private static boolean writeStream(File file, InputStream inputStream) {
        Object[] objArr = {file, inputStream};
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "959700e9dfea54185120af8b29624800", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "959700e9dfea54185120af8b29624800")).booleanValue();
        }
        return writeStream(file, inputStream, false);
    }

    /**
     * Copies inputStream to file 1024 bytes at a time, creating parent directories first, in
     * append or truncate mode. It returns true on success and never false: a missing or unwritable
     * target and any read or write error are thrown as RuntimeException. Both streams are closed
     * on every path, so the caller must not reuse inputStream afterwards.
     */
    private static boolean writeStream(File file, InputStream inputStream, boolean append) {
        Object[] objArr = {file, inputStream, new Byte(append ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0297954589e299199c8048eaa4327bb7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0297954589e299199c8048eaa4327bb7")).booleanValue();
        }
        OutputStream outputStream = null;
        try {
            // The absolute path gives a relative file a parent path to create; a bare relative
            // name would otherwise have none.
            createParentDirs(file.getAbsolutePath());
            outputStream = new FileOutputStream(file, append);
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 only at end of stream; a 0-byte source writes nothing yet still
            // leaves an empty target file.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            return true;
        } catch (FileNotFoundException e) {
            throw new RuntimeException("FileNotFoundException occurred. ", e);
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            // The input stream is closed whether or not the output stream was opened.
            closeQuietly(outputStream);
            closeQuietly(inputStream);
        }
    }

    private static void moveFile(String sourceFilePath, String destFilePath) {
        Object[] objArr = {sourceFilePath, destFilePath};
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "74bbeb407c7162e3a31e173b37376d3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "74bbeb407c7162e3a31e173b37376d3e");
        } else if (TextUtils.isEmpty(sourceFilePath) || TextUtils.isEmpty(destFilePath)) {
            throw new RuntimeException("Both sourceFilePath and destFilePath cannot be null.");
        } else {
            moveFile(new File(sourceFilePath), new File(destFilePath));
        }
    }

    private static void moveFile(File srcFile, File destFile) {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{srcFile, destFile}, null, changeQuickRedirect, true, "09a5c044a8106e0a456072d45f0c3054", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{srcFile, destFile}, null, changeQuickRedirect, true, "09a5c044a8106e0a456072d45f0c3054");
        } else if (!srcFile.renameTo(destFile)) {
            copyFile(srcFile.getAbsolutePath(), destFile.getAbsolutePath());
            deleteRecursively(srcFile.getAbsolutePath());
        }
    }

    private static boolean copyFile(String sourceFilePath, String destFilePath) {
        Object[] objArr = {sourceFilePath, destFilePath};
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "968674c539483a6c630b9c8c0224ad74", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "968674c539483a6c630b9c8c0224ad74")).booleanValue();
        }
        // Opening the source before calling writeStream means a missing source fails here, as
        // RuntimeException, before the destination is created or truncated. On success the
        // destination is overwritten and writeStream closes the source stream.
        FileInputStream inputStream;
        try {
            inputStream = new FileInputStream(sourceFilePath);
        } catch (FileNotFoundException e) {
            throw new RuntimeException("FileNotFoundException occurred. ", e);
        }
        return writeStream(destFilePath, inputStream);
    }

    /**
     * Returns the file's lines, terminators stripped, decoded in charSet, or null when path is not
     * a regular file. An empty file gives an empty list, and unlike readTextFile every blank line
     * is kept: "\n\nx" gives ["", "", "x"]. Read failures surface as RuntimeException.
     */
    private static List<String> readLines(String path, String charSet) {
        Object[] objArr = {path, charSet};
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "bf41c66014c62c6593e38312d7baf5ee", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "bf41c66014c62c6593e38312d7baf5ee");
        }
        File file = new File(path);
        List<String> arrayList = new ArrayList<>();
        BufferedReader bufferedReader = null;
        if (!file.isFile()) {
            return null;
        }
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charSet));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                arrayList.add(readLine);
            }
            bufferedReader.close();
            return arrayList;
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Strips the directory part and the last extension from a path. Example: "/sd/log.txt.gz"
     * gives "log.txt", and "/a/b.c/file" gives "file" because the last dot sits before the last
     * separator. A name that is only a leading dot plus text empties out: "/x/.rc" gives "". Null
     * or empty input is returned as is.
     */
    private static String getFileNameWithoutExtension(String filePath) {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{filePath}, null, changeQuickRedirect, true, "38265aed8fa2f0511329ab3a005b7ed2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{filePath}, null, changeQuickRedirect, true, "38265aed8fa2f0511329ab3a005b7ed2");
        } else if (TextUtils.isEmpty(filePath)) {
            return filePath;
        } else {
            int lastIndexOf = filePath.lastIndexOf(".");
            int lastIndexOf2 = filePath.lastIndexOf(File.separator);
            // With no separator the whole string is the name, so only the text from the last dot
            // on is cut: "a.b" gives "a".
            if (lastIndexOf2 == -1) {
                return lastIndexOf != -1 ? filePath.substring(0, lastIndexOf) : filePath;
            } else if (lastIndexOf == -1) {
                return filePath.substring(lastIndexOf2 + 1);
            } else {
                // A dot before the last separator belongs to a directory name, so the file name is
                // kept whole.
                return lastIndexOf2 < lastIndexOf ? filePath.substring(lastIndexOf2 + 1, lastIndexOf) : filePath.substring(lastIndexOf2 + 1);
            }
        }
    }

    /**
     * Returns the text after the last separator, the whole string if there is none, and "" for a
     * path ending in one, such as "dir/". Unlike its neighbours this method has no PatchProxy
     * gate.
     */
    private static String getFileName(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return filePath;
        }
        int lastIndexOf = filePath.lastIndexOf(File.separator);
        return lastIndexOf != -1 ? filePath.substring(lastIndexOf + 1) : filePath;
    }

    /**
     * Returns the text before the last separator: "/a/b.txt" gives "/a". A bare name such as
     * "b.txt" gives "", and so does "/b.txt", whose only separator is at index 0; createParentDirs
     * reads that "" as no parent to create.
     */
    private static String getParentPath(String filePath) {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{filePath}, null, changeQuickRedirect, true, "fa30330d662eac6228f316da87201ec8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{filePath}, null, changeQuickRedirect, true, "fa30330d662eac6228f316da87201ec8");
        } else if (TextUtils.isEmpty(filePath)) {
            return filePath;
        } else {
            int lastIndexOf = filePath.lastIndexOf(File.separator);
            return lastIndexOf != -1 ? filePath.substring(0, lastIndexOf) : "";
        }
    }

    /**
     * Returns the text after the last dot of the last path component: "a/b.tar.gz" gives "gz". It
     * gives "" when there is no dot, when the last dot lies before the last separator as in
     * "a.b/c", and for a trailing dot as in "x.".
     */
    private static String getFileExtension(String filePath) {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{filePath}, null, changeQuickRedirect, true, "d8b9cdbf9ba7729dd49cda8a0c7c8463", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{filePath}, null, changeQuickRedirect, true, "d8b9cdbf9ba7729dd49cda8a0c7c8463");
        } else if (TextUtils.isEmpty(filePath)) {
            return filePath;
        } else {
            int lastIndexOf = filePath.lastIndexOf(".");
            int lastIndexOf2 = filePath.lastIndexOf(File.separator);
            if (lastIndexOf == -1) {
                return "";
            }
            return lastIndexOf2 >= lastIndexOf ? "" : filePath.substring(lastIndexOf + 1);
        }
    }

    /**
     * Makes sure the directory holding filePath exists. It returns false when the path has no
     * parent part (see getParentPath) or when mkdirs fails, for example because a regular file
     * already has that name, and true when the directory already existed or was created.
     */
    private static boolean createParentDirs(String filePath) {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{filePath}, null, changeQuickRedirect, true, "16f4d6416dd6121ee729de0a2533e04a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{filePath}, null, changeQuickRedirect, true, "16f4d6416dd6121ee729de0a2533e04a")).booleanValue();
        }
        String parentPath = getParentPath(filePath);
        if (TextUtils.isEmpty(parentPath)) {
            return false;
        }
        File file = new File(parentPath);
        if (file.exists() && file.isDirectory()) {
            z = true;
        }
        // mkdirs runs only when the parent is not already a directory; it also creates any missing
        // ancestors.
        return z || file.mkdirs();
    }

    /**
     * Delegates to createParentDirs, so only the parent of path is created, not path itself:
     * "/a/b/c" creates "/a/b".
     */
    private static boolean createDirs(String path) {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, "fb4f6816e55e608ae8e7a78b6c2e6220", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, "fb4f6816e55e608ae8e7a78b6c2e6220")).booleanValue();
        }
        return createParentDirs(path);
    }

    /**
     * True only for an existing regular file; a directory, a missing path, or null or empty input
     * gives false.
     */
    public static boolean fileExists(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        File file = new File(str);
        return file.exists() && file.isFile();
    }

    /**
     * True only for an existing directory; null or empty input gives false.
     */
    private static boolean isDirectory(String str) {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "918272f7bd2b35b8642e9a6e504bab93", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "918272f7bd2b35b8642e9a6e504bab93")).booleanValue();
        }
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        File file = new File(str);
        return file.exists() && file.isDirectory();
    }

    /**
     * Deletes a file or a directory tree depth first, since a directory can only be removed once
     * empty. Null or empty input and a path that does not exist count as success; something that
     * is neither file nor directory returns false. For a directory the result is that of its own
     * final delete: per-child results are ignored, but any child left behind keeps the directory
     * non-empty so false comes back.
     */
    private static boolean deleteRecursively(String filePath) {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{filePath}, null, changeQuickRedirect, true, "8975d1dc4e8f28f8870a274af51245ee", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{filePath}, null, changeQuickRedirect, true, "8975d1dc4e8f28f8870a274af51245ee")).booleanValue();
        } else if (TextUtils.isEmpty(filePath)) {
            return true;
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                return true;
            }
            if (file.isFile()) {
                return file.delete();
            }
            if (!file.isDirectory()) {
                return false;
            }
            for (File file2 : file.listFiles()) {
                if (file2.isFile()) {
                    file2.delete();
                } else if (file2.isDirectory()) {
                    // Subdirectories recurse with absolute paths, each emptied and removed inside
                    // its own call before this directory is deleted.
                    deleteRecursively(file2.getAbsolutePath());
                }
            }
            return file.delete();
        }
    }

    /**
     * Returns the size in bytes of a regular file, and -1 for null or empty input, a missing path
     * or a directory. An existing empty file returns 0, so -1 is how a caller tells "no file" from
     * "empty file".
     */
    private static long getFileLength(String path) {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, "dca5f2d5d073624bc1042b28b1d5014c", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, "dca5f2d5d073624bc1042b28b1d5014c")).longValue();
        } else if (TextUtils.isEmpty(path)) {
            return -1;
        } else {
            File file = new File(path);
            if (!file.exists() || !file.isFile()) {
                return -1;
            }
            return file.length();
        }
    }

    /**
     * Writes srcFile as the only entry of a new archive at zipFile, overwriting any existing file
     * there. The entry is named by the source's base name, without its directory. IOExceptions
     * from opening, reading or writing reach the caller; close failures are printed.
     */
    private static void zipFile(File zipFile, File srcFile) throws IOException {
        Object[] objArr = {zipFile, srcFile};
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "29ea2f8ddb73aa0f8fb9b35f27bdf1a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "29ea2f8ddb73aa0f8fb9b35f27bdf1a6");
            return;
        }
        ZipOutputStream zipOutputStream = null;
        try {
            String name = srcFile.getName();
            zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile));
            zipOutputStream.putNextEntry(new ZipEntry(name));
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(srcFile);
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    zipOutputStream.write(bArr, 0, read);
                }
                zipOutputStream.flush();
            } finally {
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // closeEntry finishes this entry's data; the archive's central directory is written
            // only by close in the outer finally, so the archive is readable only after that
            // close.
            zipOutputStream.closeEntry();
            zipOutputStream.flush();
        } finally {
            try {
                zipOutputStream.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Writes each non-directory item of files into one new archive at zipFile, named by its base
     * name, in list order; directories are skipped, not walked. Two files with the same base name
     * make ZipOutputStream reject the second entry with a ZipException, which propagates as an
     * IOException. A missing source is printed to stdout and rethrown.
     */
    private static void zipFiles(List<File> files, File zipFile) throws IOException {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{files, zipFile}, null, changeQuickRedirect, true, "5e49eef4292567455a348c08d75b6353", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{files, zipFile}, null, changeQuickRedirect, true, "5e49eef4292567455a348c08d75b6353");
            return;
        }
        FileOutputStream fileOutputStream = null;
        ZipOutputStream zipOutputStream = null;
        FileInputStream fileInputStream = null;
        try {
            fileOutputStream = new FileOutputStream(zipFile);
            zipOutputStream = new ZipOutputStream(fileOutputStream);
            byte[] bArr = new byte[128];
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                if (!file.isDirectory()) {
                    ZipEntry zipEntry = new ZipEntry(file.getName());
                    fileInputStream = new FileInputStream(file);
                    zipOutputStream.putNextEntry(zipEntry);
                    while (true) {
                        int read = fileInputStream.read(bArr);
                        if (read == -1) {
                            break;
                        }
                        zipOutputStream.write(bArr, 0, read);
                    }
                    zipOutputStream.closeEntry();
                    fileInputStream.close();
                    // Clearing the reference after a clean close leaves the finally to close only
                    // a stream still open because a copy failed part way.
                    fileInputStream = null;
                }
            }
            // Closing the ZipOutputStream writes the central directory; the finally closes all
            // three streams again, which is harmless after a clean close and releases them after a
            // failure.
            zipOutputStream.close();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            System.out.println("File not found : " + e);
            throw e;
        } finally {
            closeQuietly(fileInputStream);
            closeQuietly(zipOutputStream);
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Closes closeable if it is not null; an IOException from close is printed, never thrown.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resolves a Uri to a filesystem path, returning null when no rule matches. On API 19 and
     * above, document Uris are routed by authority to the external-storage, downloads or media
     * rules below. Other Uris go by scheme: content Uris give the Google Photos last path segment
     * or else the _data column from getDataColumn, file Uris give their path, and any other scheme
     * gives null. placeholder is only passed on to getDataColumn.
     */
    @SuppressLint({"PrimitiveParseDetector"})
    @TargetApi(19)
    private static String getPathFromUri(Context context, String placeholder, Uri uri) {
        Object[] objArr = {context, placeholder, uri};
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d8b590a69c9e456e8fd1d69ddff2e8fb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d8b590a69c9e456e8fd1d69ddff2e8fb");
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || !DocumentsContract.isDocumentUri(context, uri)) {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                if (isGooglePhotosUri(uri)) {
                    return uri.getLastPathSegment();
                }
                return getDataColumn(context, placeholder, uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        } else if (isExternalStorageDocument(uri)) {
            // The document id is split at ':'; "primary:DCIM/a.jpg" becomes the external storage
            // directory plus "/DCIM/a.jpg", while any other volume falls through to null.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if (isDownloadsDocument(uri)) {
            // The downloads id is parsed with Long.valueOf, so a non-numeric id throws
            // NumberFormatException; the number is appended to the public downloads Uri before the
            // _data lookup.
            return getDataColumn(context, placeholder, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue()), null, null);
        } else {
            if (isMediaDocument(uri)) {
                String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                String str = split2[0];
                // The id's prefix picks the table: "image:42" queries the images table with _id =
                // "42"; "video" and "audio" pick their own tables, and any other prefix passes a
                // null Uri.
                return getDataColumn(context, placeholder, ("image".equals(str) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : ("video".equals(str) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : ("audio".equals(str) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null))), "_id=?", new String[]{split2[1]});
            }
        }
        return null;
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "a259f095bcc6a35bdd0a6d3fcfdbc990", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "a259f095bcc6a35bdd0a6d3fcfdbc990")).booleanValue();
        }
        // Exact match on the authority; a Uri with no authority gives false because equals is
        // called on the literal.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "2d18d9e6999504a05a888539b02ea5ae", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "2d18d9e6999504a05a888539b02ea5ae")).booleanValue();
        }
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "16d71da937b47716a260dce397caeb41", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "16d71da937b47716a260dce397caeb41")).booleanValue();
        }
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Queries uri for just the _data column and returns the first row's value, or null when the
     * cursor is null or empty. Any exception, including getColumnIndexOrThrow's when the column is
     * absent, is logged under TAG and turned into null. The resolver comes from
     * Privacy.createContentResolver with placeholder, and the cursor is closed on every path.
     */
    private static String getDataColumn(Context context, String placeholder, Uri uri, String selection, String[] selectionArgs) {
        String str = null;
        Object[] objArr = {context, placeholder, uri, selection, selectionArgs};
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a78573c32259b1b89f5ee4406820281a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a78573c32259b1b89f5ee4406820281a");
        }
        Cursor cursor = null;
        String[] strArr = {"_data"};
        try {
            cursor = Privacy.createContentResolver(context, placeholder).query(uri, strArr, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                str = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
            return str;
        } catch (Exception e) {
            Logger2.logException(TAG, e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static boolean isGooglePhotosUri(Uri uri) {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "65541f8a2ffc6bbf5822ad69c7ea4528", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "65541f8a2ffc6bbf5822ad69c7ea4528")).booleanValue();
        }
        // Checked in getPathFromUri before the _data query; for this authority the Uri's last path
        // segment is returned as the path.
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    private static boolean isExternalStorageMounted() {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f57e0a48a5fd0da08cea2f8cc48a767f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f57e0a48a5fd0da08cea2f8cc48a767f")).booleanValue();
        }
        // "mounted" is the value of Environment.MEDIA_MOUNTED, so this is true only when external
        // storage is mounted with read and write access.
        return "mounted".equals(Environment.getExternalStorageState());
    }

    private static boolean isExternalStorageReadable() {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "601e31cc7248e9ce2f7736f0753c9002", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "601e31cc7248e9ce2f7736f0753c9002")).booleanValue();
        }
        String externalStorageState = Environment.getExternalStorageState();
        // Also accepts "mounted_ro", the read-only mount state, since reading needs only one of
        // the two.
        if ("mounted".equals(externalStorageState) || "mounted_ro".equals(externalStorageState)) {
            return true;
        }
        return false;
    }

    private static String getCachePath(Context context) {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "fa85198ceb927548a9ede9bca9c79c4b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "fa85198ceb927548a9ede9bca9c79c4b");
        }
        // Path of the app's internal cache directory from Context.getCacheDir.
        return context.getCacheDir().getPath();
    }

    /**
     * Reads a raw resource as UTF-8 text through readStream; an unknown id throws
     * Resources.NotFoundException and read errors throw IOException. The finally close comes after
     * readStream has already closed the stream, and any close failure is ignored.
     */
    private static String readRawResource(Context context, int resourceId) throws IOException {
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, new Integer(resourceId)}, null, changeQuickRedirect, true, "308690dec06c90dc26fc40095278db70", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, new Integer(resourceId)}, null, changeQuickRedirect, true, "308690dec06c90dc26fc40095278db70");
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(resourceId);
            return readStream(inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused) {
                }
            }
        }
    }

    /**
     * Reads the whole file at path as UTF-8 text; a missing file throws FileNotFoundException and
     * read errors throw IOException. readStream already closes the stream, so the closes here are
     * repeats whose failures are ignored.
     */
    private static String readFile(String path) throws IOException {
        String str;
        ChangeQuickRedirect changeQuickRedirect = FileUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, "64eccdc1e78c644f679c3471b3adcf40", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, "64eccdc1e78c644f679c3471b3adcf40");
        }
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
            str = readStream(inputStream);
            try {
                inputStream.close();
            } catch (IOException unused) {
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused2) {
                }
            }
            // Rethrows the original throwable unchanged after the close attempt, so the caller
            // sees the real failure rather than a close error.
            throw th;
        }
        return str;
    }
}
