/*
 * Loads a set of native libraries when the class is first initialized and exposes one native
 * method, TestEngine, which returns a string.
 */
package com.meituan.android.msc.renderer;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class JSEngineTest {

  static {
    Paladin.record(4047231369224429524L);
    System.loadLibrary(Paladin.trace("c++_shared"));
    System.loadLibrary(Paladin.trace("v8.mt"));
    System.loadLibrary(Paladin.trace("mtv8"));

    System.loadLibrary(Paladin.trace("cjson"));
    System.loadLibrary(Paladin.trace("mscrenderer"));
  }

  public native String TestEngine();

}
