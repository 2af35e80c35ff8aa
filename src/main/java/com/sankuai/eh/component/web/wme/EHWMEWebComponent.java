/*
 * Shows web content in a fragment put into the eh_component_web_content container when the host
 * activity is an AppCompatActivity, and relays activity results, permission results and back
 * presses to it. The superclass handles each event first; contentFragment stays null until a
 * successful attach, so each relay checks it.
 */
package com.sankuai.eh.component.web.wme;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.sankuai.eh.component.service.spi.BackPressHandler;
import com.sankuai.eh.component.web.module.WebComponent;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * WebComponent 实现，页面内容由 Fragment 承载，并把结果回调与返回键事件转发给它
 */
public class EHWMEWebComponent extends WebComponent {

    /**
     * Null until attachFragment runs with an AppCompatActivity.
     */
    public Fragment contentFragment;

    @Override
    public final void attachFragment(ViewGroup parent) {
        if (pageContext.activity instanceof AppCompatActivity) {
            // replace swaps out any fragment already in the container; allowing state loss lets
            // the commit go ahead even after the activity has saved its state.
            contentFragment = WebFragmentFactory.createFragment(pageContext, params);
            ((AppCompatActivity) pageContext.activity).getSupportFragmentManager().beginTransaction().replace(R.id.eh_component_web_content, contentFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (contentFragment != null) {
            contentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (contentFragment != null) {
            contentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final boolean interceptBackPressed() {
        if (super.interceptBackPressed()) {
            return true;
        }
        // Only a BackPressHandler fragment can consume the press.
        if (contentFragment instanceof BackPressHandler) {
            return ((BackPressHandler) contentFragment).onBackPressed();
        } else {
            return false;
        }
    }

    @Override
    public final boolean handleBackPressed() {
        if (super.handleBackPressed()) {
            return true;
        }
        // Nothing consumed the press, so the fragment is released and false is still returned.
        if (contentFragment instanceof BackPressHandler) {
            ((BackPressHandler) contentFragment).release();
        }
        return false;
    }
}
