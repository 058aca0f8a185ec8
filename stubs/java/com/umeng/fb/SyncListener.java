// Stand-in for the Umeng feedback SDK (com.umeng.fb): told the outcome of a conversation sync.
package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

public interface SyncListener {

    /** The developer replies that arrived with this sync. */
    void onReceiveDevReply(List<Reply> replies);

    /** The user replies that this sync sent. */
    void onSendUserReply(List<Reply> replies);
}
