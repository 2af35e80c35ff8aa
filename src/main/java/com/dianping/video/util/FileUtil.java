package com.dianping.video.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the video module. The stream getters return null when the file cannot be opened;
 * the others report success as a boolean.
 */
public class FileUtil {
    public static final int BUFFER_SIZE = 8 * 1024;

    public static BufferedOutputStream getBufferedOutputStreamFromFile(String path) {
        FileOutputStream outputStream = getFileOutputStreamFromFile(path);
        return outputStream == null ? null : new BufferedOutputStream(outputStream);
    }

    public static FileInputStream getFileInputStreamFromFile(String path) {
        try {
            return new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static FileOutputStream getFileOutputStreamFromFile(String path) {
        try {
            return new FileOutputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces the file at newPath with the one at oldPath.
     */
    public static boolean renameFile(String oldPath, String newPath) {
        File newFile = new File(newPath);
        if (newFile.exists()) {
            newFile.delete();
        }
        return new File(oldPath).renameTo(newFile);
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }

    public static boolean copyFile(String srcPath, String destPath) {
        FileInputStream inputStream = getFileInputStreamFromFile(srcPath);
        if (inputStream == null) {
            return false;
        }
        return copyFile(inputStream, destPath);
    }

    /**
     * Copies the stream into destPath and closes the stream.
     */
    public static boolean copyFile(InputStream inputStream, String destPath) {
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(destPath);
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    /**
     * Writes data to the file, replacing its content.
     */
    public static boolean put(File file, byte[] data) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write(data);
            outputStream.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(outputStream);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
