// Stand-in for handmark Android-PullToRefresh (com.handmark.pulltorefresh.library): the header or footer that a
// pull reveals. Its height follows the pull; while refreshing it shows a spinner at its full height.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A single concrete layout with a spinner and two labels; the library's LoadingLayout is abstract,
 * with rotating and flipping variants that also show an indicator image.
 */
class LoadingLayout extends FrameLayout implements ILoadingLayout {

    private static final String LABEL_PULL_DOWN = "下拉刷新";
    private static final String LABEL_PULL_UP = "上拉加载更多";
    private static final String LABEL_RELEASE = "松开刷新";
    private static final String LABEL_REFRESHING = "正在加载...";

    private final boolean mStart;
    private final int mRefreshHeight;
    private final ProgressBar mProgress;
    private final TextView mLabel;
    private final TextView mSubLabel;

    LoadingLayout(Context context, boolean start) {
        super(context);
        mStart = start;
        mRefreshHeight = (int) (60 * getResources().getDisplayMetrics().density);

        // the content keeps its full height and sticks to the edge next to the list, so a
        // partly pulled header shows its lower part
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgress.setVisibility(View.GONE);
        content.addView(mProgress);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.setPadding(mRefreshHeight / 6, 0, 0, 0);
        mLabel = new TextView(context);
        mLabel.setTextSize(14);
        texts.addView(mLabel);
        mSubLabel = new TextView(context);
        mSubLabel.setTextSize(12);
        mSubLabel.setVisibility(View.GONE);
        texts.addView(mSubLabel);
        content.addView(texts);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRefreshHeight,
                start ? Gravity.BOTTOM : Gravity.TOP));
        reset();
    }

    int getRefreshHeight() {
        return mRefreshHeight;
    }

    int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp == null ? 0 : lp.height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    /** Follows a pull of the given distance in pixels. */
    void onPull(float distance) {
        setVisibleHeight((int) distance);
        mLabel.setText(distance >= mRefreshHeight ? LABEL_RELEASE : mStart ? LABEL_PULL_DOWN : LABEL_PULL_UP);
    }

    void setRefreshing() {
        setVisibleHeight(mRefreshHeight);
        mProgress.setVisibility(View.VISIBLE);
        mLabel.setText(LABEL_REFRESHING);
    }

    void reset() {
        setVisibleHeight(0);
        mProgress.setVisibility(View.GONE);
        mLabel.setText(mStart ? LABEL_PULL_DOWN : LABEL_PULL_UP);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        mSubLabel.setText(label);
        mSubLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }
}
