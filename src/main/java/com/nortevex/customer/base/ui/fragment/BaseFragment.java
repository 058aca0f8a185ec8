/*
 * Base fragment that swallows touches on its root view and supplies empty push-subscriber
 * callbacks, keyed by the concrete class's simple name.
 */
package com.nortevex.customer.base.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.calterel.android.baseutils.push.ISubscriber;
import com.calterel.android.baseutils.push.PushMsg;

public abstract class BaseFragment extends Fragment implements View.OnTouchListener,
        ISubscriber {

    protected boolean back() {

        // Pops the top back-stack entry at once and returns whether there was one to pop.
        return getFragmentManager().popBackStackImmediate();

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on the root view, so touches don't fall through to
        // whatever lies behind this fragment's layout.
        return true;
    }

    public void refreshData() {
    }


    @Override
    public String getSubsriberTag() {
        // The tag is the subclass name, so two instances of the same subclass share one tag.
        return getClass().getSimpleName();
    }

    @Override
    public boolean onEvent(PushMsg pushMsg) {
        return false;
    }

    @Override
    public void onEventMainThread(PushMsg pushMsg) {}

    @Override
    public Object onDataFetched(PushMsg pushMsg) {
        return null;
    }

}
