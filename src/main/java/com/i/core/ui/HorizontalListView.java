/*
 * Shows every adapter row as a child view placed side by side, and scrolls by changing this view's
 * own scroll offset instead of moving the children. setAdapter and the data-set observer both call
 * rebuildChildren, which asks the adapter for a view per row and hands back old children of the
 * same view type; childTypes records each child's type in child order. onLayout places the
 * children and sets maxScroll, which clamp uses to keep drags, flings and setSelection within
 * 0..maxScroll. onInterceptTouchEvent claims a gesture once it passes the touch slop or lands on a
 * running fling; onTouchEvent then scrolls, flings on release, or turns a tap into an item click.
 */
package com.i.core.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that runs sideways: the adapter's rows side by side, scrolled and flung with the finger,
 * with OnItemClickListener on a tap. It holds a view for every row, which suits the short lists it
 * shows (images, share targets, companies); views are reused when the data changes.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    /**
     * downX is where the gesture began, for the slop test; lastX is the previous drag position, so
     * each move scrolls by the difference from it.
     */
    private float downX;
    private float lastX;
    private boolean dragging;
    /**
     * How far the content reaches past the right edge; the largest scroll offset.
     */
    private int maxScroll;
    /**
     * The adapter's view type of each child, for reuse.
     */
    private final List<Integer> childTypes = new ArrayList<>();

    /**
     * Any change or invalidation of the adapter's data rebuilds all children at once; there is no
     * partial update.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildChildren();
        }

        @Override
        public void onInvalidated() {
            rebuildChildren();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detaching from the old adapter stops its changes from rebuilding this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Children of the previous adapter are dropped, and childTypes cleared, before the
        // rebuild, so nothing made by another adapter is reused; the scroll also returns to the
        // start.
        removeAllViewsInLayout();
        childTypes.clear();
        scroller.forceFinished(true);
        scrollTo(0, 0);
        rebuildChildren();
    }

    /**
     * There is no selected row.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Scrolls so that the row starts at the left edge, as far as the content allows.
     */
    @Override
    public void setSelection(int position) {
        // position indexes children, which match adapter positions one to one after a rebuild; an
        // out-of-range position is ignored. E.g. row 3 starting at x=300 with left padding 10 asks
        // for 290, and with maxScroll 200 the view scrolls to 200.
        if (position >= 0 && position < getChildCount()) {
            scrollTo(clamp(getChildAt(position).getLeft() - getPaddingLeft()), 0);
        }
    }

    /**
     * Gets a view for every row from the adapter, handing back the old ones of the same view type
     * for reuse.
     */
    private void rebuildChildren() {
        // Groups the current children by the view type recorded when each was added, so a row only
        // gets back a view the adapter made for that same type.
        SparseArray<List<View>> old = new SparseArray<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int key = childTypes.get(i);
            if (old.get(key) == null) {
                old.put(key, new ArrayList<View>());
            }
            old.get(key).add(child);
        }
        removeAllViewsInLayout();
        childTypes.clear();
        if (adapter != null) {
            for (int position = 0; position < adapter.getCount(); position++) {
                int type = adapter.getItemViewType(position);
                List<View> reusable = old.get(type);
                // Views of a type are reused in their old order; when a type has run out or is
                // new, the adapter gets null and makes a fresh view. Old views left over are
                // simply dropped.
                View convertView = reusable != null && !reusable.isEmpty() ? reusable.remove(0) : null;
                View child = adapter.getView(position, convertView, this);
                childTypes.add(type);
                // A child without layout params gets wrap-content width and match-parent height.
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = generateDefaultLayoutParams();
                }
                // preventRequestLayout true avoids a layout request per child; the single
                // requestLayout after the loop covers them all.
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // The inner width, given to MATCH_PARENT children.
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int totalWidth = 0;
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec;
            // A fixed width is measured exactly, MATCH_PARENT as the whole inner width when that
            // is positive, and anything else unconstrained so the child takes its natural width.
            // E.g. with 300 px inside, a MATCH_PARENT row is exactly 300 wide and a wrap-content
            // row as wide as it wants.
            if (lp.width >= 0) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
            } else if (lp.width == LayoutParams.MATCH_PARENT && available > 0) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
            } else {
                childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, verticalPadding, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            totalWidth += child.getMeasuredWidth();
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        // Wants the sum of child widths plus padding and the tallest child plus padding;
        // resolveSize fits these to the parent's specs, and content wider than the resulting view
        // is what scrolls.
        setMeasuredDimension(
                resolveSize(totalWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(tallest + verticalPadding, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children sit edge to edge from the left padding, each top-aligned at the top padding
        // with its measured size; margins and gaps are not applied.
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // E.g. children ending at x=500, right padding 10, view width 300: maxScroll = 210.
        // Content narrower than the view gives 0, so nothing scrolls.
        maxScroll = Math.max(0, x + getPaddingRight() - (right - left));
        // Fewer rows or a wider view can shrink maxScroll, so the current offset is pulled back
        // into range.
        if (getScrollX() != clamp(getScrollX())) {
            scrollTo(clamp(getScrollX()), 0);
        }
    }

    private int clamp(int scrollX) {
        return Math.max(0, Math.min(scrollX, maxScroll));
    }

    @Override
    public void computeScroll() {
        // Advances a running fling one step per frame; postInvalidate brings computeScroll back
        // until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(clamp(scroller.getCurrX()), 0);
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning dragging means that once it turns true, the rest of the gesture goes to
        // onTouchEvent instead of the row under the finger.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // a touch during a fling stops it and belongs to the list
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance from the down point counts, so a vertical move never
                // starts a drag here.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev.getX());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    /**
     * Rows that don't handle a touch themselves leave it here: a drag scrolls, a tap clicks the row.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker lives for one gesture: made on first use and recycled in endTouch.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // When a down reaches this view directly, a running fling is stopped here as well.
                downX = lastX = ev.getX();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev.getX());
                }
                if (dragging) {
                    // The finger moving left raises the offset so the content follows it. E.g.
                    // lastX 200, new x 180: the scroll grows by 20.
                    scrollTo(clamp(getScrollX() + (int) (lastX - ev.getX())), 0);
                    lastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Velocity is in px per second, capped at the maximum; it is negated because a
                    // finger moving right scrolls toward the start, and the fling is bounded to
                    // 0..maxScroll.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getXVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        scroller.fling(getScrollX(), 0, -velocity, 0, 0, maxScroll, 0, 0);
                        postInvalidate();
                    }
                } else {
                    // An up that never became a drag is a tap.
                    clickRowAt(ev.getX());
                }
                endTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                break;
        }
        return true;
    }

    private void startDrag(float x) {
        dragging = true;
        lastX = x;
        ViewParent parent = getParent();
        if (parent != null) {
            // keeps a vertical list or pager around this one from taking the drag
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void endTouch() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void clickRowAt(float x) {
        // Adding the scroll offset turns view coordinates into child layout coordinates. E.g.
        // scrollX 120 and a tap at 30 give 150, clicking the row spanning 100..200; a tap on
        // padding or past the last row clicks nothing.
        float contentX = x + getScrollX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (contentX >= child.getLeft() && contentX < child.getRight()) {
                // The id comes from the adapter when there is one, else the position.
                performItemClick(child, i, adapter != null ? adapter.getItemId(i) : i);
                return;
            }
        }
    }
}
