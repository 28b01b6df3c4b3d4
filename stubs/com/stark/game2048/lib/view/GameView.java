/** Stand-in for the unpublished 2048 library com.stark.game2048.lib: the 4x4 board, played by swipes. */
package com.stark.game2048.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A 2048 board drawn as coloured squares with their numbers. A swipe slides the tiles, merges
 * equal pairs once per move and adds a new 2 (or sometimes 4).
 */
public class GameView extends View {

    private static final int[] COLORS = {0xFFCDC1B4, 0xFFEEE4DA, 0xFFEDE0C8, 0xFFF2B179,
            0xFFF59563, 0xFFF67C5F, 0xFFF65E3B, 0xFFEDCF72, 0xFFEDCC61, 0xFFEDC850,
            0xFFEDC53F, 0xFFEDC22E, 0xFF3C3A32};

    private final int[] mCells = new int[16];
    private final Random mRandom = new Random();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mScore;
    private int mGoalNumber = 2048;
    private boolean mGameOver;
    private Listener mListener;
    private float mDownX, mDownY;

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        resetGame();
    }

    public void setGoalNumber(int goalNumber) {
        mGoalNumber = goalNumber;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /** A new board of two tiles with score 0. */
    public void resetGame() {
        java.util.Arrays.fill(mCells, 0);
        mScore = 0;
        mGameOver = false;
        addTile();
        addTile();
        // Tell the page the score is back to 0.
        if (mListener != null) {
            mListener.onScoreChanged(mScore);
        }
        invalidate();
    }

    public void resumeGame(List<CellEntity> cells, int score) {
        for (int i = 0; i < 16; i++) {
            mCells[i] = cells.get(i).getNum();
        }
        mScore = score;
        mGameOver = !canMove();
        invalidate();
    }

    public boolean isGameOver() {
        return mGameOver;
    }

    public int getCurScore() {
        return mScore;
    }

    public List<CellEntity> getCurrentProcess() {
        List<CellEntity> list = new ArrayList<>();
        for (int num : mCells) {
            list.add(new CellEntity(num));
        }
        return list;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Keep the scrolling parent from taking the swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                if (Math.max(Math.abs(dx), Math.abs(dy)) >= 20 * getResources().getDisplayMetrics().density) {
                    if (Math.abs(dx) > Math.abs(dy)) {
                        move(dx < 0 ? 0 : 1);
                    } else {
                        move(dy < 0 ? 2 : 3);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Index of the k-th cell of line i, counted from the side the tiles move to. */
    private int index(int dir, int i, int k) {
        switch (dir) {
            case 0: return i * 4 + k;          // left
            case 1: return i * 4 + 3 - k;      // right
            case 2: return k * 4 + i;          // up
            default: return (3 - k) * 4 + i;   // down
        }
    }

    private void move(int dir) {
        if (mGameOver) {
            return;
        }
        List<CellEntity> before = getCurrentProcess();
        int gained = 0;
        boolean changed = false;
        boolean reachedGoal = false;
        for (int i = 0; i < 4; i++) {
            int[] line = new int[4];
            int n = 0;
            boolean canMerge = false;
            for (int k = 0; k < 4; k++) {
                int v = mCells[index(dir, i, k)];
                if (v == 0) {
                    continue;
                }
                if (canMerge && line[n - 1] == v) {
                    line[n - 1] = v * 2;
                    gained += v * 2;
                    reachedGoal |= v * 2 >= mGoalNumber;
                    canMerge = false;
                } else {
                    line[n++] = v;
                    canMerge = true;
                }
            }
            for (int k = 0; k < 4; k++) {
                int idx = index(dir, i, k);
                changed |= mCells[idx] != line[k];
                mCells[idx] = line[k];
            }
        }
        if (!changed) {
            return;
        }
        if (mListener != null) {
            mListener.onGameStateChanged(mScore, before);
        }
        mScore += gained;
        addTile();
        invalidate();
        if (mListener == null) {
            mGameOver = !canMove();
            return;
        }
        if (gained > 0) {
            mListener.onScoreChanged(mScore);
        }
        if (reachedGoal) {
            mListener.onGameComplete();
        } else if (!canMove()) {
            mGameOver = true;
            mListener.onGameOver();
        }
    }

    private void addTile() {
        List<Integer> empty = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            if (mCells[i] == 0) {
                empty.add(i);
            }
        }
        if (!empty.isEmpty()) {
            mCells[empty.get(mRandom.nextInt(empty.size()))] = mRandom.nextInt(10) == 0 ? 4 : 2;
        }
    }

    private boolean canMove() {
        for (int i = 0; i < 16; i++) {
            if (mCells[i] == 0
                    || (i % 4 < 3 && mCells[i] == mCells[i + 1])
                    || (i < 12 && mCells[i] == mCells[i + 4])) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        float gap = size / 40;
        float cell = (size - 5 * gap) / 4;
        mPaint.setColor(0xFFBBADA0);
        canvas.drawRoundRect(left, top, left + size, top + size, gap, gap, mPaint);
        mPaint.setTextSize(cell / 3);
        for (int i = 0; i < 16; i++) {
            int num = mCells[i];
            float x = left + gap + (i % 4) * (cell + gap);
            float y = top + gap + (i / 4) * (cell + gap);
            int level = num == 0 ? 0 : Math.min(31 - Integer.numberOfLeadingZeros(num), COLORS.length - 1);
            mPaint.setColor(COLORS[level]);
            canvas.drawRoundRect(x, y, x + cell, y + cell, gap, gap, mPaint);
            if (num != 0) {
                mPaint.setColor(num <= 4 ? 0xFF776E65 : Color.WHITE);
                canvas.drawText(String.valueOf(num), x + cell / 2,
                        y + cell / 2 - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
            }
        }
    }

    public interface Listener {

        /** The board and score as they stood before a move that changed the board. */
        void onGameStateChanged(int curScore, List<CellEntity> currentProcess);

        void onGameComplete();

        void onGameOver();

        void onScoreChanged(int curScore);
    }
}
