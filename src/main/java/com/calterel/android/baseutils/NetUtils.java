/*
 * Network helpers: a connectivity check through the shared application context, and string
 * builders for URL queries. formatParams joins name/value pairs with & after URL-encoding each
 * side through encode, which maps null to an empty string.
 */
package com.calterel.android.baseutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import org.apache.http.message.BasicNameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 网络工具
 */
public class NetUtils {

    /**
     * 是否有可用的网络连接
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetWorkConnected() {
        // Needs UtilsInitializer to have set the context first.
        ConnectivityManager cm = (ConnectivityManager) AppUtils.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 给url追加query, 例如 ("http://a/b?x=1", "y=2") 得 "http://a/b?x=1&y=2"
     */
    public static String addQueryUrl(String url, String query) {
        // An empty query or url returns url unchanged, including a null url.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(query)) {
            return url;
        }
        if (url.indexOf('?') < 0) {
            return url + '?' + query;
        }
        if (url.endsWith("?") || url.endsWith("&")) {
            return url + query;
        }
        return url + '&' + query;
    }

    /**
     * 参数格式化为 name=value&name=value, 名称与值按UTF-8编码, null 值为空串
     */
    public static String formatParams(List<BasicNameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (BasicNameValuePair pair : params) {
                // The separator goes only between pairs, so a single pair has none and an empty or
                // null list gives "".
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(encode(pair.getName())).append('=').append(encode(pair.getValue()));
            }
        }
        return sb.toString();
    }

    private static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            // URLEncoder uses form encoding, so "a b" becomes "a+b" and "&" becomes "%26".
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the raw text; this is reached only if UTF-8 were unsupported.
            return text;
        }
    }
}
