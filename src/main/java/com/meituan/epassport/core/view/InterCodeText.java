/*
 * A drop-down picker field whose list is filled from the constant BizConstants.COUNTRY_ARRAY. A
 * tap on the field body or on its right-hand icon opens that list through showDropDownExternal
 * from PopWindowInputText. All setup happens in the overridden init, which runs the base init and
 * then attaches the data and both listeners. The two tap paths end in the same call, so they
 * behave the same.
 */
package com.meituan.epassport.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.epassport.constants.BizConstants;
import com.meituan.epassport.core.view.basis.BasicInputText;
import com.meituan.epassport.core.view.basis.PopWindowInputText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;

/**
 * 有关于国际化区号的输入
 */
public class InterCodeText extends PopWindowInputText {

    /**
     * As in the other views, a PatchProxy redirect reported by isSupport replaces a method's body.
     * The constructors still run their super calls first.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("94f60d77a72e94359851fac69e6a64a4");
    }

    public InterCodeText(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "982feedb8aa5f072721b3bb69fac82da", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "982feedb8aa5f072721b3bb69fac82da");
        }
    }

    public InterCodeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "dd269e7d0d644fc9e4eee43f53f99985", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "dd269e7d0d644fc9e4eee43f53f99985");
        }
    }

    public InterCodeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "5f7cf7caf1d6525416c15d89fde62886", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "5f7cf7caf1d6525416c15d89fde62886");
        }
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "307108c7a7367c1b5a21b761e0f8f57e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "307108c7a7367c1b5a21b761e0f8f57e");
            return;
        }
        super.init();
        // Arrays.asList wraps the shared array without copying it and gives a fixed-size list. Any
        // attempt to add or remove entries through this list throws, and writes to the array show
        // up in the list.
        attachDataSource(Arrays.asList(BizConstants.COUNTRY_ARRAY));
        initListener();
        // The right-hand icon is wired to the same drop-down as the field body, so a tap on either
        // opens the country list.
        setOnRightCompoundDrawableListen(new BasicInputText.OnRightCompoundDrawableListen() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View value) {
                if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "2e2bcc629c8f2e7f8e83d33c5db99993", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "2e2bcc629c8f2e7f8e83d33c5db99993");
                    return;
                }
                onDropDownIconClick(value);
            }
        });

    }

    /**
     * Called by the right-icon listener set in init. It is package-private and final, so no
     * subclass can change what the icon tap does.
     */
    final void onDropDownIconClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "55941e07e55be0b6102bc855129fea4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "55941e07e55be0b6102bc855129fea4e");
            return;
        }
        showDropDownExternal();
    }

    private void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "400346f07b6c389b3f036ef0b0ba2773", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "400346f07b6c389b3f036ef0b0ba2773");
            return;
        }
        // A View keeps one click listener, so a later setOnClickListener from outside this class
        // replaces this one and the body tap stops opening the list.
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3db951df2d0a0f26d83ebe29a9c07dc5", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3db951df2d0a0f26d83ebe29a9c07dc5");
                    return;
                }
                onCodeTextClick(v);
            }
        });
    }

    /**
     * Body-tap counterpart of onDropDownIconClick. Both end in showDropDownExternal, so a change
     * meant for both taps has to be made in each.
     */
    final void onCodeTextClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e2035d70bdadd9fc296fdac2e38ada5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e2035d70bdadd9fc296fdac2e38ada5f");
            return;
        }
        showDropDownExternal();
    }
}
