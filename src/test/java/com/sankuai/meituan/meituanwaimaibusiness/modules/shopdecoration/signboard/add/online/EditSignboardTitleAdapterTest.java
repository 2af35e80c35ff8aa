package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardTemplateVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The signboard title editor's rows, each reporting its edits by its own position. */
@RunWith(RobolectricTestRunner.class)
public class EditSignboardTitleAdapterTest {

    // Guards that a focused row rebound to another item reports edits for the new item only.
    @Test
    public void aFocusedRowReboundToAnotherItemReportsThatItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditSignboardTitleAdapter adapter = new EditSignboardTitleAdapter(activity);
        adapter.replaceItems(Arrays.asList(config("aa"), config("bb")));
        final List<String> reported = new ArrayList<>();
        adapter.setTextChangeListener(new EditSignboardTitleAdapter.TextChangeListener() {
            @Override
            public void onTextChange(String text, boolean outOfLimit, int position) {
                reported.add(text + "@" + position);
            }
        });
        EditSignboardTitleAdapter.EditViewHolder holder =
                (EditSignboardTitleAdapter.EditViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        activity.setContentView(holder.itemView);
        adapter.onBindViewHolder(holder, 0);
        holder.mItemEditTxt.requestFocus();

        adapter.onBindViewHolder(holder, 1);
        holder.mItemEditTxt.setText("cc");

        assertEquals(Arrays.asList("cc@1"), reported);
    }

    private static SignboardTemplateVo.DisplayConfigBean config(String text) {
        return new Gson().fromJson("{\"cw\":\"" + text + "\",\"wn_ll\":1,\"wn_ul\":10}",
                SignboardTemplateVo.DisplayConfigBean.class);
    }
}
