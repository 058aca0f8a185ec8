// Stand-in for handmark Android-PullToRefresh (com.handmark.pulltorefresh.library): a vertical layout holding a
// pull header, the refreshable view and a pull footer. Pulling the content down at its start (or up at its end),
// as the mode allows, reveals the header (footer); releasing it past its full height starts a refresh and calls the
// refresh listener, and onRefreshComplete() hides it again.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only these four modes; the library also has MANUAL_REFRESH_ONLY.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Called for a refresh from either end. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Told which end the refresh was pulled from. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The header moves by half of the finger's way. */
    private static final float FRICTION = 2f;

    private final T mRefreshableView;
    private final FrameLayout mRefreshableViewWrapper;
    private final LoadingLayout mHeader;
    private final LoadingLayout mFooter;
    private final int mTouchSlop;

    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;
    private boolean mDragging;
    private boolean mPullFromStart;
    private float mInitialY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, which reads its ptr attributes such as ptrMode from the layout, this
     * constructor ignores them, so the mode can only be set in code.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // the layout's attributes also reach the refreshable view; its padding and background
        // are kept once, the padding inside and the background outside, and its visibility
        // follows this view's
        mRefreshableView = createRefreshableView(context, attrs);
        setPadding(0, 0, 0, 0);
        mRefreshableView.setBackground(null);
        mRefreshableView.setVisibility(View.VISIBLE);

        mHeader = new LoadingLayout(context, true);
        mFooter = new LoadingLayout(context, false);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.addView(mHeader, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        super.addView(mRefreshableViewWrapper, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooter, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the content shows its very start, so that a pull down may begin. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the content shows its very end, so that a pull up may begin. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    /** The frame around the refreshable view, where an empty view can go beside it. */
    protected FrameLayout getRefreshableViewWrapper() {
        return mRefreshableViewWrapper;
    }

    /** Views given inside the layout tag go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(mRefreshableView instanceof ViewGroup)) {
            throw new UnsupportedOperationException("The refreshable view takes no children");
        }
        ((ViewGroup) mRefreshableView).addView(child, index, params);
    }

    public void setMode(Mode mode) {
        mMode = mode != null ? mode : Mode.DISABLED;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    /** Both the header's and the footer's texts. */
    public ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                mHeader.setLastUpdatedLabel(label);
                mFooter.setLastUpdatedLabel(label);
            }
        };
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Shows the header refreshing and calls the listener, as a pull down would. */
    public void setRefreshing() {
        if (!mRefreshing) {
            startRefreshing(true);
        }
    }

    /** Ends the refresh: the header or footer is hidden and new pulls are taken again. */
    public void onRefreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeader.reset();
            mFooter.reset();
        }
    }

    private void startRefreshing(boolean fromStart) {
        mRefreshing = true;
        (fromStart ? mHeader : mFooter).setRefreshing();
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private boolean isPullEnabled() {
        return mMode != Mode.DISABLED && !mRefreshing && isEnabled();
    }

    /** Starts a pull once the finger has moved past the touch slop toward an end the content shows. */
    private void startDragIfPulled(float y) {
        float dy = y - mInitialY;
        if (Math.abs(dy) <= mTouchSlop) {
            return;
        }
        if (dy > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
            mDragging = true;
            mPullFromStart = true;
        } else if (dy < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
            mDragging = true;
            mPullFromStart = false;
        }
        if (mDragging) {
            mInitialY = y;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullEnabled()) {
            mDragging = false;
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(event.getY());
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPullEnabled()) {
            mDragging = false;
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // no child took the touch (e.g. over an empty view): a pull may still start
                mInitialY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(event.getY());
                }
                if (mDragging) {
                    float distance = (event.getY() - mInitialY) / FRICTION;
                    (mPullFromStart ? mHeader : mFooter).onPull(Math.max(0f, mPullFromStart ? distance : -distance));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    LoadingLayout layout = mPullFromStart ? mHeader : mFooter;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP
                            && layout.getVisibleHeight() >= layout.getRefreshHeight()) {
                        startRefreshing(mPullFromStart);
                    } else {
                        layout.reset();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
