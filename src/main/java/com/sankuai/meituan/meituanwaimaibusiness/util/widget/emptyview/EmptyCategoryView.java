/*
 * Shows an empty-state panel in place of an EmptyRecyclerView: an optional image, a message text,
 * an add-category button and a second text line. As the list's EmptyCallback, onEmptyChanged shows
 * this view and hides the list when the list is empty, and does the reverse otherwise. Callers
 * configure the panel through the text, image and visibility setters and receive add-button clicks
 * through OnAddCategoryListener. Only the two-argument constructor inflates empty_category_view
 * and looks up the child views that the setters use. Most methods first offer the call to
 * PatchProxy and skip their own work when a patch on changeQuickRedirect takes it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.emptyview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.utils.text.StringUtils3;

import pnf.this_.object.does.not.Exist;

public class EmptyCategoryView extends FrameLayout implements EmptyRecyclerView.EmptyCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView addCategoryButton;
    public TextView dnaContentText;
    public View emptyLayout;
    public ImageView emptyImage;
    public TextView emptyText;
    /**
     * This field may be null. It is set through setOnAddCategoryListener, either before or after
     * the view is constructed.
     */
    public OnAddCategoryListener listener;

    /**
     * A single callback, fired on each click of the add-category button while a listener is set.
     */
    public interface OnAddCategoryListener {
        void onAddCategory();
    }

    public EmptyCategoryView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bec1f716fea1920d6496ff47fb824872", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bec1f716fea1920d6496ff47fb824872", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public void setOnAddCategoryListener(OnAddCategoryListener onAddCategoryListener) {
        this.listener = onAddCategoryListener;
    }

    public EmptyCategoryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "be6ca2c8f28b673451b5a1d639f9f2d2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "be6ca2c8f28b673451b5a1d639f9f2d2", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Inflating with this view as the root attaches the layout's views as its children. The
        // findViewById calls below search that fresh layout, so they must come after this line.
        LayoutInflater.from(context).inflate(R.layout.empty_category_view, this);
        this.emptyLayout = findViewById(R.id.layout_empty);
        this.emptyText = (TextView) findViewById(R.id.text_empty);
        this.emptyImage = (ImageView) findViewById(R.id.img_empty);
        this.addCategoryButton = (TextView) findViewById(R.id.text_add_category);
        this.dnaContentText = (TextView) findViewById(R.id.tv_dna_content);
        this.addCategoryButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                Exist.consume(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "af0b99497bdc58264c4e5aa07fdc7f2b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "af0b99497bdc58264c4e5aa07fdc7f2b", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The field is read when the click happens, so a listener set after
                    // construction is still used. A click with no listener set does nothing.
                    OnAddCategoryListener listener = EmptyCategoryView.this.listener;
                    if (listener != null) {
                        listener.onAddCategory();
                    }
                }
            }
        });
    }

    public void setEmptyText(String str) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "db8e5e2e31b39083456d8e26e1284a08", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "db8e5e2e31b39083456d8e26e1284a08", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Text that StringUtils3.isEmpty rejects hides the message entirely rather than showing a
        // blank line. Any other text makes the message visible again, undoing an earlier hide.
        if (StringUtils3.isEmpty(str)) {
            this.emptyText.setVisibility(View.GONE);
        } else {
            this.emptyText.setVisibility(View.VISIBLE);
            this.emptyText.setText(str);
        }
    }

    public void setEmptyTextImage(int i, String str) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "be213f2dd1aa6ffa64bb3f46e5aea9ab", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "be213f2dd1aa6ffa64bb3f46e5aea9ab", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else if (i == -1) {
            setEmptyText(str);
            this.emptyImage.setVisibility(View.GONE);
        } else {
            setEmptyText(str);
            this.emptyImage.setVisibility(View.VISIBLE);
            this.emptyImage.setImageResource(i);
        }
    }

    public void setEmptyTextImage(int i, SpannableStringBuilder spannableStringBuilder) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), spannableStringBuilder}, this, changeQuickRedirect, false, "bbbfb0077d2334608c2d475a21d83ded", 4611686018427387904L, new Class[]{Integer.TYPE, SpannableStringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), spannableStringBuilder}, this, changeQuickRedirect, false, "bbbfb0077d2334608c2d475a21d83ded", new Class[]{Integer.TYPE, SpannableStringBuilder.class}, Void.TYPE);
            return;
        }
        // The image follows the same -1 rule as the String overload. The styled text, however, is
        // always made visible, even when empty, because it does not go through setEmptyText.
        if (i != -1) {
            this.emptyImage.setVisibility(View.VISIBLE);
            this.emptyImage.setImageResource(i);
        } else {
            this.emptyImage.setVisibility(View.GONE);
        }
        this.emptyText.setVisibility(View.VISIBLE);
        this.emptyText.setText(spannableStringBuilder);
    }

    public void setAddCategoryBtnVisibility(int i) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3e4f9c890a66a8fcc505be17a68c8d66", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3e4f9c890a66a8fcc505be17a68c8d66", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Expects a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it to
            // the button unchanged.
            this.addCategoryButton.setVisibility(i);
        }
    }

    public void setProgressViewVisibility(int i) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "b24d5b25654e55c8ec3e45b0b236c1f8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "b24d5b25654e55c8ec3e45b0b236c1f8", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The value sets the visibility of the tv_dna_content line and also chooses the message
        // colour. A value of 0, which is View.VISIBLE, gives color_black_normal; any other value,
        // such as View.GONE, gives category_dialog_spucount. The background is set to white in
        // both branches.
        this.dnaContentText.setVisibility(i);
        if (i == 0) {
            this.emptyLayout.setBackgroundColor(TextFormatUtils.getColor(R.color.white));
            this.emptyText.setTextColor(TextFormatUtils.getColor(R.color.color_black_normal));
            return;
        }
        this.emptyLayout.setBackgroundColor(TextFormatUtils.getColor(R.color.white));
        this.emptyText.setTextColor(TextFormatUtils.getColor(R.color.category_dialog_spucount));
    }

    @Override
    public final void onEmptyChanged(EmptyRecyclerView emptyRecyclerView, boolean z) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{emptyRecyclerView, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "5d1c5a15982ad172755ce31d523ff555", 4611686018427387904L, new Class[]{EmptyRecyclerView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{emptyRecyclerView, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "5d1c5a15982ad172755ce31d523ff555", new Class[]{EmptyRecyclerView.class, Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            setVisibility(View.VISIBLE);
            emptyRecyclerView.setVisibility(View.GONE);
        } else {
            setVisibility(View.GONE);
            emptyRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
