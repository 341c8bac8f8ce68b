/*
 * Keeps one Matrix that maps bitmap pixels to view coordinates. Drawing, the handle positions from
 * corners(), the resize centre and the inside test all go through that matrix or its inverse.
 * ACTION_DOWN chooses a mode in this order: delete handle, then resize handle (both only in edit
 * mode), then the bitmap body. ACTION_MOVE then changes the matrix step by step from the last
 * touch point. setBitmap and the first onSizeChanged both recentre the bitmap and discard any
 * earlier transform.
 */
package creative.tech.photopeshayari.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Full-size layer that shows one bitmap through a matrix. In edit mode it draws a frame, a red
 * delete handle at the bitmap's top-left corner and a blue resize/rotate handle at its
 * bottom-right corner. Touches outside the bitmap and its handles are not consumed, so they reach
 * the view below.
 */
public class StickerView extends View {
    private static final int MODE_NONE = 0, MODE_DRAG = 1, MODE_RESIZE = 2;

    /**
     * onDeleteClick passes no view, unlike onEdit and onTop.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    /**
     * Stays null until setBitmap is called. onDraw then draws nothing and onTouchEvent consumes
     * nothing.
     */
    private Bitmap mBitmap;
    /**
     * Holds every drag translation, scale and rotation applied so far.
     */
    private final Matrix mMatrix = new Matrix();
    private boolean mInEdit;
    private OperationListener mListener;
    /** Handle radius: 15dp. */
    private final float mRadius;
    /**
     * Bitmap filtering smooths the bitmap when the matrix scales or rotates it.
     */
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDeletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mResizePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode = MODE_NONE;
    /**
     * The previous touch point, stored after every handled event.
     */
    private float mLastX, mLastY;

    public StickerView(Context context) {
        super(context);
        // With density 2 the handle radius is 30px and the frame and cross strokes are 4px.
        float density = getResources().getDisplayMetrics().density;
        mRadius = 15 * density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
        mFramePaint.setColor(Color.GRAY);
        mDeletePaint.setColor(Color.RED);
        mResizePaint.setColor(Color.BLUE);
        mMarkPaint.setColor(Color.WHITE);
        mMarkPaint.setStrokeWidth(2 * density);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // Before layout getWidth() is 0. A 200x100 bitmap then gets a translation of (-100, -50),
        // and onSizeChanged recentres it later.
        centre();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        mInEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        mListener = listener;
    }

    /** Places the bitmap unscaled in the middle of the view. */
    private void centre() {
        mMatrix.reset();
        if (mBitmap != null) {
            mMatrix.postTranslate((getWidth() - mBitmap.getWidth()) / 2f,
                    (getHeight() - mBitmap.getHeight()) / 2f);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is recentred only on the first size from 0x0. Later size changes keep the
        // user's placement.
        if (oldw == 0 && oldh == 0) {
            centre();
        }
    }

    /** Corners of the bitmap in view coordinates: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float w = mBitmap.getWidth(), h = mBitmap.getHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        // mapPoints writes the mapped coordinates back into pts, so the order stays top-left,
        // top-right, bottom-right, bottom-left.
        mMatrix.mapPoints(pts);
        return pts;
    }

    private float[] centrePoint() {
        float[] pt = {mBitmap.getWidth() / 2f, mBitmap.getHeight() / 2f};
        mMatrix.mapPoints(pt);
        return pt;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, mMatrix, mBitmapPaint);
        if (!mInEdit) {
            return;
        }
        float[] p = corners();
        // drawLines takes separate segments, so each shared corner is listed twice to close the
        // four sides.
        canvas.drawLines(new float[]{p[0], p[1], p[2], p[3], p[2], p[3], p[4], p[5],
                p[4], p[5], p[6], p[7], p[6], p[7], p[0], p[1]}, mFramePaint);
        // Each arm of the delete cross reaches half the radius from the handle's centre.
        float d = mRadius / 2;
        canvas.drawCircle(p[0], p[1], mRadius, mDeletePaint);
        canvas.drawLine(p[0] - d, p[1] - d, p[0] + d, p[1] + d, mMarkPaint);
        canvas.drawLine(p[0] - d, p[1] + d, p[0] + d, p[1] - d, mMarkPaint);
        canvas.drawCircle(p[4], p[5], mRadius, mResizePaint);
    }

    private boolean near(float x, float y, float px, float py) {
        // Each handle's hit area is a circle of mRadius around its corner.
        return Math.hypot(x - px, y - py) <= mRadius;
    }

    private boolean insideBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // The touch point is mapped back into bitmap space, so the bounds test works after scaling
        // or rotation.
        mMatrix.invert(inverse);
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        // The edges count as inside.
        return pt[0] >= 0 && pt[1] >= 0 && pt[0] <= mBitmap.getWidth() && pt[1] <= mBitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            // Returning false without a bitmap lets the touch reach the view below.
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                // The handles are tested before the body because half of each handle circle lies
                // outside the bitmap. Delete wins where both handles overlap.
                if (mInEdit && near(x, y, p[0], p[1])) {
                    // With MODE_NONE, the moves of this gesture change nothing.
                    mMode = MODE_NONE;
                    if (mListener != null) {
                        mListener.onDeleteClick();
                    }
                } else if (mInEdit && near(x, y, p[4], p[5])) {
                    mMode = MODE_RESIZE;
                } else if (insideBitmap(x, y)) {
                    mMode = MODE_DRAG;
                    if (mListener != null) {
                        mListener.onEdit(this);
                        mListener.onTop(this);
                    }
                } else {
                    // Returning false on ACTION_DOWN means this view gets no more events of this
                    // gesture.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MODE_DRAG) {
                    mMatrix.postTranslate(x - mLastX, y - mLastY);
                } else if (mMode == MODE_RESIZE) {
                    // The centre is taken from the current matrix at each step, so scaling and
                    // rotation pivot on the bitmap's present centre.
                    float[] c = centrePoint();
                    float oldDist = (float) Math.hypot(mLastX - c[0], mLastY - c[1]);
                    float newDist = (float) Math.hypot(x - c[0], y - c[1]);
                    // Skips scaling when the last point lay on the centre, which would divide by
                    // zero.
                    if (oldDist > 0) {
                        // Example: a last point 100px from the centre and a new point 120px away
                        // give a scale of 1.2.
                        float scale = newDist / oldDist;
                        mMatrix.postScale(scale, scale, c[0], c[1]);
                    }
                    // This is the change in angle around the centre since the last point. Example:
                    // a point moving from straight right of the centre to straight below it gives
                    // 90, clockwise on screen because y grows downward.
                    float degrees = (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0])
                            - Math.atan2(mLastY - c[1], mLastX - c[0]));
                    mMatrix.postRotate(degrees, c[0], c[1]);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = MODE_NONE;
                break;
        }
        // The point is stored on ACTION_DOWN too, so the first move measures from the down point.
        mLastX = x;
        mLastY = y;
        return true;
    }
}
