/*
 * Exercises the message list reached from the Mine tab and that tab's unread badge, which the
 * seeded data starts at three. openMessages logs in, waits for that badge, opens the list and
 * waits until it holds rows. Each test then reads or marks messages and checks both the badge
 * after returning and the reminder records in the server store.
 */
package com.nortevex.customer.mine.ui.module.message;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.mine.data.bean.message.MessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Messages from the Mine tab: reading one, marking all read, and the unread count that follows. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    static String badge() {
        return ((TextView) Host.view(R.id.tv_mine_message_remind_count)).getText().toString();
    }

    static ListView openMessages() {
        Host.loginAs("demo", "123456");
        Host.tap(R.id.tab_four_btn);
        assertTrue(Host.waitFor(() -> "3".equals(badge())));
        Host.tap(R.id.layout_mine_message_remind);
        assertTrue(Host.next() instanceof MessageListActivity);
        ListView list = ((PullToRefreshListView) Host.view(R.id.pulltolistview)).getRefreshableView();
        // The tests treat position 0 and the last position as non-message entries, so a count
        // above two means at least one message row is present.
        assertTrue(Host.waitFor(() -> list.getCount() > 2));
        return list;
    }

    @Test
    public void readingAMessageShowsItAndTheMineTabCountsOneUnreadLess() {
        // Position 1 is taken as the newest message and must still be unread.
        MessageBean newest = (MessageBean) openMessages().getItemAtPosition(1);
        assertTrue(newest.is_unread);
        Host.tapText(newest.title);
        assertTrue(Host.next() instanceof MessageDetailActivity);
        assertTrue(Host.waitFor(() -> Host.texts().contains(newest.title) && Host.texts().contains(newest.detail_display_n)));
        Host.front().finish();
        Host.front().finish();
        // Closing the detail and then the list returns to the Mine tab, whose badge must drop from
        // 3 to 2; the stored reminder must then no longer be unread.
        assertTrue(Host.waitFor(() -> "2".equals(badge())));
        assertFalse(Host.server().getStore().find("reminders", "rlid", newest.rlid).getBooleanValue("is_unread"));
    }

    @Test
    public void markingAllReadSaysSoAndTheBadgeGoes() {
        ListView list = openMessages();
        Host.tap(R.id.tv_right);
        Host.toast("操作成功");
        // Positions 1 to count minus 2 are the message rows, and every one must be read before the
        // wait ends.
        assertTrue(Host.waitFor(() -> {
            for (int i = 1; i < list.getCount() - 1; i++) {
                if (((MessageBean) list.getItemAtPosition(i)).is_unread) {
                    return false;
                }
            }
            return true;
        }));
        Host.front().finish();
        assertTrue(Host.waitFor(() -> Host.view(R.id.tv_mine_message_remind_count).getVisibility() == View.GONE));
    }

    @Test
    public void aPullThatCannotReachTheServerEndsItsSpinner() {
        openMessages();
        // The server is stopped before the manual refresh so the request fails; the spinner must
        // still stop after the failure toast.
        Host.server().stop();
        PullToRefreshListView ptr = Host.view(R.id.pulltolistview);
        ptr.setRefreshing();
        Host.toast("网络请求失败，请稍后重试");
        assertTrue(Host.waitFor(() -> !ptr.isRefreshing()));
    }
}
