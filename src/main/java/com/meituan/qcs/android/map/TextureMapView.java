/*
 * Texture-based counterpart of MapView: an AbstractMapView whose map comes from
 * MapViewFactory.newTextureMapView. The overridden createMapView returns that view paired with its
 * MapViewProvider. The constructors only forward their arguments to AbstractMapView. Apart from
 * the factory call, the structure matches MapView member for member, and each member checks
 * PatchProxy first and dispatches to a registered replacement if one exists.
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

public class TextureMapView extends AbstractMapView {
    /**
     * Static hook read by every PatchProxy check in this class. It is separate from MapView's
     * hook, so each class is redirected on its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("cdece616d775268646d720982a5a359a");
    }

    public TextureMapView(@NonNull Context context) {
        // The base constructor runs before the PatchProxy check, as Java requires. A dispatch
        // therefore cannot prevent base construction, only the empty tail.
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3870d8c0938995a70bf996a08ca377c3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3870d8c0938995a70bf996a08ca377c3");
            return;
        }
    }

    private TextureMapView(@NonNull Context context, int i) {
        // Private constructor reachable only from within this class; the int is passed to
        // AbstractMapView unchanged.
        super(context, i);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "747bc8f16f4a9df2987f77ef594cdd07", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "747bc8f16f4a9df2987f77ef594cdd07");
            return;
        }
    }

    @SuppressWarnings("unused")
    public TextureMapView(@NonNull Context context, int i, Platform type) {
        // Forwards a caller-chosen Platform along with the int to the base constructor.
        super(context, i, type);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(i), type}, this, changeQuickRedirect, false, "b6bee27811655eeb37a8c21088297329", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(i), type}, this, changeQuickRedirect, false, "b6bee27811655eeb37a8c21088297329");
            return;
        }
    }

    public TextureMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Standard Android inflation signature, used when the view is declared in an XML layout.
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e8b3136e0128a2b7048fb273d5c1f35a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e8b3136e0128a2b7048fb273d5c1f35a");
            return;
        }
    }

    public TextureMapView(@NonNull Context context, @Nullable AttributeSet attrs, int i) {
        // Inflation constructor with a default style attribute; context, attributes and that int
        // all go to AbstractMapView as given.
        super(context, attrs, i);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(i)}, this, changeQuickRedirect, false, "ef48816afdb845cecbe4f76950a11058", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(i)}, this, changeQuickRedirect, false, "ef48816afdb845cecbe4f76950a11058");
            return;
        }
    }

    @Override
    public final Pair<? extends View, MapViewProvider> createMapView(Context context, AttributeSet attrs, int i) {
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(i)}, this, changeQuickRedirect, false, "1a3f7bf170beba71bb1f7f83cf76d407", 4611686018427387904L)) {
            return (Pair) PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(i)}, this, changeQuickRedirect, false, "1a3f7bf170beba71bb1f7f83cf76d407");
        }
        // The only behavioural difference from MapView: the view comes from newTextureMapView with
        // the same three arguments. The method is final, and a PatchProxy replacement's result is
        // cast to Pair unchecked.
        return MapViewFactory.newTextureMapView(context, attrs, i);
    }
}
