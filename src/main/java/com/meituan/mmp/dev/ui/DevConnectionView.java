/*
 * A floating status panel for a development connection. A colored circle and a label show
 * connected (green), connecting (yellow) or failed (red), and a collapsible section holds one
 * optional function button. The expand and fold buttons share one listener that flips the expanded
 * flag and swaps visibility, so expandButton and hiddenView are never both visible after a click.
 * Status changes are posted to the view's queue, so the label, color and animation change together
 * on the UI thread. The circle blinks from attachment and in the connected and connecting states,
 * and stops in the failed state.
 */
package com.meituan.mmp.dev.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class DevConnectionView extends FloatView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("6fa16293593fce716d138e85650185ce");
    }

    private ImageView statusCircle;
    private TextView functionButton;
    private TextView statusText;
    /**
     * The circle's own background drawable; recoloring it changes the status color without
     * replacing the drawable.
     */
    private GradientDrawable statusCircleBackground;
    /**
     * Starts false, so the first click on either button expands the hidden section.
     */
    private boolean expanded;
    private LinearLayout hiddenView;
    private TextView expandButton;

    public DevConnectionView(Context context) {
        super(context);
        Object[] args = {context};
        ChangeQuickRedirect redirect = DevConnectionView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e36b1ee459985750d762d3d5977ed9d9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e36b1ee459985750d762d3d5977ed9d9");
            return;
        }
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.mmp_dev_connection_view), this);

        statusCircle = (ImageView) findViewById(R.id.status_circle);
        // Requires the layout to give status_circle a GradientDrawable background; any other
        // drawable makes this cast throw ClassCastException.
        statusCircleBackground = (GradientDrawable) statusCircle.getBackground();
        statusText = (TextView) findViewById(R.id.status_text);
        expandButton = (TextView) findViewById(R.id.expand_button);
        // Only needed to register the shared listener, so it stays a local rather than a field.
        TextView foldButton = (TextView) findViewById(R.id.fold_button);
        functionButton = (TextView) findViewById(R.id.function_button);
        hiddenView = (LinearLayout) findViewById(R.id.hided_view);
        // The function button starts hidden and disabled until a caller enables it.
        setFunctionButtonEnable(false);
        expanded = false;
        View.OnClickListener expandClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                Object[] clickArgs = {view};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "19760908d595f857a39654194d723675", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "19760908d595f857a39654194d723675");
                    return;
                }
                // Example: from collapsed, a tap on expand sets expanded to true, shows hiddenView
                // and hides expandButton; a tap on fold then reverses both.
                expanded = !expanded;
                hiddenView.setVisibility(expanded ? VISIBLE : GONE);
                expandButton.setVisibility(!expanded ? VISIBLE : GONE);
            }
        };
        expandButton.setOnClickListener(expandClickListener);
        foldButton.setOnClickListener(expandClickListener);
        setBackgroundColor(Color.BLACK);
        setAlpha(0.85f);
    }

    public void setFunctionButtonText(String str) {
        Object[] args = {str};
        ChangeQuickRedirect redirect = DevConnectionView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8ba3e4c27522c72be18301c4c36a6b14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8ba3e4c27522c72be18301c4c36a6b14");
            return;
        }
        functionButton.setText(str);
    }

    /**
     * Same as the string overload but takes a string resource id.
     */
    public void setFunctionButtonText(int res) {
        Object[] args = {new Integer(res)};
        ChangeQuickRedirect redirect = DevConnectionView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "72c213f538cdf12ff68a38bac183c515", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "72c213f538cdf12ff68a38bac183c515");
            return;
        }
        functionButton.setText(res);
    }

    /**
     * Visibility and enabled state move together; GONE also frees the button's space in the
     * layout.
     */
    public void setFunctionButtonEnable(boolean enable) {
        Object[] args = {new Byte(enable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = DevConnectionView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "75b1a5c988c789134940f03934cf3478", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "75b1a5c988c789134940f03934cf3478");
            return;
        }
        functionButton.setVisibility(enable ? VISIBLE : GONE);
        functionButton.setEnabled(enable);
    }

    /**
     * Replaces any earlier listener on the function button; passing null clears it.
     */
    public void setFunctionButtonOnClickListener(View.OnClickListener listener) {
        Object[] args = {listener};
        ChangeQuickRedirect redirect = DevConnectionView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6f517593b3ca61b7ceba73e24e8cd52c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6f517593b3ca61b7ceba73e24e8cd52c");
            return;
        }
        functionButton.setOnClickListener(listener);
    }

    @Override
    public void onAttachedToWindow() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = DevConnectionView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "16ebee163c33fdc4f4a1974b75494b48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "16ebee163c33fdc4f4a1974b75494b48");
            return;
        }
        // The blink is restarted on every attach, including when FloatView.attachToActivity moves
        // the panel to another activity.
        super.onAttachedToWindow();
        startBlinkAnimation();
    }

    private void startBlinkAnimation() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = DevConnectionView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9996f01832364b11a744717da6d3ab69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9996f01832364b11a744717da6d3ab69");
            return;
        }
        // Alpha fades from 1 to 0 over 1000 ms, then REVERSE plays it back to 1, forever, so one
        // full blink takes 2 seconds.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        // startAnimation replaces any animation already set on the circle, so repeated calls do
        // not stack blinks.
        statusCircle.startAnimation(alphaAnimation);
    }

    private void showConnected() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = DevConnectionView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b91962644a077a8e5c57be60c3f549fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b91962644a077a8e5c57be60c3f549fa");
            return;
        }
        // Posting makes the update run on the UI thread whatever thread calls this, and keeps
        // updates in the order they were requested.
        post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                Object[] runArgs = new Object[0];
                ChangeQuickRedirect runRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(runArgs, this, runRedirect, false, "5071be1f92267ee5f120ecdfcc771fa5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(runArgs, this, runRedirect, false, "5071be1f92267ee5f120ecdfcc771fa5");
                    return;
                }
                statusText.setText(R.string.mmp_dev_status_connected);
                statusCircleBackground.setColor(Color.GREEN);
                startBlinkAnimation();
            }
        });
    }

    private void showConnecting() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = DevConnectionView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d0aad3c8f1b22b559d8693f84aca17fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d0aad3c8f1b22b559d8693f84aca17fa");
            return;
        }
        post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                Object[] runArgs = new Object[0];
                ChangeQuickRedirect runRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(runArgs, this, runRedirect, false, "eca7976d9ece01a1e998fab693c408d8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(runArgs, this, runRedirect, false, "eca7976d9ece01a1e998fab693c408d8");
                    return;
                }
                statusText.setText(R.string.mmp_dev_status_connecting);
                statusCircleBackground.setColor(Color.YELLOW);
                startBlinkAnimation();
            }
        });
    }

    /**
     * Public, unlike the connected and connecting setters; like them it posts its update instead
     * of changing the views directly.
     */
    public final void showConnectFailed() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = DevConnectionView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "46279bc25c3f4c4a36b36ea203583608", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "46279bc25c3f4c4a36b36ea203583608");
            return;
        }
        post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                Object[] runArgs = new Object[0];
                ChangeQuickRedirect runRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(runArgs, this, runRedirect, false, "300d4195ae274d82f1394d476eedf191", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(runArgs, this, runRedirect, false, "300d4195ae274d82f1394d476eedf191");
                    return;
                }
                statusText.setText(R.string.mmp_dev_status_connect_failed);
                statusCircleBackground.setColor(Color.RED);
                // Clearing instead of restarting the animation leaves a steady red circle, which
                // sets failure apart from the blinking states.
                statusCircle.clearAnimation();
            }
        });
    }
}
