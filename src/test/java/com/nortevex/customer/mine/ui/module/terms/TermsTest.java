/*
 * Opens the rules screen from the Mine tab and checks each terms page for seeded text, then checks
 * that an account without SOP gets no SOP entry.
 */
package com.nortevex.customer.mine.ui.module.terms;

import com.nortevex.customer.R;
import com.nortevex.customer.mine.Mine;
import com.nortevex.customer.task.ui.module.task.TaskServiceRuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hoststub.Host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Mine tab → rules: service rules, compensation terms and the two SOP pages. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    @Test
    public void eachRulesPageShowsItsTerms() {
        // The service and compensation entries both open TaskServiceRuleActivity and differ only
        // in the text shown. Each screen is finished so the rules screen is in front for the next
        // tap.
        assertTrue(Mine.open(R.id.tv_mine_terms) instanceof TermsActivity);
        Host.tap(R.id.tv_service_terms);
        assertTrue(Host.next() instanceof TaskServiceRuleActivity);
        Mine.shows("司机无故缺勤");
        Host.front().finish();
        Host.tap(R.id.tv_compensate_terms);
        assertTrue(Host.next() instanceof TaskServiceRuleActivity);
        Mine.shows("最高500元");
        Host.front().finish();
        Host.tap(R.id.tv_sop_terms);
        assertTrue(Host.next() instanceof SOPTermsActivity);
        Mine.shows("到店后联系收货人并拍照签收");
        Mine.shows("司机需提前15分钟到仓签到");
    }

    @Test
    public void aCustomerWithoutSopSeesNoSopEntry() {
        Host.loginAs("fengzhuang", "123456");
        Host.tap(R.id.tab_four_btn);
        Mine.tapOnTab(R.id.tv_mine_terms);
        assertTrue(Host.next() instanceof TermsActivity);
        // isShown also requires every ancestor to be visible, so a hidden parent counts as absent
        // too.
        assertTrue(Host.view(R.id.tv_service_terms).isShown());
        assertFalse(Host.view(R.id.tv_sop_terms).isShown());
    }
}
