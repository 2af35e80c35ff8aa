/*
 * Holds a page URL and an optional inner PageDetail carrying a title and subtitle. getTitle and
 * getSubtitle read through the detail and give null when none is set. The public constructor sets
 * only the URL, so detail starts null. Constructors of PageDetail are private, so only code inside
 * KnbPageData can create one.
 */
package com.meituan.android.knb.protocol;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class KnbPageData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3568731038478662105L);
    }

    public String url;

    public PageDetail detail;

    public KnbPageData(String url) {
        this.url = url;
    }

    /**
     * When PatchProxy reports a redirect for this constructor, the call is dispatched there and
     * url and detail are left unset.
     */
    private KnbPageData(String url, PageDetail detail) {
        Object[] args = {url, detail};
        ChangeQuickRedirect redirect = KnbPageData.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9e278641fd4595331cd949a18c74cab7",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9e278641fd4595331cd949a18c74cab7");
            return;
        }
        this.url = url;
        this.detail = detail;
    }

    @Nullable
    private String getRawUrl() {
        return this.url;
    }

    @Nullable
    public final String getTitle() {
        // A missing detail yields null, and so does a detail whose title was never set.
        return this.detail == null ? null : this.detail.title;
    }

    public final String getSubtitle() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = KnbPageData.changeQuickRedirect;
        // Only this getter goes through PatchProxy; when redirected, the redirect's return value
        // is cast to String and returned in place of the detail lookup.
        if (PatchProxy.isSupport(args, this, redirect, false, "41343e8a2a0c3b984a8ff47ba940e894",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "41343e8a2a0c3b984a8ff47ba940e894");
        }
        return this.detail == null ? null : this.detail.subtitle;
    }

    /**
     * A non-static inner class, so each PageDetail is bound to the KnbPageData instance that
     * created it.
     */
    public final class PageDetail {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;

        public String subtitle;

        private PageDetail(String title) {
            // The outer KnbPageData is passed as the first redirect argument, matching the
            // implicit outer-instance parameter of an inner-class constructor.
            Object[] args = {KnbPageData.this, title};
            ChangeQuickRedirect redirect = PageDetail.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "f5c3d7a513f87bc0375f48d814ed02f2",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "f5c3d7a513f87bc0375f48d814ed02f2");
                return;
            }
            this.title = title;
        }

        /**
         * Sets both fields, whereas the one-argument form leaves subtitle null.
         */
        private PageDetail(String title, String subTitle) {
            Object[] args = {KnbPageData.this, title, subTitle};
            ChangeQuickRedirect redirect = PageDetail.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "a8e5ca8f02ff900c21325a088511ac32",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "a8e5ca8f02ff900c21325a088511ac32");
                return;
            }
            this.title = title;
            this.subtitle = subTitle;
        }

        @Nullable
        private String getTitle() {
            return this.title;
        }

        @Nullable
        private String getSubtitle() {
            return this.subtitle;
        }
    }
}
