// Stand-in for the StickyGridHeaders library's adapter interface, which no registry serves: a grid
// adapter whose items are grouped under headers. Items with the same header id share one header.
package com.i.jianzhao.ui.album.sticky;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyGridHeadersSimpleAdapter extends ListAdapter {
    long getHeaderId(int position);

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
