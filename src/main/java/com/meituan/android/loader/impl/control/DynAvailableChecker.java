/*
 * Decides whether named blocks are ready to use by matching each name against a set of local
 * DynFile entries and the set returned by DynLoaderManager.fetchLocalList, which the code treats
 * as the remote list. checkAvailable validates its inputs and resolves both sets once. It then
 * calls checkFileAvailable for each name and reports each outcome to the DynLoaderImpl held in the
 * loader field. A null result means available, and any string is the reason a block is not. Every
 * report path dereferences loader, so it must be non-null.
 */
package com.meituan.android.loader.impl.control;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.loader.DynFileCheckInfo;
import com.meituan.android.loader.impl.DynFile;
import com.meituan.android.loader.impl.DynLoaderImpl;
import com.meituan.android.loader.impl.DynLoaderManager;
import com.meituan.android.loader.impl.DynLogger;
import com.meituan.android.loader.impl.DynStatusUpdater;
import com.meituan.android.loader.impl.ErrorReporter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Set;

public final class DynAvailableChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5612793790422449310L);
    }

    public Context context;
    public DynLoaderImpl loader;

    public DynAvailableChecker(Context context, DynLoaderImpl loader) {
        Object[] args = {context, loader};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports support, the dispatched call replaces this body entirely and
        // both fields stay unset.
        if (PatchProxy.isSupport(args, this, redirect, false, "e3ce06d2d79cff24b6bc819c688fae9d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e3ce06d2d79cff24b6bc819c688fae9d");
            return;
        }
        this.context = context;
        this.loader = loader;
    }

    /**
     * Without isIgnoreFail, returns null only if every block passes, otherwise the first failure's
     * message. Input-level failures are reported under taskId, and per-block outcomes are reported
     * under the block name.
     */
    public final String checkAvailable(List<String> blockNames, String taskId,
                                       boolean isIgnoreFail, Set<DynFile> localList) {
        // The boolean is boxed as a Byte of 1 or 0 for the dispatch argument array.
        Object[] args = {blockNames, taskId, new Byte(isIgnoreFail ? (byte) 1 : (byte) 0), localList};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8359be856cbd9a65e7efe15dfc094792",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "8359be856cbd9a65e7efe15dfc094792");
        }
        if (context == null) {
            loader.reportFailure(taskId, "context is null");
            return "context is null";
        }
        if (blockNames == null || blockNames.size() == 0) {
            loader.reportFailure(taskId, "file names is null");
            return "file names is null";
        }
        // A null or empty caller set falls back to the synced loaded list, read with
        // ErrorReporter.context rather than this.context.
        if (localList == null || localList.size() == 0) {
            localList = DynLoaderManager.readSyncedLoadedList(ErrorReporter.context);
        }
        // This is checked again because the fallback read may itself return null.
        if (localList == null) {
            loader.reportFailure(taskId, "loadedList is null");
            return "loadedList is null";
        }
        // Both sets are fetched once and shared by every block checked in the loop below.
        Set<DynFile> remoteList = DynLoaderManager.fetchLocalList(context);
        if (remoteList == null) {
            loader.reportFailure(taskId, "remoteList is null");
            return "remoteList is null";
        }

        // with isIgnoreFail the result of the last block is returned
        String tempErrorMsg = null;
        for (String blockName : blockNames) {

            String errorMsg = checkFileAvailable(blockName, localList, remoteList);
            tempErrorMsg = errorMsg;
            if (errorMsg == null) {
                loader.reportSuccess(blockName, "check success");
                DynLogger.log("blockAvailable check success, name:" + blockName);
            } else {
                loader.reportFailure(blockName, errorMsg);
                DynLogger.log("blockAvailable check fail, name:" + blockName + ", error:" + errorMsg);
            }
            // Example: with blocks [a, b] where a fails, and no isIgnoreFail, a is reported
            // failed, the loop breaks and a's message is returned. With isIgnoreFail, b is also
            // checked and its result is returned, which is null if b passes.
            if (isIgnoreFail || errorMsg == null) {
                continue;
            }
            break;
        }
        return tempErrorMsg;
    }

    /**
     * Returns null when blockName has a local entry and a remote entry with the same non-null
     * bundle version, and its local path does not end with _tmp_. Each failed step returns its own
     * message, and only success marks status 2 through DynStatusUpdater.
     */
    private String checkFileAvailable(String blockName, Set<DynFile> localList,
                                      Set<DynFile> remoteList) {
        Object[] args = {blockName, localList, remoteList};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6522e5d971b1559c367efac9a5b523a5",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "6522e5d971b1559c367efac9a5b523a5");
        }

        // Names containing ../ are refused before any lookup. A null name is refused here, which
        // also keeps the equals call below safe.
        if (blockName == null || blockName.contains("../")) {
            return "illegal param fileName: " + blockName;
        }

        DynFileCheckInfo checkInfo = new DynFileCheckInfo();

        // Only the first local entry whose name equals blockName is used. Its version, size, path
        // and type are copied into checkInfo.
        boolean hasLocal = false;
        for (DynFile localDynFile : localList) {
            if (blockName.equals(localDynFile.getName())) {
                checkInfo.name = blockName;
                checkInfo.localBundleVersion = localDynFile.getLocalPathBundleVersion();
                checkInfo.localFileSize = localDynFile.getLocalFileSize();
                checkInfo.localPath = localDynFile.getLocalPath();
                checkInfo.type = localDynFile.getType();
                hasLocal = true;
                break;
            }
        }
        if (!hasLocal) {
            DynLogger.log(">>DynAvailableCheckerBatch has no local, name:" + blockName);
            return "no downloaded info";
        }

        boolean hasRemote = false;
        for (DynFile dynFileRemoteItem : remoteList) {
            // Only the bundle version is taken from the matching remote entry.
            if (TextUtils.equals(blockName, dynFileRemoteItem.getName())) {
                checkInfo.remoteBundleVersion = dynFileRemoteItem.getBundleVersion();
                hasRemote = true;
                break;
            }
        }
        if (!hasRemote) {
            DynLogger.log(">>DynAvailableCheckerBatch has no remote, name:" + blockName);
            return "has no remote";
        }

        // TextUtils.equals treats two null versions as equal, so the explicit null test makes that
        // case fail too.
        if (!TextUtils.equals(checkInfo.remoteBundleVersion, checkInfo.localBundleVersion)
                || checkInfo.remoteBundleVersion == null) {
            return "bundleVersion not same";
        }

        // A null local path passes this test and counts as available.
        if (checkInfo.localPath == null
                || !checkInfo.localPath.endsWith("_tmp_")) {

            // This status update is a side effect of a successful check and happens on no other
            // path.
            DynStatusUpdater.updateStatus(checkInfo.name, Integer.valueOf(2), checkInfo.type);

            return null;
        }

        return "file names is ends with _TMP_";
    }
}
