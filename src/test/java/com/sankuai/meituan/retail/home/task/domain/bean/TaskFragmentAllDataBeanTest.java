package com.sankuai.meituan.retail.home.task.domain.bean;

import static org.junit.Assert.assertEquals;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.task.CombineAllFunc;
import com.sankuai.meituan.retail.home.task.MonitorErrorAltFunc;
import com.sankuai.meituan.retail.home.task.MonitorInfoTaskFlatMapFunc;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

/** What the task tab shows (TaskPresenter2.DataCallback) for the monitor section of a full load. */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentAllDataBeanTest {

    // The load as TaskRepository.loadAllTaskData combines it, with no tasks and no bad reviews.
    private static TaskFragmentAllDataBean load(RetailBaseResponse<InfoMonitorRespData> monitor) {
        InfoMonitorRespData data = new MonitorInfoTaskFlatMapFunc(null).call(monitor).toBlocking().first();
        return new CombineAllFunc(null).call(new TaskPack(), new BadReviewResponse(), data, null);
    }

    @Test
    public void aFailedMonitorRequestIsHiddenAndOneWithProblemsIsShown() {
        // The monitor request fails: no monitor section, the tab shows its "no data" page.
        TaskFragmentAllDataBean failed = load(new MonitorErrorAltFunc(null).call(new IOException()));
        // The monitor answers with 3 problems: the section is shown instead of "no data".
        RetailBaseResponse<InfoMonitorRespData> answer = new RetailBaseResponse<>();
        answer.code = 0;
        answer.data = new InfoMonitorRespData();
        answer.data.setClassList(Collections.singletonList(new InfoMonitorRespData.ClassListBean()));
        answer.data.setNegCountTotal(3);
        TaskFragmentAllDataBean problems = load(answer);

        assertEquals(Arrays.asList(false, true, true, false), Arrays.asList(failed.checkInfoMonitorNeedShow(),
                failed.checkNoData(), problems.checkInfoMonitorNeedShow(), problems.checkNoData()));
    }
}
