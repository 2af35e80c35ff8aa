package com.sankuai.eh.component.web.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.eh.component.service.spi.IComponent;
import com.sankuai.eh.component.service.utils.BundleUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * The web page component of the EH container: it keeps the page's activity and arguments and
 * lets the subclass attach the web content into its container.
 */
public abstract class WebComponent implements IComponent {
    public WebComponentParams pageContext;
    public Bundle params;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        params = BundleUtils.getArguments(activity.getIntent(), savedInstanceState);
        pageContext = new WebComponentParams(activity, params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T createView(Context context) {
        ViewGroup container = (ViewGroup) LayoutInflater.from(context).inflate(Paladin.trace(R.layout.eh_component_web_content), null);
        attachFragment(container);
        return (T) container;
    }

    /** Puts the web content into container. */
    public abstract void attachFragment(ViewGroup parent);

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (params != null) {
            outState.putAll(params);
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public Bundle getState() {
        return params;
    }

    @Override
    public boolean isVisible() {
        return pageContext != null;
    }

    @Override
    public boolean isActive() {
        return pageContext != null && !pageContext.activity.isFinishing();
    }

    @Override
    public int getType() {
        return 10;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    /** Whether the component takes the back press before the page; not by itself. */
    public boolean interceptBackPressed() {
        return false;
    }

    /** Whether the component has handled a back press nobody else took; not by itself. */
    public boolean handleBackPressed() {
        return false;
    }
}
