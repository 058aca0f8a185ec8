/*
 * Drives the task search screen, which is opened from the title button of the task tab that
 * openTaskTab and click from TaskFragmentTest bring up. Each search types a keyword, taps search
 * and expects the result list to hold exactly the given line names, in order. A final hit is
 * opened into its task detail, so the helpers assume the search screen is in front.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;
import android.widget.ListView;

import com.nortevex.customer.R;
import com.nortevex.customer.task.data.bean.task.TaskItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hoststub.Host;

import static com.nortevex.customer.task.ui.module.TaskFragmentTest.click;
import static com.nortevex.customer.task.ui.module.TaskFragmentTest.openTaskTab;
import static org.junit.Assert.assertTrue;

/** Searching the tasks by task number or by line name, from the task tab's title. */
@RunWith(RobolectricTestRunner.class)
public class TaskSearchActivityTest {

    /**
     * Reads every row the adapter holds, not only the visible ones, and maps each task item to its
     * line name, so the order follows the adapter.
     */
    private static List<String> found() {
        ListView list = Host.view(R.id.list_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            out.add(((TaskItemBean) list.getItemAtPosition(i)).getLineName());
        }
        return out;
    }

    /** Searches the keyword; the list shows these lines once the answer is in. */
    private static void assertFound(String keyword, String... lines) {
        Host.type(R.id.edit_keyword, keyword);
        Host.tap(R.id.btn_search);
        Host.expect(Arrays.asList(lines), TaskSearchActivityTest::found);
    }

    @Test
    public void searchFindsByTaskNumberOrLineTellsWhenNothingMatchesAndOpensARow() {
        View tab = openTaskTab();
        click(tab.findViewById(R.id.tv_right));
        assertTrue(Host.next() instanceof TaskSearchActivity);

        assertFound("2004", "丰台商超线");
        assertFound("门店", "大兴门店线", "朝阳门店线");
        // A keyword that matches nothing expects an empty list, after which the no-results toast
        // is checked.
        assertFound("无此线路");
        Host.toast(Host.front().getString(R.string.msg_no_search_results));

        assertFound("冷链", "滨海冷链线");
        Host.tap(R.id.layout_task_list_item);
        assertTrue(Host.next() instanceof TaskDetailActivity);
        assertTrue(Host.waitFor(() -> Host.texts().contains("线路：滨海冷链线")));
    }
}
