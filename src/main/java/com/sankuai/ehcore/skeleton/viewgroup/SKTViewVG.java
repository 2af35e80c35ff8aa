/*
 * A RelativeLayout container that fills its parent, draws through a hardware layer and forwards
 * redraw requests to one listener. A caller sets the listener with setInvalidateListener and later
 * calls notifyInvalidate, which passes the request straight to it.
 */
package com.sankuai.ehcore.skeleton.viewgroup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SKTViewVG extends RelativeLayout {

	public static ChangeQuickRedirect patchRedirect;

	static {
		com.meituan.android.paladin.b.a("d6680642b0ad9cad81e902689f960cda");
	}

    private InvalidateListener invalidateListener;

    public SKTViewVG(@NonNull Context context) {
		super(context);
		if (!PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "f829be509128a7cb9cd490d8d7fddb80", 6917529027641081856L)) {
			setLayerType(LAYER_TYPE_HARDWARE, null);
			// The parameters are set in the constructor, so the container asks to match its
			// parent's width and height from the start.
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			setLayoutParams(lp);
		} else {
			PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "f829be509128a7cb9cd490d8d7fddb80");
		}
    }

    public void setInvalidateListener(InvalidateListener listener) {
        invalidateListener = listener;
    }

    /**
     * Notifies the invalidate listener.
     */
    public final void notifyInvalidate() {
		if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fc1b95eb546e67cb6d9ae4c6dbfee182", 4611686018427387904L)) {
			// setInvalidateListener must already have been called with a non-null listener,
			// because this line uses it directly.
			invalidateListener.onInvalidate();
		} else {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fc1b95eb546e67cb6d9ae4c6dbfee182");
		}
    }

    /**
     * Invalidate notifier.
     */
    public interface InvalidateListener {
        /**
         * Called when the view group asks for a redraw.
         */
        void onInvalidate();
    }
}
