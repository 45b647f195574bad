package com.i.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * app utils
 * <ul>
 * <li>check app is live or not</li>
 * <li>check app exists or not</li>
 * <li>get top activity</li>
 * <li>check app is foreground or not</li>
 * <li>get version name or version code</li>
 * <li>activity to bitmap</li>
 * <li>check device has navigation bar or not</li>
 * </ul>
 */
public class AppUtil {
	private static ArrayList<Activity> mActivities = new ArrayList<Activity>();
	/**
	 * activity to bitmap
	 * 
	 * @param pActivity the activity
	 * @return bitmap of activity
	 */
	static Bitmap activityToBitmap(final Activity pActivity) {
		Bitmap _Bitmap = null;
		if (pActivity != null) {
			View _View = pActivity.getWindow().getDecorView();
			_View.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
			_View.setDrawingCacheEnabled(false);
			_View.buildDrawingCache(false);

			_Bitmap = AppUtil.getViewBitmap(_View);
			// Callers get null for a null activity or for a bitmap with zero width or height,
			// never a zero-sized bitmap.
			if (_Bitmap == null || _Bitmap.getHeight() == 0 || _Bitmap.getWidth() == 0) {
				_Bitmap = null;
			}
		}

		return _Bitmap;
	}
	
	/**
	 * check whether device has Navigation Bar
	 */
	@SuppressLint("NewApi")
	public static boolean checkDeviceHasNavigationBar(Context act){
	    // A navigation bar is assumed only when the device has neither a permanent menu key nor a
	    // hardware back key.
	    boolean hasMenuKey=ViewConfiguration.get(act).hasPermanentMenuKey();
	    boolean hasBackKey=KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
	    return !hasMenuKey&&!hasBackKey;
	}

	/**
	 * convert activity to transparent
	 * 
	 * @param activity the activity
	 */
	public static void convertActivityToTransparent(final Activity activity) {
		try {
			Class<?> classes[] = Activity.class.getDeclaredClasses();
			Class<?> translucentConversionListenerClazz = null;
			for (Class<?> clazz : classes) {
				if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
					translucentConversionListenerClazz = clazz;
				}
			}

			Method method = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
			method.setAccessible(true);

			// The null is cast to Object so reflection receives one null listener argument instead
			// of treating it as an empty varargs array. Any failure, including no matching nested
			// class or method, is swallowed and the call does nothing.
			method.invoke(activity, (Object) null);
			LogUtil.d("convertActivityToTransparent");
		} catch (Throwable ex) {
		}
	}

	/**
	 * convert activity to translucent
	 * 
	 * @param activity the activity
	 */
	public static void convertActivityToTranslucent(final Activity activity) {
		try {
			Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
			method.setAccessible(true);
			method.invoke(activity);
			LogUtil.d("convertActivityToTranslucent");
		} catch (Throwable ex) {
		}
	}

	/**
	 * get context from package name
	 * 
	 * @param context the context
	 * @param packageName the package name
	 * @return Context
	 */
	public static Context getContext(final Context context, final String packageName) {
		Context retVal = null;
		// The caller's own context is returned for its own package or for a package that is not
		// installed; null is returned only when createPackageContext throws.
		if (packageName.equals(context.getPackageName()) || !isPackageInstalled(context, packageName)) {
			retVal = context;
		} else {
			try {
				retVal = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
			} catch (final NameNotFoundException e) {
				e.printStackTrace();
			} catch (final SecurityException e) {
				e.printStackTrace();
			}
		}
		return retVal;
	}

	/**
	 * get value of string under META_DATA
	 */
	public static String getMetaDataValue(final Context pContext, final String pDataName) {
		String _Result = "";
		PackageManager pm = pContext.getPackageManager();
		try {
			// Meta data is always read from the fixed package "com.i.core", not from pContext's
			// package. A missing package or absent meta data yields "", while a bundle without
			// pDataName makes getString return null and triggers the exception below.
			ApplicationInfo _AppliInfo = pm.getApplicationInfo("com.i.core", PackageManager.GET_META_DATA);

			if (_AppliInfo != null && _AppliInfo.metaData != null) {
				_Result = _AppliInfo.metaData.getString(pDataName);
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		if (_Result == null) {
			throw new RuntimeException("The name '" + pDataName + "' is not defined in the manifest file's meta data.");
		}

		return _Result;
	}

	/**
	 * get navigation bar height
	 */
	public static int getNavigationBarHeight(Activity act) {
		int navigationBarHeight = 0;
		if(AppUtil.checkDeviceHasNavigationBar(act)){
			Resources rs = act.getResources();
			int id = rs.getIdentifier("navigation_bar_height","dimen","android");
			navigationBarHeight = rs.getDimensionPixelSize(id);
		}
		return navigationBarHeight;
	}

	public static Bitmap getSliderBackBitmap() {
		Bitmap animationBackBmp = null;
		if (mActivities != null && mActivities.size() > 1) {
			// The second-to-last entry is the activity beneath the newest one, so at least two
			// entries are needed. Otherwise the result is null.
			Activity activity = mActivities.get(mActivities.size() - 2);
			animationBackBmp = activityToBitmap(activity);
		}
		return animationBackBmp;
	}

	/**
	 * get status bar height
	 */
	public static int getStatusBarHeight(final Context pACtx) {
		int result = 0;
		int resourceId = pACtx.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the name is unknown, so the height then stays 0.
		if (resourceId > 0) {
			result = pACtx.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * get top activity
	 */
	public static Activity getTopActivity() {
		// setTopActivity must have run first. The result becomes null once the stored activity has
		// been garbage collected.
		return topActivity.get();
	}

	/**
	 * get package version code
	 * 
	 * @param context the context
	 * @param packageName the package name
	 * @return integer
	 */
	public static int getVersionCode(final Context context, final String packageName) {
		int retVal = 0;
		try {
			Context mContext = getContext(context, packageName);
			if (mContext != null) {
				// 0 is returned when the package lookup fails or no context is available.
				retVal = mContext.getPackageManager().getPackageInfo(packageName, 0).versionCode;
			}
		} catch (NameNotFoundException e) {
		}
		return retVal;
	}

	/**
	 * get package version name
	 * 
	 * @param context the context
	 * @param packageName the package name
	 * @return string
	 */
	public static String getVersionName(final Context context, final String packageName) {
		String retVal = "";
		try {
			Context mContext = getContext(context, packageName);
			// The version name is read for packageName, so a package that is not installed
			// leaves the result empty.
			retVal = mContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (NameNotFoundException e) {
			// let it empty
		}

		return retVal;
	}

	/**
	 * get the bitmap of the view input
	 * 
	 * @param pView the view
	 */
	public static Bitmap getViewBitmap(View pView) {
		// RGB_565 drops alpha and uses 2 bytes per pixel, so a 1080x1920 view needs 1080 * 1920 *
		// 2 = 4,147,200 bytes.
		if (pView.getWidth() <= 0 || pView.getHeight() <= 0) {
			return null;
		}
		Bitmap _Bitmap = Bitmap.createBitmap(pView.getWidth(), pView.getHeight(), Bitmap.Config.RGB_565);
		Canvas _Canvas = new Canvas();
		_Canvas.setBitmap(_Bitmap);
		pView.draw(_Canvas);

		return _Bitmap;
	}

	/**
	 * check activity is foreground or not
	 */
	public static boolean hasActivityForeground(final Context pContext, final String pActivityClassName) {
		String _RunningActivity = "";
		ActivityManager _ActivityManger = (ActivityManager) pContext.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task is requested. Its top activity's class name is what
		// pActivityClassName is compared with.
		List<ActivityManager.RunningTaskInfo> _Task = _ActivityManger.getRunningTasks(1);
		if (_Task != null && !_Task.isEmpty()) {
			_RunningActivity = _Task.get(0).topActivity.getClassName();
		}

		return pActivityClassName.equals(_RunningActivity);
	}

	/**
	 * check app is installed or not
	 */
	private static boolean isAppAvilible(Context pContext, String pPkgName) {
		PackageManager _PM = pContext.getPackageManager();
		List<PackageInfo> _PackInfos = _PM.getInstalledPackages(0);
		boolean _Flag = false;
		for (int _i = 0; _i < _PackInfos.size(); _i++) {
			// Names are compared ignoring case across every installed package.
			if (_PackInfos.get(_i).packageName.equalsIgnoreCase(pPkgName)) {
				_Flag = true;
				break;
			}
		}
		return _Flag;
	}

	/**
	 * check package is installed or not
	 * 
	 * @param packageName the package name
	 * @return boolean
	 */
	public static boolean isPackageInstalled(final Context context, final String packageName) {
		boolean retVal = true;
		// The caller's own package counts as installed without a package manager lookup.
		if (!packageName.equals(context.getPackageName())) {
			try {
				ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_SHARED_LIBRARY_FILES);
				if (ai == null) {
					retVal = false;
				}
			} catch (final NameNotFoundException e) {
				retVal = false;
			}
		}

		return retVal;
	}

	/**
	 * check process is foreground or not
	 */
	public static boolean isProcessForeground(final Context pContext) {
		String _PackageName = pContext.getApplicationInfo().processName;
		ActivityManager _ActivityManager = (ActivityManager) pContext.getSystemService(Context.ACTIVITY_SERVICE);

		List<ActivityManager.RunningAppProcessInfo> _ProcessList = _ActivityManager.getRunningAppProcesses();
		if (_ProcessList != null && !_ProcessList.isEmpty()) {
			for (ActivityManager.RunningAppProcessInfo _Appprocess : _ProcessList) {
				// The first process whose name matches decides the result. Only
				// IMPORTANCE_FOREGROUND counts, so visible or service levels return false.
				if (_PackageName.contentEquals(_Appprocess.processName)) {
					if (_Appprocess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						return true;
					} else {
						return false;
					}
				}
			}
		}

		return false;
	}
	
	public static WeakReference<Activity> topActivity;
	/**
	 * set top activity
	 * 
	 * @param act the top activity
	 */
	public static void setTopActivity(final Activity act) {
		// A weak reference lets a destroyed activity be collected instead of being held by this
		// static field.
		topActivity = new WeakReference<Activity>(act);
	}
}
