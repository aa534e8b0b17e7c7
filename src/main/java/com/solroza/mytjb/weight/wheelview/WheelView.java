/*
 * Custom View that draws a column of text rows from an ArrayWheelAdapter around a centre selection
 * band. A drag builds up a pixel offset, which onDraw splits into whole rows shifted plus a
 * leftover fraction, so the rows follow the finger. On release the offset is rounded to rows,
 * currentItem is updated, and the offset is reset to 0. In cyclic mode indexes wrap around the
 * item count. Otherwise the drag is clamped so the first or last item can reach the centre but not
 * go past it.
 */
package com.solroza.mytjb.weight.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical wheel of text items turned by dragging; on release the row nearest the centre
 * becomes the current item.
 */
public class WheelView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Paint shadowPaint = new Paint();
    /**
     * These are fixed at construction from display metrics, and a row is 2.2 times the 18sp centre
     * text size. At a scaled density of 2, the centre text is 36 px and a row is 79.2 px.
     */
    private final float textSize, centerTextSize, rowHeight, padding;

    private ArrayWheelAdapter<?> adapter;
    private boolean cyclic;
    private boolean drawShadows = true;
    private int visibleItems = 5;
    private int currentItem;
    /**
     * offset is the drag distance in px since touch-down, positive downward. lastY is the y
     * position of the previous event.
     */
    private float offset, lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, dm);
        centerTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, dm);
        rowHeight = centerTextSize * 2.2f;
        padding = 24 * dm.density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1f, dm.density));
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // A new adapter resets the selection and the drag. requestLayout is needed because the
        // width depends on the item texts.
        currentItem = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setVisibleItems(int count) {
        // At least one row is shown, and this count also sets the measured height.
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String text(int index) {
        // Needs a non-null adapter. Callers reach this only when count() is above 0, and count()
        // is 0 without an adapter.
        return adapter.getItemText(index).toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Widths are measured at the larger centre size, so the widest text still fits when it
        // sits in the centre.
        textPaint.setTextSize(centerTextSize);
        float maxWidth = 0;
        for (int i = 0; i < count(); i++) {
            maxWidth = Math.max(maxWidth, textPaint.measureText(text(i)));
        }
        // The desired size is the widest text plus padding on each side, and visibleItems rows
        // tall. resolveSize lets the parent's spec override it.
        setMeasuredDimension(resolveSize((int) Math.ceil(maxWidth + 2 * padding), widthMeasureSpec),
                resolveSize((int) Math.ceil(visibleItems * rowHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count(), w = getWidth(), h = getHeight();
        float cy = h / 2f;
        // shift: whole rows moved by the drag; rest: the remaining part of a row.
        int shift = Math.round(-offset / rowHeight);
        float rest = offset + shift * rowHeight;
        // One extra row is drawn above and below the visible count, so rows sliding in at the
        // edges appear. For example, visibleItems 5 runs i from -3 to 3.
        for (int i = -visibleItems / 2 - 1; count > 0 && i <= visibleItems / 2 + 1; i++) {
            int index = currentItem + shift + i;
            if (cyclic) {
                // The double modulo keeps negative indexes in range, so index -1 with 10 items
                // becomes 9.
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Row i == 0 is the one in the centre band after the shift, drawn larger and darker.
            textPaint.setTextSize(i == 0 ? centerTextSize : textSize);
            textPaint.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on the row's
            // centre line.
            canvas.drawText(text(index), w / 2f, cy + i * rowHeight + rest - (fm.ascent + fm.descent) / 2, textPaint);
        }
        // Two lines one row apart mark the centre band.
        canvas.drawLine(0, cy - rowHeight / 2, w, cy - rowHeight / 2, linePaint);
        canvas.drawLine(0, cy + rowHeight / 2, w, cy + rowHeight / 2, linePaint);
        if (drawShadows) {
            // The top fade, then the same fade mirrored about the centre for the bottom.
            float fade = Math.max(1, cy - rowHeight / 2);
            shadowPaint.setShader(new LinearGradient(0, 0, 0, fade, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, fade, shadowPaint);
            canvas.save();
            // Mirroring about cy puts the same white-to-clear gradient below the band, with white
            // at the bottom edge.
            canvas.scale(1, -1, 0, cy);
            canvas.drawRect(0, 0, w, fade, shadowPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = count();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                if (!cyclic) {
                    // In non-cyclic mode, dragging down can bring at most item 0 to the centre,
                    // and dragging up at most the last item. Example: with 10 items, currentItem 2
                    // and rowHeight 80, the offset stays within [-560, 160].
                    offset = Math.max(Math.min(offset, currentItem * rowHeight),
                            -(count - 1 - currentItem) * rowHeight);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (count > 0) {
                    // Dragging up (negative offset) by n rows makes the current item n larger.
                    int item = currentItem + Math.round(-offset / rowHeight);
                    // Example: offset -170 with rowHeight 80 rounds to 2 rows, so currentItem 3
                    // becomes 5. That index wraps modulo count in cyclic mode and is clamped to
                    // the valid range otherwise.
                    currentItem = cyclic ? (item % count + count) % count : Math.max(0, Math.min(count - 1, item));
                }
                // The offset is reset because the committed item now accounts for the drag.
                offset = 0;
                invalidate();
                return true;
        }
        // Only other actions reach this line, such as extra pointers going down or up.
        return super.onTouchEvent(event);
    }
}
