/*
 * Builds signature bytes by hashing part of a string made of the app id, timestamp, trace id and a
 * constant suffix.
 */
package com.tencent.mm.sdk.crypto;

import codec.Md5Util;

public final class SignUtil {
	public static byte[] buildSignBytes(String appId, int timeStamp, String traceId) {
		StringBuffer sb = new StringBuffer();
		if (appId != null) {
			sb.append(appId);
		}
		sb.append(timeStamp).append(traceId).append("mMcShCsTr");

		// substring(1, 9) takes eight characters, indices 1 to 8, and throws if the string is
		// shorter than 9.
		String result = Md5Util.digest(sb.toString().substring(1, 9).getBytes());
		return result.getBytes();
	}
}
