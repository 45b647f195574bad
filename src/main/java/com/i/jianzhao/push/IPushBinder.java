package com.i.jianzhao.push;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * What MyPushIntentService hands to the screen that binds it: a place to leave the callback that
 * hears of new messages. The service runs in the app's own process, so the binder is a local one.
 */
public interface IPushBinder extends IInterface {
    void setMessagePullCallback(IPushBinderCallBack callback) throws RemoteException;

    abstract class Stub extends Binder implements IPushBinder {
        private static final String DESCRIPTOR = "com.i.jianzhao.push.IPushBinder";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPushBinder asInterface(IBinder binder) {
            return binder == null ? null : (IPushBinder) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
