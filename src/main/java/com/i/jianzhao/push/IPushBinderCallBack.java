package com.i.jianzhao.push;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Told by MyPushIntentService when a message arrives while the app is in the foreground.
 */
public interface IPushBinderCallBack extends IInterface {
    void pushMessage() throws RemoteException;

    abstract class Stub extends Binder implements IPushBinderCallBack {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
