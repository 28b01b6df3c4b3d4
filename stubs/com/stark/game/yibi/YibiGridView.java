/** Stand-in for the unpublished game library com.stark.game.yibi: the one-stroke puzzle view. */
package com.stark.game.yibi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a road as square cells centred in the view. The player drags from the start cell
 * through side-by-side open cells, each once; dragging back onto the cell before the last one
 * undoes the last one, and pressing on a cell of the stroke cuts the stroke back to it. When the
 * stroke covers every open cell, the listener's passed() is called.
 */
public class YibiGridView extends View {

    public interface Listener {
        void passed(YibiRoad yibiRoad);

        /** Told the stroke so far (cell numbers from the start) after each change. */
        void saveYibi(YibiRoad yibiRoad, List<Integer> history);

        boolean stopGettingRoad();

        boolean isHelping();

        void setIsHelping(boolean mIsHelping);
    }

    private YibiRoad mRoad;
    private Listener mListener;
    private final List<Integer> mHistory = new ArrayList<>();
    private boolean mDrawing;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YibiGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoad(YibiRoad road, Listener listener) {
        mRoad = road;
        mListener = listener;
        mHistory.clear();
        mHistory.add(road.getStart());
        mDrawing = false;
        invalidate();
    }

    private float cellSize() {
        return Math.min(getWidth() / (float) mRoad.getCols(), getHeight() / (float) mRoad.getRows());
    }

    private float left() {
        return (getWidth() - cellSize() * mRoad.getCols()) / 2;
    }

    private float top() {
        return (getHeight() - cellSize() * mRoad.getRows()) / 2;
    }

    /** The cell under (x, y), or -1 if none. */
    private int cellAt(float x, float y) {
        float size = cellSize();
        int c = (int) Math.floor((x - left()) / size);
        int r = (int) Math.floor((y - top()) / size);
        if (size <= 0 || r < 0 || c < 0 || r >= mRoad.getRows() || c >= mRoad.getCols()) {
            return -1;
        }
        return r * mRoad.getCols() + c;
    }

    private boolean isComplete() {
        return mHistory.size() == mRoad.getOpenCount();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRoad == null || isComplete()) {
            return false;
        }
        int cell = cellAt(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int index = mHistory.indexOf(cell);
                mDrawing = index >= 0;
                if (mDrawing && index < mHistory.size() - 1) {
                    mHistory.subList(index + 1, mHistory.size()).clear();
                    changed();
                }
                return mDrawing;
            case MotionEvent.ACTION_MOVE:
                if (mDrawing) {
                    move(cell);
                }
                return true;
            default:
                mDrawing = false;
                return true;
        }
    }

    private void move(int cell) {
        int size = mHistory.size();
        int last = mHistory.get(size - 1);
        if (cell < 0 || cell == last) {
            return;
        }
        if (size >= 2 && cell == mHistory.get(size - 2)) {
            mHistory.remove(size - 1);
            changed();
        } else if (!mRoad.isBlocked(cell) && !mHistory.contains(cell)
                && YibiRoadProvider.neighbours(last, mRoad.getRows(), mRoad.getCols()).contains(cell)) {
            mHistory.add(cell);
            changed();
            if (isComplete()) {
                mDrawing = false;
                mListener.passed(mRoad);
            }
        }
    }

    private void changed() {
        invalidate();
        mListener.saveYibi(mRoad, new ArrayList<>(mHistory));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRoad == null) {
            return;
        }
        float size = cellSize();
        float left = left();
        float top = top();
        float gap = size * 0.06f;
        int cols = mRoad.getCols();
        mPaint.setStyle(Paint.Style.FILL);
        for (int cell = 0; cell < mRoad.getRows() * cols; cell++) {
            if (mRoad.isBlocked(cell)) {
                continue;
            }
            if (cell == mRoad.getStart()) {
                mPaint.setColor(Color.rgb(230, 120, 40));
            } else if (mHistory.contains(cell)) {
                mPaint.setColor(Color.rgb(255, 200, 90));
            } else {
                mPaint.setColor(Color.rgb(220, 220, 220));
            }
            float x = left + cell % cols * size;
            float y = top + cell / cols * size;
            canvas.drawRect(x + gap, y + gap, x + size - gap, y + size - gap, mPaint);
        }
        mPaint.setColor(Color.rgb(200, 70, 30));
        mPaint.setStrokeWidth(size * 0.2f);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 1; i < mHistory.size(); i++) {
            int a = mHistory.get(i - 1);
            int b = mHistory.get(i);
            canvas.drawLine(left + (a % cols + 0.5f) * size, top + (a / cols + 0.5f) * size,
                    left + (b % cols + 0.5f) * size, top + (b / cols + 0.5f) * size, mPaint);
        }
    }
}
