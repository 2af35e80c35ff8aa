/*
 * Writes byte arrays or Parcelable objects to files and reads them back, using Parcel marshalling
 * as the byte format. put(File, Parcelable) flattens the object and delegates to put(File,
 * byte[]); getParcelable reverses this through getBytes and unmarshall. Failures are printed and
 * reported as false or null.
 */
package com.dianping.imagemanager.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtils {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(2860194705079838185L);
  }

  /**
   * 存入数据到文件中
   */
  public static boolean put(File targetFile, byte[] data) {
    // A redirect reported by PatchProxy.isSupport replaces the whole write with the result of
    // accessDispatch.
    if (PatchProxy.isSupport(new Object[] { targetFile, data }, null,
        FileUtils.changeQuickRedirect, true, "1142723ada694f755f78dd62b473a2a8",
        4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[] { targetFile, data }, null,
          FileUtils.changeQuickRedirect, true, "1142723ada694f755f78dd62b473a2a8");
    }
    FileOutputStream fos = null;
    try {
      // FileOutputStream truncates an existing file, so old content is replaced, not appended to.
      fos = new FileOutputStream(targetFile);
      fos.write(data);
      fos.flush();
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    } finally {
      // The finally block closes the stream on both paths; a failed close is only printed and does
      // not change the returned value.
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * 将Parcelable序列化后存入文件中
   */
  public static boolean put(File targetFile, Parcelable data) {
    if (PatchProxy.isSupport(new Object[] { targetFile, data }, null,
        FileUtils.changeQuickRedirect, true, "097ac06e99e66a53bce7b062dba8c0e4",
        4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[] { targetFile, data }, null,
          FileUtils.changeQuickRedirect, true, "097ac06e99e66a53bce7b062dba8c0e4");
    }
    if (targetFile == null || data == null) {
      return false;
    }
    Parcel parcel = Parcel.obtain();
    data.writeToParcel(parcel, 0);
    // The parcel is recycled as soon as marshall has produced the bytes, before any file I/O.
    byte[] bytes = parcel.marshall();
    parcel.recycle();

    return put(targetFile, bytes);
  }

  /**
   * 从文件中获取byte数组
   */
  public static byte[] getBytes(File sourceFile) {
    RandomAccessFile randomAccessFile = null;
    byte[] bytes = null;
    try {
      randomAccessFile = new RandomAccessFile(sourceFile, "r");
      // The array is sized from the file length at open time, so an empty file gives a zero-length
      // array, not null.
      bytes = new byte[(int) randomAccessFile.length()];
      randomAccessFile.read(bytes);
    } catch (Throwable e) {
      e.printStackTrace();
      return null;
    } finally {
      if (randomAccessFile != null) {
        try {
          randomAccessFile.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return bytes;
  }

  public static <T> T getParcelable(File sourceFile, Parcelable.Creator<T> creator) {
    // A missing or unreadable file makes getBytes return null, which unmarshall passes through, so
    // this method returns null.
    Parcel parcel = unmarshall(getBytes(sourceFile));

    if (parcel == null) {
      return null;
    }

    T data = creator.createFromParcel(parcel);
    parcel.recycle();

    return data;
  }

  public static Parcel unmarshall(byte[] bytes) {
    if (bytes == null) {
      return null;
    }

    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(bytes, 0, bytes.length);
    // unmarshall leaves the read position at the end of the data; rewinding to 0 lets
    // createFromParcel read from the start.
    parcel.setDataPosition(0);
    return parcel;
  }
}
