/*
 * Binds the album row's cover image, name and image-count views into AlbumItemView's fields and
 * clears them in unbind(). Each lookup is required, so once ButterKnife.bind runs in
 * onFinishInflate, bindItem can use all three fields without null checks.
 */
package com.i.jianzhao.ui.album.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i.jianzhao.R;

public class AlbumItemView$$ViewBinder<T extends AlbumItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.albumImage, "field 'albumImage'");
    target.albumImage = finder.castView(view, R.id.albumImage, "field 'albumImage'");
    view = finder.findRequiredView(source, R.id.albumName, "field 'albumName'");
    target.albumName = finder.castView(view, R.id.albumName, "field 'albumName'");
    view = finder.findRequiredView(source, R.id.albumImagesCount, "field 'albumImagesCount'");
    target.albumImagesCount = finder.castView(view, R.id.albumImagesCount, "field 'albumImagesCount'");
  }

  @Override public void unbind(T target) {
    target.albumImage = null;
    target.albumName = null;
    target.albumImagesCount = null;
  }
}
