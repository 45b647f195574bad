// Stand-in for the Umeng feedback SDK's sync callback (com.umeng.fb.SyncListener), which no registry
// serves.
package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

public interface SyncListener {
    /** Developer replies that arrived with this sync. */
    void onReceiveDevReply(List<Reply> replies);

    /** The user's replies that this sync sent. */
    void onSendUserReply(List<Reply> replies);
}
