/*
 * Answers device-specific questions from android.os.Build.MODEL: whether the device is the vivo
 * Y66 model, whether an integer code is accepted, and which CamcorderProfile to record with. Every
 * method first asks PatchProxy whether a replacement is registered in changeQuickRedirect and, if
 * so, returns the dispatched result instead of running its own body. Profile selection goes
 * through getProfileByQuality, which only fetches a profile the device reports having, so every
 * branch of getCamcorderProfile may yield null.
 */
package com.sankuai.meituan.video;

import android.annotation.SuppressLint;
import android.media.CamcorderProfile;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressLint("InlinedApi")
public final class DeviceCamcorderProfiles {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Compared exactly, case included, against android.os.Build.MODEL.
   */
  public static final String VIVO_Y66_MODEL = "vivo Y66";

  public static final String NEXUS_5X_MODEL = "Nexus 5X";

  /**
   * An exact match on this model selects QUALITY_HIGH alone, with no fallback chain.
   */
  public static final String SAMSUNG_C9000_MODEL = "SM-C9000";

  /**
   * Accepted by isEligibleCode only when the vivo Y66 model check also passes; on any other device
   * this value gives false.
   */
  public static final int MAGIC_CODE = 268435556;

  static {
    Paladin.record(-4321434560842943583L);
  }

  public static boolean isDeviceVivoY66() {

    Object[] objArr = new Object[0];
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "700de5c664e274aaa58df064ce81e232", 4611686018427387904L)) {
      return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "700de5c664e274aaa58df064ce81e232")).booleanValue();
    } else {

      return matchesVivoY66Model();
    }
  }

  private static boolean matchesVivoY66Model() {

    Object[] objArr = new Object[0];
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "11232d7b94b9bfc5b38a6c0d8a3f267c", 4611686018427387904L)) {
      return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "11232d7b94b9bfc5b38a6c0d8a3f267c")).booleanValue();
    } else {

      // Calling equals on the constant means a null Build.MODEL gives false rather than throwing.
      return VIVO_Y66_MODEL.equals(android.os.Build.MODEL);
    }
  }

  private static boolean isVivoY66ForCode(int code) {

    Object[] objArr = {new Integer(code)};
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0a968865a44f6259477f1e152d9c419d", 4611686018427387904L)) {
      return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0a968865a44f6259477f1e152d9c419d")).booleanValue();
    } else {

      // Both conditions must hold: MAGIC_CODE on another model, or 100 on this model, each give
      // false here.
      return matchesVivoY66Model() && (code == MAGIC_CODE);
    }
  }

  /**
   * True for code 100, or for {@link #MAGIC_CODE} on a vivo Y66.
   */
  public static boolean isEligibleCode(int code) {

    Object[] objArr = {new Integer(code)};
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "800c1d7c6472bcb9c43cac6b0b1030fd", 4611686018427387904L)) {
      return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "800c1d7c6472bcb9c43cac6b0b1030fd")).booleanValue();
    } else {

      // Code 100 is accepted on every device without looking at the model; any other code falls
      // through to the model-plus-MAGIC_CODE check.
      return (code == 100) || isVivoY66ForCode(code);
    }
  }

  /**
   * Picks a camcorder profile supported by the device, falling back through lower qualities.
   *
   * @return the chosen profile, or null if none is available
   */
  public static CamcorderProfile getCamcorderProfile(boolean isVivoHighQuality) {

    Object[] objArr = {new Byte(isVivoHighQuality ? (byte) 1 : (byte) 0)};
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c7bf09a4e5c2dde6e1e914c9ab1c41b4", 4611686018427387904L)) {
      return (CamcorderProfile) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c7bf09a4e5c2dde6e1e914c9ab1c41b4");
    } else if (matchesVivoY66Model() && isVivoHighQuality) {
      // Reached only on the vivo Y66 with isVivoHighQuality true; only 480P is tried, so null
      // comes back if that profile is missing.
      return getProfileByQuality(CamcorderProfile.QUALITY_480P);
    } else if (SAMSUNG_C9000_MODEL.equals(android.os.Build.MODEL)) {
      // No lower quality is tried here, so a missing QUALITY_HIGH gives null.
      return getProfileByQuality(CamcorderProfile.QUALITY_HIGH);
    } else {
      // A vivo Y66 with isVivoHighQuality false also lands here. Each step runs only if the one
      // before returned null, so the first supported of 1080P, 720P, HIGH and 480P wins: a device
      // lacking 1080P but having 720P gets 720P, and null comes back only when all four are
      // missing.
      CamcorderProfile profile = getProfileByQuality(CamcorderProfile.QUALITY_1080P);
      if (profile == null) {
        profile = getProfileByQuality(CamcorderProfile.QUALITY_720P);
      }
      if (profile == null) {
        profile = getProfileByQuality(CamcorderProfile.QUALITY_HIGH);
      }
      if (profile == null) {
        profile = getProfileByQuality(CamcorderProfile.QUALITY_480P);
      }
      return profile;
    }
  }

  private static CamcorderProfile getProfileByQuality(int quality) {

    Object[] objArr = {new Integer(quality)};
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "53e40cb8a229531035efeded2c21f0e4", 4611686018427387904L)) {
      return (CamcorderProfile) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "53e40cb8a229531035efeded2c21f0e4");
    } else {
      CamcorderProfile camcorderProfile = null;
      // hasProfile guards get, so an unsupported quality yields null and the caller can try the
      // next one.
      if (CamcorderProfile.hasProfile(quality)) {
        camcorderProfile = CamcorderProfile.get(quality);
      }
      return camcorderProfile;
    }
  }
}
