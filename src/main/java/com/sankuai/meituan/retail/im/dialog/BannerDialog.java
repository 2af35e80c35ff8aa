/*
 * Shows an in-app message as a full-width banner pinned to the top of the screen. It is filled
 * from public fields that callers must set before the first show, because onCreate reads them once
 * through getHostActivity to build the views. After creation, a main-thread Handler schedules
 * dismissal after DISMISS_DELAY_MILLIS. The timer, the swipe and the button all close the banner
 * through dismiss(), which drops that pending callback. The button dismisses and then routes to
 * confirmUrl, and cancel() routes to cancelUrl; both go through openLink, which also marks the
 * chat read using chatId and scene and sends a click event.
 */
package com.sankuai.meituan.retail.im.dialog;

import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.usecase.MarkReadPushUseCase;
import com.sankuai.ixvoza.roodesign.widgets.scroller.BRooScrollerLayout;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ObjectIdentity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 站内信顶部横幅弹窗，展示一段时间后自动消失
 */
public final class BannerDialog extends SessionDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int DISMISS_MODE = 1;
    //dialog显示超时消失
    public static final long DISMISS_DELAY_MILLIS = 5000L;
    /**
     * tag, title, summary and time are read only once, in getHostActivity during onCreate, so
     * changing them after the first show does not update the banner; the two URLs, chatId and
     * scene are read later, at click time.
     */
    public String tag;
    public String title;
    public String summary;
    public String notice;
    public String time;
    public String cancelUrl;
    public String confirmUrl;
    public long chatId;

    static {
        Paladin.record(-4385385561966827613L);
    }

    public int scene;

    /**
     * Bound to the main looper so dismissRunnable runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public final String pageCode = "c_ixvoza_online_e_ynjw7a7z";

    public BannerDialog(Activity activity) {
        super(activity, 2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the views, installs them with setContentView and sets the window attributes,
        // reading the display fields at this moment; it has to follow super.onCreate.
        getHostActivity();
        setCanceledOnTouchOutside(false);
        // The countdown starts when the dialog is created, not on every show; if the banner closes
        // first, dismiss() removes this callback so it cannot fire later.
        mainHandler.postDelayed(dismissRunnable, DISMISS_DELAY_MILLIS);
    }

    @Override
    public final void show() {
        super.show();
        // Sends the view event each time show() runs, after the window is up.
        AnalyticsHelper.createBuilder("b_ixvoza_online_e_alvex0a9_mv").sendView();
    }

    @Override
    public final void dismiss() {
        // Removing the pending timer first keeps a queued dismiss from running after a manual or
        // swipe close.
        mainHandler.removeCallbacks(dismissRunnable);
        super.dismiss();
    }

    private void setTag(String tag) {
        this.tag = tag;
    }

    private void setHeading(String title) {
        this.title = title;
    }

    private void setSummary(String summary) {
        this.summary = summary;
    }

    private void setNotice(String notice) {
        this.notice = notice;
    }

    private void setTime(String time) {
        this.time = time;
    }

    private void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    private void setConfirmUrl(String confirmUrl) {
        this.confirmUrl = confirmUrl;
    }

    public final void setChatId(long chatId) {
        // When PatchProxy reports a dispatch for this method, the call is handed off and the body
        // below is skipped; confirm, cancel and openLink open with the same guard.
        if (PatchProxy.isSupport(new Object[]{new Long(chatId)}, this, changeQuickRedirect, false, "5e274e43f62c4db634bf03c42081e5d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(chatId)}, this, changeQuickRedirect, false, "5e274e43f62c4db634bf03c42081e5d0");
            return;
        }
        this.chatId = chatId;
    }

    private void setScene(int scene) {
        this.scene = scene;
    }

    /**
     * 加载布局并设置窗口属性
     */
    private void getHostActivity() {

        View contentView = View.inflate(activity, Paladin.trace(R.layout.retail_station_msg_dialog_layout), null);


        final BRooScrollerLayout sLLayout = (BRooScrollerLayout) contentView.findViewById(R.id.sl_im_layout);
        sLLayout.direction = 2;
        sLLayout.setDisableTopOrLeftSwipe();
        sLLayout.setOnDismissScrollListener(new BRooScrollerLayout.OnDismissScrollListener() {
            @Override
            public void onDismiss() {
                // The isShowing check stops a late swipe callback from closing the banner twice or
                // logging a click for a banner the timer already closed; window animations are
                // cleared so the close skips retail_im_dialog_anim's exit animation.
                if (isShowing()) {
                    if (getWindow() != null) getWindow().setWindowAnimations(0);
                    dismiss();
                    AnalyticsHelper.createBuilder("b_ixvoza_online_e_awd9ypam_mc").sendClick();
                }
            }
        });

        final TextView imType = contentView.findViewById(R.id.station_tag);
        // A null or empty tag leaves the tag view with its layout default.
        if (imType != null && !TextStyleUtils.isEmptyOrNull(tag)) {
            imType.setText(tag);
        }

        final TextView imTitle = contentView.findViewById(R.id.station_title);
        imTitle.setText(title);

        final TextView imContent = contentView.findViewById(R.id.station_summary);
        imContent.setText(summary);

        TextView button = contentView.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before routing, so the timer is cancelled even when confirm returns
                // early on an empty confirmUrl.
                dismiss();
                confirm();
            }
        });
        final View llIMDialog = contentView.findViewById(R.id.ll_im_dialog);
        final View imNotice = contentView.findViewById(R.id.station_notice);
        // Widths are zero until the first layout pass, so the title's max width is computed in a
        // posted runnable. For example, a 1000 px container, a 120 px tag, an 80 px notice and 55
        // dp at density 2 (110 px) give 1000 - 120 - 80 - 110 = 690 px.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                imTitle.setMaxWidth(llIMDialog.getWidth() - imType.getWidth() - imNotice.getWidth() - DisplayUtil2.dpToPx(55.0F));
            }
        });
        final TextView timeTv = contentView.findViewById(R.id.station_time);
        // time holds epoch seconds as text and is multiplied by 1000 for Date; a value such as
        // "abc" throws in parseLong, which is caught and hides the view instead of showing the raw
        // string.
        timeTv.setVisibility(TextStyleUtils.isEmptyOrNull(time) ? View.GONE : View.VISIBLE);
        if (!TextStyleUtils.isEmptyOrNull(time)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                long timeMills = Long.parseLong(time);
                String date = sdf.format(new Date(timeMills * 1000));
                timeTv.setText(date);
            } catch (Exception e) {
                timeTv.setVisibility(View.GONE);
            }
        }

        setContentView(contentView);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Top gravity and the full screen width make the dialog a banner across the top; per
            // the platform, FLAG_NOT_FOCUSABLE keeps key focus in the window behind and lets
            // touches outside the banner pass through to it.
            window.setGravity(Gravity.TOP);
            params.width = DisplayUtil2.getScreenWidth(activity);
            window.setAttributes(params);
            window.setWindowAnimations(R.style.retail_im_dialog_anim);
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

    }

    private void confirm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d604f31682acfc027718735405b78174", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d604f31682acfc027718735405b78174");
            return;
        }
        openLink(confirmUrl, true);
    }

    public void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7576bd772214e826dbcf9745c45863a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7576bd772214e826dbcf9745c45863a7");
            return;
        }
        // This replaces Dialog.cancel and does not call super, so closing is left to dismiss();
        // here it only routes to cancelUrl with isOnOk false.
        openLink(cancelUrl, false);
    }

    /**
     * 跳转
     */
    private void openLink(String url, boolean isOnOk) {
        if (PatchProxy.isSupport(new Object[]{url, Byte.valueOf((byte) (isOnOk ? 1 : 0))}, this, changeQuickRedirect, false, "f6869d245bc75115478294dcc386106e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, Byte.valueOf((byte) (isOnOk ? 1 : 0))}, this, changeQuickRedirect, false, "f6869d245bc75115478294dcc386106e");
            return;
        }
        // A null or empty URL returns before routing, so the chat is not marked read and no click
        // event is sent.
        if (TextStyleUtils.isEmptyOrNull(url)) {
            return;
        }
        RouterHelper.openUrl(activity, url, "", true);
        // Read-marking follows the routing call and is keyed by the activity's identity, chatId
        // and scene; both numbers are 0 if the caller never set them.
        MarkReadPushUseCase.markRead(ObjectIdentity.identityOf(activity), chatId, scene);
        // isOnOk picks the confirm or the cancel click event ID.
        AnalyticsHelper.createBuilder(isOnOk ? "b_ixvoza_online_e_78uspmr2_mc" : "b_ixvoza_online_e_3nctik55_mc").sendClick();
    }
}
