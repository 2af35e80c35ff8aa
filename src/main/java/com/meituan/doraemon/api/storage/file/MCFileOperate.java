/*
 * Provides static helpers that act on the file system through plain path strings: creating,
 * listing, sizing, copying, moving, reading, writing, appending, deleting and hashing files. Each
 * method reports failure through its return value (false, null, 0 or -1) and swallows the
 * exceptions it catches, so callers must check results. Moving is built on copying followed by
 * recursive deletion, and both sizing and deletion walk directory trees recursively. The only
 * shared state is a 4 KiB constant, used both as the copy buffer size and as a free-space margin
 * before writes.
 */
package com.meituan.doraemon.api.storage.file;

import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.utils.DigestUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

public class MCFileOperate {
    /**
     * Serves as the copy buffer length and as the extra free space, in bytes, that writes demand
     * beyond the message length.
     */
    private static final int FILE_MAX_MEMORY_SIZE = 4 * 1024;

    static {
        b.a("d23956fb964faa24c79f5ffe097db3aa");
    }

    public static boolean mkdir(String path, boolean recursive) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // An existing path fails even if it is already a directory, so false does not mean the
        // directory is missing.
        if (file.exists()) {
            return false;
        }
        return recursive?file.mkdirs():file.mkdir();
    }

    public static List<String> readdir(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            String[] list = file.list();
            if (list != null) {
                // Returns bare entry names, not full paths; a caller must join them with the
                // directory path to use them.
                return Arrays.asList(list);
            }
        }
        return null;
    }

    public static File createFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        // An existing file is returned unchanged, not truncated, so a caller cannot tell whether
        // it was just created.
        if (file.exists()) {
            return file;
        }
        if (file.getParentFile().exists() || file.getParentFile().mkdirs()) {
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    public static int getFileSize(String filePath) {
        if (filePath == null) {
            return 0;
        }
        return getFileSize(new File(filePath));
    }

    public static int getFileSize(File file) {
        if (file == null) {
            return 0;
        }
        int count = 0;
        if (file.isFile()) {
            // Directories add nothing themselves; only regular file lengths are summed, e.g. files
            // of 10 and 20 bytes plus a subdirectory holding 5 bytes give 35.
            count += file.length();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File subdirectory : files) {
                    count += getFileSize(subdirectory);
                }
            }
        }
        return count;
    }

    public static boolean exists(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        return file.exists();
    }

    public static boolean moveFile(String oldFilePath, String newFilePath) {
        if (oldFilePath == null || newFilePath == null) {
            return false;
        }
        File newFile = new File(newFilePath);
        if (!newFile.getParentFile().exists()) {
            // 父目录不存在，则生成父目录
            newFile.getParentFile().mkdirs();
        }
        // The result reflects only the copy, so a failed removal of the source still returns true
        // and leaves both files.
        boolean isCopySuccess = copyFile(oldFilePath, newFilePath);
        if (isCopySuccess) {
            // 如果复制成功，则删除旧文件
            delete(oldFilePath);
        }
        return isCopySuccess;
    }

    public static boolean copyFile(String oldFilePath, String newFilePath) {
        if (oldFilePath == null || newFilePath == null) {
            return false;
        }
        File oldFile = new File(oldFilePath);
        if (!oldFile.isFile()) {
            return false;
        }

        if (!oldFile.exists()) {
            return false;
        } else {
            File newFile = new File(newFilePath);

            // Unlike moveFile, parent directories are not created here.
            if (!newFile.getParentFile().exists()) {
                // 目标文件的父目录不存在，直接失败
                return false;
            }
            try {
                // Canonical paths resolve links and relative segments; without this check the
                // target deletion below would erase the source before it is read.
                if (oldFile.getCanonicalFile().equals(newFile.getCanonicalFile())) {
                    // 源文件与目标文件相同
                    return false;
                }
            } catch (IOException e) {
                return false;
            }
            boolean isDelOldFileSuccess = true;
            if (newFile.exists()) {
                // 删除旧文件，因为要重新写一遍
                isDelOldFileSuccess = newFile.delete();
            }
            if (!isDelOldFileSuccess) {
                // 如果删除失败，则不会重新复制，直接报错
                return false;
            }
            try {
                isDelOldFileSuccess = newFile.createNewFile();
            } catch (IOException e) {}
            if (!isDelOldFileSuccess) {
                // 创建文件失败
                return false;
            }
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            try {
                bis = new BufferedInputStream(new FileInputStream(oldFile));
                bos = new BufferedOutputStream(new FileOutputStream(newFile));
                byte[] b = new byte[FILE_MAX_MEMORY_SIZE];
                int length;
                // Copies in 4 KiB chunks so memory use stays fixed regardless of file size.
                while ((length = bis.read(b)) != -1) {
                    bos.write(b, 0, length);
                }
                bos.flush();
                return true;
            } catch (Exception e) {
            } finally {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {}
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {}
                }
            }
            // Reached only when the stream copy threw, in which case the target may hold a partial
            // copy.
            return false;
        }
    }

    /**
     * Returns null for a charset name that is illegal or not supported.
     */
    private static Charset toCharset(String charsetName) {
        try {
            // Both IllegalCharsetNameException and UnsupportedCharsetException extend
            // IllegalArgumentException, so this one catch covers both.
            return Charset.forName(charsetName);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static int readFile(String filePath, String charset, char[] charData) {
        // Returns 0 for bad arguments, -1 for a missing or unreadable file, unknown charset or
        // read error, and otherwise the count of characters read.
        if (filePath == null || charData == null || charData.length == 0 || charset == null) {
            return 0;
        }
        BufferedReader bfr = null;
        File file = new File(filePath);
        try {
            if (!file.exists()) {
                return -1;
            }
            file.setWritable(true);
            if (!file.canRead()) {
                return -1;
            }

            Charset cs = toCharset(charset);
            if (cs == null) {
                return -1;
            }
            bfr = new BufferedReader(new InputStreamReader(new FileInputStream(file),cs));
            int alreadyReadCharCount = 0;
            int remainLength = charData.length - alreadyReadCharCount;
            // A single read may return fewer characters than requested, so this loops until the
            // buffer is full or the stream ends, e.g. a 10-char buffer over a 6-char file reads 6,
            // then gets -1 and returns 6.
            while (alreadyReadCharCount < charData.length) {
                int count = bfr.read(charData, alreadyReadCharCount, remainLength);
                if (count != -1) {
                    alreadyReadCharCount += count;
                    // Kept equal to the buffer length minus characters already read, so each read
                    // never passes the array end.
                    remainLength -= count;
                } else {
                    break;
                }
            }
            return alreadyReadCharCount;

        } catch (IOException | IndexOutOfBoundsException e) {
            return -1;
        } finally {
            if (bfr != null) {
                try {
                    bfr.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static boolean appendFile(String filePath, String encodedMessage, String charset) {
        if (filePath == null || encodedMessage == null || charset == null) {
            return false;
        }
        File file = new File(filePath);
        OutputStreamWriter bfw = null;
        try {
            // Unlike writeFile, appending never creates the file.
            if (!file.exists()) {
                return false;
            }
            file.setWritable(true);
            if (!file.canWrite()) {
                // 文件不可写
                return false;
            }
            // Compares a character count against bytes: a 100-char message needs at least 4196
            // usable bytes.
            if (file.getUsableSpace() < encodedMessage.length() + FILE_MAX_MEMORY_SIZE) {
                return false;
            }
            Charset cs = toCharset(charset);
            if (cs == null) {
                return false;
            }
            // The true flag opens in append mode, keeping the existing content.
            bfw = new OutputStreamWriter(new FileOutputStream(file, true),cs);
            bfw.append(encodedMessage);
            bfw.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (bfw != null) {
                try {
                    bfw.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static boolean writeFile(String filePath, String encodedMessage, String charset) {
        if (filePath == null || encodedMessage == null || charset == null) {
            return false;
        }
        File file = new File(filePath);
        BufferedWriter bfw = null;
        try {
            if (!file.exists()) {
                // Only the file itself is created; a missing parent directory makes this fail or
                // throw, returning false.
                boolean result = file.createNewFile();
                if (!result) {
                    return false;
                }
            }
            file.setWritable(true);
            if (!file.canWrite()) {
                // 文件不可写
                return false;
            }
            if (file.getUsableSpace() < encodedMessage.length() + FILE_MAX_MEMORY_SIZE) {
                return false;
            }
            Charset cs = toCharset(charset);
            if (cs == null) {
                return false;
            }
            // The false flag truncates any existing content before writing.
            bfw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, false),cs));
            bfw.write(encodedMessage);
            bfw.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (bfw != null) {
                try {
                    bfw.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static boolean deleteFile(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        // Directories are refused here; delete or deleteDir handle them.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    public static boolean delete(String filePath) {
        if (filePath == null) {
            return false;
        }
        return delete(new File(filePath));
    }

    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        // A path that exists as neither a file nor a directory, including one that does not exist,
        // returns false.
        if (file.isFile()) {
            return file.delete();
        } else if (file.isDirectory()) {
            String[] subFiles = file.list();
            if (subFiles != null && subFiles.length > 0) {
                File[] subFileList = file.listFiles();
                for (File subFile : subFileList) {
                    // Children go first because File.delete fails on a non-empty directory; their
                    // individual results are ignored, so any leftover child makes the final
                    // directory delete return false.
                    delete(subFile);
                }
            }
            return file.delete();
        }
        return false;
    }

    public static boolean deleteDir(String filePath, boolean recursive) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {
            if (!recursive) {
                // Without recursion only an empty directory can be removed; a non-empty one
                // returns false.
                return file.delete();
            } else {
                return delete(file);
            }
        }
        return false;
    }

    public static String getFileDigestAlgorithm(String path, String algorithm) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        // Algorithm names match exactly and case-sensitively; anything but "md5" or "sha1" yields
        // null.
        switch (algorithm) {
            case "md5":
                try {
                    return DigestUtils.getFileMD5(file);
                } catch (IOException e) {
                    return null;
                }
            case "sha1":
                // Only the MD5 call is wrapped in a catch here, so this branch returns the
                // helper's result directly.
                return DigestUtils.getFileSHA1(file);
            default:
                return null;
        }
    }
}
