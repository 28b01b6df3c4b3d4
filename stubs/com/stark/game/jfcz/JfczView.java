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
 * A disc turns in the upper part of the view with initCount arrows stuck in it. Each tap shoots the
 * next of the restCount arrows up from the bottom into the disc's lowest point. An arrow whose ball
 * lands on another arrow's ball fails the round; landing all restCount arrows wins it.
 */
public class JfczView extends View {
    /** Arrows already in the disc at the start of a round. */
    public int initCount;
    /** Arrows to shoot in a round. */
    public int restCount;
    /** Turning direction, 1 or -1. */
    public int rotateDirection = 1;
    /** The disc's radius in px, above 0 once the view is laid out. */
    public float radius;
    /** Taps and turning are on. */
    public boolean playing;
    /** Arrows in flight, each with its flight animator. */
    public final List<ArrowItem> flyingItems = new ArrayList<>();
    /** Arrows stuck in the disc (no animator). */
    public final List<ArrowItem> stuckItems = new ArrayList<>();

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

    /** Turns the disc by the time gone since the last call, while playing. */
    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (playing) {
            turn = (turn + rotateDirection * rotateSpeed * (now - lastTick) / 1000f) % 360;
        }
        lastTick = now;
    }

    public void setInitListener(JfczInitListener listener) {
        initListener = listener;
        if (radius > 0 && listener != null) {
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
        boolean first = radius <= 0;
        cx = w / 2f;
        cy = h * 0.3f;
        radius = Math.min(w, h) * 0.14f;
        length = radius * 1.2f;
        ball = radius * 0.13f;
        startY = h - ball * 3;
        // two balls clash when their centres are closer than two ball radii
        minAngle = (float) Math.toDegrees(2 * Math.asin(ball / (radius + length)));
        maxItemCount = (int) (360 / minAngle);
        if (first && initListener != null) {
            initListener.onInit(maxItemCount);
        }
    }

    /** Clears all arrows, stopping the ones in flight. */
    public void clearItems() {
        for (ArrowItem item : new ArrayList<>(flyingItems)) {
            item.animatorHolder.animator.cancel();
        }
        flyingItems.clear();
        stuckItems.clear();
        invalidate();
    }

    /** Sets the level up: initCount arrows evenly round the disc, restCount to shoot. */
    public void setupLevel() {
        stuckItems.clear();
        for (int i = 0; i < initCount; i++) {
            ArrowItem item = new ArrowItem();
            // half a gap away from the lowest point, where shots land
            item.angle = (90 + 180f / initCount + i * 360f / initCount) % 360;
            stuckItems.add(item);
        }
        left = restCount;
        turn = 0;
        invalidate();
    }

    /** Starts the round; with retry the level is set up again first (after clearItems()). */
    public void startGame(boolean retry) {
        if (retry) {
            setupLevel();
        }
        playing = true;
        lastTick = SystemClock.uptimeMillis();
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && playing && left > 0 && radius > 0) {
            shoot();
        }
        return true;
    }

    private void shoot() {
        left--;
        final ArrowItem item = new ArrowItem();
        item.y = startY;
        final float endY = cy + radius + length;
        float distanceDp = (startY - endY) / getResources().getDisplayMetrics().density;
        ValueAnimator animator = ValueAnimator.ofFloat(startY, endY);
        animator.setDuration((long) (1000 * distanceDp / biuSpeed));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                item.y = (float) animation.getAnimatedValue();
                if (animation.getAnimatedFraction() >= 1f && flyingItems.contains(item)) {
                    land(item);
                }
                invalidate();
            }
        });
        item.animatorHolder = new AnimatorHolder(animator);
        flyingItems.add(item);
        animator.start();
    }

    private void land(ArrowItem item) {
        flyingItems.remove(item);
        item.animatorHolder = null;
        advance();
        // the lowest point of the screen is 90 degrees; take the disc's turn off
        item.angle = ((90 - turn) % 360 + 360) % 360;
        boolean clash = false;
        for (ArrowItem other : stuckItems) {
            float diff = Math.abs(other.angle - item.angle) % 360;
            if (Math.min(diff, 360 - diff) < minAngle) {
                clash = true;
            }
        }
        stuckItems.add(item);
        if (clash) {
            finish(false);
        } else if (left == 0 && flyingItems.isEmpty()) {
            finish(true);
        }
    }

    private void finish(boolean success) {
        playing = false;
        for (ArrowItem flying : new ArrayList<>(flyingItems)) {
            flying.animatorHolder.animator.cancel();
        }
        flyingItems.clear();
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
        clearItems();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius <= 0) {
            return;
        }
        paint.setStrokeWidth(ball / 2);
        paint.setColor(Color.DKGRAY);
        for (ArrowItem item : stuckItems) {
            double rad = Math.toRadians(item.angle + turn);
            float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            float bx = cx + cos * (radius + length), by = cy + sin * (radius + length);
            canvas.drawLine(cx + cos * radius, cy + sin * radius, bx, by, paint);
            canvas.drawCircle(bx, by, ball, paint);
        }
        paint.setColor(Color.BLUE);
        for (ArrowItem item : flyingItems) {
            canvas.drawLine(cx, item.y - length, cx, item.y, paint);
            canvas.drawCircle(cx, item.y, ball, paint);
        }
        if (left > 0) {
            canvas.drawLine(cx, startY - length, cx, startY, paint);
            canvas.drawCircle(cx, startY, ball, paint);
        }
        paint.setColor(Color.rgb(255, 140, 0));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(left), cx, cy + radius * 0.2f, paint);
    }
}
