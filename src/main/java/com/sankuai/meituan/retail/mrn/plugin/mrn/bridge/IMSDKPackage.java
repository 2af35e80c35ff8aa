/*
 * Supplies the MRN shell with one React package that registers the IMSDKModule native module and
 * the SGBMRNTextInputViewManager view manager. Each call to getReactPackage builds a new list
 * holding a new anonymous package. That package creates fresh module and view manager instances
 * for every React context it is given.
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.bridge;

import android.support.annotation.Keep;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.android.mrn.shell.MRNReactPackageInterface;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.mrn.plugin.mrn.rnview.SGBMRNTextInputViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Kept through code shrinking, so this class and its name survive minification.
 */
@Keep
public class IMSDKPackage implements MRNReactPackageInterface {

  static {
    Paladin.record(-6787067015529390592L);
  }

  @Override
  public List<ReactPackage> getReactPackage() {
    List<ReactPackage> packages = new ArrayList<>();
    packages.add(new ReactPackage() {
      @Override
      public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new IMSDKModule(reactContext));
        return modules;
      }

      @Override
      public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> viewManagers = new ArrayList<>();
        viewManagers.add(new SGBMRNTextInputViewManager());
        return viewManagers;
      }
    });
    return packages;
  }
}
