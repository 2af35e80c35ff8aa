/*
 * Shows a small popup menu with two actions: starting a fixed router page, and reaching the
 * complaint contact given by a CheckComplainResult. The constructor inflates the menu and calls
 * ButterKnife.bind, which connects the two click handlers below to their menu items. Each handler
 * first checks the weakly held context, then acts and dismisses the popup.
 */
package com.sankuai.wme.im.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.im.model.CheckComplainResult;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.ref.WeakReference;

public class IMMorePOPWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read when the complaint item is clicked; complainBdUrl decides between routing and showing
     * an alert.
     */
    public CheckComplainResult complainResult;
    /**
     * Weak so an open popup does not keep the caller's context alive. Both handlers check it and
     * do nothing once it has been collected.
     */
    public WeakReference<Context> contextRef;

    static {
        Paladin.record(-492067278471812418L);
    }

    public IMMorePOPWindow(Context context, CheckComplainResult checkComplainResult) {
        super(context);
        Object[] objArr = {context, checkComplainResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "876d7106189458a853401f02ba27800c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "876d7106189458a853401f02ba27800c");
            return;
        }
        this.contextRef = new WeakReference<>(context);
        this.complainResult = checkComplainResult;
        View inflate = View.inflate(context, Paladin.trace(R.layout.im_layout_more_pop_window), null);
        // The popup itself is the binding target, so clicks on the inflated items call this
        // object's annotated methods.
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        // Touches outside the popup are delivered to it, with a transparent background set
        // alongside.
        setOutsideTouchable(true);
        setBackgroundDrawable(TextResources.getDrawable(R.color.transparent));
        // -2 is WRAP_CONTENT, so the height follows the menu's items, while the width is fixed at
        // 135 dp converted to pixels.
        setHeight(-2);
        setWidth(DisplayUtil2.dpToPx(135.0f));
    }

    /**
     * The binding class connects this handler to the im_device_type view.
     */
    @OnClick({2131428316})
    public void onClickDeviceType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ddf9f7cfc8cfbdd4e7583d75349a6e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ddf9f7cfc8cfbdd4e7583d75349a6e2");
        } else if (this.contextRef.get() == null) {
        } else {
            // Starts a fixed route with the live context and then dismisses. If the context is
            // gone, nothing happens and the popup stays open.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=imNameSetting").start(this.contextRef.get());
            dismiss();
        }
    }

    @OnClick({2131428315})
    public void onClickComplaintBusinessManage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "25bdf7063961ff3e1bdd270217af6709", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "25bdf7063961ff3e1bdd270217af6709");
        } else if (this.contextRef.get() == null) {
        } else {
            // A non-empty complainBdUrl is used as the route. A null or empty one falls back to an
            // alert with a fixed message and a single button that only closes that dialog.
            if (!TextUtils.isEmpty(this.complainResult.complainBdUrl)) {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), this.complainResult.complainBdUrl).start(this.contextRef.get());
            } else {
                new WmAlertDialog.Builder(this.contextRef.get()).setMessage("\u65e0\u6cd5\u8054\u7cfb\u4e1a\u52a1\u7ecf\u7406").setPositiveButtonRes(R.string.string_im_i_know, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.content.DialogInterface.OnClickListener
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();
            }
            // Dismisses in both branches, so the popup closes whether the route started or the
            // alert was shown.
            dismiss();
        }
    }
}
