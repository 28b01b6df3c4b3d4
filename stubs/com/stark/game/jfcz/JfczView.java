/** Stand-in for the unpublished game library com.stark.game.jfcz: shoot arrows into a turning disc. */
package com.stark.game.jfcz;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.stark.game.jfcz.callback.JfczInitListener;
import com.stark.game.jfcz.callback.OnGameFinished;

import java.util.ArrayList;
import java.util.List;

import anim.AnimatorHolder;
import anim.ArrowItem;

/**
 * A disc turns in the upper part of the view with r arrows stuck in it. Each tap shoots the next of
 * the s arrows up from the bottom into the disc's lowest point. An arrow whose ball lands on
 * another arrow's ball fails the round; landing all s arrows wins it.
 */
public class JfczView extends View {
    /** r: arrows already in the disc at the start of a round. */
    public int r;
    /** s: arrows to shoot in a round. */
    public int s;
    /** u: turning direction, 1 or -1. */
    public int u = 1;
    /** y: the disc's radius in px, above 0 once the view is laid out. */
    public float y;
    /** A: taps and turning are on. */
    public boolean A;
    /** E: arrows in flight, each with its flight animator. */
    public final List<ArrowItem> E = new ArrayList<>();
    /** D: arrows stuck in the disc (no animator). */
    public final List<ArrowItem> D = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Turns the disc and redraws about 60 times a second. */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            advance();
            invalidate();
            handler.postDelayed(this, 16);
        }
    };
    private long lastTick;
    private JfczInitListener initListener;
    private OnGameFinished finishedListener;
    private float rotateSpeed = 60;
    private float biuSpeed = 1500;
    /** Turn of the disc in degrees; an arrow at angle a is seen at a + turn. */
    private float turn;
    /** Arrows not yet shot. */
    private int left;
    private float cx, cy, length, ball, startY, minAngle;
    private int maxItemCount;

    public JfczView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns the disc by the time gone since the last call, while A is on. */
    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (A) {
            turn = (turn + u * rotateSpeed * (now - lastTick) / 1000f) % 360;
        }
        lastTick = now;
    }

    public void setInitListener(JfczInitListener listener) {
        initListener = listener;
        if (y > 0 && listener != null) {
            listener.onInit(maxItemCount);
        }
    }

    public void setOnGameFinishedListener(OnGameFinished listener) {
        finishedListener = listener;
    }

    /** Degrees per second. */
    public void setRotateSpeed(float rotateSpeed) {
        this.rotateSpeed = rotateSpeed;
    }

    /** dp per second. */
    public void setBiuSpeed(float biuSpeed) {
        this.biuSpeed = biuSpeed;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boolean first = y <= 0;
        cx = w / 2f;
        cy = h * 0.3f;
        y = Math.min(w, h) * 0.14f;
        length = y * 1.2f;
        ball = y * 0.13f;
        startY = h - ball * 3;
        // two balls clash when their centres are closer than two ball radii
        minAngle = (float) Math.toDegrees(2 * Math.asin(ball / (y + length)));
        maxItemCount = (int) (360 / minAngle);
        if (first && initListener != null) {
            initListener.onInit(maxItemCount);
        }
    }

    /** a(): clears all arrows, stopping the ones in flight. */
    public void a() {
        for (ArrowItem item : new ArrayList<>(E)) {
            item.animatorHolder.animator.cancel();
        }
        E.clear();
        D.clear();
        invalidate();
    }

    /** e(): sets the level up from r and s: r arrows evenly round the disc, s to shoot. */
    public void e() {
        D.clear();
        for (int i = 0; i < r; i++) {
            ArrowItem item = new ArrowItem();
            // half a gap away from the lowest point, where shots land
            item.angle = (90 + 180f / r + i * 360f / r) % 360;
            D.add(item);
        }
        left = s;
        turn = 0;
        invalidate();
    }

    /** d(retry): starts the round; with retry the level is set up again first (after a()). */
    public void d(boolean retry) {
        if (retry) {
            e();
        }
        A = true;
        lastTick = SystemClock.uptimeMillis();
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && A && left > 0 && y > 0) {
            shoot();
        }
        return true;
    }

    private void shoot() {
        left--;
        final ArrowItem item = new ArrowItem();
        item.y = startY;
        final float endY = cy + y + length;
        float distanceDp = (startY - endY) / getResources().getDisplayMetrics().density;
        ValueAnimator animator = ValueAnimator.ofFloat(startY, endY);
        animator.setDuration((long) (1000 * distanceDp / biuSpeed));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                item.y = (float) animation.getAnimatedValue();
                if (animation.getAnimatedFraction() >= 1f && E.contains(item)) {
                    land(item);
                }
                invalidate();
            }
        });
        item.animatorHolder = new AnimatorHolder(animator);
        E.add(item);
        animator.start();
    }

    private void land(ArrowItem item) {
        E.remove(item);
        item.animatorHolder = null;
        advance();
        // the lowest point of the screen is 90 degrees; take the disc's turn off
        item.angle = ((90 - turn) % 360 + 360) % 360;
        boolean clash = false;
        for (ArrowItem other : D) {
            float diff = Math.abs(other.angle - item.angle) % 360;
            if (Math.min(diff, 360 - diff) < minAngle) {
                clash = true;
            }
        }
        D.add(item);
        if (clash) {
            finish(false);
        } else if (left == 0 && E.isEmpty()) {
            finish(true);
        }
    }

    private void finish(boolean success) {
        A = false;
        for (ArrowItem flying : new ArrayList<>(E)) {
            flying.animatorHolder.animator.cancel();
        }
        E.clear();
        if (finishedListener != null) {
            if (success) {
                finishedListener.onSuccess();
            } else {
                finishedListener.onFail();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(ticker);
        a();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (y <= 0) {
            return;
        }
        paint.setStrokeWidth(ball / 2);
        paint.setColor(Color.DKGRAY);
        for (ArrowItem item : D) {
            double rad = Math.toRadians(item.angle + turn);
            float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            float bx = cx + cos * (y + length), by = cy + sin * (y + length);
            canvas.drawLine(cx + cos * y, cy + sin * y, bx, by, paint);
            canvas.drawCircle(bx, by, ball, paint);
        }
        paint.setColor(Color.BLUE);
        for (ArrowItem item : E) {
            canvas.drawLine(cx, item.y - length, cx, item.y, paint);
            canvas.drawCircle(cx, item.y, ball, paint);
        }
        if (left > 0) {
            canvas.drawLine(cx, startY - length, cx, startY, paint);
            canvas.drawCircle(cx, startY, ball, paint);
        }
        paint.setColor(Color.rgb(255, 140, 0));
        canvas.drawCircle(cx, cy, y, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(y * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(left), cx, cy + y * 0.2f, paint);
    }
}
