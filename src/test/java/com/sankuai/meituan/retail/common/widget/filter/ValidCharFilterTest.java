package com.sankuai.meituan.retail.common.widget.filter;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.clearedit.ClearEditText;
import com.sankuai.meituan.retail.view.RetailDialogs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The name field of the edit-name dialog, which refuses characters outside its list. */
@RunWith(RobolectricTestRunner.class)
public class ValidCharFilterTest {

    @Test
    public void theCharacterAfterARefusedOneIsKept() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RetailDialogs.showEditNameDialog(activity, "", "Name", 30, null);
        EditText name = ((ClearEditText) ShadowDialog.getLatestDialog().findViewById(R.id.clearView)).getEditText();
        // "a?bc" is pasted; '?' is not allowed.
        name.getText().append("a?bc");
        assertEquals("abc", name.getText().toString());
    }
}
