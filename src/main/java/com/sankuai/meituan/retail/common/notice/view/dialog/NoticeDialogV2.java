/*
 * Shows one notice as a dialog fragment that the user can't cancel, using the notice item and page
 * id read from the fragment arguments in onCreate. onCreateView inflates the layout, fills the
 * title, content and icon, and picks a button style object by msgType. That style object fills the
 * confirm row, and the display is then reported. msgType 1 gets the error icon, the return-button
 * style and a banner report. msgType 2 gets the button style and also stores its show time in
 * preferences, and other values use the base style.
 */
package com.sankuai.meituan.retail.common.notice.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.notice.NoticeConstants;
import com.sankuai.meituan.retail.common.notice.NoticeReporter;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.util.cache.operate.PreferenceCache;
import com.sankuai.meituan.retail.common.widget.dialog.RetailFixedDialogFragment;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

/**
 * 公告提醒弹框，按 msgType 选择按钮样式
 */
public class NoticeDialogV2 extends RetailFixedDialogFragment implements NoticeDialogCallback {
    static {
        Paladin.record(-214261709485354560L);
    }

    /**
     * Holds -1 when the arguments carry no "pageId" entry.
     */
    private int pageId;
    private NoticeBean.NoticeItem noticeItem;

    private LinearLayout titleLayout;
    private LinearLayout confirmLayout;
    private TextView contentView;
    private TextView titleView;
    private ImageView tipIcon;
    private NoticeDialogBase noticeStyle;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here so that both fields are set before onCreateView binds the views.
        pageId = getPageId();
        noticeItem = getNoticeItem();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.retail_common_notice_dialog_layout), null);
        // bindViews reads noticeItem's fields directly, so a missing "notice" argument fails here.
        bindViews(view, noticeItem);
        // Runs after binding, so the show time is written again each time the view is recreated,
        // for example after a configuration change.
        recordVisibleTime();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when the view was never bound, so there is no style object to clean up.
        if (noticeStyle != null) {
            noticeStyle.onDestroy();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // With touch-outside and cancel both off, and the key listener consuming the back key on
        // both down and up events, the dialog closes only when code calls dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // 拦截返回键，弹框只能通过按钮关闭
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    private void bindViews(View view, NoticeBean.NoticeItem noticeItem) {
        titleLayout = view.findViewById(R.id.titleLayout);
        confirmLayout = view.findViewById(R.id.ll_confirm_layout);
        contentView = view.findViewById(R.id.content);
        titleView = view.findViewById(R.id.title);
        tipIcon = view.findViewById(R.id.tipIcon);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A pre-draw listener runs after layout, when the scroll range is known. It removes itself
        // first so the padding is set once rather than on every frame.
        contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                // 内容可滚动时去掉底部留白
                if (contentView.canScrollVertically(-1) || contentView.canScrollVertically(0)) {
                    contentView.setPadding(DisplayUtil2.dpToPx(24f), 0, DisplayUtil2.dpToPx(24f), 0);
                } else {
                    contentView.setPadding(DisplayUtil2.dpToPx(24f), 0, DisplayUtil2.dpToPx(24f), DisplayUtil2.dpToPx(24f));
                }
                return true;
            }
        });
        titleView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                // 单行标题居中，多行标题左对齐
                if(titleView.getLineCount() <= 1) {
                    titleLayout.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
                } else {
                    titleLayout.setGravity(Gravity.LEFT);
                }
                return true;
            }
        });
        contentView.setText(noticeItem.context);
        titleView.setText(noticeItem.title);
        tipIcon.setImageResource(Paladin.trace(noticeItem.msgType == 1
                ? R.drawable.retail_common_im_notice_error_icon
                : R.drawable.retail_common_im_dialog_warning_icon));
        // createStyle reads the noticeItem field rather than this method's parameter; onCreateView
        // passes that same field in.
        noticeStyle = createStyle();
        noticeStyle.bindButtons(confirmLayout, pageId, noticeItem);
        if (noticeItem.msgType == 1) {
            NoticeReporter.reportBannerShown(pageId, noticeItem.id);
        } else {
            NoticeReporter.reportFloatingShown(pageId, noticeItem.id);
        }
    }

    private void recordVisibleTime() {
        // Only msgType 2 records a time, stored in milliseconds under a key built from the notice
        // id.
        if (noticeItem != null && noticeItem.msgType == 2) {
            AppLogger.logVerbose("Notice::", "visibleTime:" + System.currentTimeMillis());
            PreferenceCache.getInstance().putLong(NoticeConstants.buildNoticeKey(noticeItem.id), System.currentTimeMillis());
        }
    }

    private void loadArguments() {
        pageId = getPageId();
        noticeItem = getNoticeItem();
    }

    /**
     * msgType 1 maps to the return-button style, 2 to the button style, and any other value to the
     * plain base.
     */
    private NoticeDialogBase createStyle() {
        if (noticeItem.msgType == 1) {
            return new ReturnButtonNoticeStyle(this);
        } else if (noticeItem.msgType == 2) {
            return new NoticeDialogButtons(this);
        } else {
            return new NoticeDialogBase(this);
        }
    }

    private int getPageId() {
        // getArguments must be non-null here, otherwise this throws.
        return getArguments().getInt("pageId", -1);
    }

    private NoticeBean.NoticeItem getNoticeItem() {
        // Returns null when no "notice" entry exists.
        return (NoticeBean.NoticeItem) getArguments().getSerializable("notice");
    }

    @Override
    public final void dismiss() {
        dismissAllowingStateLoss();
    }
}
