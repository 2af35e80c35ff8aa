/*
 * Base activity that picks the theme before the base class's onCreate and offers an orientation
 * helper. onCreate calls setRetailOldTheme unless a subclass overrides isNewTheme to return true.
 * That method marks the old theme and, when the manifest theme is unset or is the default
 * AppTheme, applies the old action bar theme.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.utils.AppLogger;

public class RetailBaseActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3764287994644092071L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the theme flag and action bar theme are already set when
        // the base class's onCreate runs.
        if (!isNewTheme()) {
            setRetailOldTheme();
        }
        super.onCreate(savedInstanceState);
    }

    public void setRetailOldTheme() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2a1d780bad2d345ed84d6f6ff22fad40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2a1d780bad2d345ed84d6f6ff22fad40");
            return;
        }
        this.mIsOldAppTheme = true;
        int themeId = getThemeId();
        // A theme id of 0 means getThemeId found no theme or failed to read one; that case and the
        // default AppTheme get the old action bar theme, while any other declared theme is left as
        // is.
        if (themeId == 0 || themeId == R.style.AppTheme) {
            setOldActionBarTheme();
        }
    }

    public boolean isNewTheme() {
        return false;
    }

    public int getThemeId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18d377f21710099a5535ecdb60a7ba54", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18d377f21710099a5535ecdb60a7ba54")).intValue();
        }
        // Reads the theme declared for this activity's component; any lookup failure is logged and
        // reported as 0.
        try {
            return getPackageManager().getActivityInfo(getComponentName(), 0).theme;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logThrowableWithTag(e);
            return 0;
        } catch (Exception e2) {
            AppLogger.logThrowableWithTag(e2);
            return 0;
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void fixedOrientation(int requestedOrientation) {
        // On API 26 exactly the requested orientation is not applied, so callers there keep
        // whatever orientation the activity already has.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(requestedOrientation);
        }
    }
}
