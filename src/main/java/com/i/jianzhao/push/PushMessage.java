/*
 * Push payload parsed from JSON and carried between components as a Parcelable. PushMessageCreator
 * reads the fields back in the order writeToParcel writes them.
 */
package com.i.jianzhao.push;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage implements Parcelable {
  public static final Parcelable.Creator<PushMessage> CREATOR = new PushMessageCreator();
  public String title;
  public String content;
  public String schema;
  public String large_icon;
  public String type;
  public Bitmap largeBitmap;

  public PushMessage() {}

  public PushMessage(String jsonStr) throws JSONException {
    this(new JSONObject(jsonStr));
  }

  /**
   * optString gives "" for a missing key, so these four are never null; type and largeBitmap are
   * not read from JSON.
   */
  public PushMessage(JSONObject jsonObject) {
    title = jsonObject.optString("title");
    content = jsonObject.optString("content");
    schema = jsonObject.optString("schema");
    large_icon = jsonObject.optString("large_icon");
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Order must match createFromParcel: four strings, then the bitmap. type is not written, so it
   * is lost in transit.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeString(content);
    dest.writeString(schema);
    dest.writeString(large_icon);
    dest.writeParcelable(largeBitmap, 0);
  }
}
