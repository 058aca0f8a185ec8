/*
 * Drives the warehouse chooser opened from the title of the workbench, task and trans tabs.
 * openChooser clicks the title and waits until the dialog's list holds more than one row. choose
 * clicks a name's position, then waits for the dialog to close and for the title to show that
 * name. rows unwraps the pull-to-refresh list's header adapter so a test can check each item's
 * warehouse id. The tests cover filtering across the three tabs, keeping the choice across a
 * restart, and what happens when the list request fails.
 */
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
import com.nortevex.customer.workbench.ui.WorkbenchFragmentTest;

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
import static org.junit.Assert.assertTrue;

/** Job "switch the current warehouse": the chooser on the title of the workbench, task and trans tabs. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseChooseDialogTest {

    private static String title() {
        return ((TextView) StartAndLoginTest.shownTab().getView().findViewById(R.id.tv_left)).getText().toString();
    }

    private static WarehouseChooseDialog chooser() {
        // ShadowDialog remembers every dialog ever shown, so closed choosers are skipped by
        // isShowing and the first open one is returned.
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
        // More than one row means the server's warehouses have arrived next to the all-warehouses
        // entry that comes first.
        assertTrue(Host.waitFor(() -> chooser() != null && chooser().mListView.getCount() > 1));
        return chooser().mListView;
    }

    private static List<String> names(ListView lv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) {
            out.add(((Warehouse) lv.getItemAtPosition(i)).getName());
        }
        return out;
    }

    /** Chooses the warehouse; returns once the chooser has closed and the title shows it. */
    private static void choose(String name) {
        ListView lv = openChooser();
        WarehouseChooseDialog dialog = chooser();
        // The name must be in the list; its index serves as both the position and the id passed to
        // performItemClick.
        int position = names(lv).indexOf(name);
        lv.performItemClick(null, position, position);
        assertTrue(Host.waitFor(() -> !dialog.isShowing()));
        Host.expect(name, WarehouseChooseDialogTest::title);
    }

    /** The items of the list with this id in the tab in front. */
    public static List<Object> rows(int listId) {
        ListAdapter a = ((PullToRefreshListView) StartAndLoginTest.shownTab().getView().findViewById(listId)).getRefreshableView().getAdapter();
        // The pull-to-refresh list wraps its adapter in a HeaderViewListAdapter; the wrapped
        // adapter's count leaves out the header rows.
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
        Host.expect("全部仓库", WarehouseChooseDialogTest::title);
        ListView lv = openChooser();
        // The all-warehouses entry comes first, then the server's warehouses in order.
        assertEquals(Arrays.asList("全部仓库", "北京一号仓", "天津二号仓"), names(lv));
        // Rows are built straight from the adapter, so the check mark can be read without laying
        // out or scrolling the list.
        View first = lv.getAdapter().getView(0, null, lv);
        View second = lv.getAdapter().getView(1, null, lv);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_warehouse_choose_item_is_checked).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.iv_warehouse_choose_item_is_checked).getVisibility());

        choose("天津二号仓");
        assertTrue(StartAndLoginTest.shownTab() instanceof WorkbenchFragment);
        // the to-do block now counts the to-dos of that warehouse's tasks only
        int todos = 0;
        // Recomputes the expected to-do count from the store: customer 1001's to-dos with status
        // "100" whose task belongs to warehouse 2, the warehouse chosen above.
        for (JSONObject t : Host.server().getStore().list("todos")) {
            if (t.getIntValue("cuid") == 1001 && "100".equals(t.getString("status")) && Host.server().getStore()
                    .find("tasks", "trans_task_id", t.get("trans_task_id")).getIntValue("warehouse_id") == 2) {
                todos++;
            }
        }
        final String todoText = "待办事项（" + todos + "）";
        // The wait polls because the workbench reloads its to-dos after the choice; with three
        // matches the header must read 待办事项（3）, with full-width brackets.
        assertTrue(Host.waitFor(() -> todoText.equals(((TextView) Host.view(R.id.tv_workbench_todo_total)).getText().toString())));

        Host.tap(R.id.tab_one_btn);
        assertTrue(Host.waitFor(() -> StartAndLoginTest.shownTab() instanceof TaskFragment && !rows(R.id.lv_task_fragment).isEmpty()));
        assertEquals("天津二号仓", title());
        for (Object task : rows(R.id.lv_task_fragment)) {
            assertEquals(2, ((TaskItemBean) task).getWarehouseId());
        }

        Host.tap(R.id.tab_two_btn);
        assertTrue(Host.waitFor(() -> StartAndLoginTest.shownTab() instanceof TransFragment && rows(R.id.ptrlv_trans_list).size() > 0));
        assertEquals("天津二号仓", title());
        for (Object event : rows(R.id.ptrlv_trans_list)) {
            // Once warehouse 2 is chosen, every trans event listed must belong to it.
            assertEquals(2, ((TransEvent) event).getWarehouse().wid);
        }

        // back to all warehouses from the trans tab's own title
        choose("全部仓库");
        // After switching back to all warehouses, events from both warehouses 1 and 2 appear;
        // expect retries until the set matches.
        Host.expect(new HashSet<>(Arrays.asList(1, 2)), () -> {
            Set<Integer> warehouses = new HashSet<>();
            for (Object event : rows(R.id.ptrlv_trans_list)) {
                warehouses.add(((TransEvent) event).getWarehouse().wid);
            }
            return warehouses;
        });
        Host.tap(R.id.tab_zero_btn);
        assertTrue(Host.waitFor(() -> StartAndLoginTest.shownTab() instanceof WorkbenchFragment));
        assertEquals("全部仓库", title());
    }

    @Test
    public void theChoiceIsKeptForTheAccountOnTheNextStart() {
        Activity main = Host.loginAs("demo", "123456");
        Host.expect("全部仓库", WarehouseChooseDialogTest::title);
        choose("北京一号仓");
        // Finishing main and calling front() clears the screens, so launch() is a fresh start that
        // uses the saved login.
        main.finish();
        Host.front();

        Host.launch();
        // next() takes the main screen that the saved session opens, with no login in between.
        Host.next();
        Host.expect("北京一号仓", WarehouseChooseDialogTest::title);
        ListView lv = openChooser();
        // The restored choice must also carry the check mark in the list.
        View chosen = lv.getAdapter().getView(names(lv).indexOf("北京一号仓"), null, lv);
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.iv_warehouse_choose_item_is_checked).getVisibility());
    }

    @Test
    public void whenTheListCannotBeHadTheChooserClosesAndTheWarehouseStays() {
        WorkbenchFragmentTest.openWorkbench();
        // Stopping the server makes the chooser's list request fail.
        Host.server().stop();
        StartAndLoginTest.shownTab().getView().findViewById(R.id.tv_left).performClick();
        // The chooser opens at once, before its list is loaded.
        assertTrue(chooser() != null);
        Host.toast("网络请求失败，请稍后重试");
        // After the failure toast, the chooser closes and the title keeps showing all warehouses.
        assertTrue(Host.waitFor(() -> chooser() == null));
        assertEquals("全部仓库", title());
    }
}
