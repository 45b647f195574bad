/*
 * Lists selected ImageContent entries, each shown by an ItemComposeSelectImage row that binds the
 * item itself.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.wish.ImageContent;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

import java.util.List;

public class AdapterSelectedImages extends BindableAdapter<ImageContent> {

  public AdapterSelectedImages(Context context) {
    super(context);
  }

  public AdapterSelectedImages(Context context, List<ImageContent> source) {
    super(context, source);
  }


  @Override
  public View newView(LayoutInflater inflater, int position, ViewGroup container) {
    // Inflated with no parent, so the layout_ attributes on the XML root are not turned into
    // layout params for the row.
    return inflater.inflate(R.layout.item_compose_selected_image, null);
  }

  @Override
  public void bindView(ImageContent item, int position, View view) {
    ItemComposeSelectImage selectImage = (ItemComposeSelectImage) view;
    selectImage.bindItem(item);
  }
}
