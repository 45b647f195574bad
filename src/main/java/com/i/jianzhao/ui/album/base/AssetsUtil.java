/*
 * Static helpers that look up MediaStore images and thumbnails and decode them into bitmaps of
 * bounded size. The query helpers return cursors from Activity.managedQuery, sorted newest
 * modified first for images and by IMAGE_ID for thumbnails, and their callers close them only
 * below API level 14. The by-id helpers chain lookups: thumbnail id to image id, image id to file
 * path, then decodeBitmap reads bounds first, picks a sample size and scales to an exact size. The
 * bounds-only helpers read image dimensions without loading pixels, and getImageFromAssetsFile
 * decodes a file bundled in the app's assets.
 */
package com.i.jianzhao.ui.album.base;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AssetsUtil {
	
	/**
	 * Finds the image's _ID by an exact DATA match, then asks MediaStore for its MINI_KIND
	 * thumbnail; returns null when the path is not in the store.
	 */
	public static Bitmap getBitmap(ContentResolver cr, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		
		String mSelection = MediaStore.Images.Media.DATA + " = ?";
		
		Cursor mCursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID }, mSelection, new String[] { path },
				null);
		
		Bitmap bitmap = null;
		String mImageId = null;
		if (mCursor != null && mCursor.moveToFirst()) {
			mImageId = mCursor.getString(mCursor
					.getColumnIndex(MediaStore.Images.Media._ID));
			
			// Build.VERSION.SDK is a string, so it is parsed before the compare; the isClosed
			// check below then keeps the cursor from being closed twice.
			if(Integer.valueOf(Build.VERSION.SDK) < 14){
				mCursor.close();
			}	
			
			if (!TextUtils.isEmpty(mImageId)) {
				bitmap = MediaStore.Images.Thumbnails.getThumbnail(cr, Long.parseLong(mImageId),
						MediaStore.Images.Thumbnails.MINI_KIND, options);
			}
		}
		if (mCursor != null && !mCursor.isClosed()) {
			mCursor.close();
		}
		

		return bitmap;
	}
	
	/**
	 * Paths with no store row or no thumbnail are skipped, so the result can be shorter than paths
	 * and its indices need not match.
	 */
	public static List<Bitmap> getBitmap(ContentResolver cr, List<String> paths) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		
		List<Bitmap> list = new ArrayList<Bitmap>();
		
		for (String path : paths) {
			
			String mSelection = MediaStore.Images.Media.DATA + " = ?";
			
			Cursor mCursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media._ID }, mSelection, new String[] { path },
					null);
			
			Bitmap bitmap = null;
			String mImageId = null;
			if (mCursor != null && mCursor.moveToFirst()) {
				mImageId = mCursor.getString(mCursor
						.getColumnIndex(MediaStore.Images.Media._ID));
				
				if(Integer.valueOf(Build.VERSION.SDK) < 14){
					mCursor.close();
				}	
				
				if (!TextUtils.isEmpty(mImageId)) {
					bitmap = MediaStore.Images.Thumbnails.getThumbnail(cr, Long.parseLong(mImageId),
							MediaStore.Images.Thumbnails.MINI_KIND, options);
					
					if (bitmap != null) {
						list.add(bitmap);
					}
				}
			}
			if (mCursor != null && !mCursor.isClosed()) {
				mCursor.close();
			}
		}
		return list;
	
	}
	
	/**
	 * Only the bounds fields such as outWidth and outHeight are filled; no pixel data is decoded.
	 */
	public static BitmapFactory.Options getBitMapOption(String path) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		return options;
	}
	
	/**
	 * Width over height, e.g. 4000 x 3000 gives 1.333; returns 0 when the height was not read as
	 * positive, as happens when the file cannot be decoded.
	 */
	public static float getScaleSizeOfBitMap(String path) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		if (options.outHeight > 0) {
			return (float) options.outWidth / (float) options.outHeight;
		}

		return 0;
	}

	/**
	 * Longer side in pixels, e.g. 4000 x 3000 gives 4000.
	 */
	public static int getMaxSizeOfBitMap(String path) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		return Math.max(options.outWidth, options.outHeight);
	}

	/**
	 * Decodes at a reduced sample size, then scales to exactly inWidth x inHeight, so the aspect
	 * ratio is not kept; returns null if the file cannot be decoded.
	 */
	public static Bitmap decodeBitmap(String path, int inWidth, int inHeight) {

		final BitmapFactory.Options options = new BitmapFactory.Options();

		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		// Example: 4000 x 3000 into 480 x 480 gives ceil(8.33) = 9 and ceil(6.25) = 7, so
		// inSampleSize becomes 9, which the decoder may round down to a power of two.
		final int width = (int) Math.ceil((float) options.outWidth / (float) inWidth);

		final int height = (int) Math.ceil((float) options.outHeight / (float) inHeight);

		// Sampling applies only when both sides exceed the target; otherwise the full-size image
		// is decoded and then scaled.
		if (width > 1 && height > 1) {
			if (width > height) {
				options.inSampleSize = width;
			} else {
				options.inSampleSize = height;
			}
		}

		options.inJustDecodeBounds = false;
		Bitmap src = BitmapFactory.decodeFile(path, options);
		if (src == null) {
			return null;
		}
		return Bitmap.createScaledBitmap(src, inWidth, inHeight, true);
	}

	/**
	 * Returns the managed cursor already on its first row, or null when the query returns nothing
	 * or no rows.
	 */
	public static Cursor getImageByUri(Uri uri, Activity context) {
		Cursor cursor = context.managedQuery(uri, null, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				return cursor;
			}
		}
		return null;
	}

	/**
	 * Target size follows the given dimensions: width 720 or more gives 480 x 480, otherwise
	 * height 480 or more gives 360 x 360, otherwise 220 x 220; e.g. 600 x 800 gives 360. Returns
	 * null when no row or path is found.
	 */
	public static Bitmap queryImageById(Activity context, int imageId,
			int imageWidth, int imageHeight) {
		Bitmap bitmap = null;
		String selection = MediaStore.Images.Media._ID + "=?";
		String[] selectionArgs = { String.valueOf(imageId) };
		Cursor cursor = queryImages(context, selection, selectionArgs);
		if (cursor.moveToFirst()) {
			int imagePathIndex = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			String path = cursor.getString(imagePathIndex);
			if(Integer.valueOf(Build.VERSION.SDK_INT) < 14){
				cursor.close();
			}	
			if (!TextUtils.isEmpty(path)) {
				if (imageWidth >= 720) {
					bitmap = decodeBitmap(path, 480, 480);
				} else if (imageWidth < 720 && imageHeight >= 480) {
					bitmap = decodeBitmap(path, 360, 360);
				} else {
					bitmap = decodeBitmap(path, 220, 220);
				}
			}
		}
		return bitmap;
	}

	//	Query all images from the Media store
	public static Cursor queryImages(Activity context) {
		String[] projection = {
				MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATA,
				//here is the image name
				MediaStore.Images.Media.DISPLAY_NAME
		};
		return context.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " COLLATE LOCALIZED DESC");
	}
	
	/**
	 * Same ordering as above, with size and dimensions added and the caller's selection and
	 * arguments applied.
	 */
	public static Cursor queryImages(Activity context, String selection, String[] selectionArgs) {
		String[] projection = {
				MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATA,
//				here is the image name
				MediaStore.Images.Media.DISPLAY_NAME,
				MediaStore.Images.Media.SIZE,
				MediaStore.Images.Media.WIDTH,
				MediaStore.Images.Media.HEIGHT,
		};
		return context.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs,
				MediaStore.Images.Media.DATE_MODIFIED + " COLLATE LOCALIZED DESC");
	}

	/**
	 * Resolves the thumbnail row to its source IMAGE_ID, then decodes the full image through
	 * queryImageById at the size chosen there.
	 */
	public static Bitmap queryImageByThumbnailId(Activity context,
			Integer imageThumbnailId, int imageWidth, int imageHeight) {
		Bitmap bitmap = null;
		String selection = MediaStore.Images.Thumbnails._ID + " = ?";
		String[] selectionArgs = { String.valueOf(imageThumbnailId) };
		Cursor cursor = queryThumbnails(context, selection, selectionArgs);
		if (cursor.moveToFirst()) {
			int imageIdIndex = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.IMAGE_ID);
			int imageId = cursor.getInt(imageIdIndex);
			if(Integer.valueOf(Build.VERSION.SDK) < 14){
				cursor.close();
			}	
			bitmap = queryImageById(context, imageId, imageWidth, imageHeight);
		}
		return bitmap;
	}

	// Query the list of thumbnail images from the Media store  
	public static List<Bitmap> queryThumbnailList(Activity context) {
		List<Bitmap> bitmaps = new ArrayList<Bitmap>();
		Cursor cursor = queryThumbnails(context);
		int thumbnailCount = cursor.getCount();
		for ( int i = 0; i < thumbnailCount; i ++ ) {
			cursor.moveToPosition(i);
			int thumbnailDataIndex = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA);
			String path = cursor.getString(thumbnailDataIndex);
			bitmaps.add(decodeBitmap(path, 100, 100));
		}
		if(Integer.valueOf(Build.VERSION.SDK_INT) < 14){
			cursor.close();
		}	
		return bitmaps;
	}

	// Query the list of thumbnail images with given thumbnail IDs from the Media store  
	public static List<Bitmap> queryThumbnailListByIds(Activity context,
		int[] thumbnailIds) {
		List<Bitmap> bitmaps = new ArrayList<Bitmap>();
		
		for ( int i = 0; i < thumbnailIds.length; i ++ ) {
			Bitmap bmp = queryThumbnailById(context, thumbnailIds[i]);
			bitmaps.add(bmp);
		}
		
		return bitmaps;
	}

	/**
	 * Query the thumbnail image for a specific thumbnail ID from the Media store
	 */
	public static Bitmap queryThumbnailById(Activity context,
			int thumbnailId) {
		Bitmap bitmap = null;
		String selection = MediaStore.Images.Thumbnails._ID + " = ?";
		String[] selectionArgs = {String.valueOf(thumbnailId)};
		Cursor c = queryThumbnails(context, selection, selectionArgs);
		if (c.moveToFirst()) {
			int thumbnailDataIndex = 
				c.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA);
			String path = c.getString(thumbnailDataIndex);
			if (!TextUtils.isEmpty(path))
			{
				bitmap = decodeBitmap(path, 100, 100);
			}
		}
		else{
			if(Integer.valueOf(Build.VERSION.SDK_INT) < 14){
				c.close();
			}	
		}
		return bitmap;
	}

	/**
	 * Query the thumbnail images with given thumbnail IDs from the Media store
	 */
	public static Bitmap[] queryThumbnailsByIds(Activity context,
			Integer[] thumbnailIds) {
		Bitmap[] bitmaps = new Bitmap[thumbnailIds.length];
		
		for ( int i = 0; i < bitmaps.length; i ++ ) {
			Bitmap bmp = queryThumbnailById(context, thumbnailIds[i]);
			bitmaps[i] = bmp;
		}
		
		return bitmaps;
	}

	/**
	 * Query all thumbnail images from the Media store
	 */
	public static Cursor queryThumbnails(Activity context) { 
		String[] projection = {
				MediaStore.Images.Thumbnails.DATA,
				MediaStore.Images.Thumbnails._ID,
				MediaStore.Images.Thumbnails.IMAGE_ID};
		
		return context.managedQuery(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, 
				projection, 
				null, 
				null, 
				MediaStore.Images.Thumbnails.IMAGE_ID + " ASC");
	}

	/**
	 * Same projection and ordering as above, with the caller's selection applied.
	 */
	public static Cursor queryThumbnails(Activity context, String selection, String[] selectionArgs) { 
		String[] projection = {
				MediaStore.Images.Thumbnails.DATA,
				MediaStore.Images.Thumbnails._ID,
				MediaStore.Images.Thumbnails.IMAGE_ID};
		
		return context.managedQuery(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, 
				projection, 
				selection, 
				selectionArgs, 
				MediaStore.Images.Thumbnails.IMAGE_ID + " ASC");
	}
	
	/**
	 * Opens fileName from the APK's assets; returns null when the asset cannot be opened or
	 * decoded.
	 */
	public static Bitmap getImageFromAssetsFile(String fileName, Context context) {
		Bitmap bitmap = null;
        AssetManager am = context.getResources().getAssets();

        InputStream is = null;
        try {
            is = am.open(fileName);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        }  catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
