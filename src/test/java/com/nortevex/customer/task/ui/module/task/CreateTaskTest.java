/*
 * Robolectric tests that drive the create-task form as a user would, then check the toasts it
 * raises and the task the stub server's store ends up holding. Each test changes the store or its
 * config first, then calls openForm, which logs in, closes the daily ad and opens the form from
 * the task tab; most tests after the first fill the form by copying an existing task. The private
 * helpers below work only on the view tree. root picks the front dialog or screen once no progress
 * spinner is up, find searches it, and tap, type and click act on what find returns, letting Host
 * idle after each step.
 */
package com.nortevex.customer.task.ui.module.task;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSONObject;
import com.nortevex.customer.R;
import com.nortevex.customer.main.StartAndLoginTest;
import com.nortevex.customer.main.ui.MainActivity;
import com.nortevex.customer.task.ui.module.TaskFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Creating a transport task from the task tab, through the form's pickers, checks and price prediction. */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest {

    /** The form, opened as the user does: log in, task tab, "下单". */
    private static Activity openForm() {
        // Every test passes through this login, so a test that changes a customer flag or a config
        // switch does so before calling openForm.
        Host.loginAs("demo", "123456");
        closeAd();
        Host.tap(R.id.tab_one_btn);
        // Waiting for the TaskFragment first keeps the next tap from searching the previous screen
        // for tv_right_append.
        assertTrue(Host.waitFor(() -> StartAndLoginTest.shownTab() instanceof TaskFragment));
        tap(R.id.tv_right_append);
        // Returns the activity the tap started; callers that ignore it reach the form through
        // Host.front instead.
        return Host.next();
    }

    @Test
    public void aBiddingTaskFilledThroughThePickersIsCreatedAndListed() {
        assertTrue(openForm() instanceof CreateTaskOneStepActivity);
        // Submitting the empty form shows that the warehouse name is the check that fails first.
        submit();
        Host.toast("仓库名称不能为空");

        tap(R.id.layout_warehouse);
        Host.next();
        tap("北京一号仓");
        type(R.id.edit_line_name, "国贸门店线");
        tap(R.id.layout_distribution_point_count);
        Host.next();
        tap(R.id.rb_yes);
        tap(R.id.layout_address);
        Host.next();
        tap(R.id.tv_distribution_select_location);
        type(R.id.et_distribution_select_location, "国贸");
        // The search results take time to arrive, so the test waits for a known address before
        // tapping the matching 国贸 entry.
        assertTrue(Host.waitFor(() -> find("北京市朝阳区建国门外大街1号") != null));
        tap("国贸");
        tap(R.id.tv_dispatch_select_confirm);
        type(R.id.edit_contact, "林小姐");
        type(R.id.edit_contact_info, "13700000001");
        tap(R.id.layout_fixed_restricted);
        Host.next();
        // The restriction switch has no text of its own, so tapBeside finds the label's row and
        // the tb_value inside it.
        tapBeside("早晚高峰限行", R.id.tb_value);
        // Two taps on tv_right: the first confirms the restriction screen, the second the
        // distribution-point screen opened earlier; the total mileage is filled afterwards, ending
        // in 公里.
        tap(R.id.tv_right);
        tap(R.id.tv_right);
        assertTrue(Host.waitFor(() -> text(R.id.tv_total_mileage).endsWith("公里")));

        // The date three days from today is kept so it can be compared with the stored
        // onboard_date.
        String date = pickDate(R.id.layout_work_date, 3);
        tap(R.id.layout_send_time);
        Host.next();
        tap("全选");
        tap(R.id.tv_right);
        pickTime(R.id.layout_arrive_time, 8, 0);
        pickTime(R.id.layout_total_time, 9, 0);
        // Arrival at 8:00 with a total time of 9 hours gives the planned time 17:00 (8 + 9 = 17).
        assertEquals("17:00", text(R.id.tv_plan_time));
        // With the date and times set, the next check that fails is the car type.
        submit();
        Host.toast("车型不能为空");

        tap(R.id.layout_car_type);
        Host.next();
        tap("4.2米厢货");
        tap(R.id.tv_right);
        tap(R.id.layout_cargo_type);
        Host.next();
        tap("饮料酒水");
        tap(R.id.tv_right);
        range(R.id.layout_cargo_volume, "2", "4");
        range(R.id.layout_cargo_weight, "1", "2");
        tap(R.id.rl_experience_distribution);
        Host.next();
        tap(R.id.tb_is_need_send_exp);
        tap("生鲜冷链");
        tap(R.id.tv_right);
        tap(R.id.rl_task_citys);
        Host.next();
        tap("河北");
        tap("石家庄");
        tap(R.id.tv_right);
        tap(R.id.rl_handling_instructions);
        Host.next();
        tap(R.id.tb_need_carry);
        tap(R.id.tb_need_worker);
        type(R.id.edit_instruction, "门店需搬运上架");
        tap(R.id.tv_right);
        tap(R.id.rl_work_q);
        Host.next();
        // The motorway label comes from resources, and its switch sits beside it in the same row
        // as tb_switch.
        tapBeside(Host.front().getString(R.string.need_take_motorways), R.id.tb_switch);
        tap(R.id.tv_right);
        tap(R.id.layout_temp_ctrl_service);
        Host.next();
        tap(R.id.tb_temp_ctrl_switch);
        tap(R.id.tv_right);
        assertEquals(Host.front().getString(R.string.on), text(R.id.tv_temp_ctrl));

        // With every required field set, submit creates the task; the test then waits for the main
        // screen to list the new line.
        submit();
        Host.toast("操作成功");
        assertTrue(Host.waitFor(() -> Host.front() instanceof MainActivity && find("线路：国贸门店线") != null));
        // The stored task is found by its line name, and its fields are compared with the choices
        // made above: the picked date, all seven days from 全选, and each switch stored as 1.
        JSONObject task = Host.server().getStore().find("tasks", "line_name", "国贸门店线");
        assertEquals(2000, task.getIntValue("status"));
        assertEquals(date, task.getString("onboard_date"));
        assertEquals("[1,2,3,4,5,6,7]", task.getString("schedule"));
        assertEquals("[3]", task.getString("cars"));
        assertEquals("饮料酒水", task.getString("cargo_type"));
        assertEquals("[302]", task.getString("deliver_experience"));
        assertEquals("[110100,130100]", task.getString("cities"));
        assertEquals("[1]", task.getString("traffic_control_rule"));
        assertEquals("林小姐", task.getJSONArray("distribution_points").getJSONObject(0).getString("contact_name"));
        assertEquals(1, task.getJSONObject("transport_info").getIntValue("is_req_xiaogong"));
        assertEquals(1, task.getJSONObject("driver_posts_info").getIntValue("is_take_motorways"));
        assertEquals(1, task.getIntValue("have_temp_ctrl"));
    }

    @Test
    public void theFormsChecksShowTheirMessagesOnACopiedTask() {
        // Set before the form opens; later in this test the cargo protocol notice is expected on
        // submit.
        Host.server().getStore().find("customers", "cuid", 1001).put("is_have_cargo_insurance", true);
        openForm();
        // form is kept so that its resource strings can format the expected toasts after other
        // screens have come to the front.
        Activity form = Host.front();
        copy("北京一号仓", "通州社区线");
        assertEquals("通州社区线", text(R.id.edit_line_name));
        // Copying fills the car type but leaves the work date empty, so the date must be picked
        // again.
        Host.expect("小面包车", () -> text(R.id.tv_car_type));
        assertEquals("", text(R.id.tv_work_date));

        // A range of 10 to 60 differs by 50, more than the 20 the message formats in; 40 to 55
        // differs by 15 and moves on to the next check.
        range(R.id.layout_total_mileage, "10", "60");
        submit();
        Host.toast(form.getString(R.string.format_mileage_differ_limit, 20));
        range(R.id.layout_total_mileage, "40", "55");
        submit();
        Host.toast("上岗日期不能为空");
        String date = pickDate(R.id.layout_work_date, 3);
        tap(R.id.layout_send_time);
        Host.next();
        tap("全选");
        String[] week = form.getResources().getStringArray(R.array.week);
        // Unticking the work date's own weekday after 全选 leaves a schedule without it, which the
        // send-time screen refuses; dayOfWeek gives 1 for Monday, so subtracting one indexes the
        // week array from 0.
        tap(week[dayOfWeek(date) - 1]);
        tap(R.id.tv_right);
        Host.toast(form.getString(R.string.toast_send_time_need_contain_work_date));
        // Twenty-one characters, one more than the 20-character limit the toast names.
        type(R.id.edit_line_name, "通州社区线通州社区线通州社区线通州社区线通");
        submit();
        Host.toast("线路名称：最多20个字");
        type(R.id.edit_line_name, "通州社区二线");
        submit();
        Host.toast(form.getString(R.string.tv_cargo_protocol_notice));
        // The protocol link opens a web page; backing out returns to the form so that the checkbox
        // can be ticked.
        tap(R.id.tv_cargo_protocol);
        assertTrue(Host.next() instanceof com.nortevex.customer.base.ui.activity.WebViewActivity);
        Host.front().onBackPressed();
        tap(R.id.cb_cargo_protocol);
        // Switching to the temporary-driver tab adds the delivery start date field, which the test
        // waits for before submitting.
        tap(form.getString(R.string.temp_driver));
        assertTrue(Host.waitFor(() -> find(R.id.tv_delivery_date_start) != null));
        submit();
        // Submit now asks for a whole-route destination; the come_to_change button leads to the
        // distribution points, where the destination row is confirmed.
        assertTrue(Host.waitFor(() -> find(form.getString(R.string.choose_distribution_point_whole_aim)) != null));
        tap(form.getString(R.string.come_to_change));
        Host.next();
        tap(R.id.layout_distribution_destination);
        tap(form.getString(R.string.confirm));
        Host.expect("北京 北京 朝阳区", () -> text(R.id.tv_distribution_destination));
        tap(R.id.tv_right);
        submit();
        // With the destination set, the next check that fails is the empty start date.
        Host.toast("开始日期不能为空");
    }

    @Test
    public void pickingTheReceiptTypeACopiedTaskShowsKeepsItsRecipient() {
        // Task 2006 is given a receipt with a recipient and a contact, and receipt management is
        // switched off in config, before the form copies the task.
        Host.server().getStore().find("tasks", "trans_task_id", 2006).fluentPut("is_need_receipt", 1).fluentPut("receipt_type", 10)
                .fluentPut("receipt_sendee", "林小姐").fluentPut("receipt_contacts", "13700000001");
        Host.server().getStore().config().getJSONObject("customer_setting").put("is_open_manage_receipt", 0);
        openForm();
        copy("北京一号仓", "通州社区线");
        Host.expect("林小姐", () -> text(R.id.edit_recipient));
        // Picking a different receipt type must keep the copied recipient and contact in place.
        tap(R.id.layout_receipt_type);
        tap("返仓交回");
        assertEquals("林小姐", text(R.id.edit_recipient));
        assertEquals("13700000001", text(R.id.edit_contact_info));
    }

    @Test
    public void aDispatchTaskIsPricedByThePredictionThenCreated() {
        openForm();
        copy("北京一号仓", "通州社区线");
        type(R.id.edit_line_name, "通州派单线");
        toDispatchMain();
        assertEquals(Host.front().getString(R.string.next), text(R.id.tv_right));
        pickDate(R.id.layout_work_date, 3);
        pickDispatchEnd();
        // Here submit opens the price prediction screen instead of creating the task at once.
        submit();
        Activity predict = Host.next();
        assertTrue(predict instanceof LarkPricePredictActivity);
        // Waits until the prediction has filled a positive whole-number base and a numeric price.
        assertTrue(Host.waitFor(() -> text(R.id.et_lark_price_predict_base).matches("[1-9]\\d*")
                && text(R.id.tv_lark_price_predict_price).matches("\\d+")));
        String price = text(R.id.et_lark_price_predict_base);
        tap(R.id.tv_lark_price_predict_detail);
        assertTrue(Host.next() instanceof LarkPriceDetailActivity);
        // The detail screen must show the same base price the prediction screen shows.
        Host.expect(price, () -> text(R.id.tv_lark_price_detail_price));
        Host.front().onBackPressed();
        // tv_right on the prediction screen creates the task, whose stored dispatch_basic_price is
        // then the predicted base.
        tap(R.id.tv_right);
        assertTrue(Host.waitFor(() -> Host.front() instanceof MainActivity));
        JSONObject task = Host.server().getStore().find("tasks", "line_name", "通州派单线");
        assertEquals(200, task.getIntValue("match_type"));
        assertEquals(1200, task.getIntValue("status"));
        assertEquals(price, task.getString("dispatch_basic_price"));
    }

    @Test
    public void withoutPredictionADispatchTaskNeedsABasicPriceAndMayBeShownToOneDriver() {
        // With prediction switched off in config, the basic price is typed into the form itself.
        Host.server().getStore().config().getJSONObject("customer_setting").put("is_open_bailing_predict", 0);
        openForm();
        copy("北京一号仓", "通州社区线");
        type(R.id.edit_line_name, "通州指派线");
        toDispatchMain();
        pickDate(R.id.layout_work_date, 3);
        pickDispatchEnd();
        submit();
        Host.toast("基础运价不能为空");
        // 30 lies below the range 50 to 8000 that the message formats in; 300, typed next, lies
        // inside it.
        type(R.id.edit_basic_price, "30");
        submit();
        Host.toast(Host.front().getString(R.string.format_msg_basic_price, 50, 8000));
        type(R.id.edit_basic_price, "300");
        // The actual price field updates from the typed base, and only its leading digits are
        // checked.
        assertTrue(Host.waitFor(() -> text(R.id.tv_actual_price).startsWith("303")));

        tap(R.id.layout_visible_range);
        Host.next();
        tap(R.id.layout_task_visible_range_assign);
        // The first mobile is refused for its car type; the second is accepted, and the stored
        // task_scope_driver_id ends up as 303.
        type(R.id.et_task_visible_range_mobile, "13900000301");
        tap(R.id.tv_task_visible_range_mobile_config);
        Host.toast("该司机的车型不符合任务要求");
        type(R.id.et_task_visible_range_mobile, "13900000303");
        tap(R.id.tv_task_visible_range_mobile_config);
        // the right button takes the driver once the server has found them
        assertTrue(Host.waitFor(() -> find(R.id.tv_right).isEnabled()));
        tap(R.id.tv_right);
        assertTrue(Host.waitFor(() -> text(R.id.tv_visible_range).startsWith("指定司机：王海涛")));
        submit();
        assertTrue(Host.waitFor(() -> Host.front() instanceof MainActivity));
        JSONObject task = Host.server().getStore().find("tasks", "line_name", "通州指派线");
        assertEquals(300, task.getIntValue("dispatch_basic_price"));
        assertEquals(303, task.getIntValue("task_scope_driver_id"));
    }

    @Test
    public void theContractTabAsksForTheClauseFirstAndTheTermsLinkShowsTheRules() {
        openForm();
        // The contract tab opens the clause screen first; after a disagree, the form has no
        // contract layout.
        tap("合同司机");
        assertTrue(Host.next() instanceof ContractTaskClauseActivity);
        tap(R.id.btn_disagree);
        assertTrue(find(R.id.layout_contract_task) == null);
        tap("合同司机");
        Host.next();
        android.webkit.WebView page = Host.front().findViewById(R.id.webview);
        // Robolectric's WebView does not load pages, so onPageFinished is called by hand with the
        // last loaded URL before agreeing.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        tap(R.id.btn_agree);
        assertTrue(Host.waitFor(() -> Host.front() instanceof CreateTaskOneStepActivity && find(R.id.layout_contract_task) != null));
        // Agreeing is saved on the customer record as is_agree_contract 1.
        assertEquals(1, Host.server().getStore().find("customers", "cuid", 1001).getIntValue("is_agree_contract"));

        TextView terms = (TextView) find(R.id.tv_credit_compensate_terms);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        assertTrue(Host.next() instanceof TaskServiceRuleActivity);
        assertTrue(Host.waitFor(() -> find("司机迟到30分钟以上") != null));
    }

    @Test
    public void aStoppedAccountIsToldWhyAndGetsNoForm() {
        // The account's status is changed before login; tapping 下单 then gives a toast instead of
        // the form.
        Host.server().getStore().find("accounts", "cuid", 1001).put("status", 30);
        Host.loginAs("demo", "123456");
        closeAd();
        Host.tap(R.id.tab_one_btn);
        assertTrue(Host.waitFor(() -> StartAndLoginTest.shownTab() instanceof TaskFragment));
        tap(R.id.tv_right_append);
        Host.toast("账户已停运，请先充值");
        // Host.next(0) gives null here, showing the tap started no activity.
        assertEquals(null, Host.next(0));
    }

    // ---- what the user does on these screens ----

    /** The main screen's daily ad shows once its picture has loaded; the user closes it. */
    private static void closeAd() {
        // The wait's result is ignored: if no ad appears in time, the check below skips closing
        // it.
        Host.waitFor(() -> ad() != null);
        if (ad() != null) {
            click(ad().findViewById(R.id.iv_dispatch_guide_close));
        }
    }

    /** The ad while it shows (a spinner may have shown over it and gone). */
    private static Dialog ad() {
        // Searches every dialog shown so far rather than only the latest, since a spinner may have
        // shown after the ad; only dialogs still showing and holding the close button count.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.iv_dispatch_guide_close) != null) {
                return d;
            }
        }
        return null;
    }

    /** Copies an earlier task of the list that "从已有任务复制" opens. */
    private static void copy(String warehouse, String line) {
        tap(R.id.tv_copy_task);
        Host.next();
        // The copy list labels its rows with the format_task_line string, so the row is found by
        // formatting warehouse and line the same way.
        tap(Host.front().getString(R.string.format_task_line, warehouse, line));
        tap(Host.front().getString(R.string.confirm));
        // The copy is done once the line name field is filled.
        assertTrue(Host.waitFor(() -> !text(R.id.edit_line_name).isEmpty()));
    }

    /** The dispatch tab for main drivers; its guide shows once and is closed. */
    private static void toDispatchMain() {
        tap(Host.front().getString(R.string.dispatch_main_driver));
        // tap waits for the guide's close button, so it is caught as soon as the guide shows.
        tap(R.id.iv_dispatch_guide_close);
    }

    /** Tomorrow 12:00 as the end of dispatching. */
    private static void pickDispatchEnd() {
        tap(R.id.layout_dispatch_end_time);
        ((NumberPicker) find(root(), R.id.picker_date_picker, null)).setValue(1);
        TimePicker picker = (TimePicker) find(root(), R.id.tp_time_picker, null);
        picker.setHour(12);
        picker.setMinute(0);
        tap(Host.front().getString(R.string.confirm));
    }

    /** 1 for Monday to 7 for Sunday. */
    private static int dayOfWeek(String date) {
        Calendar c = Calendar.getInstance();
        try {
            // Parses with the same pattern and locale that pickDate formats with, so pickDate's
            // result reads back; a string that does not parse fails the test.
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7; adding 5, taking mod 7 and adding 1 maps
        // Monday 2 to 1 and Sunday 1 to 7, e.g. Wednesday 4 gives 9 % 7 + 1 = 3.
        return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    private static View find(int id) {
        return find(root(), id, null);
    }

    private static void submit() {
        tap(R.id.tv_right);
    }

    /** Picks the day n days from today in the date dialog the row opens; returns it as yyyy-MM-dd. */
    private static String pickDate(int row, int n) {
        tap(row);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, n);
        // latestDialog is cast without a check, so the row must open a DatePickerDialog.
        DatePickerDialog dialog = (DatePickerDialog) Host.latestDialog();
        // Calendar months count from 0, as does updateDate's month argument, so no adjustment is
        // needed.
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** Sets the time (and the day wheel, when the dialog has one) in the dialog the row opens. */
    private static void pickTime(int row, int hour, int minute) {
        tap(row);
        // root is the time dialog once it is in front, so the picker is found inside it.
        TimePicker picker = (TimePicker) find(root(), R.id.tp_time_picker, null);
        picker.setHour(hour);
        picker.setMinute(minute);
        tap(Host.front().getString(R.string.confirm));
    }

    private static void range(int row, String min, String max) {
        tap(row);
        type(R.id.et_min, min);
        type(R.id.et_max, max);
        tap(R.id.tv_dialog_config);
    }

    private static String text(int id) {
        // Reads from the front activity, never a dialog; an id missing there throws a
        // NullPointerException.
        return ((TextView) Host.front().findViewById(id)).getText().toString();
    }

    /** The dialog in front, else the screen in front, once the loading spinner is gone. */
    private static View root() {
        // The wait keeps a loading ProgressDialog from being taken as the window to search; if the
        // wait times out, the spinner's window is searched.
        Host.waitFor(() -> !(Host.latestDialog() instanceof ProgressDialog));
        Dialog d = Host.latestDialog();
        // When latestDialog returns a dialog, only its window is searched, not the screen behind
        // it.
        return d != null ? d.getWindow().getDecorView() : Host.front().getWindow().getDecorView();
    }

    private static View find(String text) {
        return find(root(), 0, text);
    }

    /** The first shown view with this id, or (id 0) the first shown label with this text. */
    private static View find(View v, int id, String text) {
        // A view that is not shown prunes its whole subtree, so hidden layouts and their children
        // never match.
        if (!v.isShown()) {
            return null;
        }
        // id 0 selects matching by text: the view's trimmed text must equal text exactly, and
        // EditTexts are skipped so that typed input never counts as a label.
        if (id != 0 ? v.getId() == id
                : v instanceof TextView && !(v instanceof EditText) && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        // The search runs depth-first in child order, so the first match in layout order wins,
        // e.g. the first of several rows with the same id.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user waits (a little) for what they mean to tap to show, then taps it. */
    private static void tap(int id) {
        // The wait's result is ignored; if the view never shows, click gets null and fails with
        // the texts on screen.
        Host.waitFor(() -> find(id) != null);
        click(find(id));
    }

    private static void tap(String text) {
        Host.waitFor(() -> find(text) != null);
        click(find(text));
    }

    /** Taps the view with this id in the row that shows the text (a switch beside its label). */
    private static void tapBeside(String text, int id) {
        // Unlike tap, it does not wait, and a missing label fails with a NullPointerException
        // rather than with the on-screen texts.
        click(((View) find(text).getParent()).findViewById(id));
    }

    private static void type(int id, String text) {
        Host.waitFor(() -> find(id) != null);
        ((TextView) find(root(), id, null)).setText(text);
        Host.idle();
    }

    /** A tap lands on the view or the nearest one above it that takes it (a list row, a row with a listener). */
    private static void click(View v) {
        if (v == null) {
            throw new IllegalStateException("not on screen: " + Host.texts());
        }
        // Walks from the view up through its parents, stopping at the first one that takes the tap
        // or at the top of the tree.
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            // A list row without its own listener is clicked through its list, so the list's item
            // listener receives the row's position and id.
            if (c.getParent() instanceof AdapterView && !c.hasOnClickListeners()) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                list.performItemClick(c, position, list.getItemIdAtPosition(position));
                break;
            }
            // CompoundButtons are clicked even without a listener, so that their checked state
            // toggles.
            if (c.hasOnClickListeners() || c instanceof CompoundButton) {
                c.performClick();
                break;
            }
        }
        Host.idle();
        Host.front();
    }
}
