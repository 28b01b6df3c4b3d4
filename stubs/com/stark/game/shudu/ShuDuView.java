package com.stark.game.shudu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the unpublished game library com.stark.game.shudu: a 9x9 sudoku board drawn as a
 * square centred in the view. Given cells stay fixed; a tap selects a blank cell, setNewNumber
 * writes into it and checkResult judges the whole board.
 */
public class ShuDuView extends View {

    public enum PlayRet {
        UNCOMPLETE, ERR, SUCCESS
    }

    private int[][] puzzle = new int[9][9];
    private int[][] board = new int[9][9];
    private int selRow = -1;
    private int selCol = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShuDuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNumber(int[][] matrix) {
        for (int r = 0; r < 9; r++) {
            puzzle[r] = matrix[r].clone();
            board[r] = matrix[r].clone();
        }
        selRow = -1;
        selCol = -1;
        invalidate();
    }

    public void reset() {
        puzzle = new int[9][9];
        board = new int[9][9];
        selRow = -1;
        selCol = -1;
        invalidate();
    }

    /** Writes n (0 clears) into the selected cell, if one is selected. */
    public void setNewNumber(int n) {
        if (selRow < 0) {
            return;
        }
        board[selRow][selCol] = n;
        invalidate();
    }

    public PlayRet checkResult() {
        for (int[] row : board) {
            for (int n : row) {
                if (n == 0) {
                    return PlayRet.UNCOMPLETE;
                }
            }
        }
        // Unit u: rows 0-8, columns 9-17, boxes 18-26; each must hold nine different digits.
        for (int u = 0; u < 27; u++) {
            int seen = 0;
            for (int i = 0; i < 9; i++) {
                int n;
                if (u < 9) {
                    n = board[u][i];
                } else if (u < 18) {
                    n = board[i][u - 9];
                } else {
                    int b = u - 18;
                    n = board[b / 3 * 3 + i / 3][b % 3 * 3 + i % 3];
                }
                if ((seen & (1 << n)) != 0) {
                    return PlayRet.ERR;
                }
                seen |= 1 << n;
            }
        }
        return PlayRet.SUCCESS;
    }

    private float side() {
        return Math.min(getWidth(), getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = side() / 9;
            int c = (int) Math.floor((event.getX() - (getWidth() - side()) / 2) / cell);
            int r = (int) Math.floor((event.getY() - (getHeight() - side()) / 2) / cell);
            if (r >= 0 && r < 9 && c >= 0 && c < 9 && puzzle[r][c] == 0) {
                selRow = r;
                selCol = c;
                invalidate();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float side = side();
        float cell = side / 9;
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        paint.setStyle(Paint.Style.FILL);
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 9; c++) {
                float x = left + c * cell;
                float y = top + r * cell;
                if (r == selRow && c == selCol) {
                    paint.setColor(Color.rgb(255, 230, 140));
                } else if (puzzle[r][c] != 0) {
                    paint.setColor(Color.rgb(225, 225, 225));
                } else {
                    paint.setColor(Color.WHITE);
                }
                canvas.drawRect(x, y, x + cell, y + cell, paint);
                if (board[r][c] != 0) {
                    paint.setColor(puzzle[r][c] != 0 ? Color.BLACK : Color.BLUE);
                    paint.setTextSize(cell * 0.6f);
                    canvas.drawText(String.valueOf(board[r][c]), x + cell / 2, y + cell * 0.72f, paint);
                }
            }
        }
        paint.setColor(Color.DKGRAY);
        for (int i = 0; i <= 9; i++) {
            paint.setStrokeWidth(i % 3 == 0 ? 4 : 1);
            canvas.drawLine(left + i * cell, top, left + i * cell, top + side, paint);
            canvas.drawLine(left, top + i * cell, left + side, top + i * cell, paint);
        }
    }
}
