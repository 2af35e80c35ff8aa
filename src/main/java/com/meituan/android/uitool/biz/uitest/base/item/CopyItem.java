/*
 * Builds a two-column row with a title label on the left and detail text on the right. Tapping the
 * detail copies it to the system clipboard when copyable is set. The row is inflated once and
 * cached in the inherited view field, so later createView calls return the same view. Copying goes
 * through the static copyToClipboard, which gets the app context, sets a plain-text clip as the
 * primary clip and shows a "copied" toast.
 */
package com.meituan.android.uitool.biz.uitest.base.item;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.ToastUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

//右侧可复制详情，左侧是标签
public final class CopyItem extends TitleItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String detailText;
    /**
     * This is false by default, and only the three-argument constructor sets it. Rows built with
     * the public two-argument constructor therefore do nothing when the detail is tapped.
     */
    public boolean copyable;

    static {
        Paladin.record(7002724674926939537L);
    }

    public static void copyToClipboard(String content) {
        Object[] objArr = {content};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // With a PatchProxy redirect in place, the call is dispatched and nothing is copied or
        // toasted by this body.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a308c2d4de1bc90f4558f2116a54126e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a308c2d4de1bc90f4558f2116a54126e");
            return;
        }
        Context context = ActivityUtils2.getAppContext();
        ClipData clip = ClipData.newPlainText("", content);
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clip);
        ToastUtils2.showToast("copied", -1);
    }

    public CopyItem(String name, String content) {
        super(name);
        this.detailText = content;
    }

    private CopyItem(String title, String detailText, boolean detailIsClickable) {
        super(title);
        this.detailText = detailText;
        this.copyable = detailIsClickable;
    }

    private String getDetailText() {
        return this.detailText;
    }

    private boolean isCopyable() {
        return this.copyable;
    }

    @Override
    public final boolean hasDetail() {
        // This overrides the base default of true. Both a null and an empty detailText count as no
        // detail, because TextUtils.isEmpty treats them the same.
        return !TextUtils.isEmpty(this.detailText);
    }

    @Override
    public final View createView(Context context) {
        // Returning the cached row keeps a second call from inflating again. As a result, changes
        // to title or detailText made after the first call are not shown.
        if (this.view != null) {
            return this.view;
        }
        // The layout is inflated with a null parent, so the XML root's layout parameters are not
        // applied; the caller decides them when adding the view to a container.
        this.view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.pxe_cell_text), null);
        TextView titleView = (TextView) this.view.findViewById(R.id.name);
        TextView detailView = (TextView) this.view.findViewById(R.id.detail);
        titleView.setText(this.title);
        detailView.setText(this.detailText);
        detailView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void onClick(View v) {
                // copyable is read at tap time, not when the view is built, so changing it later
                // takes effect on the next tap.
                if (CopyItem.this.copyable) {
                    copyToClipboard(CopyItem.this.detailText);
                }
            }
        });
        return view;
    }

    private static void copyText(String content) {
        Object[] objArr = {content};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a308c2d4de1bc90f4558f2116a54126e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a308c2d4de1bc90f4558f2116a54126e");
            return;
        }
        Context context = ActivityUtils2.getAppContext();
        ClipData clip = ClipData.newPlainText("", content);
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clip);
        ToastUtils2.showToast("copied", -1);
    }

}
