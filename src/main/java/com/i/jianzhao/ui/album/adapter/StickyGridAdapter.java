/*
 * Shows album images in a three-column grid whose cells are grouped under sticky headers. Each
 * image's headerId is read as a millisecond timestamp and shown as a half-transparent date label
 * by getHeaderView. getView sizes each cell as a square one third of the screen wide and has Ion
 * load the entry's thumbnail into it. Both view methods reuse recycled views through holder
 * objects stored in the view tag.
 */
package com.i.jianzhao.ui.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.i.core.utils.DateUtil;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.WApplication;
import com.i.jianzhao.ui.album.base.model.ImageEntity;
import com.i.jianzhao.ui.album.sticky.StickyGridHeadersSimpleAdapter;

import java.util.Date;
import java.util.List;

public class StickyGridAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
    private LayoutInflater mInflater;
    private GridView mGridView;
 
    /**
     * Backing list shared with the caller; positions passed to every adapter method index straight
     * into it, and each entry's headerId decides which header it sits under.
     */
    private List<ImageEntity> hasHeaderIdList;
 
    private Context mContext;
    
    private int column = 3;
    
    private int columnWidth;
    
    
    
    public StickyGridAdapter(Context context, List<ImageEntity> list,
        		GridView gridView) {
        mInflater = LayoutInflater.from(context);
        mGridView = gridView;
        hasHeaderIdList = list;
        mContext = context;
        // Fixed when the adapter is built, e.g. a 1080 px wide screen gives 1080 / 3 = 360 px per
        // cell.
        columnWidth = DensityUtil.getScreenWidth(WApplication.getContext()) / column;
    }
 
    public int getCount() {
        return hasHeaderIdList.size();
    }
 
    /**
     * getHeaderView turns this value into a Date, so it is treated as milliseconds since the
     * epoch.
     */
    public long getHeaderId(int position) {
        return hasHeaderIdList.get(position).headerId;
    }
 
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = mInflater.inflate(R.layout.header_cell_layout, parent, false);
            holder.mTextView = (TextView) convertView.findViewById(R.id.header);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // Set on every bind, so recycled header views come back half transparent too.
        convertView.setAlpha((float) 0.5);
        holder.mTextView.setText(DateUtil.dateStringSmart(new Date(getHeaderId(position)), mContext));
        return convertView;
    }
 
    public Object getItem(int position) {
        return hasHeaderIdList.get(position);
    }
 
    public long getItemId(int position) {
        return position;
    }
 
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.image_item, parent, false);
            // The square size is applied only when a cell is first inflated; recycled cells
            // already carry it.
            convertView.getLayoutParams().width = columnWidth;
            convertView.getLayoutParams().height = columnWidth;
            holder.mImageView = (ImageView) convertView.findViewById(R.id.mItemGridImageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageEntity entityItemData = (ImageEntity) getItem(position) ;
        String path = hasHeaderIdList.get(position).getPath();
        
		// The tag records the full image path, while the bitmap loaded below comes from the
		// thumbnail path.
		holder.mImageView.setTag(path);

		// Ion crops and resizes to the square cell size, so the bitmap matches the layout size set
		// above.
		Ion.with(holder.mImageView)
				.centerCrop()
				.resize(columnWidth , columnWidth)
				.load(entityItemData.getThumbnailPath());
        return convertView;
    }

    public static class HeaderViewHolder {
        public TextView mTextView;
    }

    public static class ViewHolder {
        public ImageView mImageView;
    }
}
