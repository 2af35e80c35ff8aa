/*
 * Binds the "RECLinearGradient" component name to RecceLinearGradientView and
 * RecceLinearGradientShadowNode, and applies its properties. For a property update,
 * onUpdateSelfProperty passes the index and BinReader to PropVisitorAcceptIndex.accept with this
 * manager as visitor. The matching visit method then forwards the decoded value to one setter on
 * the view. Every method first calls PatchProxy.isSupport with the shared static
 * changeQuickRedirect. When that returns true, the method's result comes from
 * PatchProxy.accessDispatch and its own body is skipped.
 */
package com.meituan.android.recce.views.linear_gradient;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.base.viewmanager.AbstractRecceBaseViewManager;
import com.meituan.android.recce.views.linear_gradient.props.gens.PropVisitor;
import com.meituan.android.recce.views.linear_gradient.props.gens.PropVisitorAcceptIndex;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecceLinearGradientViewManager extends
        AbstractRecceBaseViewManager<RecceLinearGradientView, RecceLinearGradientShadowNode> implements PropVisitor<RecceLinearGradientView> {
    /**
     * The name returned by getName, so the manager is looked up under this string rather than its
     * Java class name.
     */
    public static final String RECCE_CLASS = "RECLinearGradient";

    /**
     * Shared by every method of this class, and read by each one before its PatchProxy check. It
     * stays null unless something assigns it, since nothing shown writes to it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4918091021264895513L);
    }

    @NonNull
    @Override
    public RecceLinearGradientView createViewInstance(@NonNull RecceContext2 recceContext) {
        // Arguments are packed into an array in parameter order, so the dispatcher receives the
        // same inputs the normal body would use. Each method pairs this array with its own
        // distinct string key.
        Object[] objArr = {recceContext};
        ChangeQuickRedirect changeQuickRedirect = RecceLinearGradientViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6accdf4e57d355d69f132e7d092b6767", 4611686018427387904L)) {
            return (RecceLinearGradientView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6accdf4e57d355d69f132e7d092b6767");
        } else {
            // Each call builds a fresh view bound to the supplied context, and no instance is
            // cached or reused.
            return new RecceLinearGradientView(recceContext);
        }
    }


    @Override
    public RecceLinearGradientShadowNode createShadowNodeInstance() {
        // An empty argument array, because this method takes no parameters.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RecceLinearGradientViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b1b2566d3bb1b25d25f77dbabcb2b011", 4611686018427387904L)) {
            return (RecceLinearGradientShadowNode) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b1b2566d3bb1b25d25f77dbabcb2b011");
        } else {
            // Each call returns a new node, whose type must match the class reported by
            // getShadowNodeClass.
            return new RecceLinearGradientShadowNode();
        }
    }

    @Override
    public Class<RecceLinearGradientShadowNode> getShadowNodeClass() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RecceLinearGradientViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8e0478433d01bac721e1895906276509", 4611686018427387904L)) {
            return (Class<RecceLinearGradientShadowNode>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8e0478433d01bac721e1895906276509");
        } else {
            // Reports the same type that createShadowNodeInstance constructs.
            return RecceLinearGradientShadowNode.class;
        }
    }


    @Override
    public boolean onUpdateSelfProperty(@NonNull View view, int index, BinReader reader) {
        // The int index is boxed as an Integer so it fits the Object array passed to the patch
        // check.
        Object[] objArr = {view, new Integer(index), reader};
        ChangeQuickRedirect changeQuickRedirect = RecceLinearGradientViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2ef5146ad4e79be9e59c278235296d25", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2ef5146ad4e79be9e59c278235296d25")).booleanValue();
        } else {
            // accept selects a visit method below by index, reads its value from reader, and calls
            // it with this view. Its boolean is returned unchanged to the caller.
            return PropVisitorAcceptIndex.accept(index, view, reader, this);
        }
    }

    // A. PROPS ==========================================================================================

    @Override
    public void visitColors(RecceLinearGradientView view, int[] colors) {
        Object[] objArr = {view, colors};
        ChangeQuickRedirect changeQuickRedirect = RecceLinearGradientViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "487802b4e828d98db4ace3f4735767aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "487802b4e828d98db4ace3f4735767aa");
        } else if (view != null) {
            // The color array goes to the view as received, and nothing here checks its length or
            // contents.
            view.setColors(colors);
        }
    }

    @Override
    public void visitStartPoint(RecceLinearGradientView view, double[] ary) {
        Object[] objArr = {view, ary};
        ChangeQuickRedirect changeQuickRedirect = RecceLinearGradientViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2615cf1c82f240358f9d7a4f31f7371a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2615cf1c82f240358f9d7a4f31f7371a");
        } else if (view != null) {
            // The start point array is forwarded as is, with no check on how many coordinates it
            // holds.
            view.setStart(ary);
        }
    }

    @Override
    public void visitEndPoint(RecceLinearGradientView view, double[] ary) {
        Object[] objArr = {view, ary};
        ChangeQuickRedirect changeQuickRedirect = RecceLinearGradientViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e005d830ea286d1c676427cef94b4b24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e005d830ea286d1c676427cef94b4b24");
        } else if (view != null) {
            // Handled the same way as the start point, through the view's setEnd setter.
            view.setEnd(ary);
        }
    }

    @Override
    public void visitLocations(RecceLinearGradientView view, double[] ary) {
        Object[] objArr = {view, ary};
        ChangeQuickRedirect changeQuickRedirect = RecceLinearGradientViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d6e3ec25070c272f9a27ea8b3adcdbab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d6e3ec25070c272f9a27ea8b3adcdbab");
        } else if (view != null) {
            // The locations array is passed through unchanged, and nothing here compares its
            // length with the colors array.
            view.setLocations(ary);
        }
    }

    @Override
    public void visitUseAngle(RecceLinearGradientView view, boolean value) {
        // The boolean is boxed as a Byte for the argument array: true becomes 1 and false becomes
        // 0. The view itself still receives the original boolean.
        Object[] objArr = {view, new Byte(value ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = RecceLinearGradientViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c2d0eea392ceeb5634caebcfe2023edf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c2d0eea392ceeb5634caebcfe2023edf");
        } else if (view != null) {
            // Only the flag is stored here, and how the view chooses between angle and start/end
            // points is decided inside the view.
            view.setUseAngle(value);
        }
    }

    @Override
    public void visitAngleCenter(RecceLinearGradientView view, double[] ary) {
        Object[] objArr = {view, ary};
        ChangeQuickRedirect changeQuickRedirect = RecceLinearGradientViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5f2dbe51cca8facb160686588c4c9ac2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5f2dbe51cca8facb160686588c4c9ac2");
        } else if (view != null) {
            // The center array is forwarded without any length or range check.
            view.setAngleCenter(ary);
        }
    }

    @Override
    public void visitAngle(RecceLinearGradientView view, double value) {
        // The primitive double is boxed so it can travel in the Object array, while the unboxed
        // value goes to setAngle.
        Object[] objArr = {view, new Double(value)};
        ChangeQuickRedirect changeQuickRedirect = RecceLinearGradientViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "efa58c4ea74e004a92e00679ce5ce727", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "efa58c4ea74e004a92e00679ce5ce727");
        } else if (view != null) {
            // The value is passed through unchanged, with no normalisation or clamping of the
            // angle here.
            view.setAngle(value);
        }
    }

    @NonNull
    @Override
    public String getName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RecceLinearGradientViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a5a965f843f574b30779519e221bfad0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a5a965f843f574b30779519e221bfad0");
        } else {
            // Returns RECCE_CLASS, so changing that constant changes the name this manager
            // registers under.
            return RECCE_CLASS;
        }
    }
}
