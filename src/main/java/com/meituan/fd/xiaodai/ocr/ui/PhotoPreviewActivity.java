/*
 * Pages through a list of photo paths in a ViewPager, starting at a chosen page, and returns a
 * list of selected paths to the caller. startActivityForResult writes four extras that onCreate
 * reads back, with defaults when they are missing. A tap on a page, reported by the adapter, flips
 * isFullScreen and hides or shows the title and bottom controls. Which controls are toggled
 * depends on maxSelectNum. Tapping txt_use adds the current path and returns RESULT_OK through
 * confirm, while back returns RESULT_CANCELED through the same method with the same list. The
 * status bar and navigation bar helpers read platform resources and a system property.
 */
package com.meituan.fd.xiaodai.ocr.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.meituan.fd.xiaodai.base.ui.BaseActivity;
import com.meituan.fd.xiaodai.base.utils.ErrorReporter;
import com.meituan.fd.xiaodai.ocr.R;
import com.meituan.fd.xiaodai.ocr.adapter.PhotoPreviewAdapter;
import com.meituan.fd.xiaodai.ocr.utils.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;
import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class PhotoPreviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Patch hook read by every PatchProxy.isSupport check in this class; when a patch handles a
     * method, that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewPager viewPager;
    private TextView txt_use;
    private View title_layout;
    private View bottom_layout;

    private PhotoPreviewAdapter photoPreviewAdapter;
    /**
     * True while the controls are hidden. It starts false, which matches the showStatusBar() call
     * at the end of onCreate.
     */
    private boolean isFullScreen;

    /**
     * Neither list is null after onCreate, because a missing extra is replaced with an empty list.
     */
    public ArrayList<String> photoPaths;
    public ArrayList<String> selectedPaths;
    /**
     * Read from "MAX_SELECT_NUM" with a default of 9. Above 1, the whole bottom_layout is toggled;
     * at 1 or less, only txt_use is.
     */
    private int maxSelectNum;
    public View decorView;

    public PhotoPreviewActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d2469dc33cd1014841c7c01f31966ba", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d2469dc33cd1014841c7c01f31966ba", new Class[0], Void.TYPE);
        }
    }

    public static void startActivityForResult(Activity context, ArrayList<String> photoPaths, ArrayList<String> selectedPaths, int position, int maxSelectNum, int requestCode) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, photoPaths, selectedPaths, Integer.valueOf(position), Integer.valueOf(maxSelectNum), Integer.valueOf(requestCode)}, null, changeQuickRedirect, true, "b23e3164651ea3325dfd1e9d1ccacfe8", 4611686018427387904L, new Class[]{Activity.class, ArrayList.class, ArrayList.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, photoPaths, selectedPaths, Integer.valueOf(position), Integer.valueOf(maxSelectNum), Integer.valueOf(requestCode)}, null, changeQuickRedirect, true, "b23e3164651ea3325dfd1e9d1ccacfe8", new Class[]{Activity.class, ArrayList.class, ArrayList.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // These extra keys must match the ones onCreate reads back. position only chooses the
        // first page shown.
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putStringArrayListExtra("PHOTO_PATHS", photoPaths);
        intent.putStringArrayListExtra("PHOTO_SELECTED_PATHS", selectedPaths);
        intent.putExtra("MAX_SELECT_NUM", maxSelectNum);
        intent.putExtra("POSITION", position);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a5ba011fd347857e54032b80637b667c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a5ba011fd347857e54032b80637b667c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        decorView = getWindow().getDecorView();
        // The findViewById lookups below come after super.onCreate. If the layout from
        // getLayoutId() has not been set by then, they return null.
        super.onCreate(savedInstanceState);
        title_layout = findViewById(R.id.title_layout);
        bottom_layout = findViewById(R.id.bottom_layout);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        txt_use = (TextView) findViewById(R.id.txt_use);

        // With no extra the limit is 9, so bottom_layout rather than txt_use alone is toggled.
        maxSelectNum = getIntent().getIntExtra("MAX_SELECT_NUM", 9);
        photoPaths = getIntent().getStringArrayListExtra("PHOTO_PATHS");
        selectedPaths = getIntent().getStringArrayListExtra("PHOTO_SELECTED_PATHS");

        // Null guards keep contains, add and get below from hitting null when a caller leaves out
        // either list.
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        }
        if (photoPaths == null) {
            photoPaths = new ArrayList<>();
        }
        // The adapter is built after the null guard, so it is never given a null list.
        photoPreviewAdapter = new PhotoPreviewAdapter(this, photoPaths);
        viewPager.setAdapter(photoPreviewAdapter);
        photoPreviewAdapter.setListener(new PhotoPreviewAdapter.ItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(int position) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "63b8759616d6cb67331f6a117de78c2b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "63b8759616d6cb67331f6a117de78c2b", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // On the first tap isFullScreen is false, so hideStatusBar() runs and the flag
                // becomes true. The next tap calls showStatusBar() and sets it back to false.
                if (isFullScreen) {
                    showStatusBar();
                } else {
                    hideStatusBar();
                }
                isFullScreen = !isFullScreen;
            }
        });
        // Defaults to page 0. ViewPager clamps a position that is out of range to the pages the
        // adapter has.
        int index = getIntent().getIntExtra("POSITION", 0);
        viewPager.setCurrentItem((index));
        txt_use.setOnClickListener(this);


        // The controls start visible, which is consistent with isFullScreen starting false.
        showStatusBar();
    }

    @Override
    public int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.xiaodai_ocr_activity_photo_preview;
    }

    private void showStatusBar() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c683099815ea9aac22ee8004bf4930d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c683099815ea9aac22ee8004bf4930d", new Class[0], Void.TYPE);
            return;
        }
        title_layout.setVisibility(View.VISIBLE);
        // With maxSelectNum 9 the whole bottom_layout is shown; with 1 only txt_use is shown.
        // title_layout is shown in both cases.
        if (maxSelectNum > 1) {
            bottom_layout.setVisibility(View.VISIBLE);
        } else {
            txt_use.setVisibility(View.VISIBLE);
        }

    }

    private void hideStatusBar() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1314844a3bca42d951082a1aa0d680c1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1314844a3bca42d951082a1aa0d680c1", new Class[0], Void.TYPE);
            return;
        }
        // Mirrors showStatusBar exactly, so each toggle leaves the same set of views hidden that
        // the other one shows.
        title_layout.setVisibility(View.GONE);
        if (maxSelectNum > 1) {
            bottom_layout.setVisibility(View.GONE);
        } else {
            txt_use.setVisibility(View.GONE);
        }
    }


    private int getStatusBarHeight() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "161f6ef55b48f4bf646756f71df8282b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            // For methods that return a value, a patched result is unboxed and returned in place
            // of the computed one.
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "161f6ef55b48f4bf646756f71df8282b", new Class[0], Integer.TYPE)).intValue();
        }
        // getIdentifier returns 0 when the resource is missing, so the platform dimen is used only
        // for a positive id; otherwise 24dp is kept.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = ScreenUtils.dp2px(this, 24);
        if (resourceId > 0) {
            statusHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }


    public int getNavigationBarHeight() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d68c65fd2d66f651db659216e8bd58f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d68c65fd2d66f651db659216e8bd58f", new Class[0], Integer.TYPE)).intValue();
        }
        // Stays 0 when hasNavBar is false or the navigation_bar_height dimen is missing.
        int navigationBarHeight = 0;
        if (hasNavBar(this)) {
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        }
        return navigationBarHeight;
    }

    public boolean hasNavBar(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2ac571615af1abab2e6c968ea7cfd069", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2ac571615af1abab2e6c968ea7cfd069", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        boolean result = false;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // When the framework boolean exists, the override property decides: "1" gives false and
        // "0" gives true. Any other value, including null, keeps the framework value.
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                result = false;
            } else if ("0".equals(sNavBarOverride)) {
                result = true;
            } else {
                result = hasNav;
            }
        } else {
            // Without that resource, a device with no permanent menu key is treated as having a
            // navigation bar, and one with such a key is not.
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            if (!hasMenuKey) {
                result = true;
            }
        }
        return result;
    }

    // Reads the hidden "qemu.hw.mainkeys" system property through reflection.
    private String getNavBarOverride() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d76be80e468881043acff2dd11cdb527", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d76be80e468881043acff2dd11cdb527", new Class[0], String.class);
        }
        String sNavBarOverride = null;
        // Only attempted on KITKAT and above. Below that, or when reflection fails, the result is
        // null, which hasNavBar treats as no override.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                // invoke is given a null receiver because SystemProperties.get is a static method.
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(getClass(), e);
            }
        }
        return sNavBarOverride;
    }


    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ca1b0b1f5351763964db345998001533", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ca1b0b1f5351763964db345998001533", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Adds the current page's path unless it is already selected, then returns
        // RESULT_OK.
        if (view.getId() == R.id.txt_use) {
            // The current page index is used as an index into photoPaths, so with an empty list
            // this get throws IndexOutOfBoundsException.
            int index = viewPager.getCurrentItem();
            String photoPath = photoPaths.get(index);
            if (!selectedPaths.contains(photoPath)) {
                selectedPaths.add(photoPath);
            }
            confirm(RESULT_OK);
        }
    }

    /**
     * Both the confirm path and the back path return the whole selectedPaths list, including paths
     * that arrived through the extra; only the result code tells them apart.
     */
    private void confirm(int resultCode) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(resultCode)}, this, changeQuickRedirect, false, "fa74ee7a62882aaa36aa1925c970ce25", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(resultCode)}, this, changeQuickRedirect, false, "fa74ee7a62882aaa36aa1925c970ce25", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("PHOTO_SELECTED_PATHS", selectedPaths);

        // setResult is called before finish() so that the code and the list are delivered to the
        // caller.
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f34d29723c3cc0896ebe80f145b3b0d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f34d29723c3cc0896ebe80f145b3b0d0", new Class[0], Void.TYPE);
        } else {
            // Back returns RESULT_CANCELED, but still carries selectedPaths as it stands.
            confirm(RESULT_CANCELED);
        }
    }

}
