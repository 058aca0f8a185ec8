/*
 * Exposes the inherited security helpers under the app's own package.
 */
package com.nortevex.customer.base.utils;

import com.calterel.android.baseutils.SecurityUtils;

public class SecurityUtil extends SecurityUtils {
}
