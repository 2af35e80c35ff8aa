/*
 * Shows a contract PDF whose URL and page title arrive as intent extras. launch builds that
 * intent. onCreate binds the views through ButterKnife and then calls loadContract, which checks
 * the URL and queues a download through DownloadManager2. The download listener drives the screen:
 * onStart shows a loading message, onComplete hides the empty view and feeds the saved file to the
 * PDFView, and onFailed shows a retry message. isLoading and currentDownloadId are shared by these
 * callbacks, reLoad and onDestroy, so a tap retries only when no download is running, and leaving
 * the screen cancels the last started download.
 */
package com.sankuai.wme.me.restaurant.myrestaurant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.setting.R;
import com.sankuai.wme.utils.DownloadManager2;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.UrlUtils;

public class EContractActivity extends BaseTitleBackActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intent extra keys; launch and loadContract spell the same values as literals, so a renamed
     * key has to change in both places.
     */
    private static final String E_CONTRACT_URL = "pdfUrl";
    private static final String TITLE = "title";
    /**
     * True from a download's onStart until its onComplete or onFailed; reLoad checks it to avoid
     * queueing a second download while one is running.
     */
    private boolean isLoading;
    /**
     * Id handed to onStart for the latest download, used by onDestroy to cancel it; it stays 0 if
     * no download has started.
     */
    private long currentDownloadId;
    /**
     * Filled in by EContractActivity_ViewBinding when ButterKnife.bind runs; the empty view
     * doubles as the tap target for reLoad.
     */
    @BindView(R.id.fl_empty)
    public EmptyView mEmptyView;
    @BindView(R.id.ly_pdf)
    public LinearLayout mPDF;
    @BindView(R.id.sv_pdf)
    public PDFView mPDFView;

    /**
     * Unless a patch takes over, the constructor only sets isLoading to false.
     */
    public EContractActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c594f70839f7612c644d382fae800ef", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c594f70839f7612c644d382fae800ef");
        } else {
            this.isLoading = false;
        }
    }

    /**
     * Opens this screen with str as the PDF URL and str2 as the title. From a context that is not
     * an activity, FLAG_ACTIVITY_NEW_TASK is added, because Android requires it to start an
     * activity outside an existing task.
     */
    public static void launch(Context context, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "2fcfa6331b5b0845a95be6e0fc5841ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, str, str2}, null, changeQuickRedirect, true, "2fcfa6331b5b0845a95be6e0fc5841ca");
            return;
        }
        Intent intent = new Intent(context, EContractActivity.class);
        intent.putExtra("pdfUrl", str);
        intent.putExtra("title", str2);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "9a959bf991ccd7359bdcfe0ce4dff603", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "9a959bf991ccd7359bdcfe0ce4dff603");
            return;
        }
        super.onCreate(bundle);
        // The layout must be set and bound before loadContract runs, since its listener writes to
        // mEmptyView, mPDF and mPDFView.
        setContentView(R.layout.activity_econtract);
        ButterKnife.bind(this);
        loadContract();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2992dfd15983164dae75f67ae3ba2500", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2992dfd15983164dae75f67ae3ba2500");
            return;
        }
        // Reports a page view with this page id on every resume, including returns from other
        // screens.
        OceanBuilder.trackPageView(this, "c_ceao7z3i");
        super.onResume();
    }

    /**
     * Reads the extras again on each call, so a retry from reLoad uses the same URL and title as
     * the first attempt.
     */
    private void loadContract() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "692aefde21afd3cd33fbda96afa5c6f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "692aefde21afd3cd33fbda96afa5c6f3");
            return;
        }
        String stringExtra = getIntent().getStringExtra("pdfUrl");
        // A URL rejected by UrlUtils.isValidUrl closes the screen at once, with no message and no
        // download.
        if (!UrlUtils.isValidUrl(stringExtra)) {
            finish();
            return;
        }
        String stringExtra2 = getIntent().getStringExtra("title");
        // An empty or absent title leaves whatever title the base activity already shows.
        if (!TextUtils.isEmpty(stringExtra2)) {
            setTitle(stringExtra2);
        }
        Uri parse = Uri.parse(stringExtra);
        DownloadManager2.DownloadRequest dVar = new DownloadManager2.DownloadRequest(parse, new DownloadManager2.DownloadListener2() {
            public static ChangeQuickRedirect patchRedirect;

            // Progress and cancel events are ignored, so the screen keeps the loading text until
            // the download ends.
            @Override
            public final void onProgress(long j, int i, int i2) {
            }

            @Override
            public final void onCanceled(long j) {
            }

            @Override
            public final void onStart(long j) {
                if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, patchRedirect, false, "8f486aff733914301892fda469696ae5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, patchRedirect, false, "8f486aff733914301892fda469696ae5");
                    return;
                }
                // Shows "Loading, please wait..." in the empty view and records the id and the
                // busy flag that reLoad and onDestroy rely on.
                EContractActivity.this.mEmptyView.setEmptyText("加载中，请稍候...");
                EContractActivity.this.currentDownloadId = j;
                EContractActivity.this.isLoading = true;
            }

            @Override
            public final void onComplete(long j, String str) {
                if (PatchProxy.isSupport(new Object[]{new Long(j), str}, this, patchRedirect, false, "d39db5841d1aacd7c206f5bccbf77675", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(j), str}, this, patchRedirect, false, "d39db5841d1aacd7c206f5bccbf77675");
                    return;
                }
                // The PDF container is made visible before loading, so the catch below has to
                // reverse both visibility changes when rendering throws.
                EContractActivity.this.mEmptyView.setVisibility(View.GONE);
                EContractActivity.this.mPDF.setVisibility(View.VISIBLE);
                // A render error is logged, and the empty view is shown again with the failure
                // text, so a tap can retry.
                try {
                    EContractActivity.this.mPDFView.fromUri(Uri.parse(str)).load();
                } catch (Exception e) {
                    LogUtil.logException(e);
                    EContractActivity.this.mPDF.setVisibility(View.GONE);
                    EContractActivity.this.mEmptyView.setVisibility(View.VISIBLE);
                    EContractActivity.this.mEmptyView.setEmptyText("加载失败，请重新尝试");
                }
                // Cleared after either branch, so a tap on the failure text can start a new
                // download.
                EContractActivity.this.isLoading = false;
            }

            @Override
            public final void onFailed(long j, int i) {
                if (PatchProxy.isSupport(new Object[]{new Long(j), new Integer(i)}, this, patchRedirect, false, "a67f9f6226a46316df73d131c3058d02", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(j), new Integer(i)}, this, patchRedirect, false, "a67f9f6226a46316df73d131c3058d02");
                    return;
                }
                // Only the text changes here to "Load failed, please try again"; the visibility of
                // mEmptyView and mPDF is left as it was.
                EContractActivity.this.mEmptyView.setEmptyText("加载失败，请重新尝试");
                EContractActivity.this.isLoading = false;
            }
        });
        // Both display flags are switched off on the request before it is handed to enqueue.
        dVar.showNotification = false;
        dVar.showInDownloadsUi = false;
        // Every load uses the same directory and the same file name, contract.pdf, whatever URL is
        // being fetched.
        DownloadManager2.getInstance().enqueue(dVar, "/examplemerchant/pdf/", "contract.pdf");
    }

    /**
     * Runs when the empty view is tapped. While isLoading is true the tap does nothing; that flag
     * turns true in onStart, not at enqueue.
     */
    @OnClick({R.id.fl_empty})
    public void reLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e22d4134b7f07b9c04d900d053306664", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e22d4134b7f07b9c04d900d053306664");
        } else if (this.isLoading) {
        } else {
            loadContract();
        }
    }

    /**
     * Cancels the download whose id onStart last recorded, passing true as the second argument;
     * the call is made even when that download has already finished.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39093cb80c9c6569a2aa399a25417835", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39093cb80c9c6569a2aa399a25417835");
            return;
        }
        super.onDestroy();
        DownloadManager2.getInstance().cancel(this.currentDownloadId, true);
    }
}
