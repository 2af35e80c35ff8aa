/*
 * Implements IMSCDevToolsHelper with inert bodies: isEnabled reports false, every void method has
 * an empty body, and every query returns null, including the views, the page snapshot, the
 * renderer type and both task futures. Nothing is stored, so these calls share no state and need
 * no particular order.
 */
package com.meituan.msc.devsupport;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.devsupport.interfaces.IMSCDevToolsHelper;
import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.ShadowNodeRegistry;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class EmptyMSCDevToolsHelper implements IMSCDevToolsHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2598070969045459764L);
    }

    @Override
    public final boolean isEnabled() {
        // Fixed at false; no field or call here can change it.
        return false;
    }

    @Override
    public final void logEvent(String tag, String message) {

    }

    @Override
    public final ShadowNodeRegistry getUIManager() {
        // Returns null rather than a registry, so a caller that dereferences the result without a
        // check throws NullPointerException.
        return null;
    }

    @Override
    public final String getNodeInfo(ShadowNode node) {
        return null;
    }

    @Override
    public final JSONObject getPageSnapshot(int nodeId) {
        return null;
    }

    @Override
    public final String getNodeDescription(ShadowNode node) {
        return null;
    }

    @Override
    public final String resolveUrl(String originUrl) {
        return null;
    }

    @Override
    public final View getViewById(int id) {
        return null;
    }

    @Override
    public final View getRootView() {
        return null;
    }

    @Override
    public final void attachView(int nodeId, EventPayload payload) {

    }

    @Override
    public final String getSessionId() {
        return null;
    }

    @Override
    public final String getCurrentAppId() {
        return null;
    }

    @Override
    public final String getPagePath() {
        return null;
    }

    @Override
    public final void evaluateScript(String script) {

    }

    @Override
    public final RendererType getRendererType() {
        return null;
    }

    @Override
    public final String getPageTag(int pageId) {
        return null;
    }

    @Override
    public final void refresh() {

    }

    @Override
    public final <T> Future<T> postTask(Callable<T> callable) {
        // The callable is never invoked and no Future is produced, so the null result gives no way
        // to wait for or cancel the task.
        return null;
    }

    @Override
    public final <T> Future<T> submitTask(Callable<T> callable) {
        // Same as postTask: the callable is dropped and null comes back.
        return null;
    }

    @Override
    public final void onCssFileLoaded(String fileId) {

    }

    @Override
    public final String getCssCacheKey(String fileId) {
        return null;
    }
}
