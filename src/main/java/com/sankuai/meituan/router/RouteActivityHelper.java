/*
 * Helps a loading activity forward a routed Intent to its target page and hand the target's result
 * back to whoever started the loading activity. startActivity launches through
 * startActivityForResult with the default request code and then calls onIntentHandled.
 * onActivityResult copies the result code and data onto the loading activity with setResult.
 */
package com.sankuai.meituan.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RouteActivityHelper {
  public static final String interceptMarker = ":k:i:r:";
  public static final String interceptMarkerAlt = ":k:i:e:o:i:";
  /**
   * Patch hook: when isSupport accepts a call, the method body is skipped and accessDispatch runs
   * instead.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-210683577956596321L);
  }

    private View createOverlayView(Activity activity) {
        return null;
    }

    private boolean shouldIntercept(Context context, Intent intent, int i, Bundle bundle) {
        return false;
    }

    private String[] getExtraKeys() {
        return null;
    }

    private int getDefaultRequestCode() {
        return -1;
    }

    private void finishActivity(Activity activity, Intent intent) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{activity, intent}, this, changeQuickRedirect2, false, "c25c26d28de54f83953dd4538937afd0", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{activity, intent}, this, changeQuickRedirect2, false, "c25c26d28de54f83953dd4538937afd0");
      return;
    }
    // Ends the given activity; the intent is only passed along to the patch dispatch.
    activity.finish();
  }

    private void onIntentHandled(Activity activity, Intent intent) {
    }

    /**
     * Starts the routed page from the loading activity, for a result when the default request
     * code asks for one (it does not: -1).
     */
    public void startActivity(Activity activity, Intent intent) {
        activity.startActivityForResult(intent, getDefaultRequestCode());
        onIntentHandled(activity, intent);
    }

    /** Passes the routed page's result back through the loading activity. */
    public void onActivityResult(Activity activity, Intent intent, int requestCode, int resultCode, Intent data) {
        // The request code and the original intent are not used on the default path; only
        // resultCode and data reach setResult.
        setActivityResult(activity, intent, requestCode, resultCode, data);
    }

    private void setActivityResult(Activity activity, Intent intent, int i, int i2, Intent intent2) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{activity, intent, Integer.valueOf(i), Integer.valueOf(i2), intent2}, this, changeQuickRedirect2, false, "bb14784c6a69d0e988d7713170ba7640", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{activity, intent, Integer.valueOf(i), Integer.valueOf(i2), intent2}, this, changeQuickRedirect2, false, "bb14784c6a69d0e988d7713170ba7640");
      return;
    }
    // The result must be set before the loading activity finishes, or it will not reach that
    // activity's caller.
    activity.setResult(i2, intent2);
  }
}
