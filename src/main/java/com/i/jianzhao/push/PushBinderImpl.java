/*
 * Binder that MyPushIntentService returns from onBind; it stores the client's callback in the
 * service's pushCallBack field.
 */
package com.i.jianzhao.push;

class PushBinderImpl extends IPushBinder.Stub {
  final MyPushIntentService service;

  PushBinderImpl(MyPushIntentService service) {
    this.service = service;
  }

  @Override public void setMessagePullCallback(IPushBinderCallBack callback) {
    service.pushCallBack = callback;
  }
}
