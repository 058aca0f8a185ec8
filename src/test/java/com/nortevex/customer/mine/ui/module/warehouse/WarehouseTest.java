/*
 * Tests the warehouse screens opened from the Mine tab against the stub store's warehouses. The
 * create test fills the form, picks an area through three list levels and an address by keyword
 * search, then checks the list, the stored record and the workbench's warehouse switch. The other
 * tests rename a warehouse and try saving with parts missing.
 */
package com.nortevex.customer.mine.ui.module.warehouse;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nortevex.customer.R;
import com.nortevex.customer.main.StartAndLoginTest;
import com.nortevex.customer.main.ui.MainActivity;
import com.nortevex.customer.mine.Mine;
import com.nortevex.customer.workbench.ui.WorkbenchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab → warehouses: list, detail, create and edit with the area and address pickers. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {

    /**
     * Waits for a seeded warehouse name, so the list has loaded before any tap.
     */
    private static Activity openList() {
        Activity list = Mine.open(R.id.tv_mine_warehouse);
        Mine.shows("北京一号仓");
        return list;
    }

    @Test
    public void aCreatedWarehouseShowsInTheListAndInTheWarehouseSwitch() {
        assertTrue(openList() instanceof WarehouseListActivity);
        Host.tap(R.id.tv_right);
        assertTrue(Host.next() instanceof CreateWareHouseActivity);
        Host.type(R.id.edt_warehouse_name, "上海三号仓");
        Host.type(R.id.edt_contact_name, "钱九");
        Host.type(R.id.edt_phone_number, "13900000009");
        // the areas come from the server: until they have, a tap only says they could not be had
        assertTrue(Host.waitFor(() -> {
            Host.tap(R.id.rl_area);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        }));
        assertTrue(Host.next() instanceof ChooseAreaActivity);
        // The area is chosen in three levels, each on a new screen; the first two picks are both
        // 上海, and the three names join into the area label.
        Mine.tapRow(R.id.listview, "上海");
        Host.next();
        Mine.tapRow(R.id.listview, "上海");
        Host.next();
        Mine.tapRow(R.id.listview, "浦东新区");
        Mine.shows("上海上海浦东新区");
        // The address picker first shows the chosen district; tapping a keyword search result
        // fills in the address line.
        Host.tap(R.id.rl_area_detail);
        assertTrue(Host.next() instanceof SelectAddressActivity);
        Mine.shows("浦东新区\n上海市浦东新区");
        Host.view(R.id.edit_keyword).requestFocus();
        Host.type(R.id.edit_keyword, "陆家嘴");
        Mine.tapRow(R.id.lv_search, "陆家嘴");
        Mine.shows("陆家嘴环路陆家嘴");
        Host.tap(R.id.tv_right);
        assertTrue(Host.waitFor(() -> Host.front() instanceof WarehouseListActivity));
        Mine.shows("上海三号仓");
        JSONObject saved = Host.server().getStore().find("warehouses", "name", "上海三号仓");
        assertEquals("浦东新区", saved.getString("region"));
        // The stored longitude comes from the picked search result and is compared within 1e-6.
        assertEquals(121.499718, saved.getDoubleValue("longitude"), 1e-6);

        Host.front().finish();
        assertTrue(Host.front() instanceof MainActivity);
        // The new warehouse must also reach the workbench. Its warehouse dialog lists it, and
        // picking it closes the dialog and puts the name in tv_left.
        Host.tap(R.id.tab_zero_btn);
        assertTrue(Host.waitFor(() -> StartAndLoginTest.shownTab() instanceof WorkbenchFragment));
        Host.tap(R.id.tv_left);
        Mine.shows("上海三号仓");
        Mine.tapRow(R.id.lv_warehouse_choose_dialog, "上海三号仓");
        assertTrue(Host.waitFor(() -> Mine.dialogWith(R.id.lv_warehouse_choose_dialog) == null));
        Host.expect("上海三号仓", () -> ((TextView) Host.view(R.id.tv_left)).getText().toString());
    }

    @Test
    public void anEditedWarehouseShowsInItsDetailAndTheList() {
        openList();
        Mine.tapRow(R.id.list_view, "天津二号仓");
        assertTrue(Host.next() instanceof WareHouseActivity);
        Mine.shows("周八");
        Mine.shows("天津 滨海新区 天津市示例区港口路6号");
        Host.tap(R.id.tv_right);
        assertTrue(Host.next() instanceof CreateWareHouseActivity);
        Mine.shows("天津天津滨海新区");
        Host.type(R.id.edt_warehouse_name, "天津港口仓");
        Host.tap(R.id.tv_right);
        Host.toast(Host.front().getString(R.string.update_house_success));
        assertTrue(Host.waitFor(() -> Host.front() instanceof WareHouseActivity));
        Mine.shows("天津港口仓");
        // Going back from the detail screen shows the list already reloaded: the new name is there
        // and the old one is gone.
        Host.front().onBackPressed();
        Mine.shows("天津港口仓");
        assertTrue(Host.front() instanceof WarehouseListActivity);
        assertTrue(!Host.texts().contains("天津二号仓"));
    }

    @Test
    public void savingWithoutANameShowsTheScreensMessage() {
        openList();
        Host.tap(R.id.tv_right);
        Host.next();
        Host.type(R.id.edt_contact_name, "钱九");
        Host.tap(R.id.tv_right);
        Host.toast(Host.front().getString(R.string.create_house_null_housename));
        // Tapping the address detail before an area is chosen is refused as well.
        Host.tap(R.id.rl_area_detail);
        Host.toast(Host.front().getString(R.string.toast_choose_area));
        // The store still holds three warehouses, so neither refused step created one.
        assertEquals(3, Host.server().getStore().list("warehouses").size());
    }
}
