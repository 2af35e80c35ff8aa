/*
 * Inflates the standard title bar: one title text inside a container view, plus an icon that can
 * be shown or hidden. initView runs the inherited initBasicView and then caches the title text,
 * its container and the icon. The setters change the title text and its colour, attach a click
 * listener to the container, and swap, show, hide or animate the icon. Before its body, each
 * method checks PatchProxy against changeQuickRedirect and runs the patch instead when one is
 * registered.
 */
package com.sankuai.xm.ui.titlebar;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.ui.R;

import pnf.this_.object.does.not.Exist;

public class NNormalTitleBar extends NAbstractTitleBar {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Looked up from im_title_icon; it is null if the layout lacks that id, and then every icon
     * method throws NullPointerException.
     */
    private ImageView mImTitleIcon;
    /**
     * Typed as a plain View, so the layout may use any view type with the id title_container; it
     * only receives a click listener.
     */
    private View mTitleContainer;
    private TextView mTvTitle;

    public NNormalTitleBar(Context context, ViewGroup viewGroup) {
        // When a patch takes the constructor, initView is skipped and all three fields stay null.
        if (PatchProxy.isSupport(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, "2275458c5e68cbfb27f232e90c6bb70c", 6917529027641081856L, new Class[]{Context.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, "2275458c5e68cbfb27f232e90c6bb70c", new Class[]{Context.class, ViewGroup.class}, Void.TYPE);
        } else {
            // With attachToRoot true, inflate returns viewGroup rather than the inflated layout,
            // so the lookups below cover the entire parent.
            initView(LayoutInflater.from(context).inflate(R.layout.new_titlebar_normal, viewGroup, true));
        }
    }

    public void initView(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "548c037987726b93f4dd29cd8c089f64", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "548c037987726b93f4dd29cd8c089f64", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The shared NAbstractTitleBar setup runs on the same view before the title widgets are
        // cached.
        initBasicView(view);
        this.mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        this.mTitleContainer = view.findViewById(R.id.title_container);
        this.mImTitleIcon = (ImageView) view.findViewById(R.id.im_title_icon);
    }

    /**
     * Because the String and CharSequence overloads sit side by side, a literal null argument
     * needs a cast to pick one.
     */
    public void setTitle(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "a6217efef516ef4afad18d594f831ea8", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "a6217efef516ef4afad18d594f831ea8", new Class[]{String.class}, Void.TYPE);
        } else {
            this.mTvTitle.setText(str);
        }
    }

    public void setTitle(CharSequence charSequence) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, "e24dd3637721ed45cd399f45ec4e5af9", 6917529027641081856L, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{charSequence}, this, changeQuickRedirect, false, "e24dd3637721ed45cd399f45ec4e5af9", new Class[]{CharSequence.class}, Void.TYPE);
        } else {
            this.mTvTitle.setText(charSequence);
        }
    }

    /**
     * The int is resolved as a string resource, so setTitle(42) shows resource 42, not "42". A
     * missing id throws Resources.NotFoundException.
     */
    public void setTitle(@StringRes int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3a4a13b187a40f4e36e9681db14b7abe", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3a4a13b187a40f4e36e9681db14b7abe", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mTvTitle.setText(i);
        }
    }

    /**
     * The value goes to TextView.setTextColor(int), which reads it as a packed ARGB colour; for
     * example, 0xFF000000 is opaque black.
     */
    public void setTitleTextColor(@DrawableRes int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "40bfdfa20de9bbc7b53fff10904fb13d", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "40bfdfa20de9bbc7b53fff10904fb13d", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mTvTitle.setTextColor(i);
        }
    }

    /**
     * The listener is attached to the container, not to the text view, so a tap anywhere within
     * the container's bounds triggers it. setOnClickListener also marks the container as
     * clickable.
     */
    public void settitleOnClickListener(View.OnClickListener onClickListener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "0a7314a93536404f6555f195410a476d", 6917529027641081856L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "0a7314a93536404f6555f195410a476d", new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            this.mTitleContainer.setOnClickListener(onClickListener);
        }
    }

    /**
     * Swaps the image but leaves visibility alone, so an icon hidden earlier needs showTitleIcon
     * before the new image is seen.
     */
    public void setTitleIconDrawable(@DrawableRes int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "19d33bc4fdd2e5bb83937025015e69b5", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "19d33bc4fdd2e5bb83937025015e69b5", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mImTitleIcon.setImageResource(i);
        }
    }

    public void showTitleIcon() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "973438b7ae55a71386cb72169a0bcd71", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "973438b7ae55a71386cb72169a0bcd71", new Class[0], Void.TYPE);
        } else {
            this.mImTitleIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE removes the icon from layout so it takes no space, unlike INVISIBLE.
     */
    public void hideTitleIcon() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7169faa32ce472ea43d6dab742299e68", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7169faa32ce472ea43d6dab742299e68", new Class[0], Void.TYPE);
        } else {
            this.mImTitleIcon.setVisibility(View.GONE);
        }
    }

    /**
     * A view Animation changes only how the icon is drawn; its layout position and touch bounds
     * stay where they were.
     */
    public void startTitleIconAnim(Animation animation) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "6a38716b593b4b90e58339722c9be763", 6917529027641081856L, new Class[]{Animation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "6a38716b593b4b90e58339722c9be763", new Class[]{Animation.class}, Void.TYPE);
        } else {
            this.mImTitleIcon.startAnimation(animation);
        }
    }
}
