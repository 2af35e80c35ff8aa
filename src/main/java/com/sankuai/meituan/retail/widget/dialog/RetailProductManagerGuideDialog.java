/*
 * Shows a full-screen guide that draws a fake tab at a given screen offset, with a white circular
 * background and an unread badge. newInstance packs count, size and offsets into the arguments,
 * and onCreateView reads them back into fields. bindMenu then sets the circle width and badge, and
 * applyOffset moves the tab container and centers its image. Tapping the fake button dismisses the
 * dialog and notifies dismissListener. newInstance, applyOffset and bindMenu each first check
 * PatchProxy, and when it reports support the call is delegated and the local body is skipped.
 */
package com.sankuai.meituan.retail.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.smile.ScreenUtils;
import com.sankuai.meituan.retail.common.widget.dialog.RetailFixedDialogFragment;
import com.sankuai.meituan.retail.widget.RetailCircleRelativeLayout;
import com.sankuai.wme.utils.text.TextResources;

public class RetailProductManagerGuideDialog extends RetailFixedDialogFragment {

    /**
     * Keys shared by newInstance when writing and onCreateView when reading; both sides must use
     * the same constants.
     */
    public static final String KEY_COUNT = "bundle_key_count";
    public static final String KEY_SIZE = "bundle_key_size";
    public static final String KEY_X = "bundle_key_x";
    public static final String KEY_Y = "bundle_key_y";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * size becomes the circle's layout width and x/y the container's translation, all in pixels;
     * count drives the badge.
     */
    public int size;
    public int x;
    public int y;
    public long count;
    /**
     * Invoked only from the fake button handler, with null as the dialog argument, so listeners
     * must not rely on that argument.
     */
    public DialogInterface.OnDismissListener dismissListener;

    static {
        Paladin.record(7761326786651297195L);
    }

    private void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Fragments are re-created through a public no-arg constructor, which is why values travel in
     * the arguments Bundle rather than constructor parameters.
     */
    @SuppressLint("ValidFragment")
    public RetailProductManagerGuideDialog() {

    }

    /**
     * Static factory, so the patch check passes a null target and true for the static flag.
     */
    public static RetailProductManagerGuideDialog newInstance(long count, int size, int x, int y) {
        // Hotfix patch dispatch
        Object[] patchArgs = {count, size, x, y};
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "1f9cee88e2bb99d5e9366acad1427eec",
                4611686018427387904L)) {
            return (RetailProductManagerGuideDialog) PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true,
                    "1f9cee88e2bb99d5e9366acad1427eec");
        }
        // Values go into arguments so they survive re-creation and are restored in onCreateView.
        RetailProductManagerGuideDialog retailProductManagerGuideDialog = new RetailProductManagerGuideDialog();
        Bundle args = new Bundle();
        args.putLong(KEY_COUNT, count);
        args.putInt(KEY_SIZE, size);
        args.putInt(KEY_X, x);
        args.putInt(KEY_Y, y);
        retailProductManagerGuideDialog.setArguments(args);
        return retailProductManagerGuideDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Missing arguments leave every field at 0, which hides the badge and gives the circle a
        // zero width.
        if (getArguments() != null) {
            Bundle args = getArguments();
            count = args.getLong(KEY_COUNT, 0L);
            size = args.getInt(KEY_SIZE, 0);
            x = args.getInt(KEY_X, 0);
            y = args.getInt(KEY_Y, 0);
        }

        View rootView = inflater.inflate(Paladin.trace(R.layout.retail_product_manager_new_guide), container, false);
        View rlTabContainer = rootView.findViewById(R.id.tab_container);
        RetailCircleRelativeLayout rlCircleBg = (RetailCircleRelativeLayout) rootView.findViewById(R.id.fake_tab);
        View fakeTabImage = rootView.findViewById(R.id.image);
        View fakeTabButton = rootView.findViewById(R.id.btn);

        // bindMenu must run first: it sets the circle width to size, and applyOffset reads that
        // width to place the image.
        bindMenu(rootView, rlCircleBg);
        applyOffset(rlTabContainer, rlCircleBg, fakeTabImage);

        fakeTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
                // host's state is saved, and the listener runs after the dismiss request.
                RetailProductManagerGuideDialog.this.dismissAllowingStateLoss();
                if (RetailProductManagerGuideDialog.this.dismissListener != null) {
                    RetailProductManagerGuideDialog.this.dismissListener.onDismiss(null);
                }
            }
        });
        return rootView;
    }

    private void applyOffset(View rlTabContainer, RetailCircleRelativeLayout frameLayout, View fakeTabImage) {
        Object[] patchArgs = {rlTabContainer, frameLayout, fakeTabImage};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "5503a91bd3ed5cb604d6dc954d8fd68d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "5503a91bd3ed5cb604d6dc954d8fd68d");
            return;
        }
        // Translation shifts the drawn container from its laid-out position without changing
        // layout, so x and y are pixel offsets.
        rlTabContainer.setTranslationX(x);
        rlTabContainer.setTranslationY(y);

        // Half the circle width minus 31dp, e.g. size 200px at density 2 gives 100 − 62 = 38px of
        // left margin.
        int distance = frameLayout.getLayoutParams().width / 2 - ScreenUtils.dpToPx(frameLayout.getContext(), 31);
        // Only a positive distance is applied; a narrower circle leaves the image at its inflated
        // margin.
        if (distance > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fakeTabImage.getLayoutParams();
            layoutParams.leftMargin = distance;
        }
    }

    private void bindMenu(View rootView, RetailCircleRelativeLayout retailCircleRelativeLayout) {
        Object[] patchArgs = {rootView, retailCircleRelativeLayout};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "1705bab20eaca223d19c17041fe5be01",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "1705bab20eaca223d19c17041fe5be01");
            return;
        }
        // The cast requires the circle to sit directly in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) retailCircleRelativeLayout.getLayoutParams();
        layoutParams.width = size;
        retailCircleRelativeLayout.setLayoutParams(layoutParams);
        retailCircleRelativeLayout.setColor(Color.WHITE);

        ImageView imageView = (ImageView) rootView.findViewById(R.id.menu_image);
        TextView menuTitle = (TextView) rootView.findViewById(R.id.tv_title);
        TextView unread = (TextView) rootView.findViewById(R.id.tv_count);
        TextView unreadMore = (TextView) rootView.findViewById(R.id.tv_count_more);

        imageView.setVisibility(View.VISIBLE);
        menuTitle.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(TextResources.getDrawable(Paladin.trace(R.drawable.retail_icon_product_manager)));
        menuTitle.setText("商品管家");
        // Counts from 1 to 9 use the round dot, 10 and up use the rectangle, and more than 99
        // shows "99+", e.g. 150 gives "99+". Zero or negative hides both badges.
        if (count > 0) {
            if (count > 9) {
                unread.setVisibility(View.INVISIBLE);
                unreadMore.setVisibility(View.VISIBLE);
                unreadMore.setText(String.valueOf(count > 99 ? "99+" : count));
                unreadMore.setBackgroundResource(Paladin.trace(R.drawable.retail_product_dot_rect));
            } else {
                unread.setVisibility(View.VISIBLE);
                unreadMore.setVisibility(View.INVISIBLE);
                unread.setText(String.valueOf(count));
                unread.setBackgroundResource(Paladin.trace(R.drawable.retail_product_dot));
            }
        } else {
            unread.setVisibility(View.INVISIBLE);
            unreadMore.setVisibility(View.INVISIBLE);
        }
    }
}
