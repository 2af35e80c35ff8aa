/*
 * A settings row showing a name label and an on/off image switch. Both constructors set default
 * fields and then call init, which inflates the layout, reads the name attribute and attaches the
 * switch's click handler. The row keeps an int status, and refresh redraws the switch image from
 * it. A tap asks the SwitchListener to apply the flipped value, then flips status and redraws;
 * when switching is not allowed, the listener gets onSwitchError and nothing changes. Methods that
 * check PatchProxy first dispatch there when it reports support and skip their own body.
 */
package com.meituan.banma.errand.quickpublish.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.banma.errand.quickpublish.utility.OrderTextUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MsgSettingItemView extends RelativeLayout {

    public static ChangeQuickRedirect redirect;
    /**
     * Only 1 counts as on. refresh shows the off image for any other value, and invert maps 1 to 0
     * and anything else to 1.
     */
    public static final int STATE_ON = 1;

    private TextView nameView;
    private ImageView pushSwitch;
    /**
     * Never read by the row itself; it is handed back unchanged in onSwitch so one listener can
     * tell rows apart.
     */
    private int type;
    private SwitchListener switchListener;
    private int layoutId;
    /**
     * Starts as STATE_ON in both constructors, so a row shows the on image until setStatus says
     * otherwise.
     */
    private int status;
    private int switchOnRes;
    private int switchOffRes;

    static {
        com.meituan.android.paladin.b.a("81c907dd227d143f1dc313cb5b6059ad");
    }

    public MsgSettingItemView(Context context) {
        super(context);
        // A dispatched call returns before any field is set, so layoutId and the image ids stay 0
        // and init never runs.
        if (PatchProxy.isSupport(new Object[]{context}, this, redirect, false, "ae89a4b6e6a3bdebf93c12e209efec27", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, redirect, false, "ae89a4b6e6a3bdebf93c12e209efec27");
            return;
        }
        // These fields must be set before init, because init inflates layoutId and its refresh
        // call reads status and switchOnRes.
        layoutId = com.meituan.android.paladin.b.a(R.layout.errand_qp_item_push_setting);
        status = STATE_ON;
        switchOnRes = com.meituan.android.paladin.b.a(R.drawable.errand_qp_switch_on);
        switchOffRes = com.meituan.android.paladin.b.a(R.drawable.errand_qp_switch_off);
        init(context, null);
    }

    public MsgSettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, redirect, false, "2e4ebb9ab36fad6e9f71256dda75aab5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, redirect, false, "2e4ebb9ab36fad6e9f71256dda75aab5");
            return;
        }
        layoutId = com.meituan.android.paladin.b.a(R.layout.errand_qp_item_push_setting);
        status = STATE_ON;
        switchOnRes = com.meituan.android.paladin.b.a(R.drawable.errand_qp_switch_on);
        switchOffRes = com.meituan.android.paladin.b.a(R.drawable.errand_qp_switch_off);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, redirect, false, "04c12288057a2d5d54826d8a05184c47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, redirect, false, "04c12288057a2d5d54826d8a05184c47");
            return;
        }
        // Inflating with this as root attaches the layout's views as children, which is why the
        // findViewById calls just after can find them.
        LayoutInflater.from(getContext()).inflate(layoutId, this);
        nameView = (TextView) findViewById(R.id.setting_item_name);
        pushSwitch = (ImageView) findViewById(R.id.push_switch);

        // attrs is null when built from code through the one-argument constructor; the label then
        // keeps whatever text the layout gives it.
        if (attrs != null) {
            // The attribute array holds only msg_name, so index 0 reads that value; recycle
            // returns the TypedArray once it has been read.
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.msg_name});
            String name = ta.getString(0);
            nameView.setText(name);
            ta.recycle();
        }

        // Draws the initial image from the default status before any tap can happen.
        refresh();
        pushSwitch.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, redirect, false, "8fc0fbd0d2e37796aa2f49ace14e3e72", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, redirect, false, "8fc0fbd0d2e37796aa2f49ace14e3e72");
                    return;
                }
                // With no listener set, a tap does nothing at all: status stays the same and the
                // image is not redrawn.
                if (switchListener != null) {
                    if (OrderTextUtils.isSwitchAllowed()) {
                        // The listener is told the new value before the row changes. Example:
                        // status 1 sends onSwitch(type, 0), then status becomes 0 and the off
                        // image is shown. If onSwitch throws, status is left as it was.
                        switchListener.onSwitch(type, invert(status));
                        status = invert(status);
                        refresh();
                    } else {
                        // Reached when OrderTextUtils.isSwitchAllowed returns false; status and
                        // image stay unchanged.
                        switchListener.onSwitchError();
                    }
                }
            }
        });
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "1e48b7137f7dc7c807b8d94c501f1e8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "1e48b7137f7dc7c807b8d94c501f1e8e");
        } else if (status == STATE_ON) {
            showOn();
        } else {
            showOff();
        }
    }

    private void showOn() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "14d3b0b35b27ebe575f6739d476c03ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "14d3b0b35b27ebe575f6739d476c03ab");
        } else {
            pushSwitch.setImageResource(switchOnRes);
        }
    }

    private void showOff() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "a47360d27bf9f409b8f5dd957f30adc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "a47360d27bf9f409b8f5dd957f30adc0");
        } else {
            pushSwitch.setImageResource(switchOffRes);
        }
    }

    /**
     * Only stores the ids. The image is not redrawn until the next refresh, from setStatus or a
     * tap.
     */
    public void setImageResourceId(int onRes, int offRes) {
        this.switchOnRes = onRes;
        this.switchOffRes = offRes;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets the state and redraws at once without calling the listener, so it suits showing a value
     * loaded from elsewhere.
     */
    public void setStatus(int status) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(status)}, this, redirect, false, "e4f1e95cfa0745a064dbe6e7ff387b52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(status)}, this, redirect, false, "e4f1e95cfa0745a064dbe6e7ff387b52");
            return;
        }

        this.status = status;
        refresh();
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    private int invert(int status) {
        return status == STATE_ON ? 0 : 1;
    }

    public interface SwitchListener {
        void onSwitch(int type, int value);

        void onSwitchError();
    }
}
