/*
 * Runs the album picker, the folder grid and the image viewer against MediaStoreRows, an in-memory
 * SQLite table registered under the media authority. setUp registers a listener on the default
 * EventBus and inserts three images: two in bucket 7 and one in bucket 9, so the picker sees two
 * folders. tearDown unregisters the listener. Each test taps rows, cells or buttons, idles the
 * main looper after every tap, and then reads the ImagesChooseEvent or ImageContentDeleteEvent the
 * screens posted into Events.got. Screens started by another screen are built by launch from the
 * recorded intent.
 */
package com.i.jianzhao.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.i.api.model.job.ImageWrap;
import com.i.api.model.wish.ImageContent;
import com.i.core.utils.JsonUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.event.ImageContentDeleteEvent;
import com.i.jianzhao.base.event.ImagesChooseEvent;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.details.ActivityImagesViewer;
import com.i.jianzhao.ui.view.HackyViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** Picking photos from the device's folders and removing one in the full-screen viewer. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    /** The device's media store: one SQLite table of images, queried as MediaStore does. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * An in-memory database created in onCreate, so each provider instance starts with an
         * empty table.
         */
        SQLiteDatabase db;

        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The column names are the MediaStore.Images names that addImage fills in. Declaring
            // _id as INTEGER PRIMARY KEY makes it the rowid that insert returns.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER,"
                    + " width INTEGER, height INTEGER, bucket_id INTEGER, bucket_display_name TEXT,"
                    + " date_added INTEGER, date_modified INTEGER, datetaken INTEGER)");
            return true;
        }

        /**
         * Any URI is answered from the single images table, with the projection, selection,
         * arguments and order passed to SQLite unchanged and no grouping.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            builder.setTables("images");
            builder.setStrict(true); // as MediaProvider: a selection that closes its own parenthesis is refused
            return builder.query(db, projection, selection, args, null, null, order);
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // The row id from db.insert is appended to the URI, so the first insert yields the
            // base URI followed by /1, and a failed insert gives -1.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        /**
         * The remaining operations report no type and zero rows deleted or updated.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Collects both event types in the order they arrive. EventBus of this package finds handlers
     * by the public onEvent name and the parameter type.
     */
    public static class Events {
        public final List<Object> got = new ArrayList<>();
        public void onEvent(ImagesChooseEvent event) { got.add(event); }
        public void onEvent(ImageContentDeleteEvent event) { got.add(event); }
    }

    /**
     * JUnit creates a new test instance for each test, so every test starts with an empty got
     * list.
     */
    private final Events events = new Events();

    @Before
    public void setUp() {
        EventBus.getDefault().register(events);
        // The authority media is the one MediaStore.Images.Media.EXTERNAL_CONTENT_URI uses, so
        // resolver calls on that URI reach this provider.
        Robolectric.setupContentProvider(MediaStoreRows.class, "media");
        // Times 1, 2 and 3 give each image its own dates.
        addImage("/sdcard/DCIM/Camera/a.jpg", 7, "Camera", 1);
        addImage("/sdcard/DCIM/Camera/b.jpg", 7, "Camera", 2);
        addImage("/sdcard/Pictures/Screenshots/s.png", 9, "Screenshots", 3);
    }

    @After
    public void tearDown() {
        // Without this the default bus would keep this test's collector and keep feeding it in
        // later tests.
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void picksTwoPhotosOfAFolder() throws Exception {
        // An empty selection still yields an album URL, and getActivityByUrl maps that URL back to
        // the activity class.
        String url = UrlMap.getUrlAlbumBy(new ArrayList<ImageContent>());
        ActivityAlbum album = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(url),
                RuntimeEnvironment.getApplication(), UrlMap.getActivityByUrl(url)));
        ListView folders = (ListView) album.findViewById(R.id.listView);
        // Buckets 7 and 9 make exactly two folder rows.
        assertEquals(2, folders.getAdapter().getCount());
        // The folder order is not assumed; the camera row is found by its title.
        int camera = album.mAdapter.getItem(0).getTitle().equals("Camera") ? 0 : 1;
        assertEquals(2, album.mAdapter.getItem(camera).getCount());
        pick(folders, camera);

        // The folder screen is started for a result, so its intent is kept to hand a result back
        // to the album later.
        Intent folder = shadowOf(album).getNextStartedActivityForResult().intent;
        ActivityAlbumDetail detail = launch(folder);
        pick(detail.mGridView, 0);
        pick(detail.mGridView, 1);
        // Two picks against a limit of six show in the button text.
        assertEquals("(2/6) 确定", detail.confirmTextView.getText().toString());
        click(detail.confirmTextView);

        // Confirming posts one ImagesChooseEvent, and the assertions require cell 0 to be a.jpg
        // and cell 1 to be b.jpg.
        List<ImageContent> chosen = ((ImagesChooseEvent) events.got.get(0)).getContents();
        assertEquals("/sdcard/DCIM/Camera/a.jpg", chosen.get(0).getLocalUrl());
        assertEquals("/sdcard/DCIM/Camera/b.jpg", chosen.get(1).getLocalUrl());
        // Delivering RESULT_OK through the recorded intent must make the album finish too.
        shadowOf(album).receiveResult(folder, Activity.RESULT_OK, null);
        assertTrue(album.isFinishing());
    }

    @Test
    public void aFolderTakesAtMostSixAndUnpicksOnASecondTap() throws Exception {
        List<ImageContent> picked = new ArrayList<>();
        // Six paths are preselected, filling the limit; only a.jpg belongs to bucket 7.
        for (String path : new String[]{"/sdcard/DCIM/Camera/a.jpg", "/x/1.jpg", "/x/2.jpg", "/x/3.jpg", "/x/4.jpg", "/x/5.jpg"}) {
            ImageContent image = new ImageContent();
            image.setLocalUrl(path);
            picked.add(image);
        }
        // The detail screen is opened directly with bucket id 7 and the preselection as JSON.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAlbumDetail.class)
                .putExtra(ActivityAlbumDetail.KEY_ALBUM_ID, 7)
                .putExtra(ActivityAlbumDetail.KEY_ALBUM_SELECT_IMAGES, JsonUtil.getInstance().toJson(picked));
        ActivityAlbumDetail detail = launch(intent);
        // Cell 0 shows as selected because its path matches a preselected one.
        assertTrue(detail.mAdapter.getItem(0).isSelect);

        // A seventh pick is refused: the limit toast appears and the selection stays at six.
        pick(detail.mGridView, 1);
        assertEquals("最多选择6张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(6, detail.selectImages.size());

        // Tapping a selected cell again removes it, so six becomes five.
        pick(detail.mGridView, 0);
        assertEquals("(5/6) 确定", detail.confirmTextView.getText().toString());
        detail.finish();
        // Finishing without confirming returns RESULT_CANCELED, yet the result still carries the
        // selection, including /x/5.jpg, which was never in the grid.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());
        assertTrue(shadowOf(detail).getResultIntent().getStringExtra(ActivityAlbumDetail.KEY_ALBUM_SELECT_IMAGES).contains("/x/5.jpg"));
    }

    @Test
    public void viewerRemovesTheImageShown() throws Exception {
        List<ImageWrap> images = cameraImages();
        // Without the third argument the viewer opens read-only and hides the remove button.
        String readOnly = UrlMap.getUrlImages(images, 0);
        ActivityImagesViewer viewer = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(readOnly),
                RuntimeEnvironment.getApplication(), UrlMap.getActivityByUrl(readOnly)));
        assertEquals(View.GONE, viewer.findViewById(R.id.iv_remove).getVisibility());

        // With true the remove button is shown, and the pager is then moved to the second image.
        String url = UrlMap.getUrlImages(images, 0, true);
        viewer = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(url),
                RuntimeEnvironment.getApplication(), ActivityImagesViewer.class));
        ((HackyViewPager) viewer.findViewById(R.id.view_pager)).setCurrentItem(1);
        click(viewer.findViewById(R.id.iv_remove));
        // The removal only happens after the confirmation dialog's positive button is pressed.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));

        ImageContentDeleteEvent removed = (ImageContentDeleteEvent) events.got.get(0);
        // The event names the image the pager showed, b.jpg, and the viewer then finishes.
        assertEquals("/sdcard/DCIM/Camera/b.jpg", removed.getLocalUrl());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void viewerOpenedPastTheLastImageRemovesTheLastOne() throws Exception {
        List<ImageWrap> images = cameraImages();
        // The start index 5 is beyond the last index of the two images.
        String url = UrlMap.getUrlImages(images, 5, true);
        ActivityImagesViewer viewer = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(url),
                RuntimeEnvironment.getApplication(), ActivityImagesViewer.class));
        // the pager shows the last image, and that is the one removed
        assertEquals(1, ((HackyViewPager) viewer.findViewById(R.id.view_pager)).getCurrentItem());
        click(viewer.findViewById(R.id.iv_remove));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));

        ImageContentDeleteEvent removed = (ImageContentDeleteEvent) events.got.get(0);
        assertEquals("/sdcard/DCIM/Camera/b.jpg", removed.getLocalUrl());
        assertTrue(viewer.isFinishing());
    }

    /**
     * Inserts through the ContentResolver so the row reaches MediaStoreRows.insert. The bucket id
     * groups rows into folders, and the bucket name is the folder title.
     */
    private static void addImage(String path, int bucket, String folder, long time) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.BUCKET_ID, bucket);
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder);
        values.put(MediaStore.Images.Media.DATE_ADDED, time);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, time);
        // date_taken is stored in milliseconds while the other dates keep the value as given, so
        // time 2 gives 2, 2 and 2000.
        values.put(MediaStore.Images.Media.DATE_TAKEN, time * 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static void pick(AdapterView<?> list, int position) {
        // With no view and an id equal to the position, performItemClick calls the list's item
        // listener directly. Idling then runs whatever that listener posted.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T launch(Intent intent) throws Exception {
        // The class is loaded from the intent's component name, so the intent must be explicit;
        // otherwise getComponent is null and the call throws.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same two camera paths as the seeded rows, in order a.jpg, b.jpg.
     */
    private static List<ImageWrap> cameraImages() {
        List<ImageWrap> images = new ArrayList<>();
        for (String path : new String[]{"/sdcard/DCIM/Camera/a.jpg", "/sdcard/DCIM/Camera/b.jpg"}) {
            ImageWrap image = new ImageWrap();
            image.setFileUrl(path);
            images.add(image);
        }
        return images;
    }
}
