/*
 * Reads and writes the router's extras on Intents. These are flags for inner jumps and cold
 * launch, a description of the page that started the route, and an instance key that
 * matchesIntentKey compares with this installation's id. Helpers for the calling activity's class
 * name and data uri feed setRouterPageFrom. resolveClassName falls back to RouteConfigManager when
 * an intent has no explicit component. The key helpers delegate to InstanceIdStore, so their first
 * use may block on its file lock.
 */
package com.sankuai.meituan.router;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RouterIntents {
  /**
   * Extra names; readers and writers must use the same constant, because a mismatched name
   * silently yields the default value.
   */
  public static final String componentChangedKey = "componentChanged";
  /**
   * When the patching layer installs a redirect, isSupport returns true and each method returns
   * accessDispatch's result instead of running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String coldLaunchKey = "cold_launch";
  public static final String innerJumpKey = "inner_jump";
  public static final String intentKeyName = "intentKey";
  public static final String logEventKey = "log_event";
  public static final String originIntentKey = "originIntent";
  public static final String routerPageFromKey = "router_page_from";

  static {
    Paladin.record(8205935740406837L);
  }

  public static void setInnerJump(Intent intent, boolean z) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{intent, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, "3d9c71047329e7c26b42b31c6299d045", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{intent, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, "3d9c71047329e7c26b42b31c6299d045");
      return;
    }
    // Callers must pass a non-null intent; unlike getRouterPageFrom, this method has no null
    // check.
    intent.putExtra(innerJumpKey, z);
  }

  public static boolean isInnerJump(Intent intent) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{intent}, null, changeQuickRedirect2, true, "5c83a66355752c344545420300f8125d", 4611686018427387904L)) {
      return ((Boolean) PatchProxy.accessDispatch(new Object[]{intent}, null, changeQuickRedirect2, true, "5c83a66355752c344545420300f8125d")).booleanValue();
    }
    // A missing extra reads as false, so only intents that were explicitly marked count as inner
    // jumps.
    return intent.getBooleanExtra(innerJumpKey, false);
  }

  public static void setColdLaunch(Intent intent, boolean z) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{intent, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, "fb0cc6779e56d425600f7722fa3e8d90", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{intent, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, "fb0cc6779e56d425600f7722fa3e8d90");
      return;
    }
    intent.putExtra(coldLaunchKey, z);
  }

  private static boolean isColdLaunch(Intent intent) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{intent}, null, changeQuickRedirect2, true, "76449914ce4454e62bb4c22078afbe77", 4611686018427387904L)) {
      return ((Boolean) PatchProxy.accessDispatch(new Object[]{intent}, null, changeQuickRedirect2, true, "76449914ce4454e62bb4c22078afbe77")).booleanValue();
    }
    // Unlike the inner-jump flag, a missing extra reads as true: an intent counts as a cold launch
    // unless setColdLaunch(intent, false) was called.
    return intent.getBooleanExtra(coldLaunchKey, true);
  }

  public static String getRouterPageFrom(Intent intent) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{intent}, null, changeQuickRedirect2, true, "bee87ed7150b0e0dc9e26ae25d2b4d22", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[]{intent}, null, changeQuickRedirect2, true, "bee87ed7150b0e0dc9e26ae25d2b4d22");
    } else if (intent == null) {
      return null;
    } else {
      return intent.getStringExtra(routerPageFromKey);
    }
  }

  public static void setRouterPageFrom(Intent intent, Context context) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{intent, context}, null, changeQuickRedirect2, true, "c1d20b081d0e265927cdebc496ab2f21", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{intent, context}, null, changeQuickRedirect2, true, "c1d20b081d0e265927cdebc496ab2f21");
      return;
    }
    // Nothing is written when either argument is null, or when the context is not an Activity,
    // because both helpers then return null.
    if (!(intent == null || context == null)) {
      // Records the calling activity's class name and data uri
      String resolveClassName = getActivityClassName(context);
      String intentDataUri = getActivityDataUri(context);
      // The format is the class name, then "; ", then the data uri. For example, MainActivity with
      // data uri u gives "MainActivity; u", and without a data uri gives "MainActivity; " with the
      // separator left in.
      if (!TextUtils.isEmpty(resolveClassName) || !TextUtils.isEmpty(intentDataUri)) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(resolveClassName)) {
          sb.append(resolveClassName);
          sb.append("; ");
        }
        if (!TextUtils.isEmpty(intentDataUri)) {
          sb.append(intentDataUri);
        }
        if (sb.length() > 0) {
          intent.putExtra(routerPageFromKey, sb.toString());
        }
      }
    }
  }

  public static String resolveClassName(Context context, Intent intent, boolean z) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{context, intent, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, "34e8eea814e011c4047071a28daaadc7", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[]{context, intent, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, "34e8eea814e011c4047071a28daaadc7");
    } else if (context == null || intent == null) {
      return null;
    } else {
      // An explicit component wins. An implicit intent is resolved through RouteConfigManager only
      // when the flag is true; otherwise the result is null.
      if (intent.getComponent() != null) {
        return intent.getComponent().getClassName();
      }
      if (z) {
        return RouteConfigManager.resolveActivityName(context, intent);
      }
      return null;
    }
  }

  public static String getActivityClassName(Context context) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect2, true, "cad64ab93ba1959221e0c6e03c5a31c9", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect2, true, "cad64ab93ba1959221e0c6e03c5a31c9");
    } else if (!(context instanceof Activity)) {
      return null;
    } else {
      ComponentName componentName = ((Activity) context).getComponentName();
      if (componentName != null) {
        return componentName.getClassName();
      }
      return null;
    }
  }

  public static String getActivityDataUri(Context context) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect2, true, "6be1ae5499baecf677825f370cc824a0", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect2, true, "6be1ae5499baecf677825f370cc824a0");
    } else if (context instanceof Activity) {
      // Uses the activity's own intent, meaning the one it was opened with or one later passed to
      // setIntent.
      return getIntentDataUri(((Activity) context).getIntent());
    } else {
      return null;
    }
  }

  public static String getIntentDataUri(Intent intent) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{intent}, null, changeQuickRedirect2, true, "b6bfeafb692c2ed30dc959a4369765e9", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[]{intent}, null, changeQuickRedirect2, true, "b6bfeafb692c2ed30dc959a4369765e9");
    } else if (intent == null || intent.getData() == null) {
      return null;
    } else {
      return intent.getData().toString();
    }
  }

  public static void putIntentKey(Context context, Intent intent) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{context, intent}, null, changeQuickRedirect2, true, "0fd5c8abf5635efa4186c48b196a4e72", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{context, intent}, null, changeQuickRedirect2, true, "0fd5c8abf5635efa4186c48b196a4e72");
    } else if (intent != null) {
      // The key is this installation's instance id; getInstanceId may touch storage and the file
      // lock on first use, so this call can block.
      intent.putExtra(intentKeyName, InstanceIdStore.getInstanceId(context));
    }
  }

  public static boolean matchesIntentKey(Context context, Intent intent) {
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{context, intent}, null, changeQuickRedirect2, true, "03f7f2e69accd3983360f72067a62053", 4611686018427387904L)) {
      return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, intent}, null, changeQuickRedirect2, true, "03f7f2e69accd3983360f72067a62053")).booleanValue();
    } else if (intent == null) {
      return false;
    } else {
      // TextUtils.equals treats two nulls as equal, so if no instance id could be obtained and the
      // extra is absent, the intent still matches.
      return TextUtils.equals(InstanceIdStore.getInstanceId(context), intent.getStringExtra(intentKeyName));
    }
  }
}
