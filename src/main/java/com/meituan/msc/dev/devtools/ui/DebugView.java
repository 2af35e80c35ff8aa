/*
 * Shows a floating, semi-transparent debug panel that lists package and build details and opens a
 * debug screen when tapped. Callers fill the public fields through the setters, then call
 * refreshInfo to render them into infoView, or setHeaderText to show a header with the version
 * instead. Each setter only stores a value, so nothing on screen changes until one of those two
 * methods runs again. A tap builds an intent from the current field values, restricted to this
 * app's own package, and starts whatever activity handles ACTION_MSC_DEBUG.
 */
package com.meituan.msc.dev.devtools.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.update.UpdateSettings;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 调试界面
 */
public class DebugView extends FloatView {
    /**
     * Action of the implicit intent sent on tap; the receiving activity must declare it, and
     * setPackage keeps delivery inside this app.
     */
    public static final String ACTION_MSC_DEBUG = "com.meituan.msc.action.MSCDebugAction";

    public static final String EXTRA_RUNTIME_ID = "extra.key.runtime.id";
    public static final String EXTRA_APP_ID = "extra.key.app.id";
    public static final String EXTRA_BIZ_PKG_INFO = "extra.key.biz.pkg.info";

    /**
     * These fields are read when text is built or at tap time, never cached; a field left unset is
     * concatenated as the text "null" by the plain-string builders.
     */
    public String description;
    public String version;
    public String launchScheme;
    public String environment;
    public String buildId;
    public String buildExtraInfo;
    public String basePkgName;
    public String basePkgVersion;
    public String checkUpdateUrl;
    public String processInfo;
    public String modeInfo;
    public int currentRuntimeId;
    public String currentAppId;
    public String runtimeSource;
    public String publishId;
    public String mscAppVersion;

    public final TextView infoView;

    static {
        Paladin.record(-336095689416832834L);
    }

    /**
     * Replaces whatever refreshInfo last showed; returns this so calls can be chained after
     * construction.
     */
    public final DebugView setHeaderText(String headerText) {
        infoView.setText(headerText + "\n" + version);
        return this;
    }

    /**
     * invalidate asks for a redraw so the new text appears on the next frame.
     */
    public final void refreshInfo() {
        infoView.setText(getPackageInfoWithColor());
        invalidate();
    }

    /**
     * Plain-text form used in the intent's "package_info" extra. modeInfo is bracketed only when
     * non-empty, so processInfo "main" with modeInfo "" gives a first line of just "main".
     * buildExtraInfo gets its own line only when non-empty.
     */
    private String getPackageInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append(processInfo + (TextUtils.isEmpty(modeInfo) ? "" : "[" + modeInfo + "]")
                + "\n");
        sb.append("" + environment + ":" + buildId + (TextUtils.isEmpty(buildExtraInfo) ? ""
                : "\n" + buildExtraInfo) + "\n");
        sb.append(basePkgName + ":" + basePkgVersion + "\n");
        sb.append("发布编号: " + publishId + "\n");
        sb.append("小程序版本号: " + mscAppVersion);
        return sb.toString();
    }

    /**
     * Shorter labelled form sent under EXTRA_BIZ_PKG_INFO; unlike getPackageInfo it includes appId
     * and omits process, base package and publish details.
     */
    private String getBizPackageInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("环境: " + environment + "\n");
        sb.append("appId: " + currentAppId + "\n");
        sb.append("buildId: " + buildId + "\n");
        sb.append(TextUtils.isEmpty(buildExtraInfo) ? "" : buildExtraInfo + "\n");
        sb.append("小程序版本号: " + mscAppVersion);
        return sb.toString();
    }

    /**
     * Must match getPackageInfo's line layout, since an empty buildExtraInfo falls back to that
     * method's plain text; a layout change has to be made in both places.
     */
    private SpannableStringBuilder getPackageInfoWithColor() {
        if (TextUtils.isEmpty(buildExtraInfo)) {
            return new SpannableStringBuilder().append(getPackageInfo());
        }
        SpannableString buildExtSp = new SpannableString(buildExtraInfo);
        // The span covers the whole extra-info string, and EXCLUSIVE_EXCLUSIVE stops the text
        // appended after it from inheriting the cyan colour.
        buildExtSp.setSpan(new ForegroundColorSpan(Color.CYAN), 0, buildExtSp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(processInfo).append(TextUtils.isEmpty(modeInfo) ? "" : "[" + modeInfo + "]")
                .append("\n");
        ssb.append(environment).append(":").append(buildId).append("\n");
        ssb.append(buildExtSp);
        ssb.append("\n");
        ssb.append(basePkgName).append(":").append(basePkgVersion).append("\n");
        ssb.append("发布编号: " + publishId).append("\n");
        ssb.append("小程序版本号: " + mscAppVersion);
        return ssb;
    }

    /**
     * Inflating with this as root puts the layout's views directly inside the panel, so infoView
     * is found within this view.
     */
    public DebugView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.msc_debugview_dialog),
                this);
        infoView = (TextView) view.findViewById(R.id.debug_view_text_view);
        setOnSingleClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A new intent is built on every tap, so it carries the field values as they are
                // at that moment.
                Intent intent = new Intent(ACTION_MSC_DEBUG);
                intent.putExtra(EXTRA_RUNTIME_ID, currentRuntimeId);
                intent.putExtra(EXTRA_APP_ID, currentAppId);
                intent.putExtra("description", description);
                intent.putExtra("launch_scheme", launchScheme);
                intent.putExtra("package_info", getPackageInfo());
                intent.putExtra(EXTRA_BIZ_PKG_INFO, getBizPackageInfo());
                intent.putExtra("check_update_url", checkUpdateUrl);
                // An empty version is replaced by the not_mini_program_page string, so the extra
                // is never empty.
                intent.putExtra("version", TextUtils.isEmpty(version) ?
                        getResources().getString(R.string.not_mini_program_page) : version);
                intent.putExtra("runtimeSource", runtimeSource);
                intent.setPackage(getContext().getPackageName());
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, because there is no existing task to join.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
        setBackgroundColor(Color.DKGRAY);
        setAlpha(0.8f);
    }

    @Override
    public final void attachToActivity(Activity activity) {
        super.attachToActivity(activity);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The argument only picks the label and is not stored; setLaunchScheme sets that field.
     * description must be set first because it is read here. With no description, an empty scheme
     * gives the test or online label depending on isHostBetaEnable, and a non-empty scheme gives
     * the preview label. With a description, a non-empty scheme gives preview, while an empty one
     * leaves version unchanged.
     */
    public void setVersion(String launchScheme) {
        if (TextUtils.isEmpty(this.description)) {
            if (TextUtils.isEmpty(launchScheme)) {
                this.version = UpdateSettings.isHostBetaEnable() ? getResources().getString(R.string.mmp_debug_test) :
                        getResources().getString(R.string.mmp_debug_online);
            } else {
                this.version = getResources().getString(R.string.mmp_debug_preview);
            }
        } else {
            if (!TextUtils.isEmpty(launchScheme)) {
                this.version = getResources().getString(R.string.mmp_debug_preview);
            }
        }
    }

    public void setBuildId(String environment, String buildId, String buildExtraInfo) {
        this.environment = environment;
        this.buildId = buildId;
        this.buildExtraInfo = buildExtraInfo;
    }

    public void setBasePkgVersion(String basePkgName, String basePkgVersion) {
        this.basePkgName = basePkgName;
        this.basePkgVersion = basePkgVersion;
    }

    public void setLaunchScheme(String launchScheme) {
        this.launchScheme = launchScheme;
    }

    public void setProcessInfo(String processInfo) {
        this.processInfo = processInfo;
    }

    public void setCheckUpdateUrl(String checkUpdateUrl) {
        this.checkUpdateUrl = checkUpdateUrl;
    }

    public void setCurrentRuntimeId(int currentRuntimeId) {
        this.currentRuntimeId = currentRuntimeId;
    }

    public void setCurrentAppId(String currentAppId) {
        this.currentAppId = currentAppId;
    }

    public String getModeInfo() {
        return modeInfo;
    }

    public void setModeInfo(String modeInfo) {
        this.modeInfo = modeInfo;
    }

    public void setRuntimeSource(String runtimeSource) {
        this.runtimeSource = runtimeSource;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public void setMSCAppVersion(String mscAppVersion) {
        this.mscAppVersion = mscAppVersion;
    }
}
