/*
 * Shows a label with an icon that, when tapped, opens a triangle-pointer popup listing string
 * options read from the retail_multi_state_string XML attribute. The constructor inflates the
 * layout, fills items from that attribute, shows the first one and installs a click handler. The
 * handler lazily creates one shared popup, passes it items, itemSelectListener and the current
 * text, and marks the icon selected until the popup is dismissed. Picking an option closes the
 * popup and, only if it differs from the label, updates the label and forwards the choice to
 * itemClickListener.
 */
package com.sankuai.meituan.retail.widget.multiState;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.product.adapter.fold.FoldListener;
import com.sankuai.meituan.retail.widget.popupwindow.TrianglePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 带popup的多状态图标
 */
public class RetailMultiStatePopupView extends LinearLayoutCompat {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives only choices that change the label; may stay null, in which case selections just
     * update the text.
     */
    public StringItemClickListener itemClickListener;

    public TextView textView;
    public ImageView imageView;

    /**
     * Filled in the constructor from the XML attribute; its order is the order handed to the popup
     * and its first entry becomes the initial label.
     */
    public final List<String> items = new ArrayList<>();

    /**
     * Created on the first click and reused afterwards; itemSelectListener calls dismiss on it, so
     * it must exist before any selection arrives.
     */
    public TrianglePopupWindow popupWindow;

    static {
        Paladin.record(860853207473051847L);
    }

    /**
     * 设置当前文本内容
     */
    public void setCurrentString(String text) {
        // If PatchProxy reports a redirect for this method, the call is dispatched there and the
        // body is skipped; the other guarded methods follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "36f90f98dab61330c0cf054b43f12843", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "36f90f98dab61330c0cf054b43f12843");
            return;
        }
        textView.setText(text);
    }

    /**
     * 设置选中回调
     */
    public void setStringItemClickListener(StringItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public String getCurrentString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bbec67bd7892290621dbfaba343c694e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bbec67bd7892290621dbfaba343c694e");
        }
        return textView.getText().toString();
    }

    private TrianglePopupWindow getRetailTrianglePopUpWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "393662fb2510b02e59d7cd75c8de201c", 4611686018427387904L)) {
            return (TrianglePopupWindow) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "393662fb2510b02e59d7cd75c8de201c");
        }
        if (null == popupWindow) {
            popupWindow = new TrianglePopupWindow(getContext());
        }
        return popupWindow;
    }

    private void initViews() {
        // Attaches the inflated layout to this view, so whatever getLayoutRes returns must contain
        // both ids looked up below.
        LayoutInflater.from(getContext()).inflate(getLayoutRes(), this, true);
        textView = findViewById(R.id.retail_multi_state_tv);
        imageView = findViewById(R.id.retail_multi_state_iv);
    }


    public RetailMultiStatePopupView(Context context) {
        this(context, null);
    }

    public RetailMultiStatePopupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetailMultiStatePopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();

        // Only one attribute is requested, so index 0 of the typed array refers to it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.retail_multi_state_string});
        CharSequence[] array = typedArray.getTextArray(0);
        // A missing or empty list returns before the click listener is set, so the view then never
        // opens a popup; the typed array is still recycled on this path.
        if (array == null || array.length == 0) {
            typedArray.recycle();
            return;
        }
        items.clear();
        for (CharSequence charSequence : array) {
            items.add(charSequence.toString());
        }
        // With items "A", "B", "C" the label starts as "A".
        textView.setText(items.get(0));
        typedArray.recycle();

        setOnClickListener(new OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public final void onClick(final View v) {
                // The selected icon marks the popup as open; the dismiss listener below clears it
                // however the popup closes.
                imageView.setSelected(true);
                popupWindow = getRetailTrianglePopUpWindow();
                // getCurrentString reads the label, so the value passed reflects any earlier
                // selection.
                popupWindow.showAsPopupWindow(textView, items, itemSelectListener, getCurrentString());
                popupWindow.setBackgroundAlpha(0.7f);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public final void onDismiss() {
                        imageView.setSelected(false);
                    }
                });
            }
        });
    }

    public FoldListener<String> itemSelectListener = new FoldListener() {
        @Override
        public final void onSelected(Object itemo) {
            String item = (String) itemo;
            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "5cb77fd5121137a3cf846d0006644e4b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "5cb77fd5121137a3cf846d0006644e4b");
            } else {
                // The popup closes on every choice, including re-picking the option already shown.
                popupWindow.dismiss();
                // Picking the option already shown, e.g. "A" while the label reads "A", stops here
                // with no callback.
                if (TextUtils.equals(item, textView.getText())) {
                    return;
                }
                textView.setText(item);
                if (itemClickListener != null) {
                    itemClickListener.onSelected(item);
                }
            }
        }
    };

    /**
     * Called from the constructor via initViews, so an override runs before the subclass's own
     * fields are initialized.
     */
    @LayoutRes
    public int getLayoutRes() {
        return Paladin.trace(R.layout.retail_multi_state_with_popup);
    }
}
