/*
 * Hosts the Recce page inside the session's AppCompatActivity as an EHWMERecceFragment placed in
 * eh_component_recce_content. Activity results and permission results go to the base component
 * first and are then forwarded to that fragment. The fragment field is only set by bindView, so
 * forwarding does nothing until bindView has run with a usable session.
 */
package com.sankuai.eh.component.recce.wme;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.eh.component.recce.module.BaseRecceComponent;
import com.sankuai.eh.component.recce.module.RecceSession;
import com.sankuai.eh.component.service.spi.BackPressHandler;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EHWMERecceComponent extends BaseRecceComponent {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Null until bindView runs, and stays null when the session is missing or its activity is not an
   * AppCompatActivity.
   */
  public Fragment fragment;

  static {
    Paladin.record(2851816337478569802L);
  }

  @Override
  public final void bindView(ViewGroup viewGroup) {
    RecceSession recceSession = this.recceContext;
    // The fragment manager used below belongs to AppCompatActivity, so any other activity type
    // gets no page.
    if (recceSession == null || !(recceSession.activity instanceof AppCompatActivity)) {
      return;
    }
    AppCompatActivity appCompatActivity = (AppCompatActivity) this.recceContext.activity;
    // On rebuild the fragment manager already restored the fragment
    if (this.recceContext.rebuild) {
      this.fragment =
          appCompatActivity
              .getSupportFragmentManager()
              .findFragmentById(R.id.eh_component_recce_content);
    } else {
      this.fragment = EHWMERecceFragment.newInstance(this.recceContext, this.args);
      // commitAllowingStateLoss lets the transaction go through even after the activity's state
      // has been saved, instead of throwing.
      appCompatActivity
          .getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.eh_component_recce_content, this.fragment)
          .commitAllowingStateLoss();
    }
  }

  @Override
  public final void onActivityResult(int i, int i2, Intent intent) {
    // The base class sees the result first; the fragment receives it only if one was bound.
    super.onActivityResult(i, i2, intent);
    Fragment fragment = this.fragment;
    if (fragment != null) {
      fragment.onActivityResult(i, i2, intent);
    }
  }

  @Override
  public final void onRequestPermissionsResult(
      int i, @NonNull String[] strArr, @NonNull int[] iArr) {
    super.onRequestPermissionsResult(i, strArr, iArr);
    Fragment fragment = this.fragment;
    if (fragment != null) {
      fragment.onRequestPermissionsResult(i, strArr, iArr);
    }
  }

  @Override
  public final boolean isVisible() {
    if (super.isVisible()) {
      return true;
    }
    Fragment fragment = this.fragment;
    if (fragment != null && (fragment instanceof BackPressHandler)) {
      return ((BackPressHandler) fragment).onBackPressed();
    }
    return false;
  }

  @Override
  public final boolean isActive() {
    if (super.isActive()) {
      return true;
    }
    Fragment fragment = this.fragment;
    if (fragment != null && (fragment instanceof BackPressHandler)) {
      ((BackPressHandler) fragment).release();
    }
    return false;
  }
}
