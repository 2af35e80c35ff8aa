/*
 * Supplies the custom title area for a Titans title bar. When the bar asks for its content view,
 * it builds a FrameLayout holding one centered, single-line, end-ellipsized TextView, and keeps
 * the latest one in titleView. setTitleImg goes through the bar to that view and hides the text,
 * and setTitleText shows it again. Nearly every method first asks PatchProxy whether a redirect is
 * installed for it and, if so, hands the call over and skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dianping.titans.widget.BaseTitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class TakeoutKNBTitleBar extends BaseTitleBar {
    /**
     * Static hook read by each PatchProxy.isSupport check in the outer class; the nested class has
     * its own field of the same name, so the two are redirected separately.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until createTitleContentView runs; each later call replaces it with a fresh instance,
     * so setTitleImg reaches the content view created most recently.
     */
    private TakeoutKNBTitle titleView;

    public TakeoutKNBTitleBar(final Context context) {
        super(context);
        // Both constructors only call super, so this check has no body of its own to skip.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2cc97402857183e0c687655d9d1fd507", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2cc97402857183e0c687655d9d1fd507", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TakeoutKNBTitleBar(final Context context, final AttributeSet set) {
        super(context, set);
        if (PatchProxy.isSupport(new Object[]{context, set}, this, changeQuickRedirect, false, "de901536ae37910a4e46ce41097dda16", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, set}, this, changeQuickRedirect, false, "de901536ae37910a4e46ce41097dda16", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override
    public final BaseTitleBar.ITitleContent createTitleContentView() {
        Exist.b(Exist.a() ? 1 : 0);
        // When a redirect supplies the content view, titleView is not assigned here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c483ac167b3cf3a2c2e9cb08ecf7c7e", 4611686018427387904L, new Class[0], BaseTitleBar.ITitleContent.class)) {
            return (BaseTitleBar.ITitleContent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c483ac167b3cf3a2c2e9cb08ecf7c7e", new Class[0], BaseTitleBar.ITitleContent.class);
        }
        // The cast below relies on TakeoutKNBTitle implementing ITitleContent.
        this.titleView = new TakeoutKNBTitle(this.getContext());
        return (BaseTitleBar.ITitleContent)this.titleView;
    }

    /**
     * createTitleContentView() must run first. Before that titleView is null and this throws NullPointerException.
     */
    public void setTitleImg(final String s) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "784a5042b1df47e6a7448da0fe945511", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "784a5042b1df47e6a7448da0fe945511", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.titleView.setTitleImg(s);
    }

    /**
     * Title content view whose single TextView carries both the title string and the shown or
     * hidden state that setTitleText and setTitleImg toggle.
     */
    private static class TakeoutKNBTitle extends FrameLayout implements BaseTitleBar.ITitleContent {

        public static ChangeQuickRedirect changeQuickRedirect;
        private View rootView;

        private TextView titleText;

        public TakeoutKNBTitle(final Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "aa15a90a9459f1c593c62aefed456c13", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "aa15a90a9459f1c593c62aefed456c13", new Class[]{Context.class}, Void.TYPE);
                return;
            }
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height sized to the
            // inflated title row.
            this.setLayoutParams(new LayoutParams(-1, -2));
            // With a non-null root, inflate attaches the layout to this view and returns the root,
            // so rootView is this FrameLayout itself and findViewById searches the inflated
            // children.
            this.rootView = LayoutInflater.from(context).inflate(R.layout.takeout_layout_knb_titlebar, this);

            this.titleText = (TextView) this.rootView.findViewById(R.id.knb_title_text);
            // One line, with a trailing ellipsis when the text is wider than the view.
            this.titleText.setSingleLine(true);
            this.titleText.setEllipsize(TextUtils.TruncateAt.END);
            this.titleText.setGravity(Gravity.CENTER);

        }

        @Override
        public void setTitleText(final String text) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "98398ac8f4ffdd270a69b739c3bab12a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "98398ac8f4ffdd270a69b739c3bab12a", new Class[]{String.class}, Void.TYPE);
                return;
            }
            // TextView stores null as empty text, so setTitleText(null) makes getTitleText return
            // an empty string.
            this.titleText.setText((CharSequence)text);
            // Needed because setTitleImg may have set the view to GONE earlier.
            this.titleText.setVisibility(View.VISIBLE);
        }

        @Override
        public void setTitleContentParams(final JSONObject jsonObject) {
        }

        public void setTitleImg(final String s) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "56f33e926a617715a0ff25ff94e99385", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "56f33e926a617715a0ff25ff94e99385", new Class[]{String.class}, Void.TYPE);
                return;
            }
            // Only the visibility changes; the title string stays set, so getTitleText and
            // getCalculatedWidth still report it while the view is GONE.
            this.titleText.setVisibility(View.GONE);
        }

        @Override
        public final String getTitleText() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa54335f89ebc20007491a982c82afe0", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa54335f89ebc20007491a982c82afe0", new Class[0], String.class);
            }
            return this.titleText.getText().toString();
        }

        @Override
        public int getCalculatedWidth() {
            // The unellipsized width of the current text in the current paint, truncated to int.
            return (int) Layout.getDesiredWidth(getTitleText(), this.titleText.getPaint());
        }
    }
}
