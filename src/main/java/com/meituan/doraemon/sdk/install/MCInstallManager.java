/*
 * Installs mini-app code and reports each outcome through a callback, by two separate routes. The
 * bundle route reads the installed bundle's meta, or installs the bundle first, and maps its
 * "MCMiniAppConfig" object into an InstallInfo. The package route works on a worker thread: it
 * takes an install zip from the MCPackages folder, from the MCPackages assets or from a download,
 * optionally checks its MD5, and unzips it into MCAPPs. It then unzips the first zip found in
 * MCAPPs/<id> into mrn/assets under the files dir. The instance field unZipCodeFolderName carries
 * the second unzip's result into the InstallInfo that installProcess builds.
 */
package com.meituan.doraemon.sdk.install;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.mrn.engine.MRNEngineUtils;
import com.meituan.android.mrn.update.BundleInstallListener;
import com.meituan.android.mrn.update.GeneralPoiBusinessInfoMsgView;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.doraemon.api.utils.DigestUtils;
import com.meituan.doraemon.api.utils.FileUtils;
import com.meituan.doraemon.sdk.install.bean.InstallInfo;
import com.meituan.doraemon.sdk.install.exception.InstallErrorCode;
import com.meituan.doraemon.sdk.install.exception.InstallException;
import com.meituan.doraemon.sdk.net.DoraemonRestAdapter;
import com.meituan.doraemon.sdk.storage.file.MCFileCenter;
import com.meituan.doraemon.sdk.utils.CommonUtils;
import com.meituan.doraemon.sdk.utils.ZipUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MCInstallManager {
    /**
     * Static patch hook passed to PatchProxy at the top of each method; every anonymous class
     * below declares its own copy for its own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile MCInstallManager instance;
    /**
     * Written by unzipCodePackage and read by installProcess right after that call returns; it is
     * shared by every install run on the singleton and keeps the last value written.
     */
    private String unZipCodeFolderName;
    /**
     * Application context when built through getInstance; used for every folder and asset lookup.
     */
    private Context mContext;

    static {
        // Runs once at class load and records this class under the given string.
        com.meituan.android.paladin.Paladin.record("4976982aa0bc97b460b9906b6249514d");
    }

    /**
     * Public, so a caller may build a separate instance with any context; getInstance instead
     * stores the application context.
     */
    public MCInstallManager(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this method, the call and its packed arguments go to the
        // dispatcher and the body below is skipped; the same guard opens the other methods with a
        // body.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2819957327a2dba25476f5f404e895cf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2819957327a2dba25476f5f404e895cf");
            return;
        }
        this.mContext = context;
    }

    /**
     * Lazily creates the shared instance; only the first caller's context is used, and contexts
     * passed later are ignored.
     */
    public static MCInstallManager getInstance(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0064ba6392cd3b237ea4dce2fde1ce98", 4611686018427387904L)) {
            return (MCInstallManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0064ba6392cd3b237ea4dce2fde1ce98");
        }
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (MCInstallManager.class) {
                if (instance == null) {
                    // Stores the application context so that no Activity passed in is held by the
                    // static field.
                    instance = new MCInstallManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Reports what is already installed and installs nothing; the callback runs synchronously on
     * the caller's thread before this method returns.
     */
    public void checkMiniAppInstallInfo(String str, String str2, final ICheckMRNCallback iCheckMRNCallback) {
        Object[] objArr = {str, str2, iCheckMRNCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed01590b0676222be815b39e0a56bdd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed01590b0676222be815b39e0a56bdd5");
            return;
        }
        // The bundle name is built from both arguments; the meta may be null when no such bundle
        // is present, and handleMetaJSONObj treats that as no result.
        handleMetaJSONObj(str, str2, iCheckMRNCallback, MRNEngineUtils.getBundleMeta(CommonUtils.convertToBundleName(str, str2)));
    }

    /**
     * Maps bundle meta to a result. Null meta gives null. A missing config with prefix "mc" also
     * gives null. In any other case an InstallInfo is returned: for example prefix "rn" with no
     * config gives appKey set, version untouched and bundleConfig null.
     */
    private void handleMetaJSONObj(String str, String str2, final ICheckMRNCallback iCheckMRNCallback, JSONObject jSONObject) {
        Object[] objArr = {str, str2, iCheckMRNCallback, jSONObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f064222b2dd6089b5764bf34d5dbc182", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f064222b2dd6089b5764bf34d5dbc182");
        } else if (jSONObject != null) {
            // optJSONObject yields null both when the key is absent and when its value is not an
            // object.
            JSONObject optJSONObject = jSONObject.optJSONObject("MCMiniAppConfig");
            // Only the "mc" prefix requires the config; other prefixes still get an InstallInfo
            // without one.
            if (optJSONObject == null && "mc".equals(str)) {
                iCheckMRNCallback.callback(null);
                return;
            }
            InstallInfo installInfo = new InstallInfo();
            installInfo.appKey = str2;
            if (optJSONObject != null) {
                // optString returns an empty string when "version" is missing, so version is never
                // null once the config exists.
                installInfo.version = optJSONObject.optString("version");
            }
            installInfo.bundleConfig = optJSONObject;
            iCheckMRNCallback.callback(installInfo);
        } else {
            iCheckMRNCallback.callback(null);
        }
    }

    /**
     * Asks the bundle installer to install the bundle, then answers with either (null, info) or
     * (error code, null). The thread the callback runs on is the listener's.
     */
    public void installMiniApp(final String str, final String str2, final IInstallMRNCallback iInstallMRNCallback) {
        Object[] objArr = {str, str2, iInstallMRNCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "81c3a52826ba5b53495ff1c3029d67fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "81c3a52826ba5b53495ff1c3029d67fe");
            return;
        }
        // Computed once so that the install request and the meta read after success use the same
        // bundle name.
        final String convertToBundleName = CommonUtils.convertToBundleName(str, str2);
        GeneralPoiBusinessInfoMsgView.getInstance().installBundle(convertToBundleName, true, new BundleInstallListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Start events are ignored, so the caller gets no progress report.
            @Override
            public void onBundleInstallStart(@NonNull BundleInstallListener.StartResult startResult) {
            }

            @Override
            public void onBundleInstallSuccess(@NonNull BundleInstallListener.SuccessResult successResult) {
                Object[] objArr = {successResult};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "baadd45367b64cb77963fd760a6877b6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "baadd45367b64cb77963fd760a6877b6");
                    return;
                }
                // The meta is read again here, so it reflects the bundle that has just been
                // installed rather than any earlier copy.
                MCInstallManager.this.handleMetaJSONObj(str, str2, new ICheckMRNCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void callback(InstallInfo installInfo) {
                        Object[] objArr = {installInfo};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23a27e798f044f4d01988410e4a3f9f7", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23a27e798f044f4d01988410e4a3f9f7");
                            return;
                        }
                        if (installInfo != null) {
                            iInstallMRNCallback.callback(null, installInfo);
                        } else {
                            // Installation succeeded, but the meta gave no usable config, so the
                            // caller gets a not-found code.
                            iInstallMRNCallback.callback(InstallErrorCode.PACKAGE_NOT_FOUND_ERROR, null);
                        }
                    }
                }, MRNEngineUtils.getBundleMeta(convertToBundleName));
            }

            @Override
            public void onBundleInstallFail(@NonNull BundleInstallListener.FailResult failResult) {
                Object[] objArr = {failResult};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbfcdb83a2ddd142aee3b9501489d6d1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bbfcdb83a2ddd142aee3b9501489d6d1");
                    return;
                }
                // The caller is told first; the reason is only logged and is not passed on.
                iInstallMRNCallback.callback(InstallErrorCode.INSTALL_FAILED_ERROR, null);
                // Falls back to this text when no fail result is given.
                String str = "unknow";
                if (failResult != null) {
                    str = failResult.message;
                }
                MCLog.codeLog("onDownloadFail", new Throwable(str));
            }
        });
    }

    /**
     * Full install: str is the app id, str3 is the download URL and str4 the expected MD5, while
     * str2 is only carried into the result. The work runs on MCThreadUtil's thread, but after a
     * download it continues on the main thread where the subscriber is delivered.
     */
    public void installAPP(final String str, final String str2, final String str3, final String str4, final IInstallCallback iInstallCallback) {
        Object[] objArr = {str, str2, str3, str4, iInstallCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cbcac76ab959f7045814e6d06ebdeeee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cbcac76ab959f7045814e6d06ebdeeee");
            return;
        }
        MCThreadUtil.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea6b5d4e1c0b7559c24bd0b3e52357f0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea6b5d4e1c0b7559c24bd0b3e52357f0");
                } else if (MCInstallManager.this.hasInstallPackage(str)) {
                    String installPackageFilePath = MCInstallManager.this.getInstallPackageFilePath(str);
                    // MCAPPs/<id> is not yet a directory, so the install zip still has to be
                    // unzipped.
                    if (!MCInstallManager.this.hasInstallPackageUnzip(str)) {
                        String installPackageAssetsPath = MCInstallManager.this.getInstallPackageAssetsPath(str);
                        // A bundled asset copy is preferred over the local file and is unzipped
                        // without an MD5 check; only the local file is validated against str4.
                        if (!TextUtils.isEmpty(installPackageAssetsPath)) {
                            MCInstallManager.this.installProcess(str, str2, installPackageAssetsPath, str4, false, true, iInstallCallback);
                        } else {
                            MCInstallManager.this.installProcess(str, str2, installPackageFilePath, str4, true, true, iInstallCallback);
                        }
                    } else {
                        // Already unzipped, so installProcess skips both validation and the first
                        // unzip and goes straight to the code package step.
                        MCInstallManager.this.installProcess(str, str2, installPackageFilePath, str4, false, false, iInstallCallback);
                    }
                } else {
                    // No local zip; it is downloaded into MCPackages first, and a download failure
                    // goes straight to onInstallFail with the download error code.
                    MCInstallManager.this.downloadPackage(str, str2, str3, new IDownloadCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDownloadFail(int i, String str) {
                            Object[] objArr = {new Integer(i), str};
                            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f59955a1ad3612a9d6e3efaf809a261d", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f59955a1ad3612a9d6e3efaf809a261d");
                                return;
                            }
                            iInstallCallback.onInstallFail(i, str);
                        }

                        @Override
                        public void onDownloadSuccess(String filePath) {
                            Object[] objArr = {filePath};
                            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d1707e5c5f36192aedb3852f92d6096", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d1707e5c5f36192aedb3852f92d6096");
                                return;
                            }
                            // A freshly downloaded file is always both validated and unzipped.
                            MCInstallManager.this.installProcess(str, str2, filePath, str4, true, true, iInstallCallback);
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs the install steps in order: the MD5 check if z, the unzip of the install zip into
     * MCAPPs if z2, then the unzip of the code zip into mrn/assets. For example z=false and
     * z2=false go straight to the code step. Each failing step throws InstallException, which is
     * mapped to onInstallFail with that code's number and message.
     */
    private void installProcess(String str, String str2, String str3, String str4, boolean z, boolean z2, IInstallCallback iInstallCallback) {
        Object[] objArr = {str, str2, str3, str4, new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0), iInstallCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0948c9db166e046ba493e0bbb3cdd4b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0948c9db166e046ba493e0bbb3cdd4b1");
            return;
        }
        try {
            // Short-circuit: validation only runs when z is true, so callers passing false may
            // leave the MD5 null.
            if (!z || validateInstallPackage(str, str2, str3, str4)) {
                // An empty unzip result counts as failure even if some files were written.
                if (z2 && TextUtils.isEmpty(unzipInstallPackage(str, str2, str3))) {
                    throw new InstallException(InstallErrorCode.INSTALL_PACKAGE_UNZIP_ERROR);
                }
                String codePackageFilePath = getCodePackageFilePath(str);
                // The first file in MCAPPs/<id> whose name contains ".zip"; null when the folder
                // is missing or holds no match.
                String codePackageZipName = getCodePackageZipName(codePackageFilePath);
                // This call also sets unZipCodeFolderName, which the success line below reads, so
                // the two must stay in this order.
                if (!TextUtils.isEmpty(unzipCodePackage(str, str2, codePackageFilePath + File.separator + codePackageZipName))) {
                    // The result holds the id, str2, the install zip path, the MCAPPs/<id> folder
                    // and mrn/assets joined with the unzipped folder name.
                    iInstallCallback.onInstallSuccess(new InstallInfo(str, str2, str3, codePackageFilePath, getMrnBundlePath() + File.separator + this.unZipCodeFolderName));
                    return;
                }
                throw new InstallException(InstallErrorCode.CODE_PACKAGE_UNZIP_ERROR);
            }
            throw new InstallException(InstallErrorCode.INSTALL_PACKAGE_VALID_ERROR);
        } catch (InstallException e2) {
            // Only InstallException is caught here; any other runtime exception reaches the thread
            // that called this method.
            iInstallCallback.onInstallFail(e2.getErrorCode().getCode(), e2.getErrorCode().getMessage());
        }
    }

    /**
     * Local-only install: it never downloads or validates, and it passes null for str2 and the
     * MD5, which is safe only because z is always false here. When neither the unzipped folder nor
     * an asset exists, it uses the MCPackages path without first checking that the file is there;
     * canInstallFromLocal can be asked beforehand.
     */
    public void installAPP(final String str, final IInstallCallback iInstallCallback) {
        Object[] objArr = {str, iInstallCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "382061b7512942680ca016ddbd228ab7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "382061b7512942680ca016ddbd228ab7");
            return;
        }
        MCThreadUtil.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "287dd54b0c4b466b858e892e6b3885bc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "287dd54b0c4b466b858e892e6b3885bc");
                    return;
                }
                String installPackageFilePath = MCInstallManager.this.getInstallPackageFilePath(str);
                if (!MCInstallManager.this.hasInstallPackageUnzip(str)) {
                    String installPackageAssetsPath = MCInstallManager.this.getInstallPackageAssetsPath(str);
                    if (!TextUtils.isEmpty(installPackageAssetsPath)) {
                        // Asset copy present, so it is unzipped into MCAPPs before the code step.
                        MCInstallManager.this.installProcess(str, null, installPackageAssetsPath, null, false, true, iInstallCallback);
                    } else {
                        MCInstallManager.this.installProcess(str, null, installPackageFilePath, null, false, true, iInstallCallback);
                    }
                } else {
                    // MCAPPs/<id> already exists, so only the code zip inside it is unzipped
                    // again.
                    MCInstallManager.this.installProcess(str, null, installPackageFilePath, null, false, false, iInstallCallback);
                }
            }
        });
    }

    /**
     * True when MCAPPs/<id> is a directory or the assets hold <id>.zip, which are the two cases in
     * which the two-argument installAPP does not depend on the MCPackages file.
     */
    public boolean canInstallFromLocal(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70523002369fecaac09b57f648eca492", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70523002369fecaac09b57f648eca492")).booleanValue();
        } else if (!hasInstallPackageUnzip(str) && TextUtils.isEmpty(getInstallPackageAssetsPath(str))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Lists the MCPackages asset folder and looks for an exact, case-sensitive match of <id>.zip,
     * then asks FileUtils for a usable file path; it returns null when there is no match.
     */
    private String getInstallPackageAssetsPath(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d00864212d00d8c869d39811613c14e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d00864212d00d8c869d39811613c14e");
        }
        for (String str2 : FileUtils.getFilesFromAssets(this.mContext, "MCPackages")) {
            if (getInstallPackageName(str).equals(str2)) {
                String str3 = null;
                try {
                    // On IOException str3 stays null, and the null return makes callers treat the
                    // asset as absent and fall back to the MCPackages path.
                    str3 = FileUtils.getAssetFilePath(this.mContext, "MCPackages" + File.separator + str2);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                Log.d("install", "installPackageAssets " + str3);
                return str3;
            }
        }
        return null;
    }

    /**
     * For example "abc" becomes "abc.zip"; the asset lookup, the local path and the download
     * target all use this name, so they agree.
     */
    private String getInstallPackageName(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7492001bc62d1c02615f8eb8447d701", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7492001bc62d1c02615f8eb8447d701");
        }
        return str + ".zip";
    }

    /**
     * Checks existence only; the file's content is checked later in installProcess, and only when
     * validation is requested.
     */
    private boolean hasInstallPackage(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89f80d4e43b45a279e0e9938efc5cfcf", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89f80d4e43b45a279e0e9938efc5cfcf")).booleanValue();
        }
        return new File(getInstallPackageFilePath(str)).exists();
    }

    /**
     * Where downloads are saved and where hasInstallPackage looks, MCPackages/<id>.zip.
     */
    private String getInstallPackageFilePath(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2779b849fac18ec7fd3808a607f9e83", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2779b849fac18ec7fd3808a607f9e83");
        }
        return FileUtils.getFolderPath(this.mContext, "MCPackages") + File.separator + getInstallPackageName(str);
    }

    /**
     * Requires a directory: a plain file named after the id counts as not unzipped.
     */
    private boolean hasInstallPackageUnzip(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "44a002c211916be31cb6315032625e22", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "44a002c211916be31cb6315032625e22")).booleanValue();
        }
        File file = new File(FileUtils.getFolderPath(this.mContext, "MCAPPs") + File.separator + str);
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }
        return true;
    }

    /**
     * Target of the code zip unzip and the base of the bundle path returned in InstallInfo.
     */
    private String getMrnBundlePath() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c5439c72bbdc3a798a4b75f37db72d1e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c5439c72bbdc3a798a4b75f37db72d1e");
        }
        return MCFileCenter.getInstance().getFilesDir(null) + File.separator + "mrn" + File.separator + "assets";
    }

    /**
     * unzipInstallPackage extracts into MCAPPs itself, so this folder exists only when the install
     * archive holds a top-level entry named after the id.
     */
    private String getCodePackageFilePath(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "748e1181cdd55439ee950696e7898c04", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "748e1181cdd55439ee950696e7898c04");
        }
        String folderPath = FileUtils.getFolderPath(this.mContext, "MCAPPs");
        Log.d("install", "CodePackage " + folderPath + File.separator + str);
        return folderPath + File.separator + str;
    }

    /**
     * Matches ".zip" anywhere in the name, so "a.zip.bak" also qualifies; listFiles gives no set
     * order, so with several matches the choice is not fixed.
     */
    private String getCodePackageZipName(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f98408e671c18eea223e3cafcc34307", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f98408e671c18eea223e3cafcc34307");
        }
        File file = new File(str);
        if (file.isDirectory()) {
            for (File file2 : file.listFiles()) {
                if (file2.getName().contains(".zip")) {
                    return file2.getName();
                }
            }
        }
        return null;
    }

    /**
     * Fetches str3 through the rest adapter, saves the body as MCPackages/<id>.zip and reports the
     * absolute path, or DOWNLOAD_FAILED_ERROR on any stream error.
     */
    private void downloadPackage(final String str, String str2, String str3, final IDownloadCallback iDownloadCallback) {
        Object[] objArr = {str, str2, str3, iDownloadCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6589bfcd4e28d2624497e378cb9265a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6589bfcd4e28d2624497e378cb9265a7");
            return;
        }
        // The map below runs on the computation scheduler, because that is the last observeOn
        // before it; the subscriber's actions run on the main thread.
        DoraemonRestAdapter.getInstance(this.mContext).downLoadFile(str3).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(new Func1<ResponseBody, File>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public File call(ResponseBody responseBody) {
                Object[] objArr = {responseBody};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f808f4d9d8fc29d4fa656060c1f97f60", 4611686018427387904L)) {
                    return (File) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f808f4d9d8fc29d4fa656060c1f97f60");
                }
                try {
                    // Saved under getInstallPackageName, so a later hasInstallPackage for the same
                    // id finds this file and the download is not repeated.
                    return FileUtils.saveFile(responseBody, FileUtils.getFolderPath(MCInstallManager.this.mContext, "MCPackages"), MCInstallManager.this.getInstallPackageName(str));
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<File>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(File file) {
                Object[] objArr = {file};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "929e4f26efef48af592a649393f3c722", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "929e4f26efef48af592a649393f3c722");
                    return;
                }
                // A null check on iDownloadCallback follows, so a missing callback makes the
                // download silent.
                Log.d("install", "downloadPackage onDownLoadSuccess " + file.getAbsolutePath());
                if (iDownloadCallback != null) {
                    iDownloadCallback.onDownloadSuccess(file.getAbsolutePath());
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Throwable th) {
                Object[] objArr = {th};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e5411ceb3a838463fde266588352564", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e5411ceb3a838463fde266588352564");
                    return;
                }
                // The throwable is not logged or passed on; the caller only gets the fixed
                // download error code and message.
                Log.d("install", "downloadPackage onDownLoadFail");
                if (iDownloadCallback != null) {
                    iDownloadCallback.onDownloadFail(InstallErrorCode.DOWNLOAD_FAILED_ERROR.getCode(), InstallErrorCode.DOWNLOAD_FAILED_ERROR.getMessage());
                }
            }
        }, new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9fcc19aec669be69457507a52d98bee9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9fcc19aec669be69457507a52d98bee9");
                    return;
                }
                // Completion is only logged; success and failure have already been reported above.
                Log.d("install", "downloadPackage onComplete");
            }
        });
    }

    /**
     * Computes the file's MD5 with DigestUtils and compares it with str4 by exact, case-sensitive
     * equality, so the expected value must be in the same form DigestUtils produces; a read error
     * counts as a mismatch.
     */
    private boolean validateInstallPackage(String str, String str2, String str3, String str4) {
        Object[] objArr = {str, str2, str3, str4};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "44fafef5f3487fbded7fd8c2799e753a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "44fafef5f3487fbded7fd8c2799e753a")).booleanValue();
        }
        try {
            String fileMD5 = DigestUtils.getFileMD5(str3);
            Log.d("install", "install-Package-MD5 " + fileMD5);
            if (str4.equals(fileMD5)) {
                return true;
            }
            return false;
        } catch (IOException e2) {
            e2.printStackTrace();
            return false;
        }
    }

    /**
     * Unzips str3 into MCAPPs and returns that folder's path, or null when ZipUtils reports an
     * empty result.
     */
    private String unzipInstallPackage(String str, String str2, String str3) {
        Object[] objArr = {str, str2, str3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "62776690540b020b6f96c438fbb5b0d5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "62776690540b020b6f96c438fbb5b0d5");
        }
        String folderPath = FileUtils.getFolderPath(this.mContext, "MCAPPs");
        if (!TextUtils.isEmpty(ZipUtils.unzip(str3, folderPath))) {
            return folderPath;
        }
        return null;
    }

    /**
     * Unzips the code zip into mrn/assets and keeps ZipUtils' return value in unZipCodeFolderName,
     * which installProcess uses as the folder name inside mrn/assets.
     */
    private String unzipCodePackage(String str, String str2, String str3) {
        Object[] objArr = {str, str2, str3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84d6b7e60a451c9e27a1c929830d59c9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84d6b7e60a451c9e27a1c929830d59c9");
        }
        String mrnBundlePath = getMrnBundlePath();
        this.unZipCodeFolderName = ZipUtils.unzip(str3, mrnBundlePath);
        // Stays null or empty after a failed unzip, so installProcess raises
        // CODE_PACKAGE_UNZIP_ERROR.
        if (!TextUtils.isEmpty(this.unZipCodeFolderName)) {
            Log.d("install", "MRN Bundle " + mrnBundlePath);
            return mrnBundlePath;
        }
        return null;
    }

    /**
     * As called in installMiniApp, exactly one argument is non-null: an error code with null info,
     * or null with the InstallInfo.
     */
    public interface IInstallMRNCallback {
        void callback(InstallErrorCode installErrorCode, InstallInfo installInfo);
    }

    /**
     * Null info means no meta, or an "mc" bundle without a config.
     */
    public interface ICheckMRNCallback {
        void callback(InstallInfo installInfo);
    }
}
