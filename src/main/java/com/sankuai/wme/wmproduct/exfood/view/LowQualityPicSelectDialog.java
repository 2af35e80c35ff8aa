/*
 * Shows the low-quality pictures of one product and sends the user to the picture-suggestion page
 * for the picture they pick. showLowQualityDialog is the entry point. It builds the dialog, whose
 * constructor inflates the layout, binds the views and sets the window up as a full-width bottom
 * sheet, and then bindPics filters the product's pictures into PicInfo entries. With exactly one
 * low-quality picture the suggestion page opens at once and the dialog is never shown; otherwise
 * the list is shown, and a tap routes the chosen picture and closes the dialog. The stored context
 * serves the window sizing, the adapter and both router calls.
 */
package com.sankuai.wme.wmproduct.exfood.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.ListDividerDecoration;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.wmproduct.exfood.picture.adapter.PromotePicAdapter;
import com.sankuai.wme.wmproductapi.data.WmProductPicVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

/**
 * 视觉优化低质量图片选择
 */

public class LowQualityPicSelectDialog extends Dialog {

    /**
     * Hot-patch hook, checked at the top of each method: when PatchProxy.isSupport reports a
     * patch, the call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private PromotePicAdapter adapter;

    /**
     * Kept from construction because bindPics, adjustWindowHeight and the item click listener all
     * need it after the constructor returns.
     */
    private Context context;

    @BindView(R.id.pic_title)
    public TextView mTitle;

    @BindView(R.id.close_img)
    public ImageView mClosImg;

    @BindView(R.id.pic_list)
    public RecyclerView mPicList;

    /**
     * Count of low-quality pictures found by bindPics. It starts at zero and is increased only
     * there, and its value after the loop decides between routing directly and showing the list.
     */
    private int lowPicCount = 0;

    static {
        PaladinResolver.register("3244db39158a0e3e6edee66b7b1c0548");
    }

    /**
     * Private, so callers go through showLowQualityDialog. initViews must run here because
     * bindPics relies on mPicList and mTitle being bound already.
     */
    private LowQualityPicSelectDialog(@NonNull Context context) {
        super(context, R.style.FoodEditBlurDialogTheme);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6165553480941f7cf9360596d63c70cc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6165553480941f7cf9360596d63c70cc");
            return;
        }
        this.context = context;
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72952c06f4f37ff6f5b79f7dd0878a29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72952c06f4f37ff6f5b79f7dd0878a29");
            return;
        }
        // The layout has to be set before ButterKnife.bind, or the bindings would find no views
        // and mPicList would be missing on the lines below.
        setContentView(PaladinResolver.resolveLayout(R.layout.product_prompic_select));
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        mPicList.setLayoutManager(layoutManager);
        configureWindow();
    }


    /**
     * 设置window，dialog从底部升起，宽度铺满
     */
    private void configureWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fec1e9bb79781a6a91b6cc0891cb8b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fec1e9bb79781a6a91b6cc0891cb8b5");
            return;
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Falls back to fresh params when the window has none, so the width, height and
            // gravity below are still applied.
            if (lp == null) {
                lp = new WindowManager.LayoutParams();
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "55fef41407bdd6a65a3dd05ab8856412", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "55fef41407bdd6a65a3dd05ab8856412");
            return;
        }
        // Only gaining focus triggers the height check; losing focus leaves the window as it is.
        if (!hasFocus) {
            return;
        }
        // 高度最多为屏幕高度的80%
        LowQualityPicSelectDialog.this.adjustWindowHeight();
    }

    private void adjustWindowHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a9f342b2c2d5efd27cc52a05f8d57fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a9f342b2c2d5efd27cc52a05f8d57fa");
            return;
        }
        Window window = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The whole dialog window's current height, compared with the screen limit to decide
        // whether to clamp. Example: a 2000-pixel screen gives a limit of 1600, so a 1800-pixel
        // window is set to 1600, while a 1200-pixel window keeps the WRAP_CONTENT height from
        // configureWindow.
        int winHeight = window.getDecorView().getHeight();

        if (winHeight >= (int) (dm.heightPixels * 0.8)) {
            params.height = (int) (dm.heightPixels * 0.8);
        }
        // The params are written back in both cases; below the limit they are unchanged.
        window.setAttributes(params);
    }


    /**
     * Bound to the close icon through the view binding, and also called by the list click listener
     * after routing.
     */
    @OnClick(R.id.close_img)
    public void disMiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb9865bae4f18c3a52316d1f06ab2098", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb9865bae4f18c3a52316d1f06ab2098");
            return;
        }
        dismiss();
    }

    /**
     * The created dialog shows itself unless exactly one picture is low quality.
     */
    public static void showLowQualityDialog(Context context, WmProductSpuVo wmProductSpuVo) {
        if (PatchProxy.isSupport(new Object[]{context, wmProductSpuVo}, null, changeQuickRedirect, true, "e617f262b24fe36376d25bba32e9763d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, wmProductSpuVo}, null, changeQuickRedirect, true, "e617f262b24fe36376d25bba32e9763d");
            return;
        }

        LowQualityPicSelectDialog dialog = new LowQualityPicSelectDialog(context);
        dialog.bindPics(wmProductSpuVo);
    }

    private void bindPics(WmProductSpuVo wmProductSpuVo) {
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo}, this, changeQuickRedirect, false, "457c9d2f86692a63274632a4f335a971", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo}, this, changeQuickRedirect, false, "457c9d2f86692a63274632a4f335a971");
            return;
        }

        // Throws if wmProductPicVos is null. The index i recorded in each PicInfo points into this
        // full list, not into the filtered one.
        int totalPicCount = wmProductSpuVo.wmProductPicVos.size();
        final ArrayList<PicInfo> list = new ArrayList<>();
        for (int i = 0; i < totalPicCount; i++) {
            WmProductPicVo vo = wmProductSpuVo.wmProductPicVos.get(i);
            if (vo.isLowPic()) {
                lowPicCount++;
                list.add(new PicInfo(i, vo));
            }
        }

        // One low-quality picture skips the chooser: the suggestion page opens for it straight
        // away with code 10008, and since show is never called the dialog stays hidden. Zero or
        // several pictures take the list branch, so zero shows an empty list.
        if (lowPicCount == 1) {
            Router.getInstance().build("/editfood/optimize/picture/suggest").withString("optimize_origin_pic_url", list.get(0).largeUrl).withBoolean("optimize_main_pic", list.get(0).mainPic).withString("optimize_food_name", wmProductSpuVo.name).withInt("optimize_pic_pos", list.get(0).position).startForResult(context, 10008);
        } else {
            adapter = new PromotePicAdapter(this.context, list);
            mPicList.setAdapter(adapter);
            mTitle.setText(context.getString(R.string.food_prompic_title, list.size()));
            mPicList.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0, context.getResources().getColor(R.color.food_line)));
            // The count is passed as text, so with three low-quality pictures the "3" in the title
            // gets the red_FF5F59 colour.
            TextHighlightUtils.highlightKeyword(mTitle, list.size() + "", context.getResources().getColor(R.color.red_FF5F59));
            adapter.setItemClickListener(new PromotePicAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "2d93bd8d9796c4f208837e394f7126f0", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "2d93bd8d9796c4f208837e394f7126f0");
                        return;
                    }
                    // Ignores positions outside the filtered list. The page gets the same extras
                    // as in the single-picture branch and is started from the stored context
                    // before the dialog is dismissed.
                    if (position >= 0 && position < list.size()) {
                        Router.getInstance().build("/editfood/optimize/picture/suggest").withString("optimize_origin_pic_url", list.get(position).largeUrl).withString("optimize_food_name", wmProductSpuVo.name).withInt("optimize_pic_pos", list.get(position).position).withBoolean("optimize_main_pic", list.get(position).mainPic).startForResult(getDialogContext(LowQualityPicSelectDialog.this), 10008);
                        LowQualityPicSelectDialog.this.disMiss();
                    }
                }
            });
            show();
        }
    }

    /**
     * Static accessor that the anonymous listener uses to reach the stored context.
     */
    static public Context getDialogContext(LowQualityPicSelectDialog dialog) {
        return dialog.context;
    }

    public final class PicInfo {

        public int position;
        public String largeUrl;
        public String url;
        // 是否为主图（第一张）
        public boolean mainPic;

        /**
         * position must be the index in wmProductPicVos, because mainPic is derived from it: a
         * low-quality picture at index 2 gets position 2 and mainPic false.
         */
        public PicInfo(int position, WmProductPicVo picVo) {
            this.position = position;
            largeUrl = picVo.picLargeUrl;
            url = picVo.picUrl;
            mainPic = position == 0;
        }
    }

}
