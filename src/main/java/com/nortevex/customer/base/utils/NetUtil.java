/*
 * Holds network helpers for the app: it builds the device and app query suffix added to request
 * URLs, checks connectivity, names the current network type, and renders request headers and
 * bodies as text for logging. The device part of the suffix is built at most once per stored copy.
 * It is kept in mBaseQuery and in preferences, and the version code is added fresh on every call.
 * netCheck shares the static dialog field, guarded by dialogLock, so only one no-network dialog is
 * shown at a time. The dialog's dismiss callback clears that field again.
 */
package com.nortevex.customer.base.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.NetUtils;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.RequestData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.manager.ActivityManagerY;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

import org.apache.http.message.BasicNameValuePair;

/**
 * 网络相关util
 */
public class NetUtil extends NetUtils {

	/**
	 * Device part of the URL suffix; loaded from preferences or built once, then reused for the
	 * rest of the process and, through the saved copy, by later launches.
	 */
	private static String mBaseQuery;
	private static final String HTTP = "http";
	/**
	 * guards showing only one no-network dialog at a time
	 */
	public static final Object dialogLock = new Object();

	/**
	 * add infoSuffix
	 */
	public static String attachInfoSuffix(String url) {
		return addQueryUrl(url, getUrlSuffix());
	}

	/**
	 * get suffix
	 */
	public static String getUrlSuffix() {
		// Empty memory cache on the first call in a process: try the copy saved by an earlier
		// launch before building a new one.
		if (StringUtil.isEmpty(mBaseQuery)) {
			mBaseQuery = PreferenceUtil.getString(
					"SP_INFOSUFFIX_QUERY_V2", null);
		}
		if (StringUtil.isEmpty(mBaseQuery)) {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("channel", AppUtil
					.getAppChannel()));
			params.add(new BasicNameValuePair("osname", AppUtil
					.getOsName()));
			params.add(new BasicNameValuePair("osversion", AppUtil
					.getOsVersion()));
			params.add(new BasicNameValuePair("model", AppUtil.getPhoneModel()));
			params.add(new BasicNameValuePair("udid", AppUtil
					.getImei()));
			params.add(new BasicNameValuePair("devtoken", AppUtil.getDevToken()));
			params.add(new BasicNameValuePair("user_phone_name", AppUtil
					.getUserPhoneName()));

			// The built query is saved under the same key read above, so later launches reuse
			// these device values instead of collecting them again.
			mBaseQuery = formatParams(params);
			PreferenceUtil.putParam(
					"SP_INFOSUFFIX_QUERY_V2", mBaseQuery);
		}
		// The version code is added on every call and never stored, so the saved part outlives app
		// upgrades while the version stays current; with version code 42 the result ends in
		// "&version=42".
		StringBuffer query = new StringBuffer(mBaseQuery);
		query.append('&').append("version").append('=')
				.append(AppUtil.getVersionCode());
		return query.toString();
	}

	/**
	 * add query to url
	 */
	public static String attachHttpGetParams(String url,
			List<BasicNameValuePair> params) {
		String query = formatParams(params);
		return addQueryUrl(url, query);
	}

	/**
	 * get sessionId
	 */
	public static String getSessionId() {
		return PreferenceUtil.getString("session_id",
				"");
	}

	/**
	 * check network
	 */
	public static boolean netCheck() {
		return netCheck(null);
	}

	/**
	 * check network
	 */
	public static boolean netCheck(final Runnable run) {
		// The dialog logic below runs only when this reports no connection; the method always
		// returns this value unchanged.
		boolean isNoNull = NetUtil.isNetWorkConnected();
		if (!isNoNull) {
			Activity activity = ActivityManagerY.getInstance()
					.getForegroundActivity();
			// With no live foreground activity nothing is shown, but false is still returned.
			if (activity != null && !activity.isFinishing()) {
				synchronized (dialogLock) {
					// A dialog is already on screen, so no second one is stacked; returning false
					// here matches isNoNull, since this branch is reached only when offline.
					if (null != dialog) {
						return false;
					}
					dialog = new DialogStyleBuilder(activity)
							.content(R.string.no_network)
							.callback(new InfoDialog.DialogCallback() {
								@Override
								public void confirmCallback(InfoDialog dialog) {
									// The retry action runs only when the user confirms; it is
									// null when called through the no-argument overload.
									if (null != run) {
										run.run();
									}
								}

								@Override
								public void cancelCallback(InfoDialog dialog) {
									// do nothing
								}
							}).dismissCallback(new InfoDialog.DismissCallback() {
								@Override
								public void dismissCallback(InfoDialog dialog,
										int whichButton) {
									// 置空才可以显示下一个dialog
									NetUtil.dialog = null;
								}
							})
							.buildAndShow();
				}
			}
		}
		return isNoNull;
	}

	/**
	 * The no-network dialog now on screen, or null; set while holding dialogLock and cleared by
	 * its dismiss callback so the next offline check can show one again.
	 */
	private static InfoDialog dialog;

	/**
	 * whether path
	 */
	public static boolean isPathUrl(String url) {
		// Any string not starting with "http" counts as a path, so both http and https URLs give
		// false.
		return !url.startsWith(HTTP);
	}

	/** phone network type */
	public static String getNetworkType(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

		// No active network, or one not connected, gives an empty string; so does any type other
		// than Wi-Fi or mobile, at the end.
		if (activeNetInfo == null || !activeNetInfo.isConnected()) {
			return "";
		}

		if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return "WIFI";
		} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

			switch (activeNetInfo.getSubtype()) {

			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				return "2G";

			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				return "3G";
			case TelephonyManager.NETWORK_TYPE_LTE:
				return "4G";
			default:
				// Unlisted subtypes fall back to the radio's subtype name; three such names still
				// count as 3G, e.g. "WCDMA" gives "3G", and any other name is returned as it is.
				String mobType = activeNetInfo.getSubtypeName();
				if (mobType.equalsIgnoreCase("TD-SCDMA")
						|| mobType.equalsIgnoreCase("WCDMA")
						|| mobType.equalsIgnoreCase("CDMA2000")) {
					return "3G";
				} else {
					return mobType;
				}

			}
		}
		return "";
	}

	public static String getBodyHeaderInfo(RequestData data) {
		if (data == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer("{ headers: ");
		sb.append(data.getHeaders().toString()).append(" }");
		// The body is added only for POST, matched without regard to case; other methods log
		// headers alone.
		if ("POST".equalsIgnoreCase(data.getRequestMethod())) {
			String body = data.getRequestParams().toString();
			sb.append(" ,{ body: ").append(body).append('}');
		}
		return sb.toString();
	}

	public static String getBodyHeaderInfo(Request req) throws IOException {
		if (req == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer("{ headers: ");
		sb.append(req.headers().toString()).append(" }");
		RequestBody requestBody = req.body();
		String body = null;
		if (requestBody != null) {
			// Bodies over 5120 bytes are replaced by a placeholder; OkHttp reports -1 for an
			// unknown length, which is below the limit, so such bodies are copied in full.
			if (requestBody.contentLength() > MAX_REQ_BODY_SIZE) {
				sb.append(" ,{ body: body too large >5kb }");
			} else {
				// 写入缓冲区
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				BufferedSink bos = Okio.buffer(Okio.sink(baos));
				requestBody.writeTo(bos);

				// The buffered sink keeps bytes until flushed, so flushing before reading the byte
				// stream is needed or the text would be cut short; the bytes are then decoded as
				// UTF-8.
				bos.flush();
				body = baos.toString("UTF-8");
				bos.close();
				sb.append(" ,{ body: ").append(body).append('}');
			}
		}
		return sb.toString();
	}

	/**
	 * 5 * 1024 = 5120 bytes, the largest request body copied into a log string.
	 */
	private static final long MAX_REQ_BODY_SIZE = 1024 * 5; // 5kb
}
