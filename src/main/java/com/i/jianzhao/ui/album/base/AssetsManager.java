/*
 * Reads the device's external MediaStore images, either as albums (ImageEntities, one per bucket
 * or directory) or as flat lists of ImageEntity. The static queryGallery builds one summary per
 * bucket, and queryImg then lists the images inside one chosen bucket. The instance methods use
 * the Activity kept in the field together with AssetsUtil's managed queries to fetch images by
 * URI, by a path substring or all at once. getSDCardImagePath groups an already fetched
 * ImageEntity list by parent directory in memory, and the path helpers split a path into directory
 * and title.
 */
package com.i.jianzhao.ui.album.base;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.i.core.utils.LogUtil;
import com.i.jianzhao.ui.album.base.model.ImageEntities;
import com.i.jianzhao.ui.album.base.model.ImageEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetsManager {
	private Activity context;
	public AssetsManager(Activity context) {
		this.context = context;
	}
	
	/**
	 * Returns albums in order of their newest image; e.g. rows A, A, B (newest first) give [A
	 * count 2, B count 1], where A's id and path come from its newest row.
	 */
	public static List<ImageEntities> queryGallery(Activity context){
    	 List<ImageEntities> list = new ArrayList<ImageEntities>();
  		ContentResolver cr = context.getContentResolver();
  		// The number of images per bucket is tallied below while the rows are read.
  		final String[] projection = new String[] {
  				MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
  				MediaStore.Images.Media.DATA,
  				MediaStore.Images.Media.BUCKET_ID,
  				MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
  		// 查询全部图片，读取时按相册分组
  		final Cursor cursor = cr.query(
  				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
  				null,
  				null, MediaStore.Images.Media.DATE_ADDED + " desc");
  		// A null cursor or one with no rows yields an empty list.
  		if (cursor != null) {
  			
  			if (cursor.moveToFirst()) {
  				int _id;
  				String imageName;
  				int bucketId;
  				int count;
  				String title;
  				int _idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
  				int imagePathColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
  				int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
  				int bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
  				// buckets finds the entity already built for a bucket, and counts keeps its
  				// running total; both get a key together, so counts.get never misses for a known
  				// bucket.
  				Map<Integer, ImageEntities> buckets = new HashMap<Integer, ImageEntities>();
  				Map<Integer, Integer> counts = new HashMap<Integer, Integer>();

  				do {
  					// Rows are newest first, so _ID and DATA come from the newest image of
  					// each bucket.
  					bucketId = cursor.getInt(bucketIdColumn);
  					ImageEntities existing = buckets.get(bucketId);
  					if (existing != null) {
  						count = counts.get(bucketId) + 1;
  						counts.put(bucketId, count);
  						existing.setCount(count);
  						continue;
  					}
  					_id = cursor.getInt(_idColumn);
  					imageName = cursor.getString(imagePathColumn);
  					title = cursor.getString(bucketNameColumn);
  					count = 1;
  					counts.put(bucketId, count);
  					Log.d("path", imageName);
  					ImageEntities entities = new ImageEntities();
  					entities.setId(_id);
  					entities.setImagePathDirectory(imageName);
  					entities.setBucketId(bucketId);
  					entities.setTitle(title);
  					entities.setCount(count);
  					list.add(entities);
  					buckets.put(bucketId, entities);
  				} while (cursor.moveToNext());
  			}
  			cursor.close();
  		}
  		
		return list;
    }
	
	/**
	 * Lists every image in one bucket, oldest modification first, because DATE_MODIFIED is sorted
	 * in the default ascending order.
	 */
	public static List<ImageEntity> queryImg(Activity context, int bucketId){
		List<ImageEntity> list = new ArrayList<ImageEntity>();
		ContentResolver contentResolver = context.getContentResolver(); 
		//表
		Uri theTable = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		//列名
		String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA ,MediaStore.Images.Media.DATE_TAKEN};
		//两个参数：第一个表示给列名加限定词（关键字）是否是调用方法时设置的值，因为后续的参数是“？”替换实参的方式，这个？替换的选择参数；
		//第二个参数表示？替换的实参
		String[] selectionArgs = new String[] {String.valueOf(bucketId)};
		//进行查询
		Cursor cursor = contentResolver.query(theTable, projection, MediaStore.Images.Media.BUCKET_ID+"=?" , selectionArgs, MediaStore.Images.Media.DATE_MODIFIED);
		
		if(null != cursor && cursor.moveToFirst()){
			//定义列名对应的索引值  给projection所代表的
			int idCulumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
			int idImagePath = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
			
			do{
				int id = cursor.getInt(idCulumn);
				String imagePath = cursor.getString(idImagePath);
				// MediaStore stores DATE_TAKEN in milliseconds since the epoch.
				long date = cursor.getLong(dateTakenIndex);
				ImageEntity entity = new ImageEntity();
				entity.setId(id);
				entity.setDateTake(date);
				entity.setPath(imagePath);
				LogUtil.d("imagePath"+imagePath);
				LogUtil.e("imagePath"+imagePath);
				list.add(entity);
				
			} while(cursor.moveToNext());
		}
		// Closed outside the row loop so that a cursor with no rows is closed as well.
		if (cursor != null) {
			cursor.close();
		}
		
		return list;
	}
	
	/**
	 * 从uri获取图片实体
	 */
	public ImageEntity getImageEntityByUri(Uri imageUri){
		// Stays null when the URI matches no row, so callers must handle a null result.
		ImageEntity entity = null;
		// The returned cursor is already on its first row, or null when empty, and comes from
		// managedQuery, so the Activity manages its lifetime.
		Cursor cursor = AssetsUtil.getImageByUri(imageUri, context);
		if (cursor != null && cursor.moveToFirst()) {
				// These throw IllegalArgumentException if the URI's table lacks DATA or _ID
				// columns.
				int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				int idIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
				
				String imagePath = cursor.getString(pathIndex);
				int id = cursor.getInt(idIndex);
				entity = new ImageEntity();
				entity.id = id;
				entity.path = imagePath;
				
		}

		return entity;
	}
	
	/**
	 * 获取图片目录的值
	 */
	public String getImageDirectory(String path){
		// "/sdcard/DCIM/Camera/a.jpg" gives "/sdcard/DCIM/Camera"; a path without "/" makes
		// lastIndexOf return -1 and substring throw.
		return path.substring(0, path.lastIndexOf("/"));
	}
	
	/**
	 * 获取图片显示的标题
	 */
	public String getImageTitle(String path){
		// "/sdcard/DCIM/Camera" gives "Camera"; with no "/" the whole string is returned.
		return path.substring(path.lastIndexOf("/")+1, path.length());
	}
	
	/**
	 * 获取SDCARD的相册图片目录
	 */
	public List<ImageEntities> getSDCardImagePath(List<ImageEntity> list){
		String imageDirectory = "";
		boolean iscontain = false;
		List<ImageEntities> listImageEntities = new ArrayList<ImageEntities>();
		for (ImageEntity imageEntity : list) {
			if(!TextUtils.isEmpty(imageEntity.getPath()) && imageEntity.getPath().length() > 0){
				imageDirectory = getImageDirectory(imageEntity.getPath());
			} else {
				continue;
			}
			if (!imageDirectory.contains(".")) {
				if (listImageEntities.size() == 0) {
					ImageEntities imageEntities = new ImageEntities();
					imageEntities.getListImageEntity().add(imageEntity);
					imageEntities.setImagePathDirectory(imageDirectory);
					imageEntities.setTitle(getImageTitle(imageDirectory));
					listImageEntities.add(imageEntities);
				} else { 
					// Here iscontain means "no group found yet"; a match clears it, so a new group
					// is made only for an unseen directory, and each directory therefore owns
					// exactly one group.
					iscontain = true;
					for (ImageEntities imageEntities : listImageEntities) {
						if (imageEntities.getImagePathDirectory().equals(imageDirectory)) {
//							将图片按目录存放
							imageEntities.getListImageEntity().add(imageEntity);
							iscontain = false;
						}
					}
					if (iscontain) {
						ImageEntities imageEntities = new ImageEntities();
						imageEntities.getListImageEntity().add(imageEntity);
						imageEntities.setImagePathDirectory(imageDirectory);
						imageEntities.setTitle(getImageTitle(imageDirectory));
						listImageEntities.add(imageEntities);
					}
				}
			} 
		}

		return listImageEntities;
	}
	
	/**
	 * 获取SD卡中所有图片路径的集合
	 */
	public List<ImageEntity> getImagePathInSDCard(){
		List<ImageEntity> listImageEntity = new ArrayList<ImageEntity>();
		Cursor cursor = AssetsUtil.queryImages(context);
		if (cursor != null) {
			int count = cursor.getCount();
			int imageIdIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
			int pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			
			for (int i = 0; i < count; i++) {
				ImageEntity imageEntity = new ImageEntity();
				// Rows are visited by absolute position from 0 to getCount() - 1, so the cursor's
				// starting position does not matter.
				cursor.moveToPosition(i);
				int imageId = cursor.getInt(imageIdIndex);
				String imagePath = cursor.getString(pathIndex);
				imageEntity.setId(imageId);
				imageEntity.setPath(imagePath);
				listImageEntity.add(imageEntity);
			}
			// The cursor is closed here only below API level 14; on newer levels it is left to the
			// Activity that manages it.
			if(Integer.valueOf(android.os.Build.VERSION.SDK_INT) < 14){
				cursor.close();
			}
		}
		return listImageEntity;
	}
	
	/**
	 * 获取相册目录的图片路径的集合
	 */
	public List<ImageEntity> getImagePathInAlbum(){
		File cDCIMDirectory = new File(Environment.getExternalStorageDirectory(), "DCIM");
		List<ImageEntity> listImageEntity = getImagePathByFilterString(cDCIMDirectory.getName());
		if(listImageEntity.size() <= 0){
			String directoryName = "Camera";
			listImageEntity = getImagePathByFilterString(directoryName);
		}
		return listImageEntity;
	}
	
	/**
	 * Matches "gif" anywhere in the path, not only as the file extension.
	 */
	public List<ImageEntity> getImageGif(){
		return getImagePathByFilterString("gif");
		
	}
	
	/**
	 * 获取比如"DCIM"摄像头图片目录路径的集合
	 */
	public List<ImageEntity> getImagePathByFilterString(String filterString){
		// LIKE with "%" on both sides is a substring match; a "%" or "_" inside filterString also
		// acts as a wildcard.
		final String selection = MediaStore.Images.Media.DATA + " like ?";
        final String[] selectionArg = {"%" + filterString + "%"};
        List<ImageEntity> listImageEntity = new ArrayList<ImageEntity>();
		Cursor cursor = AssetsUtil.queryImages(context, selection, selectionArg);
		if (cursor != null) {
			int count = cursor.getCount();
			int IdIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
			int pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			int sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
			for (int i = 0; i < count; i++) {

				ImageEntity imageEntity = new ImageEntity();
				cursor.moveToPosition(i);
				int id = cursor.getInt(IdIndex);
				String imagePath = cursor.getString(pathIndex);
				String size = cursor.getString(sizeIndex);
				imageEntity.setId(id);
				imageEntity.setPath(imagePath);
				listImageEntity.add(imageEntity);
			}
			if(Integer.valueOf(android.os.Build.VERSION.SDK_INT) < 14){
				cursor.close();
			}
		}
		
		return listImageEntity;
	}

	
	
	/**
	 * Returns the path of the MINI_KIND thumbnail for image pID, or an empty string when the store
	 * has no such thumbnail row; moveToNext on a fresh cursor lands on its first row.
	 */
	private static String getThumbnailsCursor(ContentResolver cr, int pID) {
		String path = "";
		Cursor cursor = MediaStore.Images.Thumbnails.queryMiniThumbnail(cr, pID, MediaStore.Images.Thumbnails.MINI_KIND, 
		    new String[] {MediaStore.Images.Thumbnails.DATA});

		if(cursor != null && cursor.moveToNext()){
		    int namCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA);
		    path = cursor.getString(namCol);
		}
		if (cursor != null) {
			cursor.close();
		}
		return path;
	}

}
