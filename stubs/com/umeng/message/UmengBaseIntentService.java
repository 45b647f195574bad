// Stand-in for the Umeng push SDK's service base (com.umeng.message.UmengBaseIntentService), which no
// registry serves. Each intent the service is started with is handed to onMessage on its worker thread.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengBaseIntentService extends IntentService {

    public UmengBaseIntentService() {
        super("UmengBaseIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            onMessage(this, intent);
        }
    }

    /**
     * Called with each pushed message; the message JSON is in the "body" extra.
     */
    protected void onMessage(Context context, Intent intent) {
    }
}
