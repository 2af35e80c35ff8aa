/*
 * Base for components that show a Recce page inside a host activity. onActivityCreated reads the
 * launch arguments and builds a RecceSession from their "url" entry, then traces the start.
 * createView inflates the shared content layout and hands it to the subclass's bindView before
 * returning it. The only members a subclass can override are bindView, isVisible, isActive and the
 * two result callbacks; the remaining lifecycle hooks are final.
 */
package com.sankuai.eh.component.recce.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.eh.component.recce.utils.BizPayHelper;
import com.sankuai.eh.component.recce.utils.RecceTrace;
import com.sankuai.eh.component.service.spi.IComponent;
import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.service.utils.BundleUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * @Description Recce 标准组件框架
 *
 *
 */
public abstract class BaseRecceComponent implements IComponent {

    /**
     * Set in onActivityCreated. It stays null if reading the arguments fails before the session is
     * built, and in that case finishWithError receives null.
     */
    public RecceSession recceContext;

    public Bundle args;


    /** ------- IComponent 基类实现部分 ------- */

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Any Throwable while reading arguments, building the session or tracing is reported
        // through finishWithError instead of escaping to the host activity.
        try {
            args = BundleUtils.getArguments(activity.getIntent(), savedInstanceState);
            recceContext = new RecceSession(args.getString("url"), activity, savedInstanceState);
            args.getString("url");
            RecceTrace.trackEvent("recce.module.start", new EHTrace.Builder().put("name", "ehc.module.start").putAll(recceContext.getTraceInfo()).putAll(EHTrace.bizTags("recce")).data);
        } catch (Throwable t) {
            BizPayHelper.finishWithError(recceContext, 30203, "BaseRecceComponent init error", false, -1, t);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public final <T> T createView(Context context) {
        // Inflated with a null parent, so the root's XML layout params are not applied until a
        // caller attaches it; bindView fills the container before it is returned.
        ViewGroup container = (ViewGroup) LayoutInflater.from(context).inflate(Paladin.trace(R.layout.eh_component_recce_content), null);
        bindView(container);
        return (T) container;
    }

    public abstract void bindView(ViewGroup container);

    @Override
    public final void onDestroy() {

    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public final Bundle getState() {
        // This component saves and restores no state.
        return null;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public final int getType() {
        return 15;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    private void onResumeHook() {
    }

    private void onSaveHook() {
    }

    private void onPauseHook() {
    }


}
