/** Stand-in for the unpublished game library com.stark.game: a grid of closed boxes, some hiding bombs. */
package com.stark.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * A 5 x 5 grid of boxes with setBombCount bombs at random places. A tap opens a closed box and
 * reports whether it held a bomb; opening every safe box reports the game over.
 */
public class CrazyBombView extends View {

    private static final int COLUMNS = 5;
    private static final int ROWS = 5;

    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean[] bombs;
    private boolean[] opened;
    private int bombCount = 1;
    private Listener listener;

    public CrazyBombView(Context context, AttributeSet attrs) {
        super(context, attrs);
        restart();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Sets the number of bombs and deals a new grid with it. */
    public void setBombCount(int bombCount) {
        this.bombCount = bombCount;
        restart();
    }

    /** Deals a new grid of closed boxes with the current bomb count. */
    public void restart() {
        bombs = new boolean[COLUMNS * ROWS];
        opened = new boolean[COLUMNS * ROWS];
        int placed = 0;
        while (placed < bombCount) {
            int i = random.nextInt(bombs.length);
            if (!bombs[i]) {
                bombs[i] = true;
                placed++;
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int col = (int) (event.getX() * COLUMNS / getWidth());
            int row = (int) (event.getY() * ROWS / getHeight());
            if (col >= 0 && col < COLUMNS && row >= 0 && row < ROWS) {
                openBox(row * COLUMNS + col);
            }
        }
        return true;
    }

    private void openBox(int i) {
        if (opened[i]) {
            return;
        }
        opened[i] = true;
        invalidate();
        if (listener == null) {
            return;
        }
        listener.onClickBox(bombs[i]);
        if (bombs[i]) {
            return;
        }
        for (int j = 0; j < opened.length; j++) {
            if (!bombs[j] && !opened[j]) {
                return;
            }
        }
        listener.onGameOver();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) COLUMNS;
        float h = getHeight() / (float) ROWS;
        float gap = Math.min(w, h) * 0.06f;
        for (int i = 0; i < bombs.length; i++) {
            float left = (i % COLUMNS) * w;
            float top = (i / COLUMNS) * h;
            if (!opened[i]) {
                paint.setColor(Color.rgb(0x8D, 0x6E, 0x63));
            } else if (bombs[i]) {
                paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
            } else {
                paint.setColor(Color.rgb(0xC8, 0xE6, 0xC9));
            }
            canvas.drawRect(left + gap, top + gap, left + w - gap, top + h - gap, paint);
            if (opened[i] && bombs[i]) {
                paint.setColor(Color.BLACK);
                canvas.drawCircle(left + w / 2, top + h / 2, Math.min(w, h) / 4, paint);
            }
        }
    }

    public interface Listener {
        void onClickBox(boolean isBoom);

        void onGameOver();
    }
}
