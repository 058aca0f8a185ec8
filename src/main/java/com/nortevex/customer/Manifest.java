/*
 * Defines two custom permission name strings, JPUSH_MESSAGE and MIPUSH_RECEIVE, each prefixed with
 * the application id.
 */
package com.nortevex.customer;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.nortevex.customer.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE="com.nortevex.customer.permission.MIPUSH_RECEIVE";
  }
}
