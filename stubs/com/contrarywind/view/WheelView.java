/** Stand-in for the wheel picker com.contrarywind.view.WheelView: a vertical list of items, dragged to pick one. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

/**
 * Shows the adapter's items in rows, the picked one in the middle between two divider lines.
 * Dragging up or down moves the rows; on release the row nearest the middle is picked.
 */
public class WheelView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    private float dragOffset;
    private float downY;
    private int dividerColor = Color.LTGRAY;
    private int textColorCenter = Color.BLACK;
    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        dragOffset = 0;
        invalidate();
    }

    /** The item nearest the middle, also while a drag is under way. */
    public int getCurrentItem() {
        if (adapter == null) {
            return currentItem;
        }
        int item = currentItem + Math.round(dragOffset / itemHeight());
        return Math.max(0, Math.min(adapter.getItemsCount() - 1, item));
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                dragOffset = downY - event.getY();
                break;
            // On release this stub snaps the picked row straight to the nearest item, with no
            // fling and no animation, unlike the library's WheelView, which keeps scrolling after
            // a fling and then settles on an item with an animated scroll.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentItem = getCurrentItem();
                dragOffset = 0;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float textShift = (paint.ascent() + paint.descent()) / 2;
        int picked = getCurrentItem();
        float widest = 0;
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            String text = String.valueOf(adapter.getItem(i));
            widest = Math.max(widest, paint.measureText(text));
            float y = centerY + (i - currentItem) * h - dragOffset;
            if (y < -h || y > getHeight() + h) {
                continue;
            }
            paint.setColor(i == picked ? textColorCenter : Color.GRAY);
            canvas.drawText(text, getWidth() / 2f, y - textShift, paint);
        }
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP) {
            left = (getWidth() - widest) / 2 - h / 2;
            right = (getWidth() + widest) / 2 + h / 2;
        }
        paint.setColor(dividerColor);
        canvas.drawLine(left, centerY - h / 2, right, centerY - h / 2, paint);
        canvas.drawLine(left, centerY + h / 2, right, centerY + h / 2, paint);
    }

    /**
     * This stub defines only WRAP, unlike the library's DividerType, which also has FILL.
     */
    public enum DividerType {
        WRAP
    }
}
