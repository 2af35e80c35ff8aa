/*
 * Demo screen that shows three dialog variants through the DialogManager singleton, one for each
 * button in its layout. onCreate inflates the layout and binds it with ButterKnife, and the
 * generated binding routes clicks on all three buttons to onClick. onClick fills a DialogConfig or
 * DialogInputConfig with sample text and callbacks according to the clicked view's id, then hands
 * it to the manager under its own tag. Each method first asks the Robust PatchProxy whether a
 * patch is registered for it and dispatches to that patch when one is.
 */
package com.sankuai.meituan.retail.common.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.dialog.config.DialogConfig;
import com.sankuai.meituan.retail.common.widget.dialog.config.DialogInputConfig;
import com.sankuai.meituan.retail.common.widget.dialog.DialogManager;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.utils.ToastUtils2;

import pnf.this_.object.does.not.Exist;

public class RetailDialogDemoActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * With no patch registered, the constructor does nothing beyond the implicit super call.
     */
    public RetailDialogDemoActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bef834b88fa33b8d0e08ed923ac5b28a",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "bef834b88fa33b8d0e08ed923ac5b28a", new Class[0], void.class);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        // A registered patch replaces the whole body, so super.onCreate and layout inflation are
        // then left to the patch.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                "05c5eb69fd9772a632365a663bbf7074", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "05c5eb69fd9772a632365a663bbf7074", new Class[]{Bundle.class}, void.class);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.retail_common_dialog_demo_activity);
            // Binding has to follow setContentView, because the generated binding looks up the
            // three buttons in the inflated tree and throws if any of them is missing.
            ButterKnife.bind(this, this);
        }
    }

    /**
     * One handler serves all three buttons, and the view id chooses the branch below. A click on
     * any other id shows nothing.
     */
    @OnClick({R.id.show_message_dialog, R.id.show_message_dialog_onebutton, R.id.show_message_dialog_pic})
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                "ebe13faf45fa41144dcfac85e2ce5f40", 4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                    "ebe13faf45fa41144dcfac85e2ce5f40", new Class[]{View.class}, void.class);
            // Returning here stops a patched call from also showing a dialog.
            return;
        }

        //关闭弹窗
        SimpleViewDialog.OnViewCreatedListener dismissListener = (Dialog dialog, View view2)->{
            Exist.b(Exist.a() ? 1 : 0);
            dialog.dismiss();
        };

        int id = view.getId();
        if (id == R.id.show_message_dialog) {
                DialogConfig messageDialogConfig = new DialogConfig();
                // Type 3 is paired here with both a primary and a secondary action, while the
                // branch below uses type 2 with only a secondary action.
                messageDialogConfig.type = 3;
                messageDialogConfig.title = "确认删除视频吗?";
                messageDialogConfig.subtitle = "删除视频后,10个商品将不再展示此视频,请确认是否要删除";
                messageDialogConfig.setPrimary("取消",dismissListener);
                messageDialogConfig.setSecondary("确认删除",dismissListener);
                // Each variant is shown with this activity as host under a distinct tag:
                // fragment1, fragment3 or fragment5.
                DialogManager.getInstance().showListDialog(messageDialogConfig, this, "fragment1");
        } else if (id == R.id.show_message_dialog_onebutton) {
                DialogConfig messageDialogConfig2 = new DialogConfig();
                messageDialogConfig2.type = 2;

                messageDialogConfig2.title = "确认删除视频吗?";
                messageDialogConfig2.subtitle = "删除视频后,10个商品将不再展示此视频,请确认是否要删除";
                // This inline listener does the same as dismissListener. Only the secondary action
                // is configured for this variant.
                messageDialogConfig2.setSecondary("确认删除", (Dialog dialog, View view2) -> {
                    Exist.b(Exist.a() ? 1 : 0);
                    dialog.dismiss();
                });

                DialogManager.getInstance().showListDialog(messageDialogConfig2,this,"fragment3");
        } else if (id == R.id.show_message_dialog_pic) {
                // The picture variant uses DialogInputConfig with showCommonDialog rather than
                // showListDialog, and its mode field receives a drawable resource id instead of a
                // numeric type.
                DialogInputConfig pictureDialogConfig = new DialogInputConfig();

                pictureDialogConfig.label = "商品标题规范格式";
                pictureDialogConfig.mode = R.drawable.retail_common_dialog_title;
                pictureDialogConfig.hint = "使用规范的格式填写有利于商品曝光，提高商品的订单量及活动参与量";
                pictureDialogConfig.actionText = "查看标题规范";
                // Unlike the listeners above, this action only shows a toast and leaves the dialog
                // open.
                pictureDialogConfig.actionListener = ((Dialog dialog, View view2) -> {
                    Exist.b(Exist.a() ? 1 : 0);
                    ToastUtils2.showToast("查看标题规范");
                });

                DialogManager.getInstance().showCommonDialog(pictureDialogConfig,this,"fragment5");
        }
    }
}
