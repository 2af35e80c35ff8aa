/*
 * Runs a zip or unzip job on an AsyncTask background thread and hands the boolean outcome to an
 * optional callback on the main thread. The compress flag picks the direction. When zipping,
 * addToZip walks a file or folder tree recursively and packs it into one archive. When unzipping,
 * only the archive's first entry is written to the target path. Failures in both directions are
 * reported to ChainMonitorManager2 and AppLogger, and unzip also reports its success there; every
 * method body first offers its call to PatchProxy and skips its own work when that dispatch takes
 * over.
 */
package com.sankuai.wme.utils;

import android.os.AsyncTask;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.StreamUtils;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class ZipTask extends AsyncTask<String, Long, Boolean> {

    public static final String TAG = "ZipTask";
    /**
     * When this is non-null and PatchProxy.isSupport accepts a call, the method's work goes to
     * PatchProxy.accessDispatch and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface ResultCallback {
        void onResult(boolean isSuccess);
    }

    /**
     * May be null, in which case the result is simply dropped.
     */
    public ResultCallback callback;
    /**
     * When zipping, only a single source file is ever deleted. When unzipping, the archive is
     * deleted only after a file entry was copied out.
     */
    public boolean deleteSource = false;
    public String sourcePath;
    public String targetPath;
    /**
     * True packs sourcePath into targetPath and false extracts sourcePath into targetPath. The
     * public constructor leaves it false.
     */
    public boolean compress = false;

    static {
        Paladin.record(6222704938240415155L);
    }

    /**
     * Builds an unzip task because compress and deleteSource keep their false defaults: sourcePath
     * is the archive and targetPath the file or folder that receives its first entry.
     */
    public ZipTask(String sourcePath, String targetPath, ResultCallback callback) {
        Object[] objArr = {sourcePath, targetPath, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "366d4e956289d99eecdf6df8174ddf1a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "366d4e956289d99eecdf6df8174ddf1a");
            return;
        }

        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.callback = callback;
    }

    /**
     * Sets both flags explicitly; with compress true, sourcePath is the file or folder to pack and
     * targetPath the archive to create.
     */
    private ZipTask(String sourcePath, String targetPath, boolean delete, boolean compress, ResultCallback callback) {
        Object[] objArr = {sourcePath, targetPath, Byte.valueOf(delete ? (byte) 1 : (byte) 0),
                           Byte.valueOf(compress ? (byte) 1 : (byte) 0), callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "167cb59eee638697920f5a1970e5334d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "167cb59eee638697920f5a1970e5334d");
            return;
        }

        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.callback = callback;
        this.deleteSource = delete;
        this.compress = compress;
    }

    @Override
    public Boolean doInBackground(String... source) {
        Object[] objArr = {source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b7abb50926173842c68019fd443f847c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "b7abb50926173842c68019fd443f847c");
        }
        // The varargs given to execute are ignored; paths and flags come only from the fields set
        // by the constructor.
        return compress ? zip(sourcePath, targetPath, deleteSource) : unzip(sourcePath, targetPath, deleteSource);
    }

    @Override
    public void onProgressUpdate(Long... amount) {
        Object[] objArr = {amount};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df1de530082e9c43b253f703480bd4b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "df1de530082e9c43b253f703480bd4b2");
            return;
        }
        // Adds nothing to AsyncTask's own handling, and no method in this class calls
        // publishProgress.
        super.onProgressUpdate(amount);
    }

    @Override
    public void onPostExecute(Boolean result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84b9f3ec473e860e0bc6921d379e5438", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "84b9f3ec473e860e0bc6921d379e5438");
            return;
        }
        super.onPostExecute(result);
        // Runs on the main thread once doInBackground returns.
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * 压缩文件或文件夹
     *
     * @param srcFileString 要压缩的文件或文件夹
     * @param zipFileString 压缩完成的zip路径
     * @param delOriginFile 结束后，若源为文件则把原文件删除掉
     */

    private static boolean zip(String srcFileString, String zipFileString, boolean delOriginFile) {
        Object[] objArr = {srcFileString, zipFileString, Byte.valueOf(delOriginFile ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8176de84733e22d6778223520630549e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2,
                    true, "8176de84733e22d6778223520630549e")).booleanValue();
        }

        File srcFile = new File(srcFileString);
        File fileOut = new File(zipFileString);
        // A missing source fails at once, before any archive file is created.
        if (!srcFile.exists()) {
            return false;
        }
        ZipOutputStream out = null;
        try {
            String canonicalRootPath;
            // Refuses a folder whose archive would land directly inside it, since the walk would
            // then meet the archive being written; only the direct parent is checked, so source /d
            // with target /d/out.zip is refused.
            if (srcFile.isDirectory() && fileOut.getParentFile().equals(srcFile)) {
                AppLogger.logError("recursive error");
                return false;
            }

            // Missing parent folders are created first; an existing target file is overwritten by
            // the new FileOutputStream.
            fileOut.getParentFile().mkdirs();
            out = new ZipOutputStream(new CheckedOutputStream(new FileOutputStream(fileOut), new CRC32()));

            // Entry names are cut relative to this root: for source file /d/x.txt the root is /d
            // and the entry is x.txt, while for source folder /d holding /d/a/b.txt the root is /d
            // itself and the entry is a/b.txt, without the folder's own name.
            canonicalRootPath = srcFile.isFile() ? srcFile.getParentFile().getCanonicalPath() : srcFile.getCanonicalPath();
            addToZip(canonicalRootPath, srcFile, out);

            // Closing finishes the archive by writing the zip's end records; a failure here is
            // reported below.
            out.close();
            // A single source file is deleted only after the archive was written and closed.
            // A source folder is never deleted.
            if (srcFile.isFile() && delOriginFile) {
                srcFile.delete();
            }
            return true;
        } catch (IOException e) {
            // Reports both paths with the exception, then fails; the finally block still closes
            // the stream if it was opened.
            ChainMonitorManager2.reportException(
                    new ChainCompleteReportInfo("business_basic_function2",
                            "modules_zip",
                            "type_zip_failed",
                            "originUrl:"+srcFileString+"zipUrl:"+zipFileString+"IOException:"+e));
            AppLogger.logExceptionTagged(TAG, e);
            return false;
        } finally {
            // Also runs after the explicit close on success, where closing the finished stream
            // again has no further effect.
            StreamUtils.closeQuietly(out);
        }
    }

    /**
     * Adds a file, or every regular file below a folder, as entries named relative to
     * canonicalRootPath; folders get no entry of their own, so empty folders are left out of the
     * archive.
     */
    private static void addToZip(String canonicalRootPath, File file, ZipOutputStream out) {
        Object[] objArr = {canonicalRootPath, file, out};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "94282fc3eabcba7116dda7736f389678", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2,
                    true, "94282fc3eabcba7116dda7736f389678");
            return;
        }

        if (file == null) {
            return;
        }

        if (file.isFile()) {
            BufferedInputStream in = null;
            try {
                String canonicalPath = file.getCanonicalPath();
                String zipRelativePath = canonicalPath;

                // Strips the root plus one separator: root /d (length 2) and path /d/a/b.txt give
                // substring(3), which is a/b.txt. If the root does not occur in the path, the full
                // canonical path becomes the entry name.
                if (canonicalPath.indexOf(canonicalRootPath) != -1) {
                    zipRelativePath = canonicalPath.substring(canonicalRootPath.length() + File.separator.length());
                }

                // 复制文件到zip文件中
                out.putNextEntry(new ZipEntry(zipRelativePath));
                in = new BufferedInputStream(new FileInputStream(file));
                StreamUtils.copy(in, out);
            } catch (IOException e) {
                ChainMonitorManager2.reportException(
                        new ChainCompleteReportInfo("business_basic_function2",
                                "modules_zip",
                                "type_zip_failed",
                                "canonicalRootPath:"+canonicalRootPath+"file:"+file.getAbsolutePath()+"Exception:"+e));
                AppLogger.logExceptionTagged(TAG, e);
            } finally {
                try {
                    StreamUtils.closeQuietly(in);
                    // closeEntry runs even after a failed copy, so the entry ends with whatever
                    // bytes reached it before the error.
                    out.closeEntry();
                } catch (IOException e) {
                    ChainMonitorManager2.reportException(
                            new ChainCompleteReportInfo("business_basic_function2",
                                    "modules_zip",
                                    "type_zip_failed",
                                    "canonicalRootPath:"+canonicalRootPath+"file:"+file.getAbsolutePath()+"IOException:"+e));
                    AppLogger.logExceptionTagged(TAG, e);
                }
            }
        } else {
            // listFiles returns null when the path is not a readable folder, for example one
            // removed during the walk, and that branch is then skipped silently.
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File subFile : files) {
                addToZip(canonicalRootPath, subFile, out);
            }
        }
    }

    /**
     * Extracts only the archive's first entry to outPathString, whatever that entry is named.
     * Returns true unless the archive is missing or a step throws.
     */
    private static boolean unzip(String zipFileString, String outPathString, boolean delZipFile){
        Object[] objArr = {zipFileString, outPathString, Byte.valueOf(delZipFile ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "775cdc65ea6532d2c0c6360e6eba98e2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2,
                    true, "775cdc65ea6532d2c0c6360e6eba98e2")).booleanValue();
        }

        ZipFile z = null;
        try{
            final File zipFile = new File(zipFileString);
            if(!zipFile.exists() || !zipFile.isFile()){
                return false;
            }
            final File fileOut = new File(outPathString);
            // An existing non-empty target counts as already extracted: true comes back without
            // opening the archive, deleting it or reporting success.
            if(fileOut.exists() && 0 != fileOut.length()) {
                return true;
            }

            z = new ZipFile(zipFile);
            ZipEntry entry;
            Enumeration<? extends ZipEntry> entries = z.entries();
            // 只解压第一个条目，写入目标文件
            if(entries.hasMoreElements() && (entry = entries.nextElement()) != null){
                if(!fileOut.getParentFile().exists()) {
                    fileOut.getParentFile().mkdirs();
                }
                // A directory entry only creates the target as a folder, and the archive is then
                // kept even when delZipFile is true.
                if(entry.isDirectory()){
                    fileOut.mkdirs();
                } else {
                    InputStream in = null;
                    FileOutputStream out = null;
                    try {
                        in = z.getInputStream(entry);
                        out = new FileOutputStream(fileOut);
                        StreamUtils.copy(in, out);
                    } catch (IOException e) {
                        // The partial target is closed and deleted so a later call does not
                        // mistake it for a finished extraction through the non-empty check above;
                        // the rethrown error then reaches the outer catch.
                        StreamUtils.closeQuietly(out);
                        fileOut.delete();
                        throw e;
                    } finally {
                        StreamUtils.closeQuietly(out);
                        StreamUtils.closeQuietly(in);
                    }
                    // Reached only after the entry was fully copied, so a failed copy never costs
                    // the archive.
                    if (zipFile.isFile() && delZipFile) {
                        zipFile.delete();
                    }
                }
            }
        } catch (Exception e) {
            // Catches Exception, so runtime errors raised while reading the archive also end here
            // as a reported failure.
            ChainMonitorManager2.reportException(
                    new ChainCompleteReportInfo("business_basic_function2",
                            "modules_zip",
                            "type_unzip_failed",
                            "originUrl:"+zipFileString+"zipUrl:"+outPathString+"Exception:"+e));
            AppLogger.logExceptionTagged(TAG, e);
            return false;
        } finally {
            if(z != null) {
                try {
                    z.close();
                } catch (IOException e) {
                    ChainMonitorManager2.reportException(
                            new ChainCompleteReportInfo("business_basic_function2",
                                    "modules_zip",
                                    "type_unzip_failed",
                                    "originUrl:"+zipFileString+"zipUrl:"+outPathString+"IOException:"+e));
                    AppLogger.logExceptionTagged(TAG, e);
                    // A return inside finally replaces the try block's outcome, so a failing close
                    // turns even a completed extraction into false and skips the success report.
                    return false;
                }
            }
        }
        // Only a run that goes through to the end gets here; both early returns above skip this
        // report.
        ChainMonitorManager2.reportException(
                new ChainCompleteReportInfo("business_basic_function2",
                        "modules_zip",
                        "type_unzip_success", ""));
        return true;
    }

}
