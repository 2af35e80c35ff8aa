/*
 * Locates, extracts and checks the libmtguard.so native library stored under an archive's
 * lib/<arch>/ folder, and also offers app helpers: version name and code, a main-process check,
 * and loading through SoLoader. getArch derives "x86" or "armeabi" from isSupportArch.
 * tryUnzipLibrary and verifyLocalSo take that name, look up lib/<arch>/libmtguard.so, and for
 * "armeabi" only retry with "armeabi-v7a". Extraction streams the matching entry to destinationDir
 * and skips the write when the existing copy is not older than the entry. Verification reads the
 * entry and a local file whole and compares them byte for byte. Every method first asks PatchProxy
 * whether a redirect is registered in changeQuickRedirect and, if so, returns the dispatched
 * result instead of running its own body.
 */
package com.meituan.android.common.utils.mtguard;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.meituan.android.soloader.SoLoader;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

@SuppressLint("NewApi")
public class MtguardUtils {
    /**
     * Read by every method of the class and passed to PatchProxy.isSupport; when that returns
     * true, the method returns PatchProxy.accessDispatch's result in place of its own logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String soName = "libmtguard.so";

    static {
        PaladinResolver.register("8f1aa42b5bede0eb06856e52cacdd4ff");
    }

    /**
     * Returns true only when localPath exists and its bytes equal those of
     * lib/<arch>/libmtguard.so in the archive at zipPath, using the same armeabi-v7a fallback as
     * getInputStreamFromZip. A missing local file, an IOException while opening, or any difference
     * in size or content gives false.
     */
    public static boolean verifyLocalSo(String zipPath, String arch, String localPath) {
        Object[] args = new Object[]{zipPath, arch, localPath};
        ChangeQuickRedirect changeQuickRedirect = MtguardUtils.changeQuickRedirect;
        boolean result = false;
        if (PatchProxy.isSupport(args, (Object) null, changeQuickRedirect, true, "699d3536a600530d776ce17534cbafa0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, (Object) null, changeQuickRedirect, true, "699d3536a600530d776ce17534cbafa0")).booleanValue();
        } else {
            // Checked first, so a missing local copy returns false without the archive ever being
            // opened.
            File localFile = new File(localPath);
            if (!localFile.exists()) {
                return false;
            } else {
                ZipFile zipFile = null;
                InputStream inputStreamZipFile = null;
                FileInputStream localFileInputStream = null;

                try {
                    zipFile = new ZipFile(zipPath);
                    inputStreamZipFile = getInputStreamFromZip(zipFile, arch);
                    localFileInputStream = new FileInputStream(localPath);
                    BufferedInputStream zipFileBufferedInputStream = new BufferedInputStream(inputStreamZipFile);
                    BufferedInputStream localFileBufferedInputStream = new BufferedInputStream(localFileInputStream);
                    result = compare2files(zipFileBufferedInputStream, localFileBufferedInputStream);
                } catch (IOException e) {
                    MTGuardLog.error(e);
                } finally {
                    // The two streams and the archive are closed here whether or not the comparison threw.
                    safeClose(inputStreamZipFile);
                    safeClose(localFileInputStream);
                    safeClose(zipFile);
                }

                return result;
            }
        }
    }

    /**
     * Prefers "x86" when a device ABI contains that text, otherwise reports "armeabi" for either
     * armeabi or armeabi-v7a support, and returns null when neither matches. Matching is by
     * substring, so an ABI named "armeabi-v7a" already satisfies the "armeabi" test.
     */
    public static String getArch() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MtguardUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, changeQuickRedirect, true, "1bc81fc72241ea3dcd4ff5bb025040df", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, (Object) null, changeQuickRedirect, true, "1bc81fc72241ea3dcd4ff5bb025040df");
        } else {
            String arch = null;
            if (isSupportArch("x86")) {
                arch = "x86";
            } else if (isSupportArch("armeabi") || isSupportArch("armeabi-v7a")) {
                arch = "armeabi";
            }

            return arch;
        }
    }

    /**
     * Tries lib/<arch>/libmtguard.so first; if that finds nothing and arch is exactly "armeabi",
     * it tries lib/armeabi-v7a/libmtguard.so. Example: arch "armeabi" with an archive holding only
     * the v7a entry makes the first pass return false and the second return true. Any other arch
     * gets a single attempt. arch must be non-null, because equals is called on it after a failed
     * first pass.
     */
    public static boolean tryUnzipLibrary(String zipFile, String arch, File destinationDir) {
        Object[] args = new Object[]{zipFile, arch, destinationDir};
        ChangeQuickRedirect changeQuickRedirect = MtguardUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, changeQuickRedirect, true, "ecaa087439d0b8cd0fae109827ad8738", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, (Object) null, changeQuickRedirect, true, "ecaa087439d0b8cd0fae109827ad8738")).booleanValue();
        } else {
            boolean flag = doTryUnzipLibrary(zipFile, arch, destinationDir);
            return !flag && arch.equals("armeabi") ? doTryUnzipLibrary(zipFile, "armeabi-v7a", destinationDir) : flag;
        }
    }

    /**
     * Returns the app's versionName taken from getPackageInfo, or "" after logging when context is
     * null.
     */
    public static String getVN(Context context) {
        Object[] args = new Object[] {context};
        ChangeQuickRedirect changeQuickRedirect = MtguardUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object)null, changeQuickRedirect, true, "d9c61709009e74315e493f75a166549d", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(args, (Object)null, changeQuickRedirect, true, "d9c61709009e74315e493f75a166549d");
        } else if (context == null) {
            MTGuardLog.error("context is null");
            return "";
        } else {
            PackageInfo packageInfo = getPackageInfo(context);
            return packageInfo.versionName;
        }
    }

    /**
     * Returns the app's versionCode taken from getPackageInfo, or -1 after logging when context is
     * null.
     */
    public static int getVC(Context context) {
        Object[] args = new Object[] {context};
        ChangeQuickRedirect changeQuickRedirect = MtguardUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object)null, changeQuickRedirect, true, "595eb2bd5824ba0fd62c7192b9c457a7", 4611686018427387904L)) {
            return (Integer)PatchProxy.accessDispatch(args, (Object)null, changeQuickRedirect, true, "595eb2bd5824ba0fd62c7192b9c457a7");
        } else if (context == null) {
            MTGuardLog.error("context is null");
            return -1;
        } else {
            PackageInfo packageInfo = getPackageInfo(context);
            return packageInfo.versionCode;
        }
    }

    /**
     * Looks up this application's own package through the application context, passing the flag
     * value 16384 as given. Any exception is logged and null is returned.
     */
    private static PackageInfo getPackageInfo(Context context) {
        Object[] args = new Object[] {context};
        ChangeQuickRedirect changeQuickRedirect = MtguardUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object)null, changeQuickRedirect, true, "b78e5950daf25aa18e04fb5c66d552c0", 4611686018427387904L)) {
            return (PackageInfo)PatchProxy.accessDispatch(args, (Object)null, changeQuickRedirect, true, "b78e5950daf25aa18e04fb5c66d552c0");
        } else {
            PackageInfo packageInfo = null;

            try {
                packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 16384);
            } catch (Exception e) {
                MTGuardLog.error(e);
            }

            return packageInfo;
        }
    }

    /**
     * Reads the archive sequentially with ZipInputStream. Each entry named exactly
     * lib/<arch>/libmtguard.so is written into destinationDir under the entry's last path segment.
     * success turns true once such an entry is seen, whether the copy was rewritten or skipped as
     * up to date. An exception is logged and the current value of success is returned.
     */
    private static boolean doTryUnzipLibrary(String zipFile, String arch, File destinationDir) {
        Object[] args = new Object[]{zipFile, arch, destinationDir};
        ChangeQuickRedirect changeQuickRedirect = MtguardUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, changeQuickRedirect, true, "7692d82ef385aae51228329319136516", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, (Object) null, changeQuickRedirect, true, "7692d82ef385aae51228329319136516")).booleanValue();
        } else {
            boolean success = false;
            ZipInputStream zin = null;

            try {
                zin = new ZipInputStream(new FileInputStream(new File(zipFile)));
                ZipEntry entry = zin.getNextEntry();

                while (entry != null) {
                    String name = entry.getName();
                    if (name.equals("lib/" + arch + "/" + "libmtguard.so")) {
                        // 47 is the character code of '/', so this keeps the text after the last
                        // slash: lib/x86/libmtguard.so gives libmtguard.so.
                        String soName = name.substring(name.lastIndexOf(47) + 1);
                        File copyFile = new File(destinationDir, soName);
                        // The file is rewritten when the copy is missing or its modification time,
                        // in milliseconds, is earlier than the entry's timestamp. Example: copy at
                        // 1000 and entry at 2000 means rewrite; equal times keep the existing
                        // file.
                        boolean needUnzip = !copyFile.exists() || copyFile.lastModified() < entry.getTime();
                        if (needUnzip) {
                            // zin is positioned at this entry's data, so unpackZipFile reads only
                            // this entry, up to the point where the stream reports the entry's
                            // end.
                            unpackZipFile(zin, copyFile);
                        }

                        success = true;
                    }

                    entry = zin.getNextEntry();
                }

                zin.close();
            } catch (Exception e) {
                MTGuardLog.error(e);
            } finally {
                safeClose(zin);
            }

            return success;
        }
    }

    /**
     * Takes available() as each stream's length. Unequal values return false at once. Equal values
     * fill one array per stream with a single read each, then scan for the first differing index.
     * Example: two 4-byte streams that differ at index 2 stop i at 2 and return false; two empty
     * streams return true. An IOException also gives false.
     */
    private static boolean compare2files(BufferedInputStream zipFile, BufferedInputStream localFile) {
        Object[] args = new Object[]{zipFile, localFile};
        ChangeQuickRedirect changeQuickRedirect = MtguardUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, changeQuickRedirect, true, "ec81e37bc7388fabd764b9020b93dd9f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, (Object) null, changeQuickRedirect, true, "ec81e37bc7388fabd764b9020b93dd9f")).booleanValue();
        } else {
            boolean ret = false;

            try {
                int zipFileSize = zipFile.available();
                int localFileSize = localFile.available();
                if (zipFileSize == localFileSize) {
                    byte[] zipBytes = new byte[zipFileSize];
                    byte[] localBytes = new byte[localFileSize];
                    zipFile.read(zipBytes);
                    localFile.read(localBytes);

                    int i;
                    // The loop has an empty body. It only advances i while the bytes match, so i
                    // ends at the first mismatch or at the length.
                    for (i = 0; i < zipBytes.length && zipBytes[i] == localBytes[i]; ++i) {
                        ;
                    }

                    ret = i == zipBytes.length;
                    return ret;
                }
            } catch (FileNotFoundException e) {
                MTGuardLog.error(e);
            } catch (IOException e) {
                MTGuardLog.error(e);
            }

            return false;
        }
    }

    /**
     * Uses the same fallback as tryUnzipLibrary. When "armeabi" yields no stream, it does one more
     * lookup under armeabi-v7a. Otherwise, or when both lookups miss, it returns null. The stream
     * comes from zipFile, and verifyLocalSo closes both.
     */
    private static InputStream getInputStreamFromZip(ZipFile zipFile, String arch) {
        Object[] args = new Object[]{zipFile, arch};
        ChangeQuickRedirect changeQuickRedirect = MtguardUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, changeQuickRedirect, true, "fbf3e095f7517cd6e3ea477262a106a2", 4611686018427387904L)) {
            return (InputStream) PatchProxy.accessDispatch(args, (Object) null, changeQuickRedirect, true, "fbf3e095f7517cd6e3ea477262a106a2");
        } else {
            InputStream is = doGetInputStreamFromZip(zipFile, arch);
            return is == null && arch.equals("armeabi") ? doGetInputStreamFromZip(zipFile, "armeabi-v7a") : is;
        }
    }

    /**
     * Opens copyFile with append off, truncating it, then copies zis in 1 KB chunks until read
     * returns 0 or less, which means the current entry is exhausted. Returns true after the flush
     * and close. On an IOException it logs and returns false, leaving any bytes already written in
     * the file.
     */
    private static boolean unpackZipFile(ZipInputStream zis, File copyFile) {
        Object[] args = new Object[]{zis, copyFile};
        ChangeQuickRedirect changeQuickRedirect = MtguardUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, changeQuickRedirect, true, "8351547edcfc8d183b2bb92779e3342a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, (Object) null, changeQuickRedirect, true, "8351547edcfc8d183b2bb92779e3342a")).booleanValue();
        } else {
            FileOutputStream fout = null;
            try {
                fout = new FileOutputStream(copyFile, false);
                byte[] buf = new byte[1024];

                int rb;
                while ((rb = zis.read(buf)) > 0) {
                    fout.write(buf, 0, rb);
                }

                fout.flush();
                fout.close();
                return true;
            } catch (IOException e) {
                MTGuardLog.error(e);
                return false;
            } finally {
                safeClose(fout);
            }
        }
    }

    /**
     * Walks the archive's entry list and returns the stream of the first entry named
     * lib/<arch>/libmtguard.so, provided arch does not contain "../". Returns null when no such
     * entry exists or after logging an IOException.
     */
    private static InputStream doGetInputStreamFromZip(ZipFile zipFile, String arch) {
        Object[] args = new Object[]{zipFile, arch};
        ChangeQuickRedirect changeQuickRedirect = MtguardUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, changeQuickRedirect, true, "dfce8f9898c5fe3f5b277b075224398f", 4611686018427387904L)) {
            return (InputStream) PatchProxy.accessDispatch(args, (Object) null, changeQuickRedirect, true, "dfce8f9898c5fe3f5b277b075224398f");
        } else {
            InputStream ins = null;

            try {
                Enumeration<?> enumeration = zipFile.entries();

                while (enumeration.hasMoreElements()) {
                    ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();
                    if (zipEntry.getName().equals("lib/" + arch + "/" + "libmtguard.so") && !arch.contains("../")) {
                        ins = zipFile.getInputStream(zipEntry);
                        break;
                    }
                }
            } catch (IOException e) {
                MTGuardLog.error(e);
            }

            return ins;
        }
    }

    /**
     * A close that accepts null, used by the finally blocks above. An IOException from close is
     * logged rather than thrown, so one failing close in verifyLocalSo does not prevent the next
     * one from running.
     */
    public static void safeClose(Closeable closeable) {
        Object[] args = new Object[]{closeable};
        ChangeQuickRedirect changeQuickRedirect = MtguardUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, changeQuickRedirect, true, "da11a1e906ec07094f123290e5da68b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object) null, changeQuickRedirect, true, "da11a1e906ec07094f123290e5da68b0");
        } else if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                MTGuardLog.error(e);
            }
        }
    }

    /**
     * Returns true only when the name of the process with this pid equals the application's
     * package name. Returns false when no name is found. Example: package com.example.app running
     * in a process named com.example.app:push returns false.
     */
    public static Boolean isMainProcess(Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect changeQuickRedirect = MtguardUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, changeQuickRedirect, true, "be4e45b89fe5836f6de3a3c02f0f800b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, (Object) null, changeQuickRedirect, true, "be4e45b89fe5836f6de3a3c02f0f800b");
        } else {
            boolean result = true;
            String processName = getProcessName(context, android.os.Process.myPid());
            if (processName == null) {
                return false;
            } else {
                String packageName = context.getApplicationContext().getPackageName();
                return packageName != null && packageName.equals(processName) ? result : false;
            }
        }
    }

    /**
     * Searches ActivityManager's running-process list for the entry whose pid matches and returns
     * its processName. Returns null when the service, the list or a matching entry is absent.
     */
    private static String getProcessName(Context context, int pid) {
        Object[] args = new Object[]{context, pid};
        ChangeQuickRedirect changeQuickRedirect = MtguardUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, changeQuickRedirect, true, "308e1828473e95c3357e068bcafd1d0a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, (Object) null, changeQuickRedirect, true, "308e1828473e95c3357e068bcafd1d0a");
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService("activity");
            if (am == null) {
                return null;
            } else {
                List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
                if (processInfos == null) {
                    return null;
                } else {
                    Iterator<ActivityManager.RunningAppProcessInfo> iterator = processInfos.iterator();

                    ActivityManager.RunningAppProcessInfo processInfo;
                    // hasNext is checked before each call to next, so an exhausted list returns
                    // null instead of throwing.
                    do {
                        if (!iterator.hasNext()) {
                            return null;
                        }

                        processInfo = iterator.next();
                    } while (processInfo.pid != pid);

                    return processInfo.processName;
                }
            }
        }
    }

    /**
     * Tests arch as a substring of the device's ABI names. It uses Build.SUPPORTED_32_BIT_ABIS
     * wherever reading that field does not raise NoSuchFieldError. Otherwise it falls back to
     * CPU_ABI and CPU_ABI2, and then to the lines of /system/build.prop. It returns false when
     * nothing matches or the file cannot be read.
     */
    private static Boolean isSupportArch(String arch) {
        Object[] args = new Object[]{arch};
        ChangeQuickRedirect changeQuickRedirect = MtguardUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, changeQuickRedirect, true, "682f7d29aa2db17064bbdb13128f8111", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, (Object) null, changeQuickRedirect, true, "682f7d29aa2db17064bbdb13128f8111");
        } else {
            NoSuchFieldError fieldError = null;

            try {
                String[] abis = Build.SUPPORTED_32_BIT_ABIS;
                String[] abiList = abis;
                // A device that lists no 32-bit ABIs has an empty array here, so it gets false
                // without ever reaching the fallbacks.
                int length = abis.length;

                for(int i = 0; i < length; ++i) {
                    String abi = abiList[i];
                    if (abi.contains(arch)) {
                        return true;
                    }
                }

                return false;
            } catch (NoSuchFieldError e) {
                fieldError = e;
            }

            // only reached when SUPPORTED_32_BIT_ABIS is unavailable
            if (!Build.CPU_ABI.contains(arch) && !Build.CPU_ABI2.contains(arch)) {
                RandomAccessFile reader = null;

                try {
                    reader = new RandomAccessFile("/system/build.prop", "r");

                    // The first line containing both ro.product.cpu.abi and arch returns true, and
                    // the finally block still closes the reader.
                    for(String line = reader.readLine(); line != null; line = reader.readLine()) {
                        if (line.contains("ro.product.cpu.abi") && line.contains(arch)) {
                            return true;
                        }
                    }
                } catch (FileNotFoundException e) {
                    MTGuardLog.error(fieldError);
                } catch (IOException e) {
                    MTGuardLog.error(e);
                } finally {
                    // Errors from closing the reader are ignored, so they never change the result
                    // already decided.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Exception e) {
                            ;
                        }
                    }

                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Asks SoLoader to load the lower-cased name "mtguard". Returns true on success, or false
     * after logging an UnsatisfiedLinkError, a SecurityException or any other Exception. Errors
     * other than UnsatisfiedLinkError still propagate.
     */
    public static boolean loadLibSoLoader() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MtguardUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, changeQuickRedirect, true, "f8cde2c70588a08e1a5f95818db2e7ec", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, (Object) null, changeQuickRedirect, true, "f8cde2c70588a08e1a5f95818db2e7ec")).booleanValue();
        } else {
            try {
                SoLoader.loadLibrary("MTGuard".toLowerCase(Locale.getDefault()));
                return true;
            } catch (UnsatisfiedLinkError e) {
                MTGuardLog.error(e);
            } catch (SecurityException e) {
                MTGuardLog.error(e);
            } catch (NullPointerException e) {
                MTGuardLog.error(e);
            } catch (Exception e) {
                MTGuardLog.error(e);
            }

            return false;
        }
    }
}
