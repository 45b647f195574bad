/*
 * Rebuilds a PushMessage from a Parcel by reading four strings and then the bitmap, the order
 * writeToParcel wrote them in; type stays null.
 */
package com.i.jianzhao.push;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

final class PushMessageCreator implements Parcelable.Creator<PushMessage> {
  @Override public final PushMessage createFromParcel(final Parcel source) {
    PushMessage pushMessage = new PushMessage();
    pushMessage.title = source.readString();
    pushMessage.content = source.readString();
    pushMessage.schema = source.readString();
    pushMessage.large_icon = source.readString();
    // If a null bitmap was written, readParcelable returns null here.
    pushMessage.largeBitmap = (Bitmap) source.readParcelable(ClassLoader.getSystemClassLoader());
    return pushMessage;
  }

  @Override public final PushMessage[] newArray(final int size) {
    return new PushMessage[size];
  }
}
