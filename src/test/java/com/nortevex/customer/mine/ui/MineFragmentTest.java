/*
 * Checks the mine tab's overview figures and entries against the server stub's data for the demo
 * customer and the packaging-warehouse customer. openMine logs in and taps the fourth tab.
 * Host.expect polls a supplier until it yields the expected value, and text reads a TextView on
 * the front screen by id. One test edits the stored customer's permission list before logging in,
 * so the changed data is already in place when the tab loads.
 */
package com.nortevex.customer.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nortevex.customer.R;
import com.nortevex.customer.mine.ui.module.finance.FinanceCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hoststub.Host;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's account overview and the entries the customer's permissions allow. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    static String text(int id) {
        return ((TextView) Host.view(id)).getText().toString();
    }

    /** Logs in and opens the Mine tab. */
    static void openMine(String name) {
        Host.loginAs(name, "123456");
        Host.tap(R.id.tab_four_btn);
    }

    @Test
    public void theMineTabShowsNameStatusTasksBalanceCarRecordsAndUnreadMessages() {
        openMine("demo");
        Host.expect("demo", () -> text(R.id.tv_mine_customer_name));
        Host.expect(R.drawable.customer_status_normal,
                () -> shadowOf(((ImageView) Host.view(R.id.iv_mine_customer_status)).getDrawable()).getCreatedFromResId());
        Host.expect("3", () -> text(R.id.rtv_mine_task_now));
        Host.expect("8600.00", () -> text(R.id.rtv_mine_account_balance));
        Host.expect(Host.front().getString(R.string.mine_account_balance), () -> text(R.id.tv_mine_account_balance_name));
        Host.expect("16", () -> text(R.id.rtv_mine_car_record));
        Host.expect("3", () -> text(R.id.tv_mine_message_remind_count));
        // All five entries must be visible for demo with its full permissions; the next test
        // removes one of them.
        for (int entry : new int[]{R.id.tv_mine_finance_center, R.id.tv_mine_car_record, R.id.tv_mine_warehouse,
                R.id.tv_mine_driver_welfare, R.id.tv_mine_operation_data}) {
            Host.expect(View.VISIBLE, () -> Host.view(entry).getVisibility());
        }
        Host.tap(R.id.rtv_mine_account_balance);
        // Tapping the balance figure itself leads to the finance center.
        assertTrue(Host.next() instanceof FinanceCenterActivity);
    }

    @Test
    public void withoutTheAccountPermissionTheFinanceEntryIsGoneAndTheBalanceHidden() {
        // find returns the stored customer as a JSON object, and the loop sets disabled on the one
        // permission entry with this name, changing it in place. This runs before openMine so the
        // login carries the change.
        for (Object p : Host.server().getStore().find("customers", "login_name", "demo")
                .getJSONObject("features").getJSONArray("permissions")) {
            if ("账务中心我的账户管理".equals(((JSONObject) p).getString("name"))) {
                ((JSONObject) p).put("disabled", true);
            }
        }
        openMine("demo");
        Host.expect(View.GONE, () -> Host.view(R.id.tv_mine_finance_center).getVisibility());
        // Without the permission the balance is masked rather than shown as a number.
        Host.expect("--", () -> text(R.id.rtv_mine_account_balance));
        Host.tap(R.id.rtv_mine_account_balance);
        // A null from next(0) means the tap on the masked balance started no screen.
        assertNull(Host.next(0));
    }

    @Test
    public void aPackagingWarehouseCustomerSeesNoDriverWelfareAndNoForecast() {
        // This login name is the packaging-warehouse customer whose data lacks the welfare entry
        // and the forecast.
        openMine("fengzhuang");
        Host.expect(View.GONE, () -> Host.view(R.id.tv_mine_driver_welfare).getVisibility());
        Host.tap(R.id.tv_mine_finance_center);
        Host.next();
        // The forecast row is checked inside the finance center, which opens from the entry that
        // stays visible.
        Host.expect(View.GONE, () -> Host.view(R.id.rl_predict).getVisibility());
    }
}
