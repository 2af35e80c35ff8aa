/*
 * Provides one random id per app installation that every process shares. The first call reads the
 * id from the "arbiter" store under "key", or creates a UUID string and saves it there. Later
 * calls return the copy cached in a volatile field. The synchronized method keeps the threads of
 * one process apart, and an exclusive file lock next to the store keeps processes apart.
 * RouterIntents uses this id to stamp intents and to check them.
 */
package com.sankuai.meituan.router;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileLock;
import java.util.Random;
import java.util.UUID;

public final class InstanceIdStore {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static String storeName;
  public static String keyName;
  /**
   * Cached id, assigned only inside getInstanceId; null or empty means it has not been loaded yet.
   */
  public static volatile String instanceId;
  static {
    Paladin.record(-3854936144287424106L);
    storeName = "arbiter";
    keyName = "key";
  }

  public static synchronized String getInstanceId(Context context) {
    Object[] objArr = {context};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "91e37a19024fc293367c1170f374b953", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "91e37a19024fc293367c1170f374b953");
    } else if (!TextUtils.isEmpty(instanceId)) {
      return instanceId;
    } else {
      // File lock guards against several processes generating different ids at once
      FileLock lockFile = lockFile(CIPStorageCenter.requestFilePath(context, storeName, storeName + ".lock"));
      try {
        // The id is read again from storage while the lock is held, so a process that waited picks
        // up the id saved by the process that held the lock.
        CIPStorageCenter instance = CIPStorageCenter.instance(context, storeName, 2);
        instanceId = instance.getString(keyName, null);
        if (TextUtils.isEmpty(instanceId)) {
          instanceId = generateInstanceId();
          instance.setString(keyName, instanceId);
        }
      } catch (Throwable th) {
        th.printStackTrace();
      } finally {
        unlockFile(lockFile);
      }
      return instanceId;
    }
  }

  private static FileLock lockFile(File file) {
    Object[] objArr = {file};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "541e144c60205009053947eb5eaf98c5", 4611686018427387904L)) {
      return (FileLock) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "541e144c60205009053947eb5eaf98c5");
    }
    try {
      if (!file.getParentFile().exists()) {
        file.getParentFile().mkdirs();
      }
      // lock() blocks until no other process holds the lock; after this the stream is reached only
      // through the lock's channel, which unlockFile closes.
      return new FileOutputStream(file).getChannel().lock();
    } catch (Throwable th) {
      th.printStackTrace();
      // With a null lock, getInstanceId carries on without cross-process exclusion; unlockFile
      // ignores null.
      return null;
    }
  }

  private static void unlockFile(FileLock fileLock) {
    Object[] objArr = {fileLock};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a2c6b51e3672745346e9c023c32f7b4c", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a2c6b51e3672745346e9c023c32f7b4c");
    } else if (fileLock != null) {
      try {
        fileLock.release();
        fileLock.channel().close();
      } catch (Throwable th) {
        th.printStackTrace();
      }
    }
  }

  private static String generateInstanceId() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b4c23da60e6d52fc6718f57b73bf6730", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b4c23da60e6d52fc6718f57b73bf6730");
    }
    UUID randomUUID = UUID.randomUUID();
    if (randomUUID != null) {
      return randomUUID.toString();
    }
    // The fallback form is two random doubles joined by a dash, for example 0.25 and 0.5 give
    // "0.25-0.5".
    Random random = new Random();
    return random.nextDouble() + "-" + new Random().nextDouble();
  }
}
