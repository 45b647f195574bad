// Stand-in for the Umeng update SDK (com.umeng.update.UmengUpdateAgent), which no registry serves.
// There is no update server, so a check never finds a newer version and shows nothing.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

    public static void update(Context context) {
        Log.d("UmengUpdateAgent", "no update found");
    }
}
