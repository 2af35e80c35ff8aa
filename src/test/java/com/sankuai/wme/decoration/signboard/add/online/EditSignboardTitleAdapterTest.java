package com.sankuai.wme.decoration.signboard.add.online;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.sankuai.wme.decoration.signboard.add.online.model.SignboardTemplateVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The signboard title editor's rows, each limited to its own item's length. */
@RunWith(RobolectricTestRunner.class)
public class EditSignboardTitleAdapterTest {

    // Guards that a row rebound to a longer item drops the shorter item's length limit.
    @Test
    public void aRowReboundToALongerItemTakesThatItemsLengthLimit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditSignboardTitleAdapter adapter = new EditSignboardTitleAdapter(activity);
        adapter.setItems(Arrays.asList(config(1), config(10)));
        EditSignboardTitleAdapter.EditViewHolder holder =
                (EditSignboardTitleAdapter.EditViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);

        adapter.onBindViewHolder(holder, 1);
        holder.mItemEditTxt.setText("abcdef");

        assertEquals("abcdef", holder.mItemEditTxt.getText().toString());
    }

    private static SignboardTemplateVo.DisplayConfigBean config(int maxWords) {
        return new Gson().fromJson("{\"cw\":\"\",\"wn_ll\":1,\"wn_ul\":" + maxWords + "}",
                SignboardTemplateVo.DisplayConfigBean.class);
    }
}
