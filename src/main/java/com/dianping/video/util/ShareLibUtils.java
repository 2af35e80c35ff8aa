/*
 * Copies shared-library files from a source directory tree into the app's private "libs"
 * directory. loadSoFile resolves the destination and passes both paths to copy. copy walks the
 * source recursively, mirrors each subdirectory under the destination, and hands each file whose
 * name contains ".so" to copySdcardFile for a byte copy. The first failing subdirectory or file
 * stops the walk and makes the call return false, and any files already copied stay in place.
 */
package com.dianping.video.util;

import android.content.Context;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 将指定目录下的so文件拷贝到应用私有的libs目录下
 */
public class ShareLibUtils {
    static {
        b.a("c1e725b7b55e1769d2c53133b089f757");
    }
    public static final String TAG = "ShareLibUtils";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 将拷贝动作封装起来
     * @param context
     * @param androidAssetsDir 存放so文件的源目录
     * @return 是否拷贝成功
     */
    public boolean loadSoFile(Context context, String androidAssetsDir) {
        // When PatchProxy.isSupport reports a replacement for this method, the call goes through
        // accessDispatch and returns its Boolean result instead of running the body below.
        if (PatchProxy.isSupport(new Object[]{context, androidAssetsDir}, this, changeQuickRedirect, false, "c34d25b0b7720a6054033760b940592b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, androidAssetsDir}, this, changeQuickRedirect, false, "c34d25b0b7720a6054033760b940592b")).booleanValue();
        }
        // 获取本地libs存储目录:/libs
        String destDir = context.getDir("libs", Context.MODE_PRIVATE).getAbsolutePath();
        // 将源目录下的so文件拷贝到destDir目录下
        return copy(androidAssetsDir, destDir);
    }
    /**
     * 将文件从sourceDir拷贝到destDir
     * 读取源目录下的所有文件和目录名，在destDir下建立同样的目录
     * 对于文件进行拷贝
     * @param sourceDir
     * @param destDir
     * @return 是否拷贝成功
     */
    private boolean copy(String sourceDir, String destDir) {
        if (PatchProxy.isSupport(new Object[]{sourceDir, destDir}, this, changeQuickRedirect, false, "00e7a0d3883c27ef0b61b5f04769bf84", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{sourceDir, destDir}, this, changeQuickRedirect, false, "00e7a0d3883c27ef0b61b5f04769bf84")).booleanValue();
        }
        //检验源目录是否存在
        File dir = new File(sourceDir);
        // A missing source returns false before anything is created under destDir.
        if (!dir.exists()) return false;
        //读取源目录下的文件或目录
        File[] files = dir.listFiles();
        // listFiles gives null when the path is a plain file or cannot be read, so a file passed
        // as sourceDir also fails here.
        if (files == null) return false;
        File destFiledir = new File(destDir);
        if (!destFiledir.exists()) {
            // The destination is created at every level, so an empty source subdirectory still
            // produces an empty copy, and the walk returns true for it.
            destFiledir.mkdirs();
        }
        // listFiles returned an array here, so sourceDir names a readable directory.
        for (int i = 0; i < files.length; i++) {
            //如果是目录则递归
            if (files[i].isDirectory()) {
                // The recursive result is checked, so a failed copy inside a subdirectory
                // makes this level return false.
                if (!copy(files[i].getPath() + "/", destDir + File.separator + files[i].getName() + "/")) {
                    return false;
                }
            } else {
                //如果是文件直接拷贝
                //若文件非so库不进行拷贝
                String destFileName = destDir + File.separator + files[i].getName();
                // The test is contains, not a suffix check. "libx.so" and "libx.so.1" are copied,
                // while "readme.txt" is skipped without failing the walk.
                if (files[i].getName().contains(".so")&&!copySdcardFile(files[i].getPath(), destFileName)) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * 将源文件中的二进制流写入到目的文件中
     * @param fromFile
     * @param toFile
     * @return 是否写入成功
     */
    private boolean copySdcardFile(String fromFile, String toFile) {
        FileInputStream fosfrom = null;
        FileOutputStream fosto = null;
        ByteArrayOutputStream baos = null;
        try {
            fosfrom = new FileInputStream(fromFile);
            // Opening the output creates or truncates toFile before any byte is read.
            fosto = new FileOutputStream(toFile);
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fosfrom.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            // The whole file is held in memory after being read in 1024-byte chunks, then written
            // to the destination in a single call.
            byte[] myData = baos.toByteArray();
            fosto.write(myData);
            return true;

        } catch (Exception ex) {
            // Any exception during open, read or write gives false, and the walk in copy then
            // stops.
            return false;
        } finally {
            // Each stream is closed in its own try, so a failing close does not skip the others.
            // Close errors are only printed and never change the returned value.
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fosto != null) {
                try {
                    fosto.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fosfrom != null) {
                try {
                    fosfrom.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
