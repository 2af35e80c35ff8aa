/*
 * Bottom-anchored dialog that hosts an AddFoodItemView and passes configuration, activity results
 * and voice release straight through to it. While it is shown, it listens on the app-local
 * broadcast bus for two actions. One carries an int upload type that puts the view into its
 * uploading state. The other carries a picture URL that becomes the view's image. show() registers
 * the receiver after dropping any earlier registration, and dismiss() unregisters it, so
 * broadcasts reach the view only between those two calls.
 */
package com.sankuai.wme.wmproduct.exfood.voice;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.wmproduct.exfood.fooditem.AddFoodItemView;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

public final class AddFoodVoiceDialog extends Dialog {

    static {
        Paladin.record(-3339517829567135332L);
    }

    /**
     * Local broadcast action whose "data" extra is an int upload type, forwarded to
     * showImageUploadingView.
     */
    public static final String ACTION_UPLOAD_TYPE = "wmb_goods_home_voice_add_upload_image_action_type";
    /**
     * Local broadcast action whose "data" extra is a picture URL string that replaces the view's
     * image.
     */
    public static final String ACTION_COMBO_MOSAIC_PIC = "wmb_goods_home_voice_add_upload_image_combo_mosaic_pic";
    /**
     * Content height in dp, converted to pixels in the constructor; the window height is
     * WRAP_CONTENT, so this value sets how tall the dialog is.
     */
    public final int dialogHeight = 285;
    public AddFoodItemView foodItemView;
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_UPLOAD_TYPE.equals(action) && intent.getExtras() != null) {
                // A missing "data" extra yields -1, which is still passed on to the view.
                int type = intent.getExtras().getInt("data", -1);
                foodItemView.showImageUploadingView(type);
            } else if (ACTION_COMBO_MOSAIC_PIC.equals(action) && intent.getExtras() != null) {
                String picUrl = intent.getExtras().getString("data", "");
                // An absent or empty URL is ignored, so the image already shown is kept.
                if (picUrl != null && !picUrl.isEmpty()) {
                    // The single URL is used for both parts of PicUrls.
                    PicUrls picUrls = new PicUrls(picUrl, picUrl);
                    foodItemView.setImageUrl(picUrls);
                }
            }
        }
    };

    public AddFoodVoiceDialog(@NonNull Context context, @NonNull String tag, int themeResId) {
        super(context, themeResId);
        this.foodItemView = new AddFoodItemView(context, this);
        // -1 is MATCH_PARENT, so the content fills the width at the fixed pixel height.
        setContentView(foodItemView, new ViewGroup.LayoutParams(-1, DisplayUtil2.dpToPx(getContext(), dialogHeight)));
        foodItemView.setTag(tag);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final void show() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params == null) {
                params = new WindowManager.LayoutParams();
            }
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            // Clearing FLAG_NOT_TOUCH_MODAL stops touches outside the dialog from reaching the
            // windows behind it while it is shown.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        // Removes any registration from an earlier show(), so calling show() twice does not
        // register the same receiver twice.
        unregisterReceiver();
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPLOAD_TYPE);
        filter.addAction(ACTION_COMBO_MOSAIC_PIC);
        broadcastManager.registerReceiver(receiver, filter);
        super.show();
    }

    @Override
    public final void dismiss() {
        // Unregisters before dismissing, so broadcasts stop reaching the view once the dialog is
        // gone.
        unregisterReceiver();
        super.dismiss();
    }

    private void registerReceiver() {
        unregisterReceiver();
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPLOAD_TYPE);
        filter.addAction(ACTION_COMBO_MOSAIC_PIC);
        broadcastManager.registerReceiver(receiver, filter);
    }

    private void unregisterReceiver() {
        // broadcastManager is null until the first show(), so dismissing a dialog that was never
        // shown skips unregistering.
        if (broadcastManager != null && receiver != null) {
            broadcastManager.unregisterReceiver(receiver);
        }
    }

    public void setActionCallback(AddFoodItemView.ActionCallback callback) {
        foodItemView.setActionCallback(callback);
    }

    public void setProductSpuVo(@NonNull final WmProductSpuVo spuVo) {
        foodItemView.setProductSpuVo(spuVo);
    }

    private void setTagValue(String value) {
        foodItemView.setTag(value);
    }

    /**
     * The host activity must call this, because a Dialog does not receive activity results by
     * itself.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        foodItemView.forwardActivityResult(requestCode, resultCode, data);
    }

    public final void setImageUrl(PicUrls picUrls) {
        foodItemView.setImageUrl(picUrls);
    }

    public void releaseVoice() {
        foodItemView.releaseVoice();
    }
}
