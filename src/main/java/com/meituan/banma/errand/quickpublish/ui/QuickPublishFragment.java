/*
 * Shows a frameless dialog with up to three platform entries and, when one is tapped, opens the
 * waybill list for that platform. onCreateView inflates the layout, bindViews wires the dismiss
 * button and the icons to the listener classes, and updateViewVisibility hides each row that
 * QuickPublishSettings reports as disabled. onViewCreated stamps startTime, and both the dismiss
 * path and the icon path go through dismissAndReport, which removes the fragment and reports how
 * long it was shown. Each method first asks PatchProxy whether a patch replaces it and, if so,
 * runs that patch instead of its own body.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.banma.errand.quickpublish.R;
import com.meituan.banma.errand.quickpublish.model.QuickPublishSettings;
import com.meituan.banma.errand.quickpublish.utility.PageTracker;
import com.meituan.banma.errand.quickpublish.utility.OneClickState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class QuickPublishFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag, set in the static block to the simple class name and used when a dismissal fails.
     */
    private static String TAG;
    /**
     * This and the view fields below are set by bindViews and stay null until onCreateView has
     * run.
     */
    public ImageView baiduIcon;
    public LinearLayout baiduView;
    public ImageView dismissButton;
    public ImageView elemeIcon;
    public LinearLayout elemeView;
    public ImageView meituanIcon;
    public LinearLayout meituanView;
    /**
     * Value of SystemClock.elapsedRealtime() in milliseconds, taken in onViewCreated;
     * dismissAndReport subtracts it to get the shown duration.
     */
    public long startTime;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ceab2773a5fcd9d389dd29a699561b22", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ceab2773a5fcd9d389dd29a699561b22", new Class[0], Void.TYPE);
        } else {
            // Skipped when a patch takes over the static initializer, in which case this block
            // leaves TAG null.
            TAG = QuickPublishFragment.class.getSimpleName();
        }
    }

    public QuickPublishFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a58b55566c0a3cf6006c194be83a6ac", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a58b55566c0a3cf6006c194be83a6ac", new Class[0], Void.TYPE);
            return;
        }
        // Stays zero until onViewCreated records the real start.
        this.startTime = 0L;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "5fd4068d680c1dc9c76e03051dcf493f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "5fd4068d680c1dc9c76e03051dcf493f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, so the dialog draws no frame of its own and
        // its look comes from the theme.
        setStyle(2, R.style.errand_qp_DialogFragmentTheme1);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "10dadf8896629a35d13a4de2d4a7d999", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "10dadf8896629a35d13a4de2d4a7d999", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with no parent, so the root view's layout_ attributes from the XML are not
        // turned into layout params here.
        View inflate = layoutInflater.inflate(R.layout.errand_qp_fragment_quick_publish, (ViewGroup) null);
        bindViews(inflate);
        // Must follow bindViews, which sets the row fields this call reads; in the other order
        // those fields are null and the call throws.
        updateViewVisibility();
        return inflate;
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67b8f2adfed26d3bca8e1959a015e90e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67b8f2adfed26d3bca8e1959a015e90e", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Registers page info under the same page identifier that reportDuration and the icon
        // click tracking use.
        Statistics.addPageInfo(AppUtil.generatePageInfoKey(this), "paotui_b_okord_okshd_sw");
    }

    private void bindViews(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c4c23c60f75c31687cb16997518c0fee", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c4c23c60f75c31687cb16997518c0fee", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Each findViewById result is cast and used without a null check, so the layout must
        // contain all seven ids.
        this.dismissButton = (ImageView) view.findViewById(R.id.dismiss_quick_publish);
        this.meituanIcon = (ImageView) view.findViewById(R.id.quick_meituan);
        this.elemeIcon = (ImageView) view.findViewById(R.id.quick_eleme);
        this.baiduIcon = (ImageView) view.findViewById(R.id.quick_baidu);
        this.meituanView = (LinearLayout) view.findViewById(R.id.meituan_view);
        this.elemeView = (LinearLayout) view.findViewById(R.id.eleme_view);
        this.baiduView = (LinearLayout) view.findViewById(R.id.baidu_view);
        this.dismissButton.setOnClickListener(new QuickPublishFragment$1(this));
        // One listener shared by all platform icons; it tells them apart by view id
        QuickPublishFragment$2 iconClickListener = new QuickPublishFragment$2(this);
        this.baiduIcon.setOnClickListener(iconClickListener);
        this.elemeIcon.setOnClickListener(iconClickListener);
        this.meituanIcon.setOnClickListener(iconClickListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "dfa219dcb18301986391a7967727eac2", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "dfa219dcb18301986391a7967727eac2", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Set after onCreateView has returned, so the measured duration does not include
        // inflation.
        this.startTime = SystemClock.elapsedRealtime();
    }

    private void updateViewVisibility() {
        int i = 0;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b272cb68987288f516152e368549434", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b272cb68987288f516152e368549434", new Class[0], Void.TYPE);
            return;
        }
        // A row shows only when its platform is enabled; GONE also removes it from layout, so the
        // remaining rows close up.
        this.baiduView.setVisibility(QuickPublishSettings.getInstance().isBaiduEnabled() ? View.VISIBLE : View.GONE);
        this.meituanView.setVisibility(QuickPublishSettings.getInstance().isMeituanEnabled() ? View.VISIBLE : View.GONE);
        LinearLayout linearLayout = this.elemeView;
        // The same rule written with raw values: i starts at 0, which is View.VISIBLE, and becomes
        // 8, which is View.GONE, when eleme is disabled.
        if (!QuickPublishSettings.getInstance().isElemeEnabled()) {
            i = 8;
        }
        linearLayout.setVisibility(i);
    }

    private void dismissAndReport() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "353a5570e86016547a4a04ac476f904d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "353a5570e86016547a4a04ac476f904d", new Class[0], Void.TYPE);
            return;
        }
        // Taken before the removal, so the commit does not add to it; for example, a startTime of
        // 10,000 and a current time of 13,500 give 3,500 ms.
        long currentThreadTimeMillis = SystemClock.elapsedRealtime() - this.startTime;
        FragmentActivity activity = getActivity();
        // Removal is skipped when the fragment has no activity or when the activity is already
        // finishing.
        if (activity != null && !activity.isFinishing()) {
            try {
                // commit() throws IllegalStateException once the activity has saved its state; the
                // catch logs that failure, or any other, instead of crashing.
                activity.getSupportFragmentManager().beginTransaction().remove(this).commit();
            } catch (Exception e) {
                AppLog.logObject(TAG, ("dimiss Fragmentfailed" + Log.getStackTraceString(e)));
            }
        }
        // Runs whether the removal happened, was skipped or failed, so each call sends exactly one
        // report.
        reportDuration(currentThreadTimeMillis);
    }

    private void reportDuration(long duration) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, "0de3604a0b4d22e99ce16d9f70ebc737", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, "0de3604a0b4d22e99ce16d9f70ebc737", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // The shared parameter map from OneClickState gains a duration entry in milliseconds and
        // is then sent as a page view under the dialog's page id.
        Map<String, Object> map = OneClickState.createReportParams();
        map.put("duration", Long.valueOf(duration));
        PageTracker.trackPageView(this, "paotui_b_okord_okshd_sw", map);
    }

    public final void onIconClicked(View view) {
        int i;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "35c8b3de7de30cff9e77dd73d75f3914", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "35c8b3de7de30cff9e77dd73d75f3914", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Dismissal and the duration report happen before the waybill list is opened.
        dismissAndReport();
        int id = view.getId();
        // Maps the clicked icon to a platform code: baidu gives 2, eleme gives 1, meituan gives 3
        // and any other id gives 0. For example, a tap on quick_eleme opens the list with 1 and
        // sends 1 in the click params.
        if (id == R.id.quick_baidu) {
            i = 2;
        } else {
            i = id == R.id.quick_eleme ? 1 : id == R.id.quick_meituan ? 3 : 0;
        }
        WaybillListActivity.startWaybillList(getActivity(), i);
        // The click is tracked with its own event id, the dialog's page id, and platform params
        // built from the same code.
        PageTracker.trackClick(this, "paotui_b_okord_okshdacct_ck", "paotui_b_okord_okshd_sw", OneClickState.buildPlatformParams(i));
    }

    public final void onDismissClicked() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c13fe573df8c90b744a902de6d3fb3f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c13fe573df8c90b744a902de6d3fb3f", new Class[0], Void.TYPE);
            return;
        }
        // Closing without choosing a platform still reports the shown duration but opens nothing.
        dismissAndReport();
    }

    @Override
    public void onDestroyView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dabdffc7965bd22dcba1901905c08b29", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dabdffc7965bd22dcba1901905c08b29", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
    }
}
