/*
 * Keeps a registry of MatrixFile objects keyed by project id and file id, and fans calls out to
 * them. addFile creates each entry once, gives it the current uid and app version, and loads its
 * locally stored data. setCommonInfo later pushes new common info to every entry, and the request,
 * listener and lookup methods route to one entry or to all of them. Every public method apart from
 * the constructor runs inside synchronized(this), so calls from different threads run one at a
 * time. A call that names an unregistered pair does nothing, except getStringValue, which returns
 * an empty string.
 */
package com.sankuai.xm.matrix;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.TextUtils;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class MatrixFiles {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keys come from geFileKey. The values are the per-file objects that do the loading,
     * requesting and listener handling.
     */
    public HashMap<String, MatrixFile> mFiles;
    /**
     * Starts at 0 and is only replaced by a positive value through setUid. It is copied into every
     * file added later.
     */
    protected long mUid;
    protected String mAppVersion;
    protected short mAppId;

    public MatrixFiles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8055ecb72aafe32d968ebda2ad34066", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8055ecb72aafe32d968ebda2ad34066", new Class[0], Void.TYPE);
            return;
        }
        mFiles = new HashMap<>();
        mUid = 0;
        mAppVersion = "";
        mAppId = 0;
    }

    /**
     * Updates uid and version, then copies the resulting fields into every registered file.
     * Because setUid ignores non-positive ids, setCommonInfo(0, "2.0") with a stored uid of 42
     * pushes 42 and "2.0" to each file. setUid and setAppVersion lock the same object again, which
     * works because Java monitors are reentrant.
     */
    public void setCommonInfo(long uid, String appVersion) {
        Exist.b(Exist.a() ? 1 : 0);
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{new Long(uid), appVersion}, this, changeQuickRedirect, false, "9a7333f69db85ec7747b15c4ee5d97d5", 6917529027641081856L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(uid), appVersion}, this, changeQuickRedirect, false, "9a7333f69db85ec7747b15c4ee5d97d5", new Class[]{Long.TYPE, String.class}, Void.TYPE);
                return;
            }
            setUid(uid);
            setAppVersion(appVersion);

            for (Map.Entry<String, MatrixFile> entry : mFiles.entrySet()) {
                // Passes the fields, not the arguments, so the files receive the filtered uid.
                entry.getValue().setCommonInfo(mUid, mAppVersion);
            }
        }
    }

    public void setAppId(short appId) {
        Exist.b(Exist.a() ? 1 : 0);
        synchronized (this) {
            mAppId = appId;
        }
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "df4a1423fbabfe65575cd50152370978", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "df4a1423fbabfe65575cd50152370978", new Class[]{Long.TYPE}, Void.TYPE);
            } else if (uid > 0) {
                mUid = uid;
            }
        }
    }

    public void setAppVersion(String appVersion) {
        Exist.b(Exist.a() ? 1 : 0);
        synchronized (this) {
            // There is no check here: null or empty versions are stored and passed on as given.
            mAppVersion = appVersion;
        }
    }

    /**
     * Adds the pair only once. A repeated call with the same ids keeps the existing MatrixFile and
     * does not reload it.
     */
    public void addFile(String projectId, String fileId) {
        Exist.b(Exist.a() ? 1 : 0);
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{projectId, fileId}, this, changeQuickRedirect, false, "937e8c9850012f5f3bbcb73c1ddc9081", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{projectId, fileId}, this, changeQuickRedirect, false, "937e8c9850012f5f3bbcb73c1ddc9081", new Class[]{String.class, String.class}, Void.TYPE);
                return;
            }
            // String concatenation turns a null id into the text null, so null ids still yield a
            // key, and the file is stored under it.
            String key = geFileKey(projectId, fileId);
            if (!TextUtils.isEmpty(key) && !mFiles.containsKey(key)) {
                MatrixFile mf = new MatrixFile(projectId, fileId);
                // The new file gets the current uid and version and loads its stored data before
                // it becomes reachable through the map.
                mf.setCommonInfo(mUid, mAppVersion);
                mf.loadLocalData();
                mFiles.put(key, mf);
            }
        }

    }

    /**
     * Each file clears its own data first, then the registry is emptied. Files must be added again
     * with addFile, which reloads their local data.
     */
    public void removeAllFile() {
        Exist.b(Exist.a() ? 1 : 0);
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34ba734a04f8b59b00151497a48cfb31", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34ba734a04f8b59b00151497a48cfb31", new Class[0], Void.TYPE);
                return;
            }
            for (Map.Entry<String, MatrixFile> entry : mFiles.entrySet()) {
                entry.getValue().clearData();
            }
            mFiles.clear();
        }
    }

    /**
     * Reaches only files already in the map; a file added afterwards does not get this listener.
     */
    public void registerListener(MatrixFile.IMatrixFileListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "7b9718ce8b972116d5910789827425e3", 6917529027641081856L, new Class[]{MatrixFile.IMatrixFileListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "7b9718ce8b972116d5910789827425e3", new Class[]{MatrixFile.IMatrixFileListener.class}, Void.TYPE);
                return;
            }
            for (Map.Entry<String, MatrixFile> entry : mFiles.entrySet()) {
                entry.getValue().registerListener(listener);
            }
        }
    }

    /**
     * Targets one file. An unknown pair is ignored without error, as in unRegisterListener and
     * both requestFile forms.
     */
    public void registerListener(String projectId, String fileId, MatrixFile.IMatrixFileListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{projectId, fileId, listener}, this, changeQuickRedirect, false, "801b91163161491c873b9ad8ab1e996d", 6917529027641081856L, new Class[]{String.class, String.class, MatrixFile.IMatrixFileListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{projectId, fileId, listener}, this, changeQuickRedirect, false, "801b91163161491c873b9ad8ab1e996d", new Class[]{String.class, String.class, MatrixFile.IMatrixFileListener.class}, Void.TYPE);
                return;
            }
            String key = geFileKey(projectId, fileId);
            if (!TextUtils.isEmpty(key) && mFiles.containsKey(key)) {
                mFiles.get(key).registerListener(listener);
            }
        }
    }

    public void unRegisterListener(String projectId, String fileId, MatrixFile.IMatrixFileListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{projectId, fileId, listener}, this, changeQuickRedirect, false, "0855675559b4182efa2a77ae27bfb987", 6917529027641081856L, new Class[]{String.class, String.class, MatrixFile.IMatrixFileListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{projectId, fileId, listener}, this, changeQuickRedirect, false, "0855675559b4182efa2a77ae27bfb987", new Class[]{String.class, String.class, MatrixFile.IMatrixFileListener.class}, Void.TYPE);
                return;
            }
            String key = geFileKey(projectId, fileId);
            if (!TextUtils.isEmpty(key) && mFiles.containsKey(key)) {
                mFiles.get(key).unregisterListener(listener);
            }
        }
    }

    /**
     * Asks every registered file to request its data; with an empty registry nothing happens.
     */
    public void requestAllFile() {
        Exist.b(Exist.a() ? 1 : 0);
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d14c660ca7ea29521752f7809aada906", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d14c660ca7ea29521752f7809aada906", new Class[0], Void.TYPE);
                return;
            }
            for (Map.Entry<String, MatrixFile> entry : mFiles.entrySet()) {
                entry.getValue().requestFile();
            }
        }
    }

    public void requestFile(String projectId, String fileId) {
        Exist.b(Exist.a() ? 1 : 0);
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{projectId, fileId}, this, changeQuickRedirect, false, "1c3430e7261ef287a0ee67ec2eaa48ac", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{projectId, fileId}, this, changeQuickRedirect, false, "1c3430e7261ef287a0ee67ec2eaa48ac", new Class[]{String.class, String.class}, Void.TYPE);
                return;
            }
            String key = geFileKey(projectId, fileId);
            if (!TextUtils.isEmpty(key) && mFiles.containsKey(key)) {
                mFiles.get(key).requestFile();
            }
        }
    }

    /**
     * Uses the same lookup as the two-id form, but hands both parameter maps to the file's own
     * requestFile.
     */
    public void requestFile(String projectId, String fileId, HashMap<String, Long> longRequestParams, HashMap<String, Object> requestParams) {
        Exist.b(Exist.a() ? 1 : 0);
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{projectId, fileId, longRequestParams, requestParams}, this, changeQuickRedirect, false, "d7792e0db08fb9a1716359a5af2aea9f", 6917529027641081856L, new Class[]{String.class, String.class, HashMap.class, HashMap.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{projectId, fileId, longRequestParams, requestParams}, this, changeQuickRedirect, false, "d7792e0db08fb9a1716359a5af2aea9f", new Class[]{String.class, String.class, HashMap.class, HashMap.class}, Void.TYPE);
                return;
            }
            String key = geFileKey(projectId, fileId);
            if (!TextUtils.isEmpty(key) && mFiles.containsKey(key)) {
                mFiles.get(key).requestFile(longRequestParams, requestParams);
            }
        }
    }

    public String getStringValue(String projectId, String fileId, String keyName) {
        Exist.b(Exist.a() ? 1 : 0);
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{projectId, fileId, keyName}, this, changeQuickRedirect, false, "3dabc1a635d5a281eb3f89ae11123bbf", 6917529027641081856L, new Class[]{String.class, String.class, String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{projectId, fileId, keyName}, this, changeQuickRedirect, false, "3dabc1a635d5a281eb3f89ae11123bbf", new Class[]{String.class, String.class, String.class}, String.class);
            } else {
                String key = geFileKey(projectId, fileId);
                // An unregistered pair yields the empty string; otherwise the result is whatever
                // that file returns for keyName.
                return TextUtils.isEmpty(key) || !mFiles.containsKey(key) ? "" : mFiles.get(key).getStringValue(keyName);
            }
        }
    }

    /**
     * Joins the ids with an underscore, so 79 and abc give 79_abc. When an id itself contains an
     * underscore, different pairs can share a key: a_b with c and a with b_c both map to a_b_c.
     */
    private String geFileKey(String projectId, String fileId) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{projectId, fileId}, this, changeQuickRedirect, false, "c0494883e91a8935f20078b6063c547f", 6917529027641081856L, new Class[]{String.class, String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{projectId, fileId}, this, changeQuickRedirect, false, "c0494883e91a8935f20078b6063c547f", new Class[]{String.class, String.class}, String.class) : projectId + "_" + fileId;
    }
}
