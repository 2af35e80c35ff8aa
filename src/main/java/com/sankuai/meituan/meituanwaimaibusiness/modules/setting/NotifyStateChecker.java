/*
 * Decides whether to warn the user that order notifications may not arrive, and shows a warning
 * dialog when they might not. showNotifyDialog rebuilds a three-bit state from the ringer volume,
 * a stored network flag and the time since a stored wake mark, then compares it with the caller's
 * flag mask. The dialog reports only the first failing check, in the order background process,
 * network, volume. Its buttons open the sound settings page, a help page matching that failure, or
 * just close the dialog. Showing the dialog writes the wake mark that the process check reads on
 * later calls.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.RegionUrlParams;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.data.polling.configcenter.ConfigManager2;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 检查通知设置模块，只有全通才不提示，否则提示
 */
public final class NotifyStateChecker {

    /**
     * A set bit means that check passed, so this mask with all three bits set means everything is
     * normal.
     */
    public static final int FLAG_ALL = 0x7;
    public static final int FLAG_VOLUME = 0x1;
    public static final int FLAG_NET = 0x2;
    public static final int FLAG_PROCESS = 0x4;
    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still share one
     * instance.
     */
    public static NotifyStateChecker sInstance;
    /**
     * Kept across calls so a dialog that is already visible is not shown twice; the dismiss
     * listener below clears it.
     */
    public AlertDialog mDialog;

    /**
     * Multiplier on the stored timeout before the process check fails; with the default of 60
     * seconds the limit is 90000 ms.
     */
    public static final float TIMEOUT_FACTOR = 1.5f;
    /**
     * Overwritten by computeCurState on each showNotifyDialog call; the button handlers read it
     * later to choose the help page.
     */
    public int mCurState = FLAG_ALL;

    static {
        Paladin.record(1909366218296271981L);
    }

    public synchronized static NotifyStateChecker getInstance() {
        if (sInstance == null) {
            sInstance = new NotifyStateChecker();
        }
        return sInstance;
    }

    public void showNotifyDialog(Context context, int flag) {
        // Recomputed before the mask test below, e.g. flag 6 (net and process) against state 5
        // (volume and process) gives 5 & 6 = 4, not 6, so the dialog goes ahead.
        this.mCurState = computeCurState();
        AppLogger.logInfo("Show notify dialog with state flag: " + flag + ", mCurState: " + this.mCurState);
        // 指定的检测项都正常时不弹框
        if ((this.mCurState & flag) == flag) {
            return;
        }

        /*
         * 弹框的view
         */
        View dlgView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.dialog_notify), null);

        /*
         * AlertDialog构建对象
         */
        if (this.mDialog == null) {
            // Built with the first caller's context and reused until dismissed, after which the
            // listener nulls the field so the next call builds a fresh dialog.
            this.mDialog = new AlertDialog.Builder(context).create();
            this.mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDialog = null;
                }
            });
        }

        /*
         * 弹框是否在显示
         */
        if (this.mDialog.isShowing()) {
            // The freshly inflated view is dropped here and the visible dialog is left untouched.
            return;
        }

        /*
         * 弹框中的按钮事件
         */
        //左侧按钮：打开声音设置页
        Button btnLeft = (Button) dlgView.findViewById(R.id.btn_left);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null check because the dismiss listener may already have cleared the field.
                if (NotifyStateChecker.this.mDialog != null) {
                    NotifyStateChecker.this.mDialog.dismiss();
                }
                //跳转设置页面
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                        "/meituanwaimaibusiness/modules/setting/SoundSettingsActivity").open(context);
                SeedManager.getInstance().seedStore.saveLog("30000036", "click_check_dialog");
            }
        });
        //右侧按钮：打开授权帮助页
        Button btnRight = (Button) dlgView.findViewById(R.id.btn_right);
        btnRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NotifyStateChecker.this.mDialog != null) {
                    NotifyStateChecker.this.mDialog.dismiss();
                }

                // The network help page is the default; it is replaced only when the process bit
                // is clear, matching the priority used for the dialog text.
                String url = HostHelper.getWebHost("alert/help/newspush1");
                String title = "如何授权后台网络权限";
                if ((NotifyStateChecker.this.mCurState & FLAG_PROCESS) == 0) {
                    url = HostHelper.getWebHost("alert/help/newspush2");
                    title = "如何授权后台运行权限";
                } else if ((NotifyStateChecker.this.mCurState & FLAG_NET) == 0) {
                    url = HostHelper.getWebHost("alert/help/newspush1");
                    title = "如何授权后台网络权限";
                }
                Map<String, String> dynamicParams = new HashMap<String, String>();
                // The device brand is merged into the URL's query parameters before the page
                // opens.
                dynamicParams.put("brand", Build.BRAND);
                url = RegionUrlParams.mergeQueryParams(url, dynamicParams);
                KnbWebLauncher.openUrlWithOptions(context, url, title, true);
                SeedManager.getInstance().seedStore.saveLog("30000037", "click_help_dialog");
            }
        });
        //中间按钮：关闭弹框
        Button btnMiddle = (Button) dlgView.findViewById(R.id.btn_middle);
        btnMiddle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NotifyStateChecker.this.mDialog != null) {
                    NotifyStateChecker.this.mDialog.dismiss();
                }
            }
        });

        /*
         * 弹框中的文字内容
         */
        TextView textUp = (TextView) dlgView.findViewById(R.id.txt_up);
        ImageView imgTop = (ImageView) dlgView.findViewById(R.id.img_notify);
        int imgResId;
        LinearLayout llMiddle = (LinearLayout) dlgView.findViewById(R.id.ll_btn_area_net);
        LinearLayout llBottom = (LinearLayout) dlgView.findViewById(R.id.ll_btn_area_volume);
        // Checks are tested in the order process, net, volume, so only one message appears even
        // when several fail; this can differ from the caller's flag, e.g. flag FLAG_VOLUME with
        // the process check also failing shows the process message.
        if ((this.mCurState & FLAG_PROCESS) == 0) { // 后台进程被杀
            SeedManager.getInstance().seedStore.saveLog("30000097", "show_background_kill_dialog", "view");
            textUp.setText("您的手机设置了禁止程序后台运行");
            imgResId = Paladin.trace(R.drawable.order_polling_notify_error);
            imgTop.setImageResource(imgResId);
            // The net button area is shown and the volume area hidden here; the volume branch does
            // the reverse.
            llMiddle.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        } else if ((this.mCurState & FLAG_NET) == 0) { // 网络被禁止
            String text = "网络连接不畅，请检查手机是否已禁止后台程序联网";
            textUp.setText(text);
            imgResId = Paladin.trace(R.drawable.order_polling_notify_error);
            imgTop.setImageResource(imgResId);
            llMiddle.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        } else if ((this.mCurState & FLAG_VOLUME) == 0) { // 手机静音
            TextView topTitle = (TextView) dlgView.findViewById(R.id.dialog_factory_title);
            topTitle.setText("静音状态提示");
            TextView txtDown = (TextView) dlgView.findViewById(R.id.txt_down);
            String text2 = "您会收不到新订单等铃声通知\n"
                    + "请调整侧铃音按键或者在示例点餐商户端：设置》消息和铃声设置，打开\"开启app时声音调为最大\"";
            txtDown.setText(text2);
            String text = "您的示例点餐商家版当前是<br\\><br\\><font color=\"#06C1AE\">静音</font>";

            // Html.fromHtml renders the line breaks and the colored word in this string.
            textUp.setText(Html.fromHtml(text));
            imgResId = Paladin.trace(R.drawable.notity_silent);
            imgTop.setImageResource(imgResId);
            llMiddle.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            SeedManager.getInstance().seedStore.saveLog("30000035", "action_show_slient_dialog");
        } else {
            // Reached only when all three bits are set yet the mask test failed, e.g. a flag
            // carrying a bit outside FLAG_ALL such as 8.
            return;
        }
        this.mDialog.setView(dlgView);
        this.mDialog.show();
        // Stores the wake mark that isProcessNormal measures from, using time since boot rather
        // than wall-clock time.
        SpManager.getInstance().putLong("last_wake_time", SystemClock.elapsedRealtime());
    }

    /**
     * 记录上一次检查的时间
     */
    public void recordLastCheckTime() {
        long now = SystemClock.elapsedRealtime();
        NotifyConfig notifyConfig = (NotifyConfig) ConfigManager2.getConfig(NotifyConfig.class);
        // Stores the time since boot under its own key in NotifyConfig; nothing in this class
        // reads it back.
        notifyConfig.saveLong("k_l_c_t", now);
    }

    /**
     * 记录上一次轮询的时间
     */

    public void recordLastLoopTime() {
        long now = SystemClock.elapsedRealtime();
        NotifyConfig notifyConfig = (NotifyConfig) ConfigManager2.getConfig(NotifyConfig.class);
        // Same pattern as recordLastCheckTime, under a separate key.
        notifyConfig.saveLong("k_l_l_t", now);
    }

    /**
     * 指定的检测项是否都不正常
     */
    private boolean isFlagClear(int flag) {
        // True only when none of the given bits pass, e.g. flag 6 with state 1 gives 6 & 1 = 0.
        return (flag & this.mCurState) == 0;
    }

    /**
     * 添加检测项
     *
     * @param state 表示添加的项目
     */
    private void addState(int state) {
        this.mCurState = this.mCurState | state;
    }

    /**
     * 移除检测项
     *
     * @param state 表示移除的项目
     */
    private void removeState(int state) {
        // Clears the given bits, e.g. state 7 minus 2 leaves 5.
        this.mCurState = this.mCurState & (~state);
    }

    /**
     * 是否所有检测项都正常
     */
    private boolean isAllNormal() {
        return isNetNormal() && isProcessNormal() && isVolumeNormal();
    }

    /**
     * 计算当前各检测项的状态
     */
    private int computeCurState() {
        // Each check sets its bit on success and logs success or fail, so a result of 0 means all
        // three failed.
        int curState = 0;
        if (isVolumeNormal()) {
            curState |= FLAG_VOLUME;
            SeedManager.getInstance().seedStore.saveLog("70000006", "check_state_volume", "success");
        } else {
            SeedManager.getInstance().seedStore.saveLog("70000006", "check_state_volume", "fail");
        }
        if (isNetNormal()) {
            curState |= FLAG_NET;
            SeedManager.getInstance().seedStore.saveLog("70000006", "check_state_net", "success");
        } else {
            SeedManager.getInstance().seedStore.saveLog("70000006", "check_state_net", "fail");
        }
        if (isProcessNormal()) {
            curState |= FLAG_PROCESS;
            SeedManager.getInstance().seedStore.saveLog("70000006", "check_state_process", "success");
        } else {
            SeedManager.getInstance().seedStore.saveLog("70000006", "check_state_process", "fail");
        }
        return curState;
    }

    /**
     * 检查静音设置是否正常
     *
     * @return true if ok, false otherwise
     */
    private boolean isVolumeNormal() {
        AudioManager audioManager = (AudioManager) AppEnv.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        //audioManager为空的情况下，不提示
        if (audioManager == null) {
            // A missing audio service counts as normal, so no silent-mode dialog is raised.
            return true;
        }
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        // Only the ring stream is checked; any level above zero passes.
        boolean ret = (volume != 0);
        AppLogger.logDebug("Check the volume value, volume: " + volume + ", isNormal: " + ret);
        return ret;
    }

    /**
     * 检查网络设置是否正常
     *
     * @return true if ok, false otherwise
     */
    private boolean isNetNormal() {
        // Defaults to true when nothing has stored the flag yet.
        boolean ret = SpManager.getInstance().getBoolean(
                "net_normal", true);
        return ret;
    }

    /**
     * 检测进程状态是否被杀死
     *
     * @return true if ok, false otherwise
     */
    private boolean isProcessNormal() {
        long lastWake = SpManager.getInstance().getLong("last_wake_time", 0L);
        long timeOut = SpManager.getInstance().getInt("k_l_t", 60);
        // No stored wake mark, e.g. before any dialog has been shown, counts as normal.
        if (lastWake == 0) {
            return true;
        }
        // elapsedRealtime restarts at boot, so a mark saved before a reboot can exceed the current
        // value; the negative duration then passes the check.
        long duration = SystemClock.elapsedRealtime() - lastWake;
        long unnormalTime = SpManager.getInstance().getLong("unnormal_date", 0L);
        // Once a failure is recorded, the rest of that calendar day reports normal, so the process
        // warning appears at most once per day.
        if (TimeUtil2.isSameDay(unnormalTime, System.currentTimeMillis())
                && unnormalTime != 0L) {
            return true;
        }
        // Example: a timeout of 60 seconds gives 60 * 1.5 * 1000 = 90000 ms, so a gap of 100000 ms
        // fails.
        boolean ret = duration <= (long) (timeOut * (double) TIMEOUT_FACTOR * 1000.0);
        if (!ret) {
            // Wall-clock time is stored here, unlike the wake mark, because isSameDay compares
            // calendar days.
            SpManager.getInstance().putLong("unnormal_date",System.currentTimeMillis());
        }
        return ret;
    }
}
