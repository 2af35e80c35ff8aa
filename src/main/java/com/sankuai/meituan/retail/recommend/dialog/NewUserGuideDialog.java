/*
 * Shows a two-step full-screen guide the first time the SpManager flag under NEW_USER_KEY still
 * reads true, which includes when it was never written. The flag is flipped to false, then a
 * translucent dialog opens with the first guide layout. Tapping its button swaps the same dialog's
 * content to the second layout, and that layout's button dismisses the dialog.
 */
package com.sankuai.meituan.retail.recommend.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.sp.SpManager;

public final class NewUserGuideDialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * SpManager key for the one-time flag; a missing value reads as true, so a fresh install sees
     * the guide.
     */
    public static final String NEW_USER_KEY = "relative_recommend_dialog_new_user";

    static {
        Paladin.record(1069406102997898905L);
    }

    public static void showUserGuide(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // guide logic is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "029755b91414b3c180904f57e9d971b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "029755b91414b3c180904f57e9d971b3");
        } else if (SpManager.getInstance().getBoolean(NEW_USER_KEY, true)) {
            // The flag is cleared before any view work, so if the window turns out to be null
            // nothing is shown and the guide is not offered again.
            SpManager.getInstance().putBoolean(NEW_USER_KEY, false);
            View guideView = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_product_recommend_user_guide_1), null, false);
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(guideView);
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for width and height, so the translucent dialog covers the
                // whole screen.
                window.setLayout(-1, -1);
                dialog.setCanceledOnTouchOutside(false);
                guideView.findViewById(R.id.retail_recommend_bottom_btn_1).setOnClickListener(new View.OnClickListener() {
                     public static ChangeQuickRedirect changeQuickRedirect;

                     @Override
                     public final void onClick(View view) {
                         // Step two runs only while the activity is alive; otherwise the tap does
                         // nothing and the first page stays up.
                         if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                             View guideView = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_product_recommend_user_guide_2), null, false);
                             // Reuses the same dialog instead of opening a new one, so the second
                             // button's dismiss closes the whole guide.
                             dialog.setContentView(guideView);
                             guideView.findViewById(R.id.retail_recommend_bottom_btn_2).setOnClickListener(new View.OnClickListener() {

                                  public static ChangeQuickRedirect changeQuickRedirect;

                                  @Override
                                  public final void onClick(View v) {
                                      dialog.dismiss();
                                  }
                              });
                         }
                     }
                 });
                dialog.show();
            }
        }
    }
}
