/*
 * Static helpers for task creation screens: week-day picker data and value encoding, and city and
 * requirement summaries joined with "、". They also cover lookups in ConfigInfo, duration text
 * formatting and parsing, and date checks and defaults for the arrival, receiving, evaluating and
 * dispatch deadlines. The time helpers share the "yyyy-MM-dd HH:mm" format and measure now with
 * TimeDateUtil.getServerTimeByDiff. Their parse-failure fallbacks instead format the device clock.
 * Resource strings come from AppUtil's context or UIUtil.
 */
package com.nortevex.customer.task.util;

import android.content.res.Resources;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.DayInWeek;
import com.nortevex.customer.base.data.bean.Warehouse;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.TimeDateUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.task.data.bean.create.ConfigNumberCommmonBean;
import com.nortevex.customer.task.data.bean.create.CreateLineTaskBean;
import com.nortevex.customer.task.data.bean.create.CreateTaskOtherdescBean;
import com.nortevex.customer.task.data.bean.create.DriverPostInfo;
import com.nortevex.customer.task.data.bean.create.TaskCityBean;
import com.nortevex.customer.task.data.bean.create.TaskTimeConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class TaskUtil {

    public static List<DayInWeek> getWeekData() {
        List<DayInWeek> result = new ArrayList<>(8);
        Resources res = AppUtil.getContext().getResources();
        String all = res.getString(R.string.select_all);
        String[] week = res.getStringArray(R.array.week);
        // Index 0 is the select-all entry, so item i + 1 of the result matches item i of the week
        // array; every key is 0.
        result.add(new DayInWeek(0, all));
        for (String day : week) {
            result.add(new DayInWeek(0, day));
        }
        return result;
    }
    /**
     * 获取周几的键值（在week数组中的位置+1），输入以逗号分隔，返回格式"[2,3,4]"
     */
    public static String getWeekDaysValue(String displays){
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        List<String> list = Arrays.asList(AppUtil.getContext().getResources().getStringArray(R.array.week));
        // Each matched name becomes its 1-based index in the week array, and names not in the
        // array are skipped. For example, matching the first and third entries gives "[1,3]", and
        // no match gives "[]".
        String[] displayArray = displays.split(",");
        for(String day : displayArray){
            int pos = list.indexOf(day);
            if(pos>-1){
                sb.append(pos+1).append(",");
            }
        }
        // A length over 1 means at least one index was appended, so the trailing comma is dropped;
        // otherwise only "[" is present.
        if(sb.length()>1){
            sb.deleteCharAt(sb.length()-1);
        }
        return sb.append("]").toString();
    }


    /**
     * 设置城市列表
     */
    public static void setTaskCityInfo(CreateLineTaskBean det, Set<TaskCityBean> cities) {

        if (det == null || cities == null) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        // Ids and names follow the set's iteration order, so cities[i] matches the i-th name in
        // cities_display and the trailing "、" is removed. An empty set gives an empty array and an
        // empty string.
        Integer[] cityIds = new Integer[cities.size()];
        int i = 0;
        for(TaskCityBean city: cities) {
            cityIds[i] = city.id;
            sb.append(city.name).append("、");
            i++;
        }
        if (sb.length()>0) {
            sb.deleteCharAt(sb.length()-1);
        }

        det.cities = cityIds;
        det.cities_display = sb.toString();
    }

    /**
     * 检查出车日期是否合法
     */
    public static boolean isValidStartDate(String text) {
        // Valid when TimeDateUtil.diffDays from today to the given date is between 0 and 30
        // inclusive.
        int days = TimeDateUtil.diffDays(TimeDateUtil.todayFormat(), text);
        if (days >= 0 && days <= 30) {
            return true;
        }
        return false;
    }


    /**
     * 检查结束日期是否合法
     */
    public static boolean isValidEndDate(String sDate, String eDate) {
        // max_days is exclusive: differences of 0 to 9 days pass, while 10 and negative
        // differences fail.
        final int max_days = 10;
        int days = TimeDateUtil.diffDays(sDate, eDate);
        if (days >= 0 && days < max_days) {
            return true;
        }
        return false;
    }

    /**
     * 取出仓库实体
     */
    public static Warehouse getWarehouseById(ConfigInfo info, int warehouseId) {
        if (info == null || info.warehouses == null) {
            return null;
        }

        // A linear scan returns the first warehouse with the id; null info, a null list or no
        // match all give null.
        for (Warehouse house : info.warehouses) {
            if (warehouseId == house.wid) {
                return house;
            }
        }

        return null;
    }

    /**
     * 是否是限号城市
     */
    public static boolean isTrafficLimitCity(ConfigInfo info, int cityId) {
        if (info == null || info.citys == null) {
            return false;
        }
        // The first city with the id decides; an unknown id or missing config counts as not
        // limited.
        for (TaskCityBean tc : info.citys) {
            if (cityId == tc.id) {
                return tc.traffic_limit;
            }
        }
        return false;
    }

    /**
     * 计算总用时，结束不晚于开始时按跨天计算
     */
    public static String allCostTime(String sDate, String eDate) {
        long dTime = TimeDateUtil.diffTime(sDate, eDate);
        // A non-positive difference is treated as ending on the next day: a difference of -16
        // hours becomes 8 hours, and equal times become a full 24 hours.
        if (dTime <= 0) {
            dTime += 86400000L;
        }
        return millisToText(dTime);
    }


    /**
     * 转毫秒为x小时x分钟
     */
    private static String millisToText(long millis) {
        // Seconds are truncated. 90 minutes gives 1 hour 30 minutes, 120 minutes gives only the
        // hour part, 45 minutes gives only the minute part, and under one minute gives 0 minutes.
        long minutes = millis / (1000 * 60);
        StringBuilder sb = new StringBuilder();
        long hours = 0;
        hours = minutes / 60;
        if (hours > 0) {
            sb.append(hours).append(UIUtil.getString(R.string.hour));
        }
        minutes = minutes % 60;
        // Minutes are written when non-zero or when there is no hour part, so the text is never
        // empty.
        if (hours <= 0 || minutes > 0) {
            sb.append(minutes).append(UIUtil.getString(R.string.minute));
        }

        return sb.toString();
    }


    /**
     *  返回展示用的载客用时格式 xx小时xx分钟
     */
    public static String formatTotalTime(int totalHour, int totalMin) {
        StringBuilder sb = new StringBuilder();
        // Unlike millisToText, minutes are always appended: (2, 0) gives "2" + hour + "0" +
        // minute, and (0, 15) gives "15" + minute.
        if (totalHour > 0) {
            sb.append(totalHour).append(UIUtil.getString(R.string.hour));
        }
        return sb.append(totalMin).append(UIUtil.getString(R.string.minute)).toString();
    }

    /**
     * 解析载客用时 返回 hour 和 minute
     */
    public static int[] parseTotalTime(String totalTime) {
        int[] result = new int[2];
        int start = 0;
        int end = 0;
        // Reverses formatTotalTime by locating the hour and minute unit strings. "2" + hour + "30"
        // + minute yields [2, 30], a minute-only text yields [0, m], and empty input yields [0,
        // 0].
        if (!StringUtil.isEmpty(totalTime)) {
            String hour = UIUtil.getString(R.string.hour);
            String min = UIUtil.getString(R.string.minute);
            end = totalTime.indexOf(hour);
            // end > 0 needs at least one character before the unit; the minute number starts right
            // after the hour unit, or at 0 if there is none.
            if (end > 0) {
                // Non-digit text here makes Integer.parseInt throw NumberFormatException, which
                // this method does not catch.
                result[0] = Integer.parseInt(totalTime.substring(0, end));
                start = end + hour.length();
            }
            end = totalTime.indexOf(min);
            if (end > 0) {
                result[1] = Integer.parseInt(totalTime.substring(start, end));
            }
        }
        return result;
    }

    /**
     * 判断集合时间 是否合理
     */
    public static boolean isValidArriveTime(TaskTimeConfig config, String arrDate, String arrTime) {
        boolean valid = false;
        if (config == null || arrDate == null || arrTime == null) {
            return valid;
        }
        // All three config values are minutes; e.g. 30 + 30 + 60 requires arrival more than 120
        // minutes after the current server time.
        int limitTime = config.receiving_bid_minutes_min + config.evaluating_bid_minutes_min
                + config.before_onboard_time_minutes;
        long current = TimeDateUtil.getServerTimeByDiff();
        current += limitTime * 1000L * 60;
        //arrival time
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        long arrivalTime= current;
        // Null inputs or an unparseable date give false, and so does equality with the limit,
        // because the comparison is strict.
        try {
            arrivalTime = format.parse(arrDate + " " + arrTime).getTime();
            if (arrivalTime > current){
                valid = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return valid;
    }

    /**
     * 获取接单截止时间
     */
    public static String getDefaultReceivingTime(String arrDate, String arrTime,
            int earliest, int aheadArrival, int max_receiving, int new_endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            // earliest, aheadArrival, max_receiving and new_endTime are all hours, converted with
            // 60 * 1000 * 60.
            long current = TimeDateUtil.getServerTimeByDiff();
            //brought forward xx hours for earliest time
            long earliestTime = current + earliest * 60L * 1000 * 60;
            //arrival time
            long arrivalTime = format.parse(arrDate + " " + arrTime).getTime();
            //arrival time minus aheadArrival as default receiving end time.
            long defaultEndTime = arrivalTime - aheadArrival * 60L * 1000 * 60;
            //bigger one of earliestTime and  defaultEndTime, or newEndTime(max_receiving sliding)
            defaultEndTime = Math.max(earliestTime, defaultEndTime);
            // Example: now 10:00, earliest 1, arrival next day 08:00 and aheadArrival 2 give
            // max(11:00, 06:00 next day) = 06:00 next day, 20 hours away. With max_receiving 12
            // that is too far, so new_endTime 6 gives 16:00 today.
            if(defaultEndTime > current + max_receiving * 60L * 1000 * 60) {
                defaultEndTime = current + new_endTime * 60L * 1000 * 60;
            }
            //format as string
            return format.format(new Date(defaultEndTime));
        } catch (Exception e) {
            // Any failure, such as an unparseable arrival, returns the device's current time
            // rather than server time.
            e.printStackTrace();
        }

        return format.format(new Date());
    }

    /**
     * 获取报价截止时间(临时)  endReceiving + temp分钟
     */
    public static String getTempEvaluatingTime(String endReceiving, int temp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            long endReceivingTime = format.parse(endReceiving).getTime();
            // temp is minutes: an end of 10:00 with temp 30 gives 10:30.
            endReceivingTime += temp * 60L * 1000;
            return format.format(new Date(endReceivingTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return format.format(new Date());
    }

    /**
     * 获取报价截止时间(正式) arrivalTime - min分钟
     */
    public static String getMainEvaluatingTime(String arrDate, String arrTime, int min) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            long arrivalTime = format.parse(arrDate + " " + arrTime).getTime();
            // min is minutes: arrival 08:00 with min 90 gives 06:30, moving to the previous day
            // when needed.
            arrivalTime -= min * 60L * 1000;
            return format.format(new Date(arrivalTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return format.format(new Date());
    }

    /**
     * 检查 报价用时报价有效期结束时间是否符合要求
     * 合理时间范围：currentTime + receivingMin <= receivingEnd <= min(departTime - beforeOnboard - evaluatingMin, currentTime + receivingMax)
     * 返回非空 说明有提示错误
     * return: null:合法. otherwise 错误说明
     */
    public static String checkReceivingEndTime(TaskTimeConfig config, int target, String selectedDate,
            String selectedTime, String selectedReceivingEnd) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            // Checks run in order, and the first failing check's message is returned: too late for
            // the departure, then too soon after now, then too far from now. Equality passes each
            // bound. Example: before_onboard 60 and evaluating 30 with departure 18:00 reject any
            // end after 16:30.
            long current = TimeDateUtil.getServerTimeByDiff();
            long departTime = format.parse(selectedDate + " " + selectedTime).getTime();
            long receivingEnd = format.parse(selectedReceivingEnd).getTime();
            if (receivingEnd > (departTime - config.before_onboard_time_minutes * 60000L
                    - config.evaluating_bid_minutes_min * 60000L)) {
                // target 100 reports the combined evaluating and boarding margin; any other target
                // reports only the evaluating margin.
                return target == 100 ?
                        UIUtil.getString(R.string.msg_receiving_end_should_before_arrive,
                                TimeDateUtil.minuteToHour(config.evaluating_bid_minutes_min
                                        + config.before_onboard_time_minutes)) :
                        UIUtil.getString(R.string.msg_receiving_end_should_before_evaluating,
                                TimeDateUtil.minuteToHour(config.evaluating_bid_minutes_min));

            } else if (receivingEnd < (current +  config.receiving_bid_minutes_min * 60000L)) {
                return UIUtil.getString(R.string.msg_receiving_end_should_after,
                        TimeDateUtil.minuteToHour(config.receiving_bid_minutes_min));

            } else if (receivingEnd > (current + config.receiving_bid_minutes_max * 60000L)) {
                return UIUtil.getString(R.string.msg_receiving_end_should_within,
                        TimeDateUtil.minuteToHour(config.receiving_bid_minutes_max));
            }
        } catch (Exception e) {
            // Any exception, including parse failures or a null config, is printed, and the method
            // returns null, the same value as a passing check.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 检查 派车截止时间是否符合要求
     * return: null:合法. otherwise 错误说明
     */
    public static String checkDispatchEndTime(int target, String selectedDate,
            String selectedTime, String selectedReceivingEnd) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            long current = TimeDateUtil.getServerTimeByDiff();
            long arrivalTime = format.parse(selectedDate + " " + selectedTime).getTime();
            long dispatchEnd = format.parse(selectedReceivingEnd).getTime();
            if (dispatchEnd < current ) {
                return UIUtil.getString(R.string.msg_dispatch_end_should_after_now);

            } else {
                // The margin before arrival depends on target: 2 hours for 200, 1 hour for 100,
                // none otherwise. For example, arrival 14:00 with target 200 allows a dispatch end
                // up to 12:00 inclusive.
                long assumeTime = 0;
                if (target == 200) {
                    assumeTime = 2 * 60 * 1000 * 60;
                } else if (target == 100) {
                    assumeTime = 60 * 1000 * 60;
                }
                long latestTime = arrivalTime - assumeTime;
                if (dispatchEnd > latestTime) {
                    // The latest allowed time is shown in a month-day-time form in the message.
                    SimpleDateFormat f = new SimpleDateFormat("MM"+ "月" + "dd日 HH:mm", Locale.CHINA);
                    return UIUtil.getString(R.string.msg_dispatch_end_should_before_arrive,
                            f.format(new Date(latestTime)));
                }
            }
        } catch (Exception e) {
            // Any exception is printed and the method returns null, the same value as a passing
            // check.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取干线其他详情-填写的用车要求
     */
    public static String getPostsInfo(DriverPostInfo postInfo, CreateTaskOtherdescBean other) {
        // Items appear in a fixed order, each followed by "、": clear seats, tuiche, with board,
        // sorting, POS collection, cash collection, motorways, then the free-text driver_req.
        StringBuilder sb = new StringBuilder();
        if (postInfo != null) {
            if (postInfo.is_need_clear_seats == 1) {
                sb.append(UIUtil.getString(R.string.need_clear_seats)).append("、");
            }
            if (postInfo.is_need_tuiche == 1) {
                sb.append(UIUtil.getString(R.string.need_tuiche)).append("、");
            }
            if (postInfo.is_with_board == 1) {
                sb.append(UIUtil.getString(R.string.need_with_board)).append("、");
            }
        }

        if (other != null) {
            // These three fields count whenever they are non-null, whatever their value.
            if (other.sorting_exp != null) {
                sb.append(UIUtil.getString(R.string.need_sorting)).append("、");
            }
            if (other.collect_money_by_pos_exp != null) {
                sb.append(UIUtil.getString(R.string.need_collect_by_pos)).append("、");
            }
            if (other.collect_cash_exp != null) {
                sb.append(UIUtil.getString(R.string.need_collect_cash)).append("、");
            }
        }

        if (postInfo != null) {
            if (postInfo.is_take_motorways == 1) {
                sb.append(UIUtil.getString(R.string.need_take_motorways)).append("、");
            }
            if (!StringUtil.isEmpty(postInfo.driver_req)) {
                sb.append(postInfo.driver_req).append("、");
            }
        }

        // With nothing selected, the need_nothing text is used, so the buffer ends with "、" in
        // every case before the final trim.
        if (StringUtil.isEmpty(sb.toString().trim())) {
            sb.append(UIUtil.getString(R.string.need_nothing)).append("、");
        }

        sb.setLength(sb.length() - 1); //去掉尾部的分隔符、
        return sb.toString();
    }

    /**
     * 获取限行日 返回字符串
     */
    public static String getRestrictedRegionDisplay(ConfigNumberCommmonBean[] confPickupDated,
            int[] pickupDaysLimited) {
        if (confPickupDated != null && pickupDaysLimited != null && pickupDaysLimited.length > 0) {
            StringBuilder sb = new StringBuilder();
            // Output follows the order of pickupDaysLimited, and each value takes the desc of the
            // first config entry with that value; unmatched values are skipped. Example: [1, 3]
            // with entries for 1 and 3 gives their descs joined by "、".
            for (int value : pickupDaysLimited) {
                for (ConfigNumberCommmonBean t : confPickupDated) {
                    if (value == t.value) {
                        sb.append(t.desc).append("、");
                        break;
                    }
                }
            }

            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1); //去掉尾部的"、"
                return sb.toString();
            }
        }

        // Null or empty inputs, or no match at all, give the need_nothing text.
        return UIUtil.getString(R.string.need_nothing);
    }


}
