/*
 * Inflates a title bar layout that has a main title and a second text view into a parent view. It
 * then offers setters for both texts, for whether the second text shows, and for the bar
 * background. The constructor inflates the layout and passes the result to initView. initView runs
 * the inherited initBasicView and caches the two text views that the text setters rely on. Each
 * public method first asks PatchProxy whether changeQuickRedirect holds a patch for it; if so, it
 * dispatches to that patch and skips its own body.
 */
package com.sankuai.xm.ui.titlebar;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.ui.R;

import pnf.this_.object.does.not.Exist;

public class NDoubleTextTitleBar extends NAbstractTitleBar {
    /**
     * Patch hook shared by all instances. Each method hands it to PatchProxy.isSupport to choose
     * between the patched path and its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Looked up from tv_title, which the layout must declare as a Button or a subclass, or the
     * cast in initView throws ClassCastException. It stays null until initView runs.
     */
    private Button mTvTitle;
    private TextView mTvTitleSecond;

    public NDoubleTextTitleBar(Context context, ViewGroup viewGroup) {
        // When a patch claims the constructor, nothing is inflated and initView never runs, so
        // both text fields stay null unless the patch sets them.
        if (PatchProxy.isSupport(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, "8bc537d25014690d9a4f2facd3adfef5", 6917529027641081856L, new Class[]{Context.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, "8bc537d25014690d9a4f2facd3adfef5", new Class[]{Context.class, ViewGroup.class}, Void.TYPE);
        } else {
            // With attachToRoot true, inflate adds the layout to viewGroup and returns viewGroup
            // itself, or the inflated root when viewGroup is null. So initView searches the whole
            // parent, including any children it already had.
            initView(LayoutInflater.from(context).inflate(R.layout.new_titlebar_double_text, viewGroup, true));
        }
    }

    public void initView(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "29b3e7d8175a40fedeb00fc191ef944b", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "29b3e7d8175a40fedeb00fc191ef944b", new Class[]{View.class}, Void.TYPE);
            // The early return keeps the body from running a second time after the patch has
            // handled the call.
            return;
        }
        // Runs the shared NAbstractTitleBar setup on the same view before this class caches its
        // own widgets.
        initBasicView(view);
        // findViewById returns null when the id is absent, and every later setter on that field
        // would then throw NullPointerException.
        this.mTvTitle = (Button) view.findViewById(R.id.tv_title);
        this.mTvTitleSecond = (TextView) view.findViewById(R.id.tv_title_second);
    }

    /**
     * Because there are both CharSequence and String overloads, a bare setTitle(null) will not
     * compile without a cast. Passing a CharSequence keeps any spans, such as styled text.
     */
    public void setTitle(CharSequence charSequence) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, "882b3c996ec8c60e4982ef00a3344e09", 6917529027641081856L, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{charSequence}, this, changeQuickRedirect, false, "882b3c996ec8c60e4982ef00a3344e09", new Class[]{CharSequence.class}, Void.TYPE);
        } else {
            this.mTvTitle.setText(charSequence);
        }
    }

    public void setTitle(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "254832d8eb2b63c2d142faf4459caac1", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "254832d8eb2b63c2d142faf4459caac1", new Class[]{String.class}, Void.TYPE);
        } else {
            this.mTvTitle.setText(str);
        }
    }

    /**
     * setText(int) looks the id up as a string resource through the view's context, so
     * setTitle(42) is treated as resource 42, not the text "42". An id with no matching string
     * throws Resources.NotFoundException.
     */
    public void setTitle(@StringRes int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "5fae0ed18932551ffe9b275c26e77567", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "5fae0ed18932551ffe9b275c26e77567", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mTvTitle.setText(i);
        }
    }

    /**
     * Replaces the background of the inherited root view with a drawable resource; passing 0
     * removes the background.
     */
    public void setBarBackground(@DrawableRes int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fee592e13e44159b7d266029b36a6119", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fee592e13e44159b7d266029b36a6119", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mRootView.setBackgroundResource(i);
        }
    }

    /**
     * Takes a packed ARGB value, not a resource id: 0xFFFF0000 gives opaque red and 0x00000000
     * gives a fully transparent bar.
     */
    public void setBarBackgroundColor(@ColorInt int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "dfde60a0268ed54e8a179604f5971c39", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "dfde60a0268ed54e8a179604f5971c39", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mRootView.setBackgroundColor(i);
        }
    }

    /**
     * Changes only the text, not the visibility, so text set while the view is hidden appears once
     * showTvTitleSecond is called.
     */
    public void setTvTitleSecond(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "2c5998a0e6de6cc2ab14b8ea06190bdf", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "2c5998a0e6de6cc2ab14b8ea06190bdf", new Class[]{String.class}, Void.TYPE);
        } else {
            this.mTvTitleSecond.setText(str);
        }
    }

    /**
     * The id is resolved as a string resource. An unknown id throws Resources.NotFoundException
     * instead of showing the number.
     */
    public void setTvTitleSecond(@StringRes int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3609155db52dfddbcc527f3118379bca", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3609155db52dfddbcc527f3118379bca", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mTvTitleSecond.setText(i);
        }
    }

    /**
     * GONE also removes the view from layout, so it takes no space, unlike INVISIBLE.
     */
    public void hideTvTitleSecond() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d8189ae29143a90cd4c5cf2b4f27f53", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d8189ae29143a90cd4c5cf2b4f27f53", new Class[0], Void.TYPE);
        } else {
            this.mTvTitleSecond.setVisibility(View.GONE);
        }
    }

    /**
     * Brings back whatever text was last set; hiding the view does not clear it.
     */
    public void showTvTitleSecond() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6e4fe6d578f8a0f70bb868addb34179", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6e4fe6d578f8a0f70bb868addb34179", new Class[0], Void.TYPE);
        } else {
            this.mTvTitleSecond.setVisibility(View.VISIBLE);
        }
    }
}
