/*
 * Collects static UI helpers on top of UIUtils: resource lookup through getContext(), screen size
 * and dp conversion, toasts and main-thread posting through AppUtil's handler, visibility and
 * focus changes, layout tweaks for translucent status bars and for ListViews inside ScrollViews, a
 * date picker, colored and clickable text spans, and binders that fill driver list and evaluation
 * items. Resource helpers depend on getContext() giving a live context. The span helpers copy the
 * text into a new SpannableStringBuilder and leave the input string as it is.
 */
package com.nortevex.customer.base.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.UIUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.ui.view.NoUnderlineClickableSpan;
import com.nortevex.customer.driver.data.bean.DriverInfo;
import com.nortevex.customer.driver.data.interfaces.IDriverItemInfo;
import com.nortevex.customer.driver.data.interfaces.IFeedbackContent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 界面工具: 资源, 尺寸, 主线程任务, 控件显隐, 文本样式, 常用控件的填充
 */
public class UIUtil extends UIUtils {

    /**
     * Separator used for the driver car line and by styleBySeparator; indexOf matches it
     * literally, not as a pattern.
     */
    private static final String DIVIDER = "|";

    // ############### 资源 ###############

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    public static int getDimens(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId);
    }

    // ############### 尺寸 ###############

    public static int getScreenWidth() {
        return getWith();
    }

    public static int getScreenHeight() {
        return getHeight();
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int dip2px(float dp) {
        // Adds 0.5 before truncating to round to nearest: 10 dp at density 2.75 is 27.5 + 0.5,
        // giving 28 px instead of 27.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dip2px(dp);
    }

    // ############### 提示 ###############

    public static void showToast(int resId) {
        showToast(getString(resId));
    }

    public static void showLongToast(int resId) {
        showLongToast(getString(resId));
    }

    public static void showLongToast(final String text) {
        // Posted to the main thread, so it can be called from a background thread.
        post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
            }
        });
    }

    // ############### 主线程任务 ###############

    public static void post(Runnable runnable) {
        AppUtil.getMainThreadHandler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        AppUtil.getMainThreadHandler().postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        // Handler removal matches by instance, so the very Runnable object that was posted must be
        // passed.
        AppUtil.getMainThreadHandler().removeCallbacks(runnable);
    }

    public static void releasePostDelay(Runnable runnable) {
        removeCallbacks(runnable);
    }

    // ############### 控件 ###############

    public static void setGone(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void setVisible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            // Null entries are skipped, so callers can pass views that may be absent from a
            // layout.
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void setTvEmpty(TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setText("");
            }
        }
    }

    public static void hideSoftInput(Context context, View view) {
        if (view == null) {
            return;
        }
        // Uses the view's window token, so the view must be attached; flags 0 hides the keyboard
        // however it was shown.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void setFocus(View view) {
        if (view == null) {
            return;
        }
        // requestFocus is ignored by a view that is not focusable in touch mode, so both flags are
        // set first.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public static void removeFocus(View view) {
        if (view != null) {
            view.clearFocus();
        }
    }

    /**
     * 状态栏透明时, 把标题栏下移状态栏的高度
     */
    public static void adjustHeadLayout(View headLayout) {
        // FLAG_TRANSLUCENT_STATUS exists from KitKat on, and only an Activity context gives access
        // to the window flags.
        if (headLayout == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                || !(headLayout.getContext() instanceof Activity)) {
            return;
        }
        int flags = ((Activity) headLayout.getContext()).getWindow().getAttributes().flags;
        // Without a translucent status bar the content already starts below it, so nothing moves.
        if ((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == 0) {
            return;
        }
        // Looks up the platform's status_bar_height dimension by name; if it is missing the height
        // is 0 and the layout stays the same.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        headLayout.setPadding(headLayout.getPaddingLeft(), headLayout.getPaddingTop() + statusBarHeight,
                headLayout.getPaddingRight(), headLayout.getPaddingBottom());
        ViewGroup.LayoutParams params = headLayout.getLayoutParams();
        // Only a fixed height grows with the padding, so the content keeps its size: a 144 px head
        // under a 72 px status bar becomes 216 px with 72 more top padding; MATCH_PARENT and
        // WRAP_CONTENT are negative and left alone.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            headLayout.setLayoutParams(params);
        }
    }

    /**
     * 按所有子项的高度设置ListView的高度(ListView在ScrollView中时)
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // Builds every item from the adapter, so the cost grows with the item count; call again
        // after the data changes.
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both sides, letting each item take its natural
            // height.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between items: 3 items of 100 px with a 2 px divider give 300 + 2 * 2
        // = 304; an empty adapter gives 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /**
     * 列表为空时显示的图片和文字
     */
    public static View createListEmptyView(int textResId, int drawableResId) {
        return createListEmptyView(getString(textResId), drawableResId);
    }

    public static View createListEmptyView(String text, int drawableResId) {
        TextView emptyView = new TextView(getContext());
        // MATCH_PARENT fills the list area so the centered icon and text sit in its middle.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(text);
        emptyView.setTextColor(getColor(R.color.text_gray));
        emptyView.setCompoundDrawablePadding(dip2px(10));
        // The drawable is placed above the text.
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, drawableResId, 0, 0);
        return emptyView;
    }

    /**
     * 日期选择框, 日期格式 yyyy-MM-dd; minDate/maxDate 为 null 时不限制
     */
    public static void showDatePickerDialog(Activity activity, String date, String minDate, String maxDate,
                                            DatePickerDialog.OnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        // An empty or unparsable date falls back to today.
        Date initDate = parseDate(date);
        if (initDate != null) {
            calendar.setTime(initDate);
        }
        // Calendar.MONTH is 0-based, which is what DatePickerDialog expects.
        DatePickerDialog dialog = new DatePickerDialog(activity, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        Date min = parseDate(minDate);
        if (min != null) {
            // The bound is the chosen day at local midnight in milliseconds.
            dialog.getDatePicker().setMinDate(min.getTime());
        }
        Date max = parseDate(maxDate);
        if (max != null) {
            dialog.getDatePicker().setMaxDate(max.getTime());
        }
        dialog.show();
    }

    private static Date parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            // A new format per call, since SimpleDateFormat is not thread-safe; parse reads only
            // the leading yyyy-MM-dd, and lenient parsing rolls an out-of-range month or day over.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    // ############### 文本样式 ###############

    /**
     * 依次给文本中的各部分着色(R.color.common_orange)
     */
    public static SpannableStringBuilder styleTaskList(String text, String... parts) {
        return styleTaskList(R.color.common_orange, text, parts);
    }

    /**
     * 依次给文本中的各部分着色: 每一部分从上一部分之后查找
     */
    public static SpannableStringBuilder styleTaskList(int colorResId, String text, String... parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int color = getColor(colorResId);
        int from = 0;
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            // Searching after the previous match colors repeated substrings in order: "1 of 1"
            // with parts "1", "1" colors both.
            int start = text.indexOf(part, from);
            if (start < 0) {
                // A part not found after the previous one is searched again from the start, so
                // out-of-order parts still get colored; a part found nowhere is skipped and leaves
                // from unchanged.
                start = text.indexOf(part);
            }
            if (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = start + part.length();
            }
        }
        return builder;
    }

    /**
     * 给文本中出现的所有 part 着色
     */
    public static SpannableStringBuilder drawAllStr(String text, String part, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // An empty part would match at every index and never advance, so the text is returned
        // uncolored.
        if (TextUtils.isEmpty(part)) {
            return builder;
        }
        int start = text.indexOf(part);
        while (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Resumes after the match, so overlapping hits are not colored: "aaa" with part "aa"
            // colors only the first two characters.
            start = text.indexOf(part, start + part.length());
        }
        return builder;
    }

    /**
     * 分隔线 "|" 显示为分隔线颜色
     */
    public static SpannableStringBuilder colorAllDividers(String text) {
        return drawAllStr(text, DIVIDER, getColor(R.color.common_divider));
    }

    /**
     * 以 "|" 分段, 给第 index 段应用样式; withSeparator 时连同其后的分隔符
     */
    public static SpannableStringBuilder styleBySeparator(String text, int index, boolean withSeparator,
                                                          CharacterStyle style) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = 0;
        // Skips index separators to find where the segment starts: "A|B|C" with index 1 gives
        // start 2, and index 0 keeps start 0.
        for (int i = 0; i < index && start >= 0; i++) {
            start = text.indexOf(DIVIDER, start);
            // A missing separator sets -1, which ends the loop and returns the text unstyled.
            start = start < 0 ? -1 : start + DIVIDER.length();
        }
        if (start < 0) {
            return builder;
        }
        // The segment ends at the next separator or at the text end: "A|B|C" with index 1 ends at
        // 3, or 4 with withSeparator, covering "B|".
        int end = text.indexOf(DIVIDER, start);
        if (end < 0) {
            end = text.length();
        } else if (withSeparator) {
            end += DIVIDER.length();
        }
        builder.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 文本中的电话可点击: 点击时执行 onClick 并弹出拨号确认框
     */
    public static SpannableStringBuilder getPhoneSpanned(String text, String phone, Activity activity,
                                                         Runnable onClick) {
        // Argument order differs from getPhonesSpanned, which takes the phones last as varargs.
        return getPhonesSpanned(activity, text, onClick, phone);
    }

    public static SpannableStringBuilder getPhonesSpanned(final Activity activity, String text,
                                                          final Runnable onClick, String... phones) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int from = 0;
        for (final String phone : phones) {
            if (TextUtils.isEmpty(phone)) {
                continue;
            }
            // Unlike styleTaskList, a phone not found after the previous one is skipped with no
            // search from the start.
            int start = text.indexOf(phone, from);
            if (start < 0) {
                continue;
            }
            builder.setSpan(new NoUnderlineClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // onClick runs before the dial confirmation is shown, so callers can record
                    // the tap first.
                    if (onClick != null) {
                        onClick.run();
                    }
                    // Each span captures its own phone, so a text with two numbers dials the one
                    // tapped.
                    new DialogStyleBuilder(activity).buildShowDialPhone(phone);
                }
            }, start, start + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = start + phone.length();
        }
        return builder;
    }

    // ############### 司机信息 ###############

    /**
     * 填充司机列表项(item_driver_list)
     *
     * @param selected  该项是否选中
     * @param encrypt   是否隐藏手机号中间四位
     * @param showPrice 是否显示出价
     */
    public static void driverItemInflate(MyViewHolder holder, IDriverItemInfo item, boolean selected,
                                         boolean encrypt, boolean showPrice) {
        // Sets the row's selected state, which any state-list background of the item reflects.
        holder.getConvertView().setSelected(selected);
        DriverInfo driver = item.getDriverInfo();
        if (driver != null) {
            ImageView avatar = holder.getView(R.id.iv_driver_avatar);
            holder.setImageByUrlForAvater(avatar, driver.avatar);
            holder.setText(R.id.tv_driver_name, driver.name);
            String mobile = driver.mobile;
            // Keeps the first 3 and last 4 characters around four stars: "12345678901" becomes
            // "123****8901", a 12-character number also gets exactly four stars, and shorter
            // numbers show in full.
            if (encrypt && mobile != null && mobile.length() >= 11) {
                mobile = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
            }
            holder.setText(R.id.tv_driver_mobile, mobile);
            // Car model and plate are joined by a spaced "|" that colorAllDividers then tints with
            // the divider color.
            holder.setText(R.id.tv_driver_car, colorAllDividers(driver.car_display + "  " + DIVIDER + "  "
                    + driver.car_num));
        }
        holder.setText(R.id.tv_driver_status, item.getStatusDisplay());
        holder.setText(R.id.tv_driver_sop, item.getHasSopDisplay());
        holder.setText(R.id.tv_driver_restrict_week, item.getRestrictWeek());
        holder.setText(R.id.tv_driver_deliver_count, String.valueOf(item.getDeliverCount()));

        View priceLayout = holder.getView(R.id.layout_driver_price);
        if (showPrice) {
            priceLayout.setVisibility(View.VISIBLE);
            // 运力费有值时优先显示
            Float bonus = item.getBonusMoney();
            // A null or zero bonus falls back to getPrice: bonus 0 shows the price, bonus 50 shows
            // getBonusMoneyDisplay.
            holder.setText(R.id.tv_driver_price, bonus != null && bonus > 0
                    ? item.getBonusMoneyDisplay() : item.getPrice());
            holder.setText(R.id.tv_driver_price_type, item.getTextDisplay());
        } else {
            // GONE rather than INVISIBLE, so the price area takes no space in the row.
            priceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 填充司机评价项(item_driver_evaluation); 没有评分时(点赞)隐藏评分
     */
    public static void driverEvaluationInflate(MyViewHolder holder, IFeedbackContent evaluation) {
        TextView content = holder.getView(R.id.tv_evaluation_content);
        TextView score = holder.getView(R.id.tv_score);
        RatingBar rating = holder.getView(R.id.rbar_rating_one);
        TextView time = holder.getView(R.id.tv_evaluation_time);

        // The customer prefix is added only when a name exists; an empty name clears the field
        // instead of showing the prefix alone.
        holder.setText(R.id.tv_customer_name, TextUtils.isEmpty(evaluation.getCustomerName()) ? ""
                : getString(R.string.customer) + evaluation.getCustomerName());
        // Visibility and text are set on every bind because rows are recycled, and a row from an
        // earlier item must not keep its old state.
        content.setVisibility(TextUtils.isEmpty(evaluation.getContent()) ? View.GONE : View.VISIBLE);
        content.setText(evaluation.getContent());
        if (TextUtils.isEmpty(evaluation.getScore())) {
            setGone(score, rating);
        } else {
            setVisible(score, rating);
            // A score of "4.5" shows the num_score text and 4.5 stars, the rating going through
            // StringUtil.string2Float.
            score.setText(getString(R.string.num_score, evaluation.getScore()));
            rating.setRating(StringUtil.string2Float(evaluation.getScore()));
        }
        time.setVisibility(TextUtils.isEmpty(evaluation.getCreateTimeDisplay()) ? View.GONE : View.VISIBLE);
        time.setText(evaluation.getCreateTimeDisplay());
    }
}
