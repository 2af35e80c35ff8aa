/*
 * Hands a j handler two routes, each through one handler.a call with two empty strings, a path,
 * the name of a class in the wme.flutter package, and false; class a names this class as a string.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

public class UriRouter_RouterUri_ce5c8f8faeec3257284828a6857b9240 implements IUriAnnotationInit {
  public static ChangeQuickRedirect changeQuickRedirect;
    @Override
  public void init(j handler) {
    handler.a("", "", "/account/flutter/page", "com.sankuai.wme.flutter.FlutterBaseContainerActivity", false);
    handler.a("", "", "/flutter/page/transparent", "com.sankuai.wme.flutter.FlutterContainerActivity", false);
  }
}
