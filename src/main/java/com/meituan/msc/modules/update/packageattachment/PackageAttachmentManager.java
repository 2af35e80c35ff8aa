package com.meituan.msc.modules.update.packageattachment;

import com.meituan.android.cipstorage.CIPSStrategy;
import com.meituan.msc.extern.MSCEnvHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * The files kept beside downloaded packages (their code caches), under one folder of the app's
 * files directory.
 */
public final class PackageAttachmentManager {
    public static final String ATTACHMENT_DIR = "msc_package_attachment";

    private static volatile PackageAttachmentManager instance;

    public static PackageAttachmentManager getInstance() {
        if (instance == null) {
            synchronized (PackageAttachmentManager.class) {
                if (instance == null) {
                    instance = new PackageAttachmentManager();
                }
            }
        }
        return instance;
    }

    private File getRootDir() {
        return new File(MSCEnvHelper.getContext().getFilesDir(), ATTACHMENT_DIR);
    }

    /**
     * Deletes every attachment file, on the calling thread. Deleted files go to removedFiles,
     * files that could not be deleted to failedFiles (errorCode -1); totalSize is what was freed.
     */
    public CIPSStrategy.CleanResult cleanAllAttachmentSync() {
        CIPSStrategy.CleanResult result = new CIPSStrategy.CleanResult();
        result.removedFiles = new ArrayList<>();
        result.failedFiles = new ArrayList<>();
        File root = getRootDir();
        clean(root, root, result);
        result.count = result.removedFiles.size();
        return result;
    }

    private static void clean(File root, File file, CIPSStrategy.CleanResult result) {
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clean(root, child, result);
                child.delete();
                continue;
            }
            CIPSStrategy.CleanedFile cleaned = new CIPSStrategy.CleanedFile();
            cleaned.name = root.toURI().relativize(child.toURI()).getPath();
            cleaned.size = child.length();
            if (child.delete()) {
                result.totalSize += cleaned.size;
                result.removedFiles.add(cleaned);
            } else {
                cleaned.errorCode = -1;
                cleaned.errorMessage = "delete failed";
                result.failedFiles.add(cleaned);
            }
        }
    }
}
