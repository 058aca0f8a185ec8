/*
 * Receives one call when a MultiTasksGroup's pending task count reaches zero.
 */
package com.calterel.android.netframework.control;

public interface IMultiTaskListener {
	void onTasksAllOver();
}
