/*
 * Formats a distance for display and sizes a ListView to the full height of all its items.
 */
package com.i.core.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 字符串操作类
 * 
 */
public class CommonUtils {

	/**
	 * Throws so that the class is never instantiated; only its static methods are used.
	 */
	private CommonUtils() {
		throw new RuntimeException("cannot init ScreenUtils");
	}

	/**
	 * get distance
	 * 
	 * @param distanceNumber the distance number
	 * @return string
	 */
	public static String getDistance(final float distanceNumber) {
		// Values above 1000 are shown in km: 1500 gives "1.5km", while 1000 stays as "1000.0m"
		// because a float concatenates with its decimal.
		return (distanceNumber > 1000) ? (distanceNumber / 1000.0) + "km" : distanceNumber + "m";
	}
	
	/**
	 * 动态改变listview高度适应
	 * 
	 * @param listView
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes an UNSPECIFIED spec, so each item reports its natural height.
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// n items need n - 1 dividers: 3 items of 50 px with 2 px dividers give 150 + 4 = 154; max
		// keeps an empty list at 0.
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

}
