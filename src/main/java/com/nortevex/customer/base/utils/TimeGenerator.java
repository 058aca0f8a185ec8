/*
 * Supplies the base library's current-millis interface with server-corrected time: the local clock
 * plus the saved offset.
 */
package com.nortevex.customer.base.utils;

import com.calterel.android.baseutils.interfaces.ICurrentMillisGenerator;

/**
 * 提供按服务器时间差校正后的当前毫秒数
 */
public class TimeGenerator implements ICurrentMillisGenerator {

	@Override
	public long getCurrentMillis() {
		return TimeDateUtil.getServerTimeByDiff();
	}

}
