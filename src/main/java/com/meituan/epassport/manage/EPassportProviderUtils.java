/*
 * Turns a File into a shareable Uri, taking the context from EPassportSdkManager.
 */
package com.meituan.epassport.manage;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;

import java.io.File;

public class EPassportProviderUtils {
  static {
    Paladin.record(729682650097524267L);
  }

  public static Uri getFileUri(File file) {
    Context context = EPassportSdkManager.getContext();
    Uri uri;
    // From API 24 a content URI comes from FileProvider under authority packageName +
    // ".epassport.provider". Older versions use a plain file URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      uri = FileProvider.getUriForFile(context, context.getPackageName() + ".epassport.provider", file);
    } else {
      uri = Uri.fromFile(file);
    }
    return uri;
  }
}
