/*
 * Shows one Dart exception report as a banner on the top activity and, on tap, as a dialog holding
 * the full detail text. show3 finds the top activity's content frame, inflates the banner, fades
 * it in and schedules a DismissRunnable for three seconds later. A tap goes through
 * BannerClickListener to dismiss and showDetailDialog instead. DartExceptionQueue moves on through
 * clearCurrent when the banner times out, when the dialog's negative choice fires, or when no
 * usable activity exists. findContentView fills activityRef and contentView, which the other steps
 * then read.
 */
package com.meituan.qcs.dart_exception_hint.hint;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;

import com.meituan.qcs.r.dart_exception_hint.utils.DisplayUtils;
import com.meituan.qcs.r.dart_exception_hint.utils.LogUtils2;
import com.meituan.qcs.r.dart_exception_hint.utils.TopActivityTracker;
import com.meituan.qcs.r.dart_exception_hint.widgets.DialogTextDetailView;
import com.meituan.qcs.r.dart_exception_hint.widgets.QcsDialog;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;

public final class DartExceptionHint {
    public static final String TAG = "DartHint";
    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread that owns the banner
     * view.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public ClipboardManager clipboardManager;

    static {
        Paladin.record(3881900393813750818L);
    }

    public static String getDetail(DartExceptionHint hint) {
        return hint.detail;
    }

    public Dialog dialog;

    //Activity里面的contentview
    public ViewGroup contentView;
    /**
     * Replaced on every findContentView call with the current top activity. It is weak, so the
     * hint never keeps that activity alive.
     */
    public WeakReference<Activity> activityRef;
    public View bannerView;

    public String detail;

    public DartExceptionHint(String detail) {
        this.detail = detail;
    }

    /**
     * findContentView must run first because it sets activityRef, which createBannerView reads at
     * once.
     */
    public final void show3() {
        ViewGroup contentView = findContentView();
        bannerView = createBannerView();
        addBannerTo(contentView);
    }

    private void addBannerTo(ViewGroup contentView) {
        // The banner was never attached, so the current slot is freed here or the queue would
        // stall with this hint as current.
        if (contentView == null || bannerView == null) {
            LogUtils2.logError(TAG, "view");
            // 没有展示成功，直接清理
            DartExceptionQueue.getInstance().clearCurrent();
            return;
        }

        FrameLayout.LayoutParams lp = createLayoutParams();
        contentView.addView(bannerView, lp);
        // Fades from 20% to full opacity over 500 ms.
        AlphaAnimation animation = new AlphaAnimation(0.2f, 1.0f);
        animation.setDuration(500);
        bannerView.startAnimation(animation);
        bannerView.setOnClickListener(new BannerClickListener(this));
        // Auto-dismiss fires after 3000 ms unless a tap calls dismiss first, which removes this
        // callback.
        handler.postDelayed(new DismissRunnable(this), 3000);
    }

    private FrameLayout.LayoutParams createLayoutParams() {
        //dp to px
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dpToPx(com.meituan.qcs.r.dart_exception_hint.DartExceptionHint.getAppContext(), 180f));
        // This overrides the 180dp height passed above. The banner ends up 80dp tall, full width
        // less 15dp on each side, and 15dp below the top of the content frame.
        lp.height = DisplayUtils.dpToPx(com.meituan.qcs.r.dart_exception_hint.DartExceptionHint.getAppContext(), 80f);
        lp.leftMargin = DisplayUtils.dpToPx(com.meituan.qcs.r.dart_exception_hint.DartExceptionHint.getAppContext(), 15f);
        lp.rightMargin = DisplayUtils.dpToPx(com.meituan.qcs.r.dart_exception_hint.DartExceptionHint.getAppContext(), 15f);
        lp.topMargin = DisplayUtils.dpToPx(com.meituan.qcs.r.dart_exception_hint.DartExceptionHint.getAppContext(), 15f);
        return lp;
    }

    private View createBannerView() {
        Activity activity = activityRef.get();
        if (isActivityUnusable(activity)) {
            return null;
        }

        View container =
                LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.layout_banner_hint), null);
        TextView textView = (TextView) container.findViewById(R.id.tv_error);
        textView.setText("发现一个dart异常,点击查看详情");
        return container;
    }

    /**
     * 移除掉
     */
    public final void dismiss() {
        // Drops every posted callback, including the pending DismissRunnable, so a tap-driven
        // dismiss does not also clear the queue's current hint later.
        handler.removeCallbacksAndMessages(null);
        ViewGroup contentView = findContentView();
        if (contentView != null && bannerView != null) {
            contentView.removeView(bannerView);
            // Nulling the banner makes a repeated dismiss a no-op.
            bannerView = null;
        }
    }

    /**
     * 点击弹出的
     */
    public final void showDetailDialog() {
        // 0. activity判空
        Activity activity = activityRef.get();
        // With no usable activity no dialog can be shown, so the queue is released here instead.
        if (isActivityUnusable(activity)) {
            DartExceptionQueue.getInstance().clearCurrent();
            return;
        }
        //带有标题的Dialog
        DialogTextDetailView contentView = new DialogTextDetailView(activity);
        contentView.setContentDetail(detail);

        QcsDialog.Builder builder = new QcsDialog.Builder(activity, "flutter 异常日志");
        builder.contentView = contentView;
        builder.positiveText = "复制异常日志";
        builder.negativeText = "我知道了";
        builder.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Copying leaves this hint as the queue's current. Only the negative choice clears
                // it.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    copyToClipboard(DartExceptionHint.this, com.meituan.qcs.r.dart_exception_hint.DartExceptionHint.getAppContext(), getDetail(DartExceptionHint.this));
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    DartExceptionQueue.getInstance().clearCurrent();
                }
            }
        };
        dialog = builder.create();
        dialog.show();
    }

    public static void copyToClipboard(DartExceptionHint obj, Context context, String content) {
        // The clipboard service is fetched on first use and cached on this hint for later copies.
        if (obj.clipboardManager == null) {
            obj.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // "simple text" is only the clip's label, and the content string is the copied text.
        ClipData clipData = ClipData.newPlainText("simple text", content);
        obj.clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 查找到Activity中的contentview
     */
    private ViewGroup findContentView() {
        // 0.拿到实例
        activityRef = new WeakReference<>(TopActivityTracker.getInstance().getTopActivity());
        // 1.1 activity没有挂了
        if (!isActivityUnusable(activityRef.get()) && contentView == null) {
            Activity activity1 = activityRef.get();
            if (activity1 != null) {
                // android.R.id.content is the frame holding the activity's own layout, so the
                // banner is drawn over that layout.
                contentView = (ViewGroup) activity1.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
            }
        }
        return contentView;
    }


    private boolean isActivityUnusable(Activity activity) {
        return DisplayUtils.isActivityDestroyed(activity);
    }
}
