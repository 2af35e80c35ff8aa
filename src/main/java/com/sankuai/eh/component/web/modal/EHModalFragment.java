package com.sankuai.eh.component.web.modal;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.Animation;

/**
 * The fragment that holds a modal web page. Only what its callers use is here: running an
 * enter/exit animation on its view (FragmentAnimationRunnable).
 */
public class EHModalFragment extends Fragment {

    /** Starts the animation on the fragment's view; nothing happens while the view is not created. */
    public static void applyAnimation(EHModalFragment fragment, Animation animation) {
        View view = fragment.getView();
        if (view != null) {
            view.startAnimation(animation);
        }
    }
}
