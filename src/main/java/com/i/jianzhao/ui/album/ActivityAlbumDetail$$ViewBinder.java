/*
 * Binds the album-detail screen's image grid, horizontal strip and confirm text view to
 * ActivityAlbumDetail's fields, and sends clicks on the confirm view to confirm() through a
 * debouncing listener. Each lookup is required, so the layout must contain all three ids. unbind()
 * clears the three fields so the activity no longer references those views.
 */
package com.i.jianzhao.ui.album;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i.jianzhao.R;

public class ActivityAlbumDetail$$ViewBinder<T extends ActivityAlbumDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mGridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.mGridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.horizontalListView, "field 'horizontalListView'");
    target.horizontalListView = finder.castView(view, R.id.horizontalListView, "field 'horizontalListView'");
    view = finder.findRequiredView(source, R.id.confirmTextView, "field 'confirmTextView' and method 'confirm'");
    target.confirmTextView = finder.castView(view, R.id.confirmTextView, "field 'confirmTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
    target.horizontalListView = null;
    target.confirmTextView = null;
  }
}
