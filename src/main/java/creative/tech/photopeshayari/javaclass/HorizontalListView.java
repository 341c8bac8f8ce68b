/*
 * Rebuilds every child from the adapter each time the adapter is set or reports a change. getView
 * gets a null convertView, so nothing is recycled. onLayout places the children edge to edge, each
 * at its own measured width and the exact view height, and keeps the scroll between 0 and
 * mMaxScroll. onTouchEvent treats a gesture as a drag once it moves past the touch slop.
 * Otherwise, on release, it finds the child under the finger and reports a click through
 * performItemClick.
 */
package creative.tech.photopeshayari.javaclass;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays every adapter view out left to right at this view's height and scrolls them sideways by
 * drag. All views are built at once, so getChildAt(i) is the view for position i.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Largest allowed scrollX, worked out in onLayout. For example, children 900px wide in total
     * inside a 600px view give 300; content that fits gives 0.
     */
    private int mMaxScroll;
    /**
     * mDownX is the down point used for the slop test. mLastX is the x of the last applied scroll
     * step.
     */
    private float mDownX, mLastX;
    private boolean mDragging;
    private final int mTouchSlop;

    /**
     * A change and an invalidation are handled the same way: every child is rebuilt.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillChildren();
        }

        @Override
        public void onInvalidated() {
            fillChildren();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first so its later changes no longer rebuild this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fillChildren();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Drops the old views and asks the adapter for a fresh one per position.
     */
    private void fillChildren() {
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View child = mAdapter.getView(i, null, this);
                // Index -1 appends, which keeps child index equal to adapter position. The layout
                // request is suppressed here, and fillChildren requests one once at the end.
                addViewInLayout(child, -1, generateDefaultLayoutParams(), true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = bottom - top;
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified width lets each child choose its own width, while the height is
            // forced to the view's height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
        // Example: 900px of children in a 600px view give 900 - 600 = 300.
        mMaxScroll = Math.max(0, x - (right - left));
        // Pulls the scroll back in range after the content shrinks. For example, scrollX 300 with
        // a new maximum of 100 becomes 100.
        scrollTo(Math.min(getScrollX(), mMaxScroll), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the slop is passed, mDragging stays true until the next ACTION_DOWN.
                if (!mDragging && Math.abs(x - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Moving the finger left scrolls the content left. Example: mLastX 200, x 180
                    // and scrollX 50 give 70.
                    int next = getScrollX() + (int) (mLastX - x);
                    scrollTo(Math.max(0, Math.min(mMaxScroll, next)), 0);
                    // mLastX is updated only while dragging, so the first drag step also covers
                    // the distance moved inside the slop.
                    mLastX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only a gesture that never passed the slop counts as a tap.
                if (!mDragging) {
                    // Touch coordinates do not include the scroll, child positions do.
                    int cx = (int) x + getScrollX();
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (cx >= child.getLeft() && cx < child.getRight()) {
                            performItemClick(child, i, mAdapter.getItemId(i));
                            break;
                        }
                    }
                }
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }
}
