/*
 * Renders a StackViewImpl from the container core bindings as a RelativeLayout. It maps the core
 * gravity to an Android gravity. It then adds one child view for each child handle, each created
 * by ContainerViewFactory and sized to fill this layout.
 */
package com.meituan.android.mtb.container.uniffi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.meituan.android.mtb.container.activity.ActivityHost;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import uniffi.mtb_container_recce_core.ObjectHandle;
import uniffi.mtb_container_recce_core.StackViewImpl;

public class MTBContainerStackView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6461301372415894952L);
    }

    public MTBContainerStackView(Context context) {
        super(context);
    }

    public MTBContainerStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MTBContainerStackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private MTBContainerStackView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void render(ActivityHost host, StackViewImpl properties) {
        Object[] objArr = {host, properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "153ad3f37f8bf5dec9c39e170be9bf3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "153ad3f37f8bf5dec9c39e170be9bf3b");
            return;
        }
        // LEFT and RIGHT map to START and END, so they follow the layout direction. A gravity
        // outside the five cases leaves the current gravity unchanged.
        switch (properties.getGravity()) {
            case CENTER:
                setGravity(Gravity.CENTER);
                break;
            case LEFT:
                setGravity(Gravity.START);
                break;
            case RIGHT:
                setGravity(Gravity.END);
                break;
            case TOP:
                setGravity(Gravity.TOP);
                break;
            case BOTTOM:
                setGravity(Gravity.BOTTOM);
                break;
        }
        List<ObjectHandle> children = properties.getChildren();
        // A null or empty child list adds nothing. Existing children are never removed, so a
        // second render call appends another set.
        if (children != null && children.size() > 0) {
            for (ObjectHandle childProperty : children) {
                // Both sizes are -1, which is MATCH_PARENT, and no placement rules are set. Every
                // child therefore fills the layout, and later children are drawn over earlier
                // ones.
                addView(ContainerViewFactory.create(host, childProperty), new RelativeLayout.LayoutParams(-1, -1));
            }
        }
    }
}
