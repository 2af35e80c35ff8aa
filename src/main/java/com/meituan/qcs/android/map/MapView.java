/*
 * Map view whose actual map comes from MapViewFactory.newMapView. It overrides AbstractMapView's
 * createMapView hook, which returns the view paired with its MapViewProvider. Each constructor
 * only forwards its arguments to the matching AbstractMapView constructor. TextureMapView differs
 * from this class only in the factory method it calls. Every member checks PatchProxy and
 * dispatches to a registered replacement when there is one.
 */
package com.meituan.qcs.android.map;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.qcs.android.map.interfaces.MapViewProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MapView extends AbstractMapView {
    /**
     * Static hook shared by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("dcff8392979b2e639d53d44fa2ee6d70");
    }

    public MapView(@NonNull Context context) {
        // Java requires the super call first, so the base constructor has already run before the
        // PatchProxy check. A dispatch here can skip only the empty remainder of the constructor.
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3dd3337c716b917bb02dc009add42f4e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3dd3337c716b917bb02dc009add42f4e");
            return;
        }
    }

    private MapView(@NonNull Context context, int i) {
        // Private, so only code inside this class can create a view this way. The int goes to
        // AbstractMapView unchanged.
        super(context, i);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "4edbf1354c1941fb7df760795ff76b56", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "4edbf1354c1941fb7df760795ff76b56");
            return;
        }
    }

    @SuppressWarnings("unused")
    public MapView(@NonNull Context context, int i, Platform type) {
        // Lets the caller choose a Platform, which is forwarded to the base constructor together
        // with the int.
        super(context, i, type);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(i), type}, this, changeQuickRedirect, false, "09c48ed61f7e256779b1ea515aa107e9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(i), type}, this, changeQuickRedirect, false, "09c48ed61f7e256779b1ea515aa107e9");
            return;
        }
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The (Context, AttributeSet) signature is the one Android uses when inflating a view from
        // XML layout.
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8182802ec3692f4fd384906abe3997e1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8182802ec3692f4fd384906abe3997e1");
            return;
        }
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs, int i) {
        // Inflation constructor that also takes a default style attribute. All three arguments
        // reach AbstractMapView as given.
        super(context, attrs, i);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(i)}, this, changeQuickRedirect, false, "86bac02807158ddb80efee4e6f4afaea", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(i)}, this, changeQuickRedirect, false, "86bac02807158ddb80efee4e6f4afaea");
            return;
        }
    }

    @Override
    public final Pair<? extends View, MapViewProvider> createMapView(Context context, AttributeSet attrs, int defId){
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defId)}, this, changeQuickRedirect, false, "8e9a716f50ac617af5315dff13a34bb9", 4611686018427387904L)) {
            return (Pair) PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defId)}, this, changeQuickRedirect, false, "8e9a716f50ac617af5315dff13a34bb9");
        }
        // The factory receives the same arguments unchanged. Because this method is final,
        // subclasses cannot swap in a different map view. A PatchProxy replacement's result is
        // cast to Pair without a type check.
        return MapViewFactory.newMapView(context, attrs, defId);
    }
}
