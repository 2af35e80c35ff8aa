/*
 * Answers per-device quirk questions by matching Build.MODEL against fixed model-name lists, which
 * are rebuilt on every call. Two checks match by substring; the others need an exact,
 * case-sensitive match.
 */
package com.dianping.video.util;

import android.os.Build;

import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.Arrays;

public class VideoCIUtils {

  static{
    Paladin.record(-8450053342142552060L);
  }

  /**
   * This is a substring match, so a model name that merely contains a listed entry, such as one
   * with an added suffix, also returns true. A null model returns false.
   */
  public static boolean hasHuaWeiGreenScreenCI(){
    ArrayList<String> arrayList = new ArrayList<>(
        Arrays.asList("H60-L01", "H60-L11", "H60-L02", "H60-L12", "H60-L21", "H60-L03", "MT7-TL10", "MT7-TL00", "MT7-CL00", "MT7-UL00", "EVA-AL00", "EVA-AL10",
        "EVA-DL00", "EVA-TL00", "NXT-AL10", "NXT-TL00", "NXT-CL00", "NXT-DL00", "KNT-AL10", "KNT-AL20", "KNT-UL10","KNT-TL10","FRD-AL00","FRD-DL00",
        "VIE-AL10","FRD-AL10"));
    String deviceId = Build.MODEL;
    for (String device : arrayList) {
      if (deviceId != null && deviceId.contains(device)) {
        return true;
      }
    }
    return false;
  }

  /**
   * This is an exact match through List.contains, so a null model finds no entry and returns
   * false.
   */
  public static boolean hasGreenSideCI(){
    ArrayList<String> arrayList = new ArrayList<>(Arrays.asList("SM-C9000","DIG-AL00","1505-A02","Vivo X9"));
    return arrayList.contains(Build.MODEL);
  }

  public static boolean hasCameraReverse(){
   ArrayList<String> arrayList = new ArrayList<>(Arrays.asList("Nexus 5X"));
   return arrayList.contains(Build.MODEL);
  }

  public static boolean hasFoldScreenCamera(){
    ArrayList<String> arrayList = new ArrayList<>(Arrays.asList("RLI-AN00", "RLI-N29", "TAH-AN00", "TAH-N29","TAH-AN00m","RHA-AN00m","SM-A2070"));
    return arrayList.contains(Build.MODEL);
  }

  public static boolean hasFrontCameraReverse(){
    ArrayList<String> arrayList = new ArrayList<>(Arrays.asList("Nexus 6P"));
    return arrayList.contains(Build.MODEL);
  }

  public static boolean hasDevicesCameraFlashUnusual(){
    ArrayList<String> arrayList = new ArrayList<>(Arrays.asList("OD103"));
    return arrayList.contains(Build.MODEL);
  }

  /**
   * This is a substring match, so any model whose name contains the listed entry counts.
   */
  public static boolean doNotCheckFrontCameraParameter(){
    ArrayList<String> arrayList = new ArrayList<>(
        Arrays.asList("vivo NEX"));
    String deviceId = Build.MODEL;
    for (String device : arrayList) {
      if (deviceId != null && deviceId.contains(device)) {
        return true;
      }
    }
    return false;
  }

  /**
   * This shares its one model with hasGreenSideCI, so that device answers true to both checks.
   */
  public static boolean hasPictureStreamUnchanged(){
    ArrayList<String> arrayList = new ArrayList<>(
        Arrays.asList("SM-C9000"));
    return arrayList.contains(Build.MODEL);
  }
}
