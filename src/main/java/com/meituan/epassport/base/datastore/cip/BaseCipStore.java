/*
 * Backs a data store with one named CIPStorageCenter file. Construction runs checkUpdate
 * immediately, so a subclass's version hooks run inside this constructor, before the subclass's
 * own constructor body and instance field initialisers. Those hooks should therefore rely only on
 * cipInstance and static state. importFromSp copies an old SharedPreferences file into the CIP
 * file, then deletes the XML on a background thread.
 */
package com.meituan.epassport.base.datastore.cip;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.CipMigration;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.BaseDataStore;
import com.meituan.epassport.base.datastore.IDataStore;
import com.meituan.epassport.base.utils.EpassportPrint;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class BaseCipStore extends BaseDataStore implements IDataStore {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7871680027040949853L);
    }

    /**
     * Set once in the constructor and shared by every subclass read and write, so all keys of a
     * store live in this one file.
     */
    public final CIPStorageCenter cipInstance;

    public BaseCipStore(String fileName) {
        // Passes 2 as the last argument when EPassportSdkManager reports multi-process support,
        // and 1 otherwise.
        cipInstance = CIPStorageCenter.instance(
                EPassportSdkManager.getContext(),
                fileName,
                EPassportSdkManager.isSupportMultiProcess() ? 2 : 1);

        checkUpdate();
    }

    /**
     * This is a no-op because the writes in this class go straight to cipInstance.
     */
    @Override
    public void flush() {

    }

    @Override
    public void clear() {
        cipInstance.clearByDefaultConfig();
    }

    @SuppressLint("StaticFieldLeak")
    public void importFromSp(String spFileName) {
        // When PatchProxy reports a replacement for this method, the call is handed to
        // accessDispatch and returns before the body runs. The same guard recurs in the subclass.
        if (PatchProxy.isSupport(new Object[]{spFileName}, this, changeQuickRedirect, false, "03ef349c2ce5ddf95d910dedf12ea514", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spFileName}, this, changeQuickRedirect, false, "03ef349c2ce5ddf95d910dedf12ea514");
            return;
        }
        try {
            EpassportPrint.d(getClass().getSimpleName(), "sp 数据迁移到 cip");
            // Deletion is scheduled only after migrate returns. If migration throws, the empty
            // catch swallows the error and the old XML file stays in place.
            CipMigration.migrate(cipInstance, StorageConfig.SP_TYPE, spFileName);

            // remove the old SharedPreferences file once its data has been moved
            new AsyncTask<Void, Void, Void>() {

                @Override
                public Void doInBackground(Void... params) {
                    // Rebuilds the default SharedPreferences path as the parent of the app's files
                    // directory plus shared_prefs/<name>.xml. A file that does not exist is
                    // skipped.
                    File spFile = new File(
                            EPassportSdkManager.getContext().getFilesDir().getParent(),
                            "shared_prefs/" + spFileName + ".xml");
                    if (spFile.exists()) {
                        spFile.delete();
                    }
                    return null;
                }
            }.execute();
        } catch (Throwable th) {
        }
    }
}
