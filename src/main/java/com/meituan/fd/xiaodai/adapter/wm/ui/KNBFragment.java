/*
 * Hosts a KNB web container inside a support Fragment. The constructor gets a KNBWebCompat from
 * KNBWebCompactFactory. onCreate builds a TitansUIManager with the back and close icons and a dark
 * XDH5TitleBar, then installs it in the container's web settings. Each lifecycle, result and
 * permission callback calls the superclass and then forwards to the container. Every method first
 * asks PatchProxy whether a redirect is registered for it; if so, the arguments go to
 * accessDispatch and the local body is skipped. loadUrl, setOnWebViewClientListener and
 * onBackPressed are not framework callbacks, so the host calls them itself.
 */
package com.meituan.fd.xiaodai.adapter.wm.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dianping.titans.ui.TitansUIManager;
import com.meituan.fd.xiaodai.adapter.wm.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebCompactFactory;
import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.meituan.android.knb.listener.OnWebClientListener;

import pnf.this_.object.does.not.Exist;

public class KNBFragment extends Fragment {
    /**
     * Static and shared by every instance; each PatchProxy.isSupport call below receives it when
     * deciding whether to redirect that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The container every method forwards to; only the constructor's else branch assigns it, so it
     * is set only when the constructor runs its own body.
     */
    private KNBWebCompat mKnbWebCompat;

    public KNBFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c4cf65e7f2ac69d38f188960b71f560", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c4cf65e7f2ac69d38f188960b71f560", new Class[0], Void.TYPE);
        } else {
            // Created in the constructor rather than in onCreate, so the container exists even
            // before the fragment is attached.
            this.mKnbWebCompat = KNBWebCompactFactory.getKNBCompact(1);
        }
    }

    public void onCreate(@Nullable Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        // When redirected, the whole body is skipped, super.onCreate included, so the container
        // never receives onCreate or the UI manager.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "cbf462170e88748e8d33b0708b05d66d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "cbf462170e88748e8d33b0708b05d66d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Runs after super.onCreate and passes the host activity and the fragment's arguments
        // bundle, which is null if the host never called setArguments.
        this.mKnbWebCompat.onCreate(getActivity(), getArguments());
        TitansUIManager titansUIManager = new TitansUIManager();
        // The same icon serves both the default and the custom back button, so both back styles
        // look alike.
        titansUIManager.setBackIconId(R.mipmap.wm_xiaodai_ic_actionbar_back);
        titansUIManager.setCustomBackIconId(R.mipmap.wm_xiaodai_ic_actionbar_back);
        titansUIManager.setCloseIconId(R.mipmap.wm_xiaodai_titans_web_title_close);
        // The bar is built against the host activity; XDH5TitleBar supplies its own centre
        // content, and the button fields used below come from BaseTitleBar.
        XDH5TitleBar xDH5TitleBar = new XDH5TitleBar(getActivity());
        xDH5TitleBar.setBackgroundColor(Color.parseColor("#243850"));
        // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white, giving light text for the three
        // buttons on the dark background set above.
        xDH5TitleBar.mButtonLL.setTextColor(-1);
        xDH5TitleBar.mButtonLR.setTextColor(-1);
        xDH5TitleBar.mButtonRR.setTextColor(-1);
        titansUIManager.setDefaultTitleBar(xDH5TitleBar);
        // Installed last, so the manager already holds every icon and the styled title bar when
        // the container's settings receive it.
        this.mKnbWebCompat.getWebSettings().setUIManager(titansUIManager);
    }

    public void setOnWebViewClientListener(OnWebClientListener onWebClientListener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{onWebClientListener}, this, changeQuickRedirect, false, "6c0c0d87bf6fe49efb018f93a6707f75", 4611686018427387904L, new Class[]{OnWebClientListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onWebClientListener}, this, changeQuickRedirect, false, "6c0c0d87bf6fe49efb018f93a6707f75", new Class[]{OnWebClientListener.class}, Void.TYPE);
        } else {
            // Passed straight to the container; the fragment keeps no copy.
            this.mKnbWebCompat.setOnWebViewClientListener(onWebClientListener);
        }
    }

    public void loadUrl(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "f11ebd3a7384c9405644ed09bbd291a2", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "f11ebd3a7384c9405644ed09bbd291a2", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str)) {
            this.mKnbWebCompat.loadUrl(str);
        }
    }

    /**
     * The view comes entirely from the container; the saved-state bundle is not passed on, and
     * because the method is final a subclass cannot override it.
     */
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "90b639d7619c35eccd2c983e4aa05992", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "90b639d7619c35eccd2c983e4aa05992", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        return this.mKnbWebCompat.onCreateView(layoutInflater, viewGroup);
    }

    public void onActivityCreated(@Nullable Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "21c2ab00e773c044a9dee4f52578ccf9", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "21c2ab00e773c044a9dee4f52578ccf9", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Each lifecycle method below calls the superclass first and the container second, keeping
        // the container in step with the fragment's own state.
        super.onActivityCreated(bundle);
        this.mKnbWebCompat.onActivityCreated(bundle);
    }

    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82368d48fc2d52003f99f8166efde87f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82368d48fc2d52003f99f8166efde87f", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        this.mKnbWebCompat.onStart();
    }

    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "839d9d82b3cc1c111c2de3f0b3f8c5c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "839d9d82b3cc1c111c2de3f0b3f8c5c2", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.mKnbWebCompat.onResume();
    }

    public void onPause() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48224ca122c69a107f1335d51d1fe26b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48224ca122c69a107f1335d51d1fe26b", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        this.mKnbWebCompat.onPause();
    }

    public void onStop() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6c5b45a42634dae38ae86fb131dfd2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6c5b45a42634dae38ae86fb131dfd2f", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        this.mKnbWebCompat.onStop();
    }

    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "727210cdc90081c2bed1ff02e60224d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "727210cdc90081c2bed1ff02e60224d1", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        this.mKnbWebCompat.onDestroy();
    }

    /**
     * Request and result codes are forwarded untouched, so the container sees the same codes the
     * fragment received.
     */
    public void onActivityResult(int i, int i2, Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "0d40cc0f865eeb68cade8819e0e11800", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "0d40cc0f865eeb68cade8819e0e11800", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        this.mKnbWebCompat.onActivityResult(i, i2, intent);
    }

    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), strArr, iArr}, this, changeQuickRedirect, false, "10ff04b1d095a8ade6f12538f7853b8e", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), strArr, iArr}, this, changeQuickRedirect, false, "10ff04b1d095a8ade6f12538f7853b8e", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
        } else {
            // A redirect skips both this superclass call and the forwarding below, just as the
            // early returns do in the methods above.
            super.onRequestPermissionsResult(i, strArr, iArr);
            this.mKnbWebCompat.onRequestPermissionsResult(i, strArr, iArr);
        }
    }

    /**
     * Fragment has no back callback, so the host activity must call this itself. It forwards the
     * press to the container and always returns true, so the caller sees every press as consumed,
     * whatever the container did with it.
     */
    public boolean onBackPressed() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "330c20dedbd9eda7cfa219b207c97dfa", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "330c20dedbd9eda7cfa219b207c97dfa", new Class[0], Boolean.TYPE)).booleanValue();
        }
        this.mKnbWebCompat.onBackPressed();
        return true;
    }
}
