/*
 * A reusable top bar that inflates a fixed layout with a back icon, a title and a menu label, then
 * lets callers set the title text and click handlers. The three-argument constructor does all the
 * setup, and the other two forward to it with a null attribute set and style 0. It reads a title
 * and a show-menu flag from the CommonActionBar styleable, inflates common_action_bar into itself
 * and has ButterKnife fill the annotated fields. It then applies the title and the menu
 * visibility. The setters only touch those fields, so they depend on the constructor's own setup
 * having run; every method defers to PatchProxy when it reports a registered replacement.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class CommonActionBar extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by CommonActionBar$$ViewInjector.inject during construction and set back to null by
     * its reset.
     */
    @InjectView(R.id.action_bar_menu)
    public TextView mActionBarMenu;
    @InjectView(R.id.action_bar_title)
    public TextView mActionBarTitle;
    @InjectView(R.id.back)
    public ImageView mBack;

    public CommonActionBar(Context context) {
        this(context, null);
        // The chained constructor has already inflated and bound the views by this point, so a
        // replacement taking over here cannot undo that setup.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fdbbda7deee31f667795236a2de7f4b5", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fdbbda7deee31f667795236a2de7f4b5", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public CommonActionBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "4c4834d9986392d5ca457b868746032f", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "4c4834d9986392d5ca457b868746032f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public CommonActionBar(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(defStyle)}, this, changeQuickRedirect, false, "28f54a9a9bd72bcfe65911a454378713", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(defStyle)}, this, changeQuickRedirect, false, "28f54a9a9bd72bcfe65911a454378713", new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE);
        } else {
            // getString(1) and getBoolean(0, false) read by position, so the order of attributes
            // in R.styleable.CommonActionBar decides which value is the title and which is the
            // flag; when the flag is not set, false hides the menu.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CommonActionBar);
            String title = typedArray.getString(1);
            boolean isShow = typedArray.getBoolean(0, false);
            // Returns the array for reuse, so it must come after both reads and the array must not
            // be touched afterward.
            typedArray.recycle();
            // With this as the root, the layout's views are attached as children and the returned
            // view is this bar itself.
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.common_action_bar, this);
            // Fills the three @InjectView fields; without this step the title and menu lines below
            // would throw NullPointerException.
            ButterKnife.inject(this, rootView);

            // A missing or empty title keeps whatever text the layout file gives the title view.
            if (!TextUtils.isEmpty(title)) {
                mActionBarTitle.setText(title);
            }
            // GONE rather than INVISIBLE, so a hidden menu takes up no room in the bar; for
            // example, a flag of true shows the menu and a missing flag removes it.
            mActionBarMenu.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void setActionBarTitle(String title) {
        Exist.consume(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "402bf659949cb4a7ca05cec6ba9e01ab", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "402bf659949cb4a7ca05cec6ba9e01ab", new Class[]{String.class}, Void.TYPE);
        } else {
            // Unlike the constructor, this sets the text even when title is empty, so an empty
            // value clears the label.
            mActionBarTitle.setText(title);
        }
    }

    public void setBackBtnOnClickListener(View.OnClickListener onClickListener) {
        Exist.consume(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "3045b930b27c1a053f1be7853bf6aa59", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "3045b930b27c1a053f1be7853bf6aa59", new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            // Replaces any listener set before, because the back icon keeps only one.
            mBack.setOnClickListener(onClickListener);
        }
    }

    public void setActionBarMenuOnClickListener(View.OnClickListener onClickListener) {
        Exist.consume(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "7b69e1c430a85cf3ddf144a1f865bcde", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "7b69e1c430a85cf3ddf144a1f865bcde", new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            // The menu receives no clicks while it is GONE, so a listener set here has no effect
            // until the menu is shown.
            mActionBarMenu.setOnClickListener(onClickListener);
        }
    }
}
