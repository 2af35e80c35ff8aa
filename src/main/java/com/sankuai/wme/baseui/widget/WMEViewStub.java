package com.sankuai.wme.baseui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 重写ViewStub
 * A WMEViewStub is an invisible, zero sized View that can be used to lazily
 * inflate layout resources at runtime. When it is made visible or invisible,
 * or when {@link #inflate2()} is invoked, the layout resource is inflated and
 * the inflated view takes the place of the WMEViewStub in its parent. After
 * that, visibility calls are forwarded to the inflated view.
 */
public abstract class WMEViewStub extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int layoutResource;
    public OnInflateListener inflateListener;

    public LayoutInflater layoutInflater;
    /**
     * 填充出的视图，弱引用持有
     */
    public WeakReference<View> inflatedView;

    public WMEViewStub(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This abstract method is called from the constructor, so an override runs before its
        // subclass's fields are set and must not rely on them.
        layoutResource = getLayoutResource();
        setWillNotDraw(true);
    }

    public WMEViewStub(Context context) {
        this(context, null);
    }

    public WMEViewStub(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public abstract @LayoutRes int getLayoutResource();

    @Override
    public void onAttachedToWindow() {
        // The default visibility is VISIBLE, so a stub that is not GONE inflates as soon as it is
        // attached. Keep it GONE to defer inflation.
        super.onAttachedToWindow();
        //重新设置可见性
        setVisibility(getVisibility());
    }

    /**
     * @param layoutResource A valid layout resource identifier (different
     *                       from 0.)
     */
    public void setLayoutResource(@LayoutRes int layoutResource) {
        this.layoutResource = layoutResource;
    }

    /**
     * Specifies the inflater that will be used to inflate the layout resource.
     */
    public void setLayoutInflater(LayoutInflater inflater) {
        layoutInflater = inflater;
    }

    /**
     * Returns the {@link LayoutInflater} used to inflate the layout resource.
     */
    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always 0x0, whatever the specs say.
        setMeasuredDimension(0, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Do not draw, WMEViewStub has a size of 0x0
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Nothing to draw, WMEViewStub has a size of 0x0
    }

    @Override
    public void setVisibility(int visibility) {
        // After inflation, visibility is forwarded to the inflated view. Only a weak reference is
        // held here, so the parent must keep the view alive.
        if (inflatedView != null) {
            View view = inflatedView.get();
            if (view == null) {
                throw new IllegalStateException("setVisibility called on un-referenced view");
            } else {
                view.setVisibility(visibility);
            }
        } else {
            super.setVisibility(visibility);
            // GONE leaves the stub uninflated. Either shown state inflates it and removes the stub
            // from its parent.
            if (visibility == VISIBLE || visibility == INVISIBLE) {
                inflate2();
            }
        }
    }

    @Override
    public int getVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "772eb323da8cfab86c7d42efb334f118", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "772eb323da8cfab86c7d42efb334f118");
        }
        // Unlike setVisibility, this falls back to the stub's own value instead of throwing when
        // the view has been collected.
        if (inflatedView != null) {
            View view = inflatedView.get();
            if (view != null) {
                return view.getVisibility();
            } else {
                return super.getVisibility();
            }
        } else {
            return super.getVisibility();
        }
    }

    public boolean inflated = false;

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // super is not called, so the stub itself never gets the listener. It reaches the inflated
        // view now, or at inflation.
        clickListener = l;
        if (inflated) {
            if (inflatedView != null) {
                View view = inflatedView.get();
                if (view != null) {
                    view.setOnClickListener(clickListener);
                }
            }
        }
    }

    public OnClickListener clickListener = null;

    private View inflateView(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "feb986a9927ee389ac4605c15d4e24be", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "feb986a9927ee389ac4605c15d4e24be");
        }
        final LayoutInflater factory;
        if (layoutInflater != null) {
            factory = layoutInflater;
        } else {
            factory = LayoutInflater.from(getContext());
        }

        // Passing the parent with attachToRoot false lets the root's XML layout params be built by
        // that parent without adding the view to it.
        final View view = factory.inflate(layoutResource, parent, false);
        return view;
    }

    /**
     * Replaces this WMEViewStub in its parent with the given view.
     *
     * @param originalView The inflated view that takes the WMEViewStub's place
     */
    private void replaceWith(View originalView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{originalView, parent}, this, changeQuickRedirect, false, "213c59f094ed6b22d7cd228b82d41195", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{originalView, parent}, this, changeQuickRedirect, false, "213c59f094ed6b22d7cd228b82d41195");
            return;
        }
        // The index is read before removal so the inflated view takes exactly the stub's position.
        final int index = parent.indexOfChild(this);
        parent.removeViewInLayout(this);

        final ViewGroup.LayoutParams layoutParams = originalView.getLayoutParams();
        if (layoutParams != null) {
            parent.addView(originalView, index, layoutParams);
        } else {
            parent.addView(originalView, index);
        }
    }

    /**
     * Needs a ViewGroup parent and a non-zero layoutResource, otherwise it throws. After success
     * the stub has no parent, so a second call throws IllegalStateException.
     */
    public final View inflate2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2efa9f37a7ab09d2980d64b04fdf0641", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2efa9f37a7ab09d2980d64b04fdf0641");
        }
        final ViewParent viewParent = getParent();

        if (viewParent != null && viewParent instanceof ViewGroup) {
            if (layoutResource != 0) {
                final ViewGroup parent = (ViewGroup) viewParent;
                final View view = inflateView(parent);
                replaceWith(view, parent);


                // 保存弱引用
                inflatedView = new WeakReference<>(view);
                // The reference is set before the callbacks run, so a setVisibility call from
                // onInflate reaches the inflated view instead of inflating again.
                inflated = true;

                if (clickListener != null) {
                    view.setOnClickListener(clickListener);
                }

                // 交给子类处理填充出的视图
                onInflate(this, view);


                if (inflateListener != null) {
                    inflateListener.onInflate(this, view);
                }

                return view;
            } else {
                throw new IllegalArgumentException("ViewStub must have a valid layoutResource");
            }
        } else {
            throw new IllegalStateException("ViewStub must have a non-null ViewGroup viewParent");
        }
    }

    public abstract void onInflate(WMEViewStub wmeViewStub, View view);

    public interface OnInflateListener {
        /**
         * Invoked after {@link WMEViewStub#inflate2()} or when WMEViewStub becomes visible.
         *
         * @param wmeViewStub  WMEViewStub whose layout was inflated
         * @param inflated The inflated layout resource
         */
        void onInflate(WMEViewStub wmeViewStub, View inflated);
    }

    /**
     * Specifies the listener to invoke when the view layout is completely
     * inflated.
     *
     * @param inflateListener The listener to invoke.
     */
    public void setOnInflateListener(OnInflateListener inflateListener) {
        this.inflateListener = inflateListener;
    }
}
