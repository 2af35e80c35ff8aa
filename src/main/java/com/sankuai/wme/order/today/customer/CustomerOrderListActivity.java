/*
 * Opens a customer's order list. The customer id arrives as a long intent extra under
 * KEY_CUSTOMER_ID, is stored in mIMCustomerID and logged. It is then copied under the same key
 * into the arguments of a new CustomerOrderListFragment, which replaces the content of
 * R.id.fragment_content. onCreate reads the id before calling setContentFragment, because the
 * arguments are built from the field.
 */
package com.sankuai.wme.order.today.customer;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.utils.LogUtils;

public class CustomerOrderListActivity extends BaseTitleBackActivity {

    private static final String TAG = "CustomerOrderListActivity";

    /**
     * Same key for the intent extra and the fragment argument, so callers must put a long under
     * it.
     */
    public static final String KEY_CUSTOMER_ID = "mIMCustomerID";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * -1 when the intent carried no id; see onCreate.
     */
    private long mIMCustomerID;

    static {
        b.a("9da7a5a94e123121f90ceed605c522b6");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f5f0c785af5eca7b1bf11608f5082901", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f5f0c785af5eca7b1bf11608f5082901");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(b.a(R.layout.activity_customer_list));
        // getLongExtra yields -1 when the extra is absent, and that -1 is passed on unchanged to
        // the fragment.
        this.mIMCustomerID = getIntent().getLongExtra(KEY_CUSTOMER_ID, -1);
        LogUtils.log(TAG, "mIMCustomerID: " + mIMCustomerID);
        setContentFragment();
    }

    private void setContentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7dc510c18cbbb17cc0a5b66599836c4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7dc510c18cbbb17cc0a5b66599836c4a");
            return;
        }
        Bundle args = new Bundle();
        args.putLong(KEY_CUSTOMER_ID, this.mIMCustomerID);
        CustomerOrderListFragment fragment = new CustomerOrderListFragment();
        fragment.setArguments(args);
        // replace discards any fragment already in the container, and commitAllowingStateLoss
        // commits even after state was saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_content, fragment)
                .commitAllowingStateLoss();
    }
}
