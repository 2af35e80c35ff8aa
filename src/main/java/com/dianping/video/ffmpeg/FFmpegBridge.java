/*
 * Runs FFmpeg command lines in-process through a native exec function once the FFmpeg native
 * libraries are loaded. The static initializer loads seven libraries by name and sets
 * isLoadedLibrary. loadLibrary loads the same set by full path from a given directory. callFFmpeg
 * first consults the patch redirect, returns false until the flag is set, and otherwise reports
 * true only when exec returns zero.
 */
package com.dianping.video.ffmpeg;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class FFmpegBridge {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared flag, written by both load paths and read by callFFmpeg and loadLibrary.
     */
    public static boolean isLoadedLibrary = false;

    private static final native int exec(String[] args);

    static {
        b.a("c5ef2ae75510adaa43c15f70869fabdf");
        System.loadLibrary(b.b("avutil"));
        System.loadLibrary(b.b("avcodec"));
        System.loadLibrary(b.b("swresample"));
        System.loadLibrary(b.b("avformat"));
        System.loadLibrary(b.b("swscale"));
        System.loadLibrary(b.b("avfilter"));
        System.loadLibrary(b.b("ffmpegtool"));
        // Reached only after every load above succeeds, since a failed load throws first.
        isLoadedLibrary = true;
    }

    public static boolean callFFmpeg(String[] args) {
        Object[] params = {args};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(params, null, redirect, true, "c717dba8f7cde5407735e72d2747fd44", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(params, null, redirect, true, "c717dba8f7cde5407735e72d2747fd44")).booleanValue();
        } else if (!isLoadedLibrary) {
            return false;
        } else {
            // Any nonzero result, such as 1, becomes false.
            return exec(args) == 0;
        }
    }

    public static boolean loadLibrary(String libraryDir) {
        // Once the static initializer has succeeded, the flag is already true, so this returns
        // true without touching the directory.
        if (isLoadedLibrary) {
            return true;
        }
        if (!new File(libraryDir).exists()) {
            return false;
        }
        // All seven files must be present; if even one is missing, nothing is loaded.
        if (new File(libraryDir + File.separator + "libavutil.so").exists() && new File(libraryDir + File.separator + "libavcodec.so").exists() && new File(libraryDir + File.separator + "libswresample.so").exists() && new File(libraryDir + File.separator + "libswscale.so").exists() && new File(libraryDir + File.separator + "libavformat.so").exists() && new File(libraryDir + File.separator + "libavfilter.so").exists() && new File(libraryDir + File.separator + "libffmpegtool.so").exists()) {
            try {
                System.load(b.b(libraryDir + File.separator + "libavutil.so"));
                System.load(b.b(libraryDir + File.separator + "libavcodec.so"));
                System.load(b.b(libraryDir + File.separator + "libswresample.so"));
                System.load(b.b(libraryDir + File.separator + "libswscale.so"));
                System.load(b.b(libraryDir + File.separator + "libavformat.so"));
                System.load(b.b(libraryDir + File.separator + "libavfilter.so"));
                System.load(b.b(libraryDir + File.separator + "libffmpegtool.so"));
                isLoadedLibrary = true;
                return true;
            } catch (Exception unused) {
                return false;
            }
        } else {
            return false;
        }
    }
}
