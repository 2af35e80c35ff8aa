/*
 * Loads native libraries into a caller's class loader, either by name from injected library
 * directories or from an encrypted archive. For the archive, the file is decrypted with
 * AesFileCipher, unzipped, optionally patched and written to the backup directory before loading.
 * Before any load, registerClassLoader injects the library directories into the caller's class
 * loader and records it in classLoaders, and doLoadSo will not load for a loader that is not
 * recorded there. loadEncryptedSo leaves the plain library bytes (and, after a patch, the expected
 * ufid and target version) in DynamicStorage; fetchAndInstallSo later consumes them to re-encrypt
 * the stored file with a freshly delivered key and promote the pending alias, rpb, ufid and
 * version. Progress, timings and error codes are reported through the caller's LoadReporter.
 */
package com.meituan.pin.loader.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.meituan.pin.loader.DexInjector;
import com.meituan.pin.loader.DynLoader2;
import com.meituan.pin.loader.LoadReporter;
import com.meituan.pin.loader.diff.PatchApplier;
import com.meituan.pin.loader.diff.PatchFileManager;
import com.meituan.pin.loader.impl.bean.BaseResponse;
import com.meituan.pin.loader.impl.bean.ResourceKey;
import com.meituan.pin.loader.impl.bean.SafeExtInfo;
import com.meituan.pin.loader.impl.bean.SafeSoLoaderResponse;
import com.meituan.pin.loader.impl.biz.DynamicStorage;
import com.meituan.pin.loader.impl.biz.Md5Utils;
import com.meituan.pin.loader.impl.biz.qqdynloader.utils.FileUtils2;
import com.meituan.pin.loader.impl.biz.qqdynloader.utils.LockManager;
import com.meituan.pin.loader.impl.biz.qqdynloader.utils.crypto.AesFileCipher;
import com.meituan.pin.loader.impl.biz.qqdynloader.utils.crypto.Base64Decoder;
import com.meituan.pin.loader.impl.biz.qqdynloader.utils.crypto.RsaDecryptor;
import com.meituan.pin.loader.impl.report.MetricReporter;
import com.meituan.pin.loader.impl.utils.UUIDUtils;
import com.meituan.pin.loader.impl.utils.net.SoLoaderNetwork;
import com.meituan.pin.loader.impl.utils.net.SoNetworkHolder;
import com.meituan.pin.soloader.ReflectiveLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.NetworkUtils2;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class DynLoaderImpl2 implements DynLoader2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Class loaders whose library directories were injected successfully. Membership gates doLoadSo
   * and stops registerClassLoader from injecting the same loader again. It is synchronized because
   * init, the monitor-guarded loadSo and the lock-guarded loadEncryptedSo can all register from
   * different threads.
   */
  public final Set<ClassLoader> classLoaders = Collections.synchronizedSet(new HashSet<ClassLoader>());
  /**
   * Single-thread scheduler used only for the delayed deletion of decrypted files in
   * loadEncryptedSo.
   */
  public final ScheduledExecutorService scheduler;

  static {
    Paladin.record(6789331889136692467L);
  }

  public DynLoaderImpl2() {
    scheduler = Jarvis.newSingleThreadScheduledExecutor("SSDDLLII");
  }

  @Override
  public final boolean isLoaded(String soName, int soType) {
    // Only soType 1 is checked: it counts as loaded when DynamicStorage holds a non-empty path for
    // the name and that file exists. Every other type reports false.
    if (soType == 1) {
      String path = DynamicStorage.getPath(soName);
      if (!TextUtils.isEmpty(path) && new File(path).exists()) {
        return true;
      }
    }
    return false;
  }

  // 依次在soDir和backupSoDir中查找SO文件，未找到时返回null。
  private String findSoPath(String name) {
    // When PatchProxy.isSupport reports a redirect for this method, the body is skipped and the
    // dispatched result is returned. The same guard opens the other helpers below.
    if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "1208ab24378a0817ecdc0566fd49d872", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "1208ab24378a0817ecdc0566fd49d872");
    }
    // For name "foo" this tests soDir plus "libfoo.so", then the same file name under backupSoDir,
    // which is where loadEncryptedSo writes its output.
    String path = DexInjector.soDir + File.separator + "lib" + name + ".so";
    if (new File(path).exists()) {
      return path;
    } else {
      path = DexInjector.backupSoDir + File.separator + "lib" + name + ".so";
      if (new File(path).exists()) {
        return path;
      }
    }
    return null;
  }

  /**
   * Serialised on the instance monitor and passed straight to doLoadSo, with needInject,
   * measureName and measureValue used as its needPatch, baseUfid and localV. Nothing is decrypted
   * or patched on this path.
   */
  @Override
  public final synchronized boolean loadSo(final String libName, final Class clz, boolean needInject, final String measureName, final String measureValue) {
    if (PatchProxy.isSupport(new Object[]{libName, clz, new Byte((byte) (needInject ? 1 : 0)), measureName, measureValue}, this, changeQuickRedirect, false, "103c43cf6a24b44caa921a55a8cc7cad", 4611686018427387904L)) {
      return (boolean) PatchProxy.accessDispatch(new Object[]{libName, clz, new Byte((byte) (needInject ? 1 : 0)), measureName, measureValue}, this, changeQuickRedirect, false, "103c43cf6a24b44caa921a55a8cc7cad");
    }
    return doLoadSo(clz, libName, needInject, measureName, measureValue);
  }

  /**
   * Runs decrypt, unzip, optional patch and load while holding the LockManager write lock for
   * libName, so two calls for the same library never interleave. Each failing step reports its own
   * code (1900 no stored path, 1901 missing file, 1800 no temp dir, 1102 decrypt, 1202 unzip or
   * load) and returns false. On success the plain bytes stay cached in DynamicStorage for
   * fetchAndInstallSo.
   */
  @Override
  @SuppressLint("UnsafeDynamicallyLoadedCode")
  public final boolean loadEncryptedSo(
      final Context context,
      final String libName,
      final byte[] key,
      Class clz,
      SafeSoLoaderResponse loaderResponse,
      final boolean needPatch,
      final String baseUfid, final String localV, final LoadReporter reporter) {
    ReentrantReadWriteLock.WriteLock writeLock = LockManager.getWriteLock(libName);
    try {
      writeLock.lock();
      final long decodeStart = SystemClock.elapsedRealtime();
      reportEvent(reporter, "s_dc", libName, -1L, needPatch);
      String lib_path = DynamicStorage.getPath(libName);
      if (lib_path == null) {
        reportSoLoad(context, "key_so_load_erreo", 2f, libName, "pnem");
        reportEventWithError(reporter, "dc_f", libName, SystemClock.elapsedRealtime() - decodeStart, 1900, "pnem", needPatch);
        return false;
      }
      File lib_file = new File(lib_path);
      if (!lib_file.exists()) {
        reportSoLoad(context, "key_so_load_erreo", 2f, libName, "sofpnexist");
        reportEventWithError(reporter, "dc_f", libName, SystemClock.elapsedRealtime() - decodeStart, 1901, "sofpnexist", needPatch);
        return false;
      }

      String tmpDir = FileUtils2.createTempDir();
      String backupSoDir = DexInjector.backupSoDir + File.separator;
      // Example: libName "foo" gives backupSoDir plus "libfoo.so". findSoPath also looks there, so
      // doLoadSo's path fallback can find this file.
      final String resultPath = backupSoDir + "lib" + libName + ".so";
      if (TextUtils.isEmpty(tmpDir)) {
        reportSoLoad(context, "key_so_load_erreo", 2f, libName, "fail to create");
        reportEventWithError(reporter, "dc_f", libName, SystemClock.elapsedRealtime() - decodeStart, 1800, "fail to create", needPatch);
        return false;
      }

      final byte[] resultZipBytes;
      try {
        // The whole archive is decrypted into memory with the caller's key. A zero-length result
        // is treated like a decryption error, code 1102.
        resultZipBytes = AesFileCipher.decryptFile(lib_file, key);
        DynamicStorage.putCachedPath(libName, resultPath);
        if (resultZipBytes.length <= 0) {
          reportEventWithError(reporter, "dc_f", libName, SystemClock.elapsedRealtime() - decodeStart, 1102, "ftdaes", needPatch);
          FileUtils2.deleteFile(tmpDir);
          return false;
        }
      } catch (Throwable throwable) {
        reportSoLoad(context, "key_so_load_erreo", 2f, libName, "ftdaes " + throwable.getMessage());
        FileUtils2.deleteFile(tmpDir);
        reportEventWithError(reporter, "dc_f", libName, SystemClock.elapsedRealtime() - decodeStart, 1102, "ftdaes " + throwable.getMessage(), needPatch);
        return false;
      }

      final byte[] resultSoBytes;
      try {
        // resultPath is passed to the extraction and deleted on every failure in this block, so no
        // partial file remains for findSoPath to pick up.
        resultSoBytes = FileUtils2.extractSoFromZip("lib" + libName + ".so", resultZipBytes, resultPath);
        if (resultSoBytes == null || resultSoBytes.length <= 0) {
          reportSoLoad(context, "key_unzip_failed", 2f, libName, "");
          reportEventWithError(reporter, "dc_f", libName, SystemClock.elapsedRealtime() - decodeStart, 1202, "unz error", needPatch);
          FileUtils2.deleteFile(resultPath);
          FileUtils2.deleteFile(tmpDir);
          return false;
        }
        // These are the bytes fetchAndInstallSo later re-encrypts. patchSo may overwrite the entry
        // cached under its resource name with patched bytes.
        DynamicStorage.putCachedBytes(libName, resultSoBytes);
      } catch (IOException e) {
        reportSoLoad(context, "key_unzip_exception", 2f, libName, e.getMessage());
        reportEventWithError(reporter, "dc_f", libName, SystemClock.elapsedRealtime() - decodeStart, 1202, "unz error io " + e.getMessage(), needPatch);
        FileUtils2.deleteFile(tmpDir);
        FileUtils2.deleteFile(resultPath);
        return false;
      }

      final long createTime = SystemClock.elapsedRealtime();
      reportEvent(reporter, "dc_s", libName, createTime - decodeStart, needPatch);

      // A patch failure aborts the whole load. When patchSo returns true without patching, the
      // unpatched file at resultPath is loaded.
      if (needPatch) {
        if (!patchSo(resultSoBytes, loaderResponse, resultPath, tmpDir, baseUfid, reporter)) {
          FileUtils2.deleteFile(tmpDir);
          FileUtils2.deleteFile(resultPath);
          return false;
        }
      }

      boolean result = false;
      final long loadStart = SystemClock.elapsedRealtime();
      String errMsg = null;
      try {
        reportEvent(reporter, "s_e", libName, -1L, needPatch);
        // The MD5 stored is that of resultSoBytes, the bytes before any patch, and it is stored
        // only after a successful load.
        result = doLoadSo(clz, libName, needPatch, baseUfid, localV);
        if (result) {
          LoaderConfigStore.getInstance().putLibMd5(libName, Md5Utils.md5(resultSoBytes));
        }
      } catch (Throwable e) {
        reportSoLoad(context, "key_load_error", 2f, libName, "load libName = " + libName + " failed: System.load failed: " + e.getMessage());
        errMsg = e.getMessage();
      } finally {
        // 部分OPPO机型上延迟删除临时文件
        if ("oppo".equalsIgnoreCase(Build.MANUFACTURER)) {
          // On matching devices, deletion waits five seconds on the scheduler thread. Elsewhere
          // both paths are removed at once, so the decrypted file does not outlive the load
          // attempt in either outcome.
          scheduler.schedule(new Runnable() {
            @Override
            public void run() {
              FileUtils2.deleteFile(tmpDir);
              FileUtils2.deleteFile(resultPath);
            }
          }, 5, TimeUnit.SECONDS);
        } else {
          FileUtils2.deleteFile(tmpDir);
          FileUtils2.deleteFile(resultPath);
        }
      }

      // Both outcomes report only the time measured from loadStart. errMsg stays null when
      // doLoadSo returned false without throwing.
      if (result) {
        reportEvent(reporter, "e_s", libName, SystemClock.elapsedRealtime() - loadStart, needPatch);
        reportSoLoad(context, "key_load_success", 2f, libName, "");
      } else {
        reportEventWithError(reporter, "e_f", libName, SystemClock.elapsedRealtime() - loadStart, 1202, errMsg, needPatch);
        FileUtils2.deleteFile(tmpDir);
      }
      return result;
    } finally {
      // Released on every return path, including each early failure above.
      writeLock.unlock();
    }
  }

  /**
   * Decides whether to patch from the server's expectation and the stored patch. finalFlag is set
   * when both patchSuccessMd5 and patchSuccessUfid are non-empty. No patch and no expectation
   * returns true unchanged. No patch but an expectation clears the patch flag and fails. A patch
   * with no expectation, or whose expectedMd5 or baseUfid differs, is removed and the unpatched
   * library kept. Only a matching patch is applied and written over resultSoPath.
   */
  private boolean patchSo(
      byte[] smc,
      SafeSoLoaderResponse loaderResponse,
      String resultSoPath,
      String tmpDir,
      String baseUfid,
      LoadReporter reporter) {
    if (PatchProxy.isSupport(new Object[]{smc, loaderResponse, resultSoPath, tmpDir, baseUfid, reporter}, this, changeQuickRedirect, false, "0caa317a220faf2d9473288efb200f33", 4611686018427387904L)) {
      return (boolean) PatchProxy.accessDispatch(new Object[]{smc, loaderResponse, resultSoPath, tmpDir, baseUfid, reporter}, this, changeQuickRedirect, false, "0caa317a220faf2d9473288efb200f33");
    }
    // With patching disabled, the unpatched library is always used.
    if (!PatchFileManager.getEnabled()) {
      return true;
    }

    final long start = SystemClock.elapsedRealtime();
    String name = loaderResponse.resourceInfo.name;
    String textra = loaderResponse.resourceInfo.textra;
    String pattern = loaderResponse.extInfo.patchSuccessMd5;
    String expectBaseMustUfid = loaderResponse.extInfo.patchSuccessUfid;
    String targetVersion = loaderResponse.extInfo.patchSuccessVersion;
    boolean finalFlag = !TextUtils.isEmpty(pattern) && !TextUtils.isEmpty(expectBaseMustUfid);
    PatchApplier patchApplier = null;
    try {
      // Clears any version parked earlier, so fetchAndInstallSo only promotes a version set by
      // this run.
      DynamicStorage.removeRuntimeValue(name);
      patchApplier = PatchFileManager.getPatch(baseUfid, name, textra);
      if (patchApplier == null && !finalFlag) {
        return true;
      }
      if (patchApplier == null) {
        // only clean patch_flag and return false
        PatchFileManager.setPatchFlag(name, textra, false);
        reportEventWithError(reporter, "a_p_f", name, SystemClock.elapsedRealtime() - start, 3000, "pfail: empty", true);
        return false;
      }
      if (finalFlag) {
        if (!TextUtils.equals(patchApplier.expectedMd5, pattern) || !TextUtils.equals(patchApplier.baseUfid, expectBaseMustUfid)) {
          // patch does not match: drop it and keep the unpatched so.
          PatchFileManager.removePatch(patchApplier);
          PatchFileManager.setPatchFlag(name, textra, false);
          return true;
        }
      } else {
        // no expected result: drop the patch and keep the unpatched so.
        PatchFileManager.removePatch(patchApplier);
        return true;
      }
      // The patched bytes replace the cached plain bytes. The expected ufid and target version are
      // parked as memory and runtime values for fetchAndInstallSo to promote.
      byte[] patchedSoBytes = patchApplier.applyPatch(smc);
      byte patchedSoBytes1[] = patchedSoBytes;
      DynamicStorage.putCachedBytes(name, patchedSoBytes1);
      DynamicStorage.putMemoryValue(name, expectBaseMustUfid);
      DynamicStorage.putRuntimeValue(name, targetVersion);

      // Overwrites the file doLoadSo will load, so the patched library is the one loaded. The
      // applied patch is then removed and the flag set true.
      try (FileOutputStream fos = new FileOutputStream(resultSoPath)) {
        fos.write(patchedSoBytes1);
      }
      PatchFileManager.removePatch(patchApplier);
      PatchFileManager.setPatchFlag(name, textra, true);
      long normalCreateTime = SystemClock.elapsedRealtime();
      reportEvent(reporter, "a_p_s", name, normalCreateTime - start, true);
      return true;
    } catch (Throwable e) {
      /* error: cleanup cache. */
      if (patchApplier != null) {
        PatchFileManager.removePatch(patchApplier);
      }
      PatchFileManager.setPatchFlag(name, textra, false);
      FileUtils2.deleteFile(tmpDir);
      FileUtils2.deleteFile(resultSoPath);
      DynamicStorage.removeCachedBytes(name);
      reportEventWithError(reporter, "a_p_f", name, SystemClock.elapsedRealtime() - start, 3000, "pfail: " + e.getMessage(), true);
      return false;
    }
  }

  /**
   * Registers the class loader of clz (or of this class when clz is null) and refuses to load if
   * registration failed. It first loads by library name through ReflectiveLoader. On any throwable
   * it falls back to the full path from findSoPath via tryLoad, and each outcome is reported to
   * AppInfoRegistry.
   */
  private boolean doLoadSo(Class clz, String libName, boolean needPatch, String baseUfid, String localV) {
    if (PatchProxy.isSupport(new Object[]{clz, libName, new Byte((byte) (needPatch ? 1 : 0)), baseUfid, localV}, this, changeQuickRedirect, false, "6225809f431f884fcdc4366eb7b4800c", 4611686018427387904L)) {
      return (boolean) PatchProxy.accessDispatch(new Object[]{clz, libName, new Byte((byte) (needPatch ? 1 : 0)), baseUfid, localV}, this, changeQuickRedirect, false, "6225809f431f884fcdc4366eb7b4800c");
    }
    if (clz == null) {
      clz = DynLoaderImpl2.class;
    }
    registerClassLoader(clz);

    if (!classLoaders.contains(clz.getClassLoader())) {
      return false;
    }

    try {
      ReflectiveLoader.loadLibrary(clz, libName);
      reportLoadSuccess(libName, needPatch, baseUfid, localV);
      return true;
    } catch (Throwable e) {
      try {
        String path = findSoPath(libName);
        if (path != null) {
          ReflectiveLoader.tryLoad(clz, path);
          reportLoadSuccess(libName, needPatch, baseUfid, localV);
          return true;
        }
        reportLoadFailure(libName, "soPath is null");
        AppInfoRegistry.getInstance().reportError(null, "DynLoaderImpl.load");
      } catch (Throwable ee) {
        AppInfoRegistry.getInstance().reportError(ee, "DynLoaderImpl.load");
        reportLoadFailure(libName, ee.getMessage());
      }
      return false;
    }
  }

  /**
   * Must follow a loadEncryptedSo that cached bytes for libName; otherwise step 2 fails. It
   * returns false without reporting when no so-ufid is stored. The request key carries the device
   * UUID, pending rpb and the ufid parked by patchSo. fakeNetwork selects SoNetworkHolder's
   * network instead of SoLoaderNetwork and is also reported as c_s.
   */
  @Override
  public final boolean fetchAndInstallSo(final String tag, final String libName, final String textra, boolean fakeNetwork, LoadReporter reporter) {
    // 1. fetch ext-info
    String cdf = DynamicStorage.getSoUfid(libName);
    if (TextUtils.isEmpty(cdf)) {
      return false;
    }
    final long startDownloadExt = SystemClock.elapsedRealtime();
    reportEvent(reporter, "s_g_e_i", libName, -1L, fakeNetwork);
    String deliver = "";
    String version = UUIDUtils.getUUID(LoaderBootstrap.appContext);
    String rpb = DynamicStorage.getRpbNext(libName);
    String ufid = DynamicStorage.getMemoryValue(libName);
    ResourceKey resourceKey = new ResourceKey(libName, textra, version, rpb, ufid);
    resourceKey.extraTag = tag;

    try {
      Call<BaseResponse<SafeExtInfo>> backendCall;
      if (fakeNetwork) {
        backendCall = SoNetworkHolder.getInstance().network.requestExtInfo(resourceKey);
      } else {
        backendCall = SoLoaderNetwork.getInstance().requestExtInfo(resourceKey);
      }

      Response<BaseResponse<SafeExtInfo>> resp = backendCall.execute();
      // A null response, body or data, or HTTP status 204, all count as no ext-info and report
      // code 2000.
      if (resp == null || resp.body() == null || resp.body().data == null || resp.code() == 204) {
        reportEventWithError(reporter, "g_e_i_f", libName, SystemClock.elapsedRealtime() - startDownloadExt, 2000, "ftgeinresps", fakeNetwork);
        return false;
      }
      deliver = resp.body().data.deliver;
      long downExtTime = SystemClock.elapsedRealtime();
      reportEvent(reporter, "g_e_i_s", libName, downExtTime - startDownloadExt, fakeNetwork);
    } catch (Throwable e) {
      reportEventWithError(reporter, "g_e_i_f", libName, SystemClock.elapsedRealtime() - startDownloadExt, 2000, "ftgeiexcp" + e.getMessage(), fakeNetwork);
      return false;
    }

    // 2. decrypt and update
    final long decryptStart = SystemClock.elapsedRealtime();
    try {
      reportEvent(reporter, "s_s_f", libName, -1L, fakeNetwork);
      String alias = DynamicStorage.getAliasNext(libName);
      byte[] encDeliver = Base64Decoder.decodeBase64(deliver);
      byte[] encAlias = Base64Decoder.decodeBase64(alias);
      // The AES key is obtained from the decoded pending alias and delivered value through
      // RsaDecryptor. Any decode or decryption failure lands in the catch and reports s_f_f.
      byte[] aesKey = RsaDecryptor.decryptRsa(encAlias, encDeliver);
      String path = DynamicStorage.getPath(libName);

      // Takes the bytes cached by loadEncryptedSo or patchSo. When none are present the step fails
      // before the stored file is touched.
      byte[] smc = DynamicStorage.removeCachedBytes(libName);
      if (smc == null) {
        throw new IllegalStateException("smc null");
      }
      // The bytes are zipped as lib<libName>.so and encrypted over the stored path, the same
      // layout loadEncryptedSo later decrypts and unzips.
      byte[] toEncryptBytes = FileUtils2.packZipEntry(smc, "lib" + libName + ".so");
      AesFileCipher.encryptFile(toEncryptBytes, path, aesKey);

      // 将alias更新为next。
      DynamicStorage.setAlias(libName, alias);
      DynamicStorage.setAliasNext(libName, "");
      // 将rpb更新为next。
      DynamicStorage.setRPb(libName, rpb);
      DynamicStorage.setRpbNext(libName, "");
      // 将so-ufid更新为memory中的ufid
      if (!TextUtils.isEmpty(DynamicStorage.getMemoryValue(libName))) {
        // The parked ufid is promoted to so-ufid only when it is non-empty, and the memory value
        // is cleared either way.
        DynamicStorage.setSoUfid(libName, DynamicStorage.getMemoryValue(libName));
      }
      DynamicStorage.putMemoryValue(libName, "");
      // 将版本号更新成新的
      String newMd5 = DynamicStorage.removeRuntimeValue(libName);
      if (!TextUtils.isEmpty(newMd5)) {
        DynamicStorage.setSoVersion(libName, newMd5);
      }
      PatchFileManager.setPatchFlag(libName, textra, true);
      reportEvent(reporter, "s_f_s", libName, SystemClock.elapsedRealtime() - decryptStart, fakeNetwork);
    } catch (Throwable ths) {
      reportEventWithError(reporter, "s_f_f", libName, SystemClock.elapsedRealtime() - decryptStart, 2000, "ftgeiexcp", fakeNetwork);
      return false;
    }
    return true;
  }

  private void reportLoadSuccess(final String name, boolean needPatch, String baseUfid, String localV) {
    if (PatchProxy.isSupport(new Object[]{name, new Byte((byte) (needPatch ? 1 : 0)), baseUfid, localV}, this, changeQuickRedirect, false, "72dbb34a308cb04ca28ba75eb0490421", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{name, new Byte((byte) (needPatch ? 1 : 0)), baseUfid, localV}, this, changeQuickRedirect, false, "72dbb34a308cb04ca28ba75eb0490421");
      return;
    }
    AppInfoRegistry.ReporterEvent event = AppInfoRegistry.getInstance().new ReporterEvent();
    event.name = name;
    event.type = "DynLoaderLoadSoSuccess";
    AppInfoRegistry.getInstance().report(event);
  }

  /**
   * errorFromEnv becomes the event's errorMsg. doLoadSo passes either a fixed text when no path
   * was found or the fallback's exception message.
   */
  private void reportLoadFailure(final String name, String errorFromEnv) {
    if (PatchProxy.isSupport(new Object[]{name, errorFromEnv}, this, changeQuickRedirect, false, "9217b40b31216c6900f40a7f08ed3874", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{name, errorFromEnv}, this, changeQuickRedirect, false, "9217b40b31216c6900f40a7f08ed3874");
      return;
    }
    AppInfoRegistry.ReporterEvent event = AppInfoRegistry.getInstance().new ReporterEvent();
    event.name = name;
    event.type = "DynLoaderLoadSoFail";
    event.errorMsg = errorFromEnv;
    AppInfoRegistry.getInstance().report(event);
  }

  /**
   * Registers this class's own loader up front, so a doLoadSo with a null clz finds it already
   * recorded and skips injection.
   */
  @Override
  public final void init() {
    registerClassLoader(this.getClass());
  }

  /**
   * When soDir and backupSoDir differ, both must inject successfully for the loader to be
   * recorded. Both injections are always attempted because the backup result is stored before the
   * && is evaluated. A loader that fails is not recorded, so the next call retries the injection.
   */
  private void registerClassLoader(Class clz) {
    if (PatchProxy.isSupport(new Object[]{clz}, this, changeQuickRedirect, false, "47d3415ce52f70eb8ded30368c8c112f", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{clz}, this, changeQuickRedirect, false, "47d3415ce52f70eb8ded30368c8c112f");
      return;
    }
    if (!classLoaders.contains(clz.getClassLoader())) {
      if (!DexInjector.backupSoDir.equals(DexInjector.soDir)) {
        // 两个目录不一样时，两个目录都需要应用成功。
        boolean backupApplied = validateApply(clz, DexInjector.backupSoDir);
        if (validateApply(clz, DexInjector.soDir) && backupApplied) {
          classLoaders.add(clz.getClassLoader());
        }
      } else {
        if (validateApply(clz, DexInjector.backupSoDir)) {
          classLoaders.add(clz.getClassLoader());
        }
      }
    }
  }

  /**
   * DexInjector.injectSoDir signals success by returning null. Any non-null text is the error,
   * which is reported as DynLoaderApplyFail and makes the result false.
   */
  private boolean validateApply(Class clz, String path) {
    if (PatchProxy.isSupport(new Object[]{clz, path}, this, changeQuickRedirect, false, "e655e83fa56468952ad5a6c108147af9", 4611686018427387904L)) {
      return (boolean) PatchProxy.accessDispatch(new Object[]{clz, path}, this, changeQuickRedirect, false, "e655e83fa56468952ad5a6c108147af9");
    }
    String err = DexInjector.injectSoDir(clz, path);
    if (err != null) {
      AppInfoRegistry.getInstance().reportMessage("DynLoaderApplyFail", err);
    }
    return err == null;
  }

  /**
   * Holder idiom: INSTANCE is built when InstanceHolder is first initialised on the first call
   * here, and class initialisation guarantees a single construction across threads.
   */
  public static DynLoaderImpl2 getInstance() {
    if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "67b143cc0143b43f7fa07634816690cb", 4611686018427387904L)) {
      return (DynLoaderImpl2) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "67b143cc0143b43f7fa07634816690cb");
    }
    return InstanceHolder.getInstance();
  }

  private static final class InstanceHolder {

    public static final DynLoaderImpl2 INSTANCE = new DynLoaderImpl2();

    public InstanceHolder() {
    }

    public static DynLoaderImpl2 getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }

  /**
   * The network tag is empty when context is null, otherwise the network class from NetworkUtils2.
   * Every call in this class passes 2f as the metric value.
   */
  private static void reportSoLoad(Context context, String metric, float value, final String name, String err_env) {
    if (PatchProxy.isSupport(new Object[]{context, metric, new Float(value), name, err_env}, null, changeQuickRedirect, true, "08886755bb960938484e325cc5530a23", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{context, metric, new Float(value), name, err_env}, null, changeQuickRedirect, true, "08886755bb960938484e325cc5530a23");
      return;
    }
    MetricReporter.reportMetric(metric, value, new Pair<String, String>("soName", name),
        new Pair<String, String>("network", context == null ? "" : String.valueOf(NetworkUtils2.getNetworkClass("", context))),
        new Pair<String, String>("error_msg", err_env));
  }

  /**
   * A negative duration, such as the -1 passed for start events, is left out, and hasCached
   * becomes c_s as 1 or 0. Example: reportEvent(r, "s_dc", "foo", -1, true) sends only {c_s=1} for
   * "foo".
   */
  private static void reportEvent(LoadReporter reporter, String eventName, String so, long duration, boolean hasCached) {
    if (PatchProxy.isSupport(new Object[]{reporter, eventName, so, new Long(duration), new Byte((byte) (hasCached ? 1 : 0))}, null, changeQuickRedirect, true, "cf9457f9421849bc9ec370b91a272b89", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{reporter, eventName, so, new Long(duration), new Byte((byte) (hasCached ? 1 : 0))}, null, changeQuickRedirect, true, "cf9457f9421849bc9ec370b91a272b89");
      return;
    }
    Map<String, Object> params = new HashMap<>();
    if (duration >= 0) {
      params.put("duration", duration);
    }
    params.put("c_s", hasCached ? 1 : 0);
    reporter.report(eventName, so, params);
  }

  /**
   * Same params as reportEvent plus e_c for the code and e_m for the message. e_m can be null when
   * doLoadSo failed without throwing.
   */
  private static void reportEventWithError(LoadReporter reporter, String eventName, final String so, long duration, int errCode, String msg, boolean hasCached) {
    if (PatchProxy.isSupport(new Object[]{reporter, eventName, so, new Long(duration), new Integer(errCode), msg, new Byte((byte) (hasCached ? 1 : 0))}, null, changeQuickRedirect, true, "cd03777305d70202fb38362760f52723", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{reporter, eventName, so, new Long(duration), new Integer(errCode), msg, new Byte((byte) (hasCached ? 1 : 0))}, null, changeQuickRedirect, true, "cd03777305d70202fb38362760f52723");
      return;
    }
    Map<String, Object> params = new HashMap<>();
    if (duration >= 0) {
      params.put("duration", duration);
    }
    params.put("c_s", hasCached ? 1 : 0);
    params.put("e_c", errCode);
    params.put("e_m", msg);
    reporter.report(eventName, so, params);
  }

}
