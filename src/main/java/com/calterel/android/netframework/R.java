package com.calterel.android.netframework;

public final class R {
}
