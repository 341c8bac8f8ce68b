// Small replacement for the colour picker library, written for this app's calls:
// a wheel of plain coloured cells (hue by angle, saturation by radius, value 1) in
// `density` rings and `density` sectors; a touch picks the cell under it.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    // Both types draw the same wheel here; the app only asks for FLOWER.
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final int density;
    private final OnColorSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int selectedColor;
    private float touchX = -1, touchY = -1;

    public ColorPickerView(Context context, int density, int initialColor,
            OnColorSelectedListener listener) {
        super(context);
        this.density = density;
        this.selectedColor = initialColor;
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A square as wide as allowed, at most 300dp.
        int size = (int) (300 * getResources().getDisplayMetrics().density);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(widthMeasureSpec));
        }
        setMeasuredDimension(size, size);
    }

    // Colour of the cell at ring i (0 = centre, white) and sector j (0 = red at 3 o'clock).
    private int cellColor(int ring, int sector) {
        float sat = density > 1 ? ring / (float) (density - 1) : 1f;
        return Color.HSVToColor(new float[] { sector * 360f / density, sat, 1f });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float ringWidth = Math.min(cx, cy) / density;
        float sweep = 360f / density;
        paint.setStyle(Paint.Style.FILL);
        // Outer rings first; each inner ring covers the middle of the one before.
        for (int i = density - 1; i >= 0; i--) {
            float r = (i + 1) * ringWidth;
            oval.set(cx - r, cy - r, cx + r, cy + r);
            for (int j = 0; j < density; j++) {
                paint.setColor(cellColor(i, j));
                canvas.drawArc(oval, j * sweep, sweep, true, paint);
            }
        }
        if (touchX >= 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawCircle(touchX, touchY, ringWidth / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float dx = event.getX() - cx, dy = event.getY() - cy;
        float ringWidth = Math.min(cx, cy) / density;
        int ring = Math.min(density - 1, (int) (Math.hypot(dx, dy) / ringWidth));
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
        int sector = (int) (angle / (360.0 / density)) % density;
        selectedColor = cellColor(ring, sector);
        touchX = event.getX();
        touchY = event.getY();
        invalidate();
        listener.onColorSelected(selectedColor);
        return true;
    }
}
