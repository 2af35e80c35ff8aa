/*
 * Adapts a KNB context into a page object for the MSI page interface. The page path is the KNB
 * context's title text, read through a weak reference so this page does not keep the context
 * alive. Only component id 1 is handled: addComponentView attaches the given view to the
 * activity's content view and remembers it in `view`, removeComponentView detaches that remembered
 * view and clears it, and getComponentView returns it, so the three calls share that one field.
 * Component creation, the page container and the keyboard provider are not provided and return
 * null.
 */
package com.meituan.android.knb.bridge.initializer;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.page.IPage;

import java.lang.ref.WeakReference;

public final class KnbPage implements IPage{
    static {
        Paladin.record(-2754794270721905337L);
    }

    /**
     * Source of the activity whose content view receives component views; may be null, which
     * addComponentView checks.
     */
    public com.meituan.msi.context.ActivityContext context;
    public WeakReference<KnbContext> contextRef;
    /**
     * The one component view currently attached; null before the first add and after a remove.
     */
    public View view;

    public KnbPage(com.meituan.msi.context.ActivityContext context, WeakReference<KnbContext> contextRef) {
        this.contextRef = contextRef;
        this.context = context;
    }

    @Override
    public String getPagePath() {
        KnbContext knbSdkContext = contextRef.get();
        // Once the KNB context has been collected, the path falls back to an empty string instead
        // of null.
        if (knbSdkContext == null) {
            return "";
        }
        return knbSdkContext.getTitleText();
    }

    @Override
    public void addComponentView(int pageId, View pageView, ComponentCallback callback) {

        switch (pageId) {
            case 1:
                // Any missing link from context to window means nothing is attached and `view`
                // keeps its previous value.
                if (context == null || context.getActivity() == null || context.getActivity().getWindow() == null) {
                    return;
                }
                View decorView = context.getActivity().getWindow().getDecorView();
                ViewGroup content = (ViewGroup) decorView.findViewById(android.R.id.content);
                // A view that already has a parent is left where it is, because ViewGroup.addView
                // rejects a child that is still attached elsewhere; it is still shown and
                // remembered below.
                if (pageView.getParent() == null) {
                    content.addView(pageView);
                }
                pageView.setVisibility(View.VISIBLE);
                view = pageView;
                break;
            default:
                break;
        }
    }


    @Override
    public void removeComponentView(int pageId, View pageView, ComponentCallback callback) {
        switch (pageId) {
            case 1:
                // Removes the remembered view rather than the pageView argument, so a remove with
                // a different view still detaches the one added earlier.
                if (view != null) {
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    view = null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View getComponentView(int pageId, ComponentCallback callback) {
        // Ignores pageId, so any id returns the view stored for id 1, or null if none is attached.
        return view;
    }

    @Override
    public View createComponentView(int pageId, String codeCacheTag, com.meituan.msi.page.ComponentOptions pageDescriptor) {
        return null;
    }

    @Override
    public com.meituan.msi.page.PageContainer getPageContainer() {
        return null;
    }

    @Override
    public com.meituan.msi.page.KeyBoardProvider getKeyBoardProvider() {
        return null;
    }
}
