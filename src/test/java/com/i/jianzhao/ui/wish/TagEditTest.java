/*
 * Drives the tag-editing screen under Robolectric. Each test builds the activity from a tag-edit
 * URL and takes the FragmentTagCreate out of the content frame. It then feeds the fragment typed
 * text, key presses and clicks, and checks what reached the EventBus. The Events subscriber is
 * registered before each test and unregistered after it, so its fields hold only what was posted
 * during that test. Every helper idles the main looper after acting, so queued UI work has run
 * before the next step or assertion.
 */
package com.i.jianzhao.ui.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.i.api.model.wish.Wish;
import com.i.jianzhao.R;
import com.i.jianzhao.base.event.TagEditEvent;
import com.i.jianzhao.base.event.WishEditEvent;
import com.i.jianzhao.system.UrlMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import de.greenrobot.event.EventBus;

/** Editing tags: the list comes back as TagEditEvent, and a wish's also as WishEditEvent. */
@RunWith(RobolectricTestRunner.class)
public class TagEditTest {
    /**
     * EventBus picks between the two onEvent overloads by parameter type. Each one keeps only the
     * latest event, and its field stays null when that event never arrives.
     */
    public static class Events {
        public TagEditEvent tags;
        public WishEditEvent wish;
        public void onEvent(TagEditEvent event) { tags = event; }
        public void onEvent(WishEditEvent event) { wish = event; }
    }

    private final Events events = new Events();

    @Before
    public void setUp() {
        // The default bus is process-wide, so registering here and unregistering in tearDown keeps
        // one test's events out of the next.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void addsATypedAndARecommendedTagToAWish() {
        Wish wish = new Wish();
        // Wrapped in an ArrayList so the labels list is resizable, not the fixed-size view that
        // Arrays.asList returns.
        wish.setLabels(new ArrayList<>(Arrays.asList("Java")));
        FragmentTagCreate fragment = open(UrlMap.getUrlTagEdit(wish));
        type(fragment, "摄影");
        View recommended = null;
        String title = null;
        // The title == null test forces at least one pass. After that, the loop walks tagLayout's
        // children from index 0 until a title is not already in textsList. For example, if child 0
        // reads Java, which is already chosen, the loop moves on to child 1. Each child is cast to
        // a ViewGroup whose first child is a TextView.
        for (int i = 0; title == null || fragment.textsList.contains(title); i++) {
            recommended = fragment.tagLayout.getChildAt(i);
            title = ((TextView) ((ViewGroup) recommended).getChildAt(0)).getText().toString();
        }
        click(recommended);
        click(fragment.presentActionbar.findViewById(R.id.confirm));

        // The expected order is the existing tag, then the typed one, then the recommended one,
        // the same order in which they were added.
        assertEquals(Arrays.asList("Java", "摄影", title), events.tags.getTagLists());
        assertEquals(events.tags.getTagLists(), events.wish.getWish().getLabels());
        // Confirming both posts the events and finishes the activity.
        assertTrue(fragment.getActivity().isFinishing());
    }

    @Test
    public void refusesRepeatsAndASeventhTagAndDeletesTheLastWithTwoDeleteKeys() {
        // Six tags are preloaded, so the list starts at the limit named in the later toast.
        FragmentTagCreate fragment = open(UrlMap.getUrlTagEdit(Arrays.asList("a", "b", "c", "d", "e", "f")));
        type(fragment, "a");
        // The test expects "a" to get the duplicate toast rather than the limit toast, even though
        // adding it would also pass six.
        assertEquals("标签已经存在", ShadowToast.getTextOfLatestToast());
        type(fragment, "g");
        assertEquals("最多添加6个标签", ShadowToast.getTextOfLatestToast());

        // With the input cleared, the first delete press only selects the last tag, at index 5,
        // and the second removes it, leaving five.
        fragment.textView.setText("");
        key(fragment, KeyEvent.KEYCODE_DEL);
        assertTrue(fragment.viewTagList.get(5).isSelected());
        key(fragment, KeyEvent.KEYCODE_DEL);
        click(fragment.presentActionbar.findViewById(R.id.confirm));

        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), events.tags.getTagLists());
        // This screen was opened from a plain list, not a Wish, so no WishEditEvent is posted and
        // the field stays null.
        assertNull(events.wish);
    }

    @Test
    public void suggestsTheSkillsHoldingTheTypedText() throws Exception {
        FragmentTagCreate fragment = open(UrlMap.getUrlTagEdit(new ArrayList<String>()));
        // Filter results are delivered through the main looper. The loop therefore polls for up to
        // 5 seconds, idling every 10 ms. If nothing arrives, the count assertion fails.
        fragment.searchAdapter.getFilter().filter("java");
        for (long end = System.currentTimeMillis() + 5000; fragment.searchAdapter.getCount() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            idle();
        }
        // The lowercase query java is expected to match Java and JavaScript, in that order, so the
        // match ignores case.
        assertEquals(2, fragment.searchAdapter.getCount());
        assertEquals("Java", fragment.searchAdapter.getItem(0));
        assertEquals("JavaScript", fragment.searchAdapter.getItem(1));
    }

    @SuppressWarnings("unchecked")
    private static FragmentTagCreate open(String url) {
        // UrlMap resolves the URL to its activity class. That cast is the unchecked one the
        // method's annotation covers.
        Class<ActivityTagCreate> screen = UrlMap.getActivityByUrl(url);
        // The URL travels as the intent's data with ACTION_VIEW. setup() drives the activity
        // through create and resume, so the fragment is attached before the looper is idled.
        ActivityTagCreate activity = Robolectric.buildActivity(screen, new Intent(Intent.ACTION_VIEW, Uri.parse(url),
                RuntimeEnvironment.getApplication(), screen)).setup().get();
        idle();
        return (FragmentTagCreate) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void type(FragmentTagCreate fragment, String text) {
        fragment.textView.setText(text);
        key(fragment, KeyEvent.KEYCODE_ENTER);
    }

    private static void key(FragmentTagCreate fragment, int code) {
        // Only a key-down is dispatched, and the tests rely on that alone being enough for ENTER
        // and DEL to act.
        fragment.textView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        // Runs the tasks already due on the main looper; delayed ones stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
