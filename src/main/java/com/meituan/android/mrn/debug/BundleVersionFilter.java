/*
 * Picks the entry with the requested version out of a server bundle list, as the map step that
 * follows the list request. It scans the list in order and returns the first exact match.
 * Otherwise it throws Resources.NotFoundException, which the RxJava map delivers as onError. The
 * message names the bundle, the version, and the server, or the current environment when no server
 * was given.
 */
package com.meituan.android.mrn.debug;

import android.content.res.Resources;
import android.text.TextUtils;

import com.meituan.android.mrn.common.MRNContextHolder;
import com.meituan.android.mrn.engine.EnvironmentHelper;
import com.meituan.android.mrn.update.ResponseBundle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

import rx.functions.Func1;

public final class BundleVersionFilter implements Func1<List<ResponseBundle>, ResponseBundle> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Matched with String.equals against each entry's version, so the match is exact: "1.2" does not
   * match "1.2.0".
   */
  public final String version;
  public final String bundleName;
  public final String server;

  public BundleVersionFilter(String version, String bundleName, String server) {
      this.version = version;
      this.bundleName = bundleName;
      this.server = server;
  }

  @Override
  public ResponseBundle call(List<ResponseBundle> bundleList) {
    Object[] args = new Object[]{bundleList};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "f06a02e523adb0947be76747bf9dd94f", 4611686018427387904L)) {
      ResponseBundle result = (ResponseBundle)PatchProxy.accessDispatch(args, this, redirect, false, "f06a02e523adb0947be76747bf9dd94f");
      return result;
    } else {
        Iterator iterator = bundleList.iterator();

        ResponseBundle bundle;
        do {
            // An empty list fails this check on the first pass and throws at once.
            if (!iterator.hasNext()) {
                throw new Resources.NotFoundException(String.format("%s(%s) is not found from server \"%s\"!",
                        this.bundleName,this.version, TextUtils.isEmpty(this.server) ? EnvironmentHelper.getEnvironment(MRNContextHolder.getContext()) : this.server));
            }

            // Example: looking for "2.1.0" in versions ["2.0.0", "2.1.0", "2.1.0"] returns the
            // second entry; the later duplicate is never reached.
            bundle = (ResponseBundle)iterator.next();
        } while (!bundle.version.equals(this.version));

        return bundle;
    }
  }
}
