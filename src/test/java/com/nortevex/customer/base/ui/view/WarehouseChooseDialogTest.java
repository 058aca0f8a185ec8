package com.nortevex.customer.base.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.main.StartAndLoginTest;
import com.nortevex.customer.mine.data.bean.warehouse.Warehouse;
import com.nortevex.customer.task.data.bean.task.TaskItemBean;
import com.nortevex.customer.task.ui.module.TaskFragment;
import com.nortevex.customer.trans.data.bean.TransEvent;
import com.nortevex.customer.trans.ui.module.TransFragment;
import com.nortevex.customer.workbench.ui.WorkbenchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job "switch the current warehouse": the chooser on the title of the workbench, task and trans tabs. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseChooseDialogTest {

    private static String title() {
        return ((TextView) StartAndLoginTest.shownTab().getView().findViewById(R.id.tv_left)).getText().toString();
    }

    private static WarehouseChooseDialog chooser() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof WarehouseChooseDialog && d.isShowing()) {
                return (WarehouseChooseDialog) d;
            }
        }
        return null;
    }

    /** Taps the title of the tab in front and waits for the chooser's list. */
    private static ListView openChooser() {
        StartAndLoginTest.shownTab().getView().findViewById(R.id.tv_left).performClick();
        Host.waitFor(() -> chooser() != null && chooser().mListView.getCount() > 1, 10000);
        return chooser().mListView;
    }

    private static List<String> names(ListView lv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) {
            out.add(((Warehouse) lv.getItemAtPosition(i)).getName());
        }
        return out;
    }

    private static void choose(String name) {
        ListView lv = openChooser();
        int position = names(lv).indexOf(name);
        lv.performItemClick(null, position, position);
        Host.run(1500);
    }

    /** The items of the list with this id in the tab in front. */
    public static List<Object> rows(int listId) {
        ListAdapter a = ((PullToRefreshListView) StartAndLoginTest.shownTab().getView().findViewById(listId)).getRefreshableView().getAdapter();
        a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            out.add(a.getItem(i));
        }
        return out;
    }

    @Test
    public void theChosenWarehouseIsShownByTheWorkbenchTaskAndTransTabs() {
        Host.loginAs("demo", "123456");
        Host.run(1000);
        assertEquals("全部仓库", title());
        ListView lv = openChooser();
        assertEquals(Arrays.asList("全部仓库", "北京一号仓", "天津二号仓"), names(lv));
        View first = lv.getAdapter().getView(0, null, lv);
        View second = lv.getAdapter().getView(1, null, lv);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_warehouse_choose_item_is_checked).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.iv_warehouse_choose_item_is_checked).getVisibility());

        WarehouseChooseDialog dialog = chooser();
        choose("天津二号仓");
        assertFalse(dialog.isShowing());
        assertTrue(StartAndLoginTest.shownTab() instanceof WorkbenchFragment);
        assertEquals("天津二号仓", title());
        // the to-do block now counts the to-dos of that warehouse's tasks only
        int todos = 0;
        for (JSONObject t : Host.server().getStore().list("todos")) {
            if (t.getIntValue("cuid") == 1001 && "100".equals(t.getString("status")) && Host.server().getStore()
                    .find("tasks", "trans_task_id", t.get("trans_task_id")).getIntValue("warehouse_id") == 2) {
                todos++;
            }
        }
        final String todoText = "待办事项（" + todos + "）";
        assertTrue(Host.waitFor(() -> todoText.equals(((TextView) Host.view(R.id.tv_workbench_todo_total)).getText().toString()), 10000));

        Host.tap(R.id.tab_one_btn);
        Host.waitFor(() -> StartAndLoginTest.shownTab() instanceof TaskFragment && !rows(R.id.lv_task_fragment).isEmpty(), 10000);
        assertEquals("天津二号仓", title());
        for (Object task : rows(R.id.lv_task_fragment)) {
            assertEquals(2, ((TaskItemBean) task).getWarehouseId());
        }

        Host.tap(R.id.tab_two_btn);
        Host.waitFor(() -> StartAndLoginTest.shownTab() instanceof TransFragment && rows(R.id.ptrlv_trans_list).size() > 0, 10000);
        assertEquals("天津二号仓", title());
        for (Object event : rows(R.id.ptrlv_trans_list)) {
            assertEquals(2, ((TransEvent) event).getWarehouse().wid);
        }

        // back to all warehouses from the trans tab's own title
        choose("全部仓库");
        assertEquals("全部仓库", title());
        Set<Integer> warehouses = new HashSet<>();
        for (Object event : rows(R.id.ptrlv_trans_list)) {
            warehouses.add(((TransEvent) event).getWarehouse().wid);
        }
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), warehouses);
        Host.tap(R.id.tab_zero_btn);
        Host.run(500);
        assertEquals("全部仓库", title());
    }

    @Test
    public void theChoiceIsKeptForTheAccountOnTheNextStart() {
        Activity main = Host.loginAs("demo", "123456");
        Host.run(1000);
        choose("北京一号仓");
        main.finish();
        Host.front();

        Host.launch();
        Host.next(15000);
        Host.run(1000);
        assertEquals("北京一号仓", title());
        ListView lv = openChooser();
        View chosen = lv.getAdapter().getView(names(lv).indexOf("北京一号仓"), null, lv);
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.iv_warehouse_choose_item_is_checked).getVisibility());
    }

    @Test
    public void whenTheListCannotBeHadTheChooserClosesAndTheWarehouseStays() {
        Host.loginAs("demo", "123456");
        Host.run(1000);
        Host.server().stop();
        StartAndLoginTest.shownTab().getView().findViewById(R.id.tv_left).performClick();
        assertTrue(chooser() != null);
        Host.waitFor(() -> chooser() == null, 10000);
        assertEquals("网络请求失败，请稍后重试", Host.latestToast());
        assertNull(chooser());
        assertEquals("全部仓库", title());
    }
}
