/*
 * Launches camera capture, gallery pick and square crop activities for an Activity, then routes
 * their results by request code through onActivityResult. The launchers and the crop methods share
 * static state: mActivity, the capture target mAvatar/mAvatarUri and the crop target
 * mCropAvatar/mCropUri. A launcher must run before any crop call or result handling, because those
 * read mActivity. The caller's own onActivityResult must forward to this class. Gallery and camera
 * results then start a crop whose request code matches the launcher's flavour, plain or
 * self-center, and the cropped image is written to CROP_IMG_PATH.
 */
package com.i.core.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拍照和图片处理
 * 可以拍照/可以选择图片 ， 可以从Camera和相册选择图片
 */
// 转入 调用的函数 getCamera() getGallery()
// 在onActivityResult中根据request code处理用户选择的新图片
public class CameraUtil {
	/**
	 * MIME type passed with setDataAndType on the crop intents.
	 */
	protected static final String IMAGE_UNSPECIFIED = "image/*";

	// photo
	// 选择字段
	public static final int GET_PHOTO_OPEN_GALLERY = 12;
	// 拍照字段
	public static final int GET_PHOTO_TAKE_PICTURE = 11;

	// 相机拍照
	public static final int REQUEST_TAKE_PICTURE_SELF_CENTER = 4;
	// 相册选择
	public static final int REQUEST_OPEN_GALLERY_SELF_CENTER = 5;
	// 图片截取
	public static final int REQUEST_CROP_RETURN_SELF_CENTER = 6;

	// 相机拍照
	public static final int REQUEST_TAKE_PICTURE = 1;
	// 相册选择
	public static final int REQUEST_OPEN_GALLERY = 2;
	// 图片截取
	public static final int REQUEST_CROP_RETURN = 3;

	// 截取图片路径
	public static final String CROP_IMG_PATH = Environment
			.getExternalStorageDirectory() + "/jianzhao/crop_temp.jpg";
	// 显示气泡图片
	public static final String CONVERSATION_BUBBLE_PICB = Environment
			.getExternalStorageDirectory() + "/jianzhao/bubble_big/";

	// 用于存储临时图片
	public static final String TEMP_IMG_PATH = Environment
			.getExternalStorageDirectory() + "/jianzhao/temp.jpg";
	// 头像文件
	public static File tempFile, mAvatar, mCropAvatar;

	/**
	 * Set by initData or getPhotoFromCameraFromAlbum; cropImg, cropImgFromSelfCenter,
	 * copyBitmapToTempFile and onActivityResult all read it, so one of those must have run first.
	 */
	private static Activity mActivity;
	private static File mFile;

	/**
	 * mAvatarUri is the EXTRA_OUTPUT given to the camera; mCropUri is the EXTRA_OUTPUT given to
	 * the crop activity.
	 */
	private static Uri mAvatarUri, mCropUri;

	// *****select********//
	/**
	 * camera to get img
	 */
	public static void getCamera(Activity pActivity) {

		// initData empties TEMP_IMG_PATH and points mAvatarUri at it, so the camera writes where
		// onActivityResult later checks mAvatar.
		initData(pActivity);
		Intent _Intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The intent is pinned to com.android.camera only when that package has a launch intent;
		// otherwise any app that handles the capture action may answer.
		if (pActivity.getPackageManager().getLaunchIntentForPackage(
				"com.android.camera") != null) {
			_Intent.setPackage("com.android.camera");
		}

		_Intent.putExtra(MediaStore.EXTRA_OUTPUT, mAvatarUri);
		// A result with REQUEST_TAKE_PICTURE compresses mAvatar and passes it to cropImg.
		pActivity.startActivityForResult(_Intent, REQUEST_TAKE_PICTURE);
	}

	/**
	 * camera to get img from self center
	 * 
	 * @param isFrontCamera use the front camera
	 */
	public static void getCameraFromSelfCenter(Activity pActivity,
			boolean isFrontCamera) {

		initData(pActivity);
		Intent _Intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (pActivity.getPackageManager().getLaunchIntentForPackage(
				"com.android.camera") != null) {
			_Intent.setPackage("com.android.camera");
		}

		// The facing extra is added only when isFrontCamera is true; otherwise the camera app
		// keeps its own default.
		if (isFrontCamera) {
			_Intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
		}
		_Intent.putExtra(MediaStore.EXTRA_OUTPUT, mAvatarUri);
		// The self-center code makes onActivityResult crop with cropImgFromSelfCenter instead of
		// cropImg.
		pActivity.startActivityForResult(_Intent,
				REQUEST_TAKE_PICTURE_SELF_CENTER);
	}

	/**
	 * get img from gallery
	 */
	public static void getGallery(Activity pActivity) {
		// Gallery picks do not use mAvatarUri, but initData still sets mActivity, which
		// onActivityResult needs to resolve the picked path and show its toast.
		initData(pActivity);
		Intent _Intent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The picked image comes back as data.getData() in onActivityResult.
		pActivity.startActivityForResult(_Intent, REQUEST_OPEN_GALLERY);
	}

	/**
	 * get img from gallery to self center
	 */
	public static void getGalleryFromSelfCenter(Activity pActivity) {

		initData(pActivity);

		Intent _Intent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		pActivity.startActivityForResult(_Intent,
				REQUEST_OPEN_GALLERY_SELF_CENTER);

	}

	/**
	 * crop img from self center
	 */
	public static void cropImgFromSelfCenter(Uri uri) {

		// Same intent as cropImg; only the request code passed to startActivityForResult differs.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
		intent.putExtra("crop", "true");
		// A 1:1 aspect ratio with a 200 by 200 output gives a square result.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);

		// 直接在上面保存压缩图片
		intent.putExtra("return-data", false);

		intent.putExtra("noFaceDetection", true);

		// Creates the parent directory of CROP_IMG_PATH before the crop app is asked to write
		// there.
		File f = new File(Environment.getExternalStorageDirectory()
				+ "/jianzhao");
		if (!f.exists()) {
			f.mkdirs();
		}

		// An earlier crop file is deleted so that any file found afterwards comes from this crop.
		mCropAvatar = new File(CROP_IMG_PATH);
		if (mCropAvatar.exists()) {
			mCropAvatar.delete();
		}

		mCropUri = Uri.fromFile(mCropAvatar);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				mCropUri);
		// Uses the activity stored by the last launcher, not one passed in.
		mActivity.startActivityForResult(intent, REQUEST_CROP_RETURN_SELF_CENTER);
	}

	/**
	 * crop img
	 */
	public static void cropImg(Uri uri) {

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);

		// 直接在上面保存压缩图片
		intent.putExtra("return-data", false);

		intent.putExtra("noFaceDetection", true);

		File f = new File(Environment.getExternalStorageDirectory()
				+ "/jianzhao");
		if (!f.exists()) {
			f.mkdirs();
		}

		mCropAvatar = new File(CROP_IMG_PATH);
		if (mCropAvatar.exists()) {
			mCropAvatar.delete();
		}

		mCropUri = Uri.fromFile(mCropAvatar);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				mCropUri);
		// The result returns to onActivityResult under REQUEST_CROP_RETURN.
		mActivity.startActivityForResult(intent, REQUEST_CROP_RETURN);
	}

	/**
	 * 获取照片
	 * 
	 * @param activity
	 * @param fromType request code
	 */
	// 调用系统相机获得照片并存入相册
	public static Uri getPhotoFromCameraFromAlbum(Activity activity,
			int fromType) {
		// Unlike the other launchers, this does not call initData: the photo goes to a new file
		// under DCIM/photo, named by the current time in milliseconds.
		mActivity = activity;

		// 创建目录
		File  f = new File(Environment.getExternalStorageDirectory()
				+ "/DCIM/photo");
		if (!f.exists()) {
			f.mkdirs();
		}

		// 文件存放位置 相册目录/DCIM/photo/*.jpg
		File file = new File(f, System.currentTimeMillis() + ".jpg");
		// Guards against a file left with the same millisecond name.
		if (file.exists()) {
			file.delete();
		}


		// This file URI is replaced below by the media store URI; mAvatar keeps the file path, so
		// checks on mAvatar look at this file.
		mAvatarUri = Uri.fromFile(file);
		mAvatar = file;
		Intent imageCaptureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		if (activity.getPackageManager().getLaunchIntentForPackage(
				"com.android.camera") != null) {
			imageCaptureIntent.setPackage("com.android.camera");
		}

		 // The photo is entered into the media store before capture so that it is listed in the
		 // album; the content URI returned by insert becomes both EXTRA_OUTPUT and the return
		 // value.
		 ContentValues values = new ContentValues();
	        values.put(MediaStore.Images.Media.TITLE, file.getName());
	        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
	        // 拍照之前插入媒体库得到的文件uri
	        
	        mAvatarUri = activity.getContentResolver().insert(
	        		MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mAvatarUri);
	        activity.startActivityForResult(imageCaptureIntent, fromType);

  
        return mAvatarUri;
	}
	
	/**
	 * 获取照片
	 */
	// 调用系统相机获得照片
	public static void getPhotoFromCamera(Activity pActivity, int pReqCode) {

		// 初始化数据
		initData(pActivity);

		Intent imageCaptureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);

		if (pActivity.getPackageManager().getLaunchIntentForPackage(
				"com.android.camera") != null) {
			imageCaptureIntent.setPackage("com.android.camera");
		}

		imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
				mAvatarUri);

		// The caller chooses the request code; onActivityResult acts only on the six REQUEST_
		// constants.
		pActivity.startActivityForResult(imageCaptureIntent, pReqCode);
	}

	/**
	 * 带点击cancel头像测试
	 */
	// 调用系统相机获得照片
	public static void getPhotoFromCameraDemo(Activity pActivity, int pReqCode) {

		// 初始化数据
		initData(pActivity);

		Intent imageCaptureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		
		if (pActivity.getPackageManager().getLaunchIntentForPackage(
				"com.android.camera") != null) {
			imageCaptureIntent.setPackage("com.android.camera");
		}

		// The photo goes to a timestamped file under DCIM/Camera and not to mAvatar, so the caller
		// reads it through tempFile.
		tempFile = new File(Environment.getExternalStorageDirectory()+ "/DCIM/Camera/",System.currentTimeMillis() + ".jpg");

		Uri u = Uri.fromFile(tempFile);

		imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
				u);

		pActivity.startActivityForResult(imageCaptureIntent, pReqCode);
	}

	// 调用系统相册获得照片
	public static void getPhotoFromGallery(Activity pActivity, int pReqCode) {

		// 初始化数据
		initData(pActivity);

		// Same pick intent as getGallery, but with the caller's request code.
		Intent imageCaptureIntent = new Intent(
				Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		pActivity.startActivityForResult(imageCaptureIntent, pReqCode);
	}

	/**
	 * 不带点击cancel头像测试
	 */
	// 调用系统相册获得照片
	public static void getPhotoFromGalleryDemo(Activity pActivity, int pReqCode) {

		// 初始化数据
		initData(pActivity);

		Intent imageCaptureIntent = new Intent(
				Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		pActivity.startActivityForResult(imageCaptureIntent, pReqCode);
	}

	/**
	 * 初始化数据
	 */
	private static void initData(Activity pActivity) {

		mActivity = pActivity;

		File folder = new File(Environment.getExternalStorageDirectory()
				+ "/jianzhao");
		if (!folder.exists()) {
			folder.mkdirs();
		}

		// Deleting the previous temp file means the length check in onActivityResult passes only
		// if the camera wrote a new photo.
		mAvatar = new File(TEMP_IMG_PATH);
		if (mAvatar.exists()) {
			mAvatar.delete();
		}

		mAvatarUri = Uri.fromFile(mAvatar);
	}

//   初始化无限制设置图片
	private static void initDataDemo(Activity pActivity) {


		mFile = new File(TEMP_IMG_PATH);

		if (!mFile.exists()) {
			mFile.mkdirs();
		}

	}
	
	public  static void  copyBitmapToTempFile(Uri uri){
		// Target is a file named temp in the same directory, which is a different file from
		// TEMP_IMG_PATH.
		File tempFile=new File(Environment.getExternalStorageDirectory()+ "/jianzhao", "temp");
		 InputStream in = null;
		 FileOutputStream out = null;
		try {
			in = mActivity.getContentResolver().openInputStream(uri);
			out = new FileOutputStream(tempFile);
			 
			// Copies in 1024-byte chunks until read returns -1 at end of stream.
			byte[] buffer = new byte[1024]; 
			int count;
	        while ((count = in.read(buffer)) != -1) {  
	        	out.write(buffer, 0, count); 
	        	}  
	        in.close();  
	        out.close();  
		} catch (FileNotFoundException e) {
			LogUtil.e("FileNotFoundException======"+e);
		} catch (IOException e) {
			LogUtil.e("IOException======"+e);
		} finally {
        	// Closes whichever streams were opened when an exception stopped the copy before the
        	// closes above.
        	try {
        		if (in != null) {
        			in.close();
        		}
        		if (out != null) {
                	out.close();
                }
        	} catch (IOException e) {
        		e.printStackTrace();
        	}
          }
		 
	}
	
	/**
	 * resultCode is not read; the branch is chosen by requestCode alone, and unknown codes fall
	 * through to default.
	 */
	public static void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		switch (requestCode) {
		case REQUEST_CROP_RETURN: {
			if (data != null && mCropAvatar.exists() && mCropAvatar.length() <= 0) {
			}
			break;
		}
		case REQUEST_OPEN_GALLERY: {
			// The picked content URI is resolved to a file path through FileUtil, and that file is
			// then cropped.
			if (data != null) {
				String PathString = FileUtil.getChoosedPicturePath(
						data.getData(), mActivity);
				if (PathString != null) {
					Uri uri = Uri.fromFile(new File(PathString));
					cropImg(uri);
				} else {
					// A long toast is shown when the picked image cannot be resolved to a path.
					Toast.makeText(mActivity, "获取照片失败", 1).show();
				}
			}

			break;
		}
		case REQUEST_TAKE_PICTURE: {
			// mAvatar was deleted by initData, so a cancelled capture leaves it missing or empty
			// and no crop starts.
			if (mAvatar.exists() && mAvatar.length() > 0) {
				Uri uri = Uri.fromFile(FileUtil.compressFile(mActivity,
						mAvatar.getAbsolutePath(), -1));
				cropImg(uri);
			}
			break;
		}
		case REQUEST_OPEN_GALLERY_SELF_CENTER: {
			if (data != null) {
				String PathString = FileUtil.getChoosedPicturePath(
						data.getData(), mActivity);
				if (PathString != null) {
					Uri uri = Uri.fromFile(new File(PathString));
					cropImgFromSelfCenter(uri);


				} else {
					Toast.makeText(mActivity, "获取照片失败", 1).show();
				}
			}

			break;
		}
		case REQUEST_TAKE_PICTURE_SELF_CENTER: {
			if (mAvatar.exists() && mAvatar.length() > 0) {
				Uri uri = Uri.fromFile(FileUtil.compressFile(mActivity,
						mAvatar.getAbsolutePath(), -1));
				cropImgFromSelfCenter(uri);
			}
			break;
		}
		case REQUEST_CROP_RETURN_SELF_CENTER: {
			// The cropped image is left at CROP_IMG_PATH, where the caller can read mCropAvatar.
			if (data != null && mCropAvatar.exists()) {
				mCropAvatar.length();
			}
			break;
		}

		default:
			break;
		}
	}
}
