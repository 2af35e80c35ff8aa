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

    public com.meituan.msi.context.a context;
    public WeakReference<KnbContext> contextRef;
    public View view;

    public KnbPage(com.meituan.msi.context.a context, WeakReference<KnbContext> contextRef) {
        this.contextRef = contextRef;
        this.context = context;
    }

    @Override
    public String b() {
        KnbContext knbSdkContext = contextRef.get();
        if (knbSdkContext == null) {
            return "";
        }
        return knbSdkContext.getTitleText();
    }

    @Override
    public void a(int pageId, View pageView, a callback) {

        switch (pageId) {
            case 1:
                if (context == null || context.a() == null || context.a().getWindow() == null) {
                    return;
                }
                View decorView = context.a().getWindow().getDecorView();
                ViewGroup content = (ViewGroup) decorView.findViewById(android.R.id.content);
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
    public void b(int pageId, View pageView, a callback) {
        switch (pageId) {
            case 1:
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
    public View a(int pageId, a callback) {
        return view;
    }

    @Override
    public View a(int pageId, String codeCacheTag, com.meituan.msi.page.d pageDescriptor) {
        return null;
    }

    @Override
    public com.meituan.msi.page.b c() {
        return null;
    }

    @Override
    public com.meituan.msi.page.c a() {
        return null;
    }
}
