/*
 * Looks up the grid cell's image and check-mark views by id and stores them in
 * AlbumItemContentView's fields. Both are required, so a cell layout missing either fails at bind
 * time; unbind() nulls the two fields.
 */
package com.i.jianzhao.ui.album.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.i.jianzhao.R;

public class AlbumItemContentView$$ViewBinder<T extends AlbumItemContentView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mImage, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.mImage, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.mCheckView, "field 'mCheckView'");
    target.mCheckView = finder.castView(view, R.id.mCheckView, "field 'mCheckView'");
  }

  @Override public void unbind(T target) {
    target.mImage = null;
    target.mCheckView = null;
  }
}
