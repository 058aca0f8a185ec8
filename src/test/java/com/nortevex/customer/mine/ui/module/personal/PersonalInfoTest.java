/*
 * Exercises the personal-info screens reached from the Mine tab and compares shown text with the
 * demo customer's record in the stub store. openContact goes from the person center to the contact
 * screen. The tests then save valid or invalid input there and check both the screens and the
 * stored fields.
 */
package com.nortevex.customer.mine.ui.module.personal;

import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.nortevex.customer.R;
import com.nortevex.customer.mine.Mine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Mine tab → personal info: contact phones edited and kept; enterprise, platform and value-added info. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    private static JSONObject demo() {
        return Host.server().getStore().find("customers", "login_name", "demo");
    }

    /**
     * Checks one seeded phone on the person center and another on the contact screen, then taps
     * iv_right, so each test starts typing on the contact screen.
     */
    private static void openContact() {
        assertTrue(Mine.open(R.id.tv_mine_person_center) instanceof PersonCenterActivity);
        Mine.shows("13800000001");
        Host.tap(R.id.rl_contact);
        assertTrue(Host.next() instanceof CommunicationInfoActivity);
        Mine.shows("13800000002");
        Host.tap(R.id.iv_right);
    }

    @Test
    public void editedContactPhonesAreKeptAndShown() {
        openContact();
        Host.type(R.id.et_contact, "张三丰");
        Host.type(R.id.et_phonenumber, "13911112222");
        Host.tap(R.id.add_phone);
        ListView phones = Host.view(R.id.add_phone_list);
        assertTrue(Host.waitFor(() -> phones.getChildCount() == 2));
        // each typed number lands in the row it is typed into
        ((EditText) phones.getChildAt(0).findViewById(R.id.et_phone_alternate)).setText("13911110000");
        ((EditText) phones.getChildAt(1).findViewById(R.id.et_phone_alternate)).setText("13933334444");
        Host.tap(R.id.tv_right);
        Host.toast(Host.front().getString(R.string.updateuserinfo));
        assertTrue(Host.waitFor(() -> Host.front() instanceof PersonCenterActivity));
        Mine.shows("张三丰");
        Mine.shows("13911112222");
        // The stored tels array holds only the extra numbers, in row order; the main number
        // appears on the person center instead.
        assertEquals(Arrays.asList("13911110000", "13933334444"), demo().getJSONArray("tels"));

        Host.tap(R.id.rl_contact);
        Host.next();
        Mine.shows("13933334444");
    }

    @Test
    public void anEmptyContactOrAWrongExtraPhoneIsRefusedWithTheScreensMessage() {
        openContact();
        Host.type(R.id.et_contact, "");
        // An empty contact name is refused first. Once a name is given, a newly added but empty
        // extra-phone row is refused by the phone-format check.
        Host.tap(R.id.tv_right);
        Host.toast(Host.front().getString(R.string.check_contact));
        Host.type(R.id.et_contact, "张三");
        Host.tap(R.id.add_phone);
        Host.tap(R.id.tv_right);
        Host.toast(Host.front().getString(R.string.check_phone_style_beiyong));
        // Neither save went through, so the stored contact is unchanged and the contact screen
        // stays in front.
        assertEquals("张三", demo().getString("contact"));
        assertTrue(Host.front() instanceof CommunicationInfoActivity);
    }

    @Test
    public void enterprisePlatformAndValueAddedInfoShowTheAccountsData() {
        // Each info screen is opened from the person center, checked for seeded account values and
        // finished, so the next entry can be tapped.
        Mine.open(R.id.tv_mine_person_center);
        Host.tap(R.id.tv_enterprise_info);
        assertTrue(Host.next() instanceof CompanyInfoActivity);
        Mine.shows("示例商贸有限公司");
        Mine.shows("6200000000000001");
        Host.front().finish();
        Host.tap(R.id.tv_calterel_info);
        assertTrue(Host.next() instanceof CalterelInfoActivity);
        Mine.shows("赵六");
        Mine.shows("13800000003");
        Host.front().finish();
        Host.tap(R.id.tv_sop_info);
        assertTrue(Host.next() instanceof SopInfoActivity);
        Mine.shows("标准SOP服务");
        Mine.shows("标准SOP服务 费率5%");
    }
}
