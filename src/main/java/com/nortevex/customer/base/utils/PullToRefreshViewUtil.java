/*
 * Sets a pull-to-refresh list's last-updated label to the current time of day, taken from the
 * server-corrected clock rather than the device clock.
 */
package com.nortevex.customer.base.utils;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.base.BaseApplication;

public class PullToRefreshViewUtil {

	public static void setTime(PullToRefreshListView pullToRefreshListView) {
		String currentTime = DateUtils.formatDateTime(
				BaseApplication.getAppContext(), TimeDateUtil.getServerTimeByDiff(),
				DateUtils.FORMAT_SHOW_TIME);
		pullToRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(
				"上次更新时间: " + currentTime);
	}

}
