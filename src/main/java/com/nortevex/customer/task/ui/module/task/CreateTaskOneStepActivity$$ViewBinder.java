/*
 * Connects seven clickable layouts in the activity's view to the activity's chooser methods, after
 * the parent binder has bound the shared step views. Each layout is looked up with
 * findRequiredView, so a layout without one of these ids makes binding fail, and the quoted method
 * name appears in the error. Every listener is a DebouncingOnClickListener, which ignores rapid
 * repeat taps. Two handlers take no argument and five receive the tapped view.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class CreateTaskOneStepActivity$$ViewBinder<T extends CreateTaskOneStepActivity> extends CreateTaskStepActivity$$ViewBinder<T> {
	/**
	 * The parent binder must run first because the handlers below act on fields it binds. The
	 * local view variable is reused for each lookup, and each listener captures the final target.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.layout_bid_endtime, "method 'chooseBidEndTime'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.chooseBidEndTime();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_dispatch_end_time, "method 'chooseDispatchEndTime'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.chooseDispatchEndTime();
			}
		});
		view = finder.findRequiredView(source, R.id.rl_experience_distribution, "method 'chooseExp'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.chooseExp(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_task_citys, "method 'chooseTaskCity'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.chooseTaskCity(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_handling_instructions, "method 'chooseTransportInfo'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.chooseTransportInfo(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_work_q, "method 'choosePostsInfo'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.choosePostsInfo(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.layout_visible_range, "method 'chooseVisibleRange'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.chooseVisibleRange(p0);
			}
		});
	}

	/**
	 * No fields are assigned in bind, so unbind only defers to the parent. The click listeners
	 * stay attached to their views.
	 */
	@Override public void unbind(T target) {
		super.unbind(target);

	}
}
