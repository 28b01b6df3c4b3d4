package com.stark.finddiff.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the unpublished library com.stark.finddiff.lib: shows the two pictures of a level,
 * one above the other, each scaled to fit its half and centred, and maps taps back to picture
 * coordinates.
 */
public class DiffImgContainer extends View {

    public interface Listener {
        void onFindOneDiff(DiffRect diffRect, boolean isAllFound);

        void onTouchSame();
    }

    private DiffImage diffImage;
    private final Set<DiffRect> found = new HashSet<>();
    private DiffRect promptRect;
    private Listener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DiffImgContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Starts the level afresh: nothing found, no prompt. */
    public void setDiffImage(DiffImage diffImage) {
        this.diffImage = diffImage;
        found.clear();
        promptRect = null;
        invalidate();
    }

    /** Rings one unfound difference on both pictures. */
    public void prompt() {
        if (diffImage == null) return;
        for (DiffRect r : diffImage.diffPoints) {
            if (!found.contains(r)) {
                promptRect = r;
                invalidate();
                return;
            }
        }
    }

    private float scale() {
        return Math.min(getWidth() / (float) DiffImage.WIDTH, getHeight() / 2f / DiffImage.HEIGHT);
    }

    /** Left and top of picture 0 (upper) or 1 (lower) in view pixels. */
    private float left() {
        return (getWidth() - DiffImage.WIDTH * scale()) / 2;
    }

    private float top(int picture) {
        float half = getHeight() / 2f;
        return picture * half + (half - DiffImage.HEIGHT * scale()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (diffImage == null) return;
        float s = scale();
        for (int i = 0; i < 2; i++) {
            float l = left();
            float t = top(i);
            canvas.drawBitmap(i == 0 ? diffImage.img1 : diffImage.img2, null,
                    new RectF(l, t, l + DiffImage.WIDTH * s, t + DiffImage.HEIGHT * s), null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            for (DiffRect r : diffImage.diffPoints) {
                if (found.contains(r)) {
                    paint.setColor(0xFFFF0000);
                } else if (r == promptRect) {
                    paint.setColor(0xFF00FF00);
                } else {
                    continue;
                }
                canvas.drawOval(l + r.left * s, t + r.top * s, l + r.right * s, t + r.bottom * s, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && diffImage != null && getWidth() > 0) {
            float s = scale();
            int picture = event.getY() < getHeight() / 2f ? 0 : 1;
            int x = (int) ((event.getX() - left()) / s);
            int y = (int) ((event.getY() - top(picture)) / s);
            for (DiffRect r : diffImage.diffPoints) {
                if (!found.contains(r) && r.contains(x, y)) {
                    found.add(r);
                    if (r == promptRect) promptRect = null;
                    invalidate();
                    if (listener != null) {
                        listener.onFindOneDiff(r, found.size() == diffImage.diffPoints.size());
                    }
                    return true;
                }
            }
            if (listener != null) listener.onTouchSame();
        }
        return true;
    }
}
