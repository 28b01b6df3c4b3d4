/*
 * Runs one timed level of a spinning-target arrow game drawn by JfczView, with a 60-second
 * countdown and a single pass/fail dialog. Nothing loads until the view reports its item capacity
 * through the init listener, which then calls updateLevelData to apply the level's counts and
 * speeds, refresh the score labels and start the clock. A win or loss from the view, or the
 * countdown reaching zero, stops the timer and shows the dialog, whose right button either
 * advances or replays. The pause button freezes play by saving each item animator's play time and
 * cancelling it, and resumes by restarting each animator and seeking back.
 */
package flc.ast.activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.game.jfcz.JfczLevelData;
import com.stark.game.jfcz.JfczLevelDataProvider;
import com.stark.game.jfcz.JfczView;
import com.stark.game.jfcz.callback.JfczInitListener;
import com.stark.game.jfcz.callback.OnGameFinished;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityGame6Binding;

import hfbs.jjssl.jsbg.R;

import java.util.Random;

import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

import anim.AnimatorHolder;
import anim.ArrowItem;

public class Game6Activity extends BaseAc<ActivityGame6Binding> {
    /**
     * level is a zero-based index; time is the milliseconds left in the current level and is reset
     * to 60000 whenever a level starts or is replayed.
     */
    private int level = 0, time = 60 * 1000;
    private Handler mHandler;
    /**
     * isStop is the pause state behind the stop button; isPass records whether the dialog now
     * showing followed a win, which decides what its right button does.
     */
    private boolean isStop = false, isPass;
    private JfczLevelDataProvider mLevelDataProvider;

    /**
     * Returns false without touching the view when the provider has no data for the index, so the
     * caller can roll level back. The score shown is level times 1000, so index 3 shows 3000.
     */
    private boolean updateLevelData(int level) {
        JfczLevelData levelData = mLevelDataProvider.getLevelData(level);
        if (levelData == null) {
            ToastUtils.showShort(R.string.no_level_data);
            return false;
        }
        JfczView jfczView = mDataBinding.jfczView;
        int initCount = levelData.initCount;
        int restCount = levelData.restCount;
        // The check runs before any field of the view is written, so a bad level leaves the
        // previous one intact.
        if (restCount <= 0) {
            throw new IllegalArgumentException("setCount: the param restCount must be greater than 0.");
        }
        jfczView.initCount = initCount;
        jfczView.restCount = restCount;
        jfczView.clearItems();
        // random rotation direction
        jfczView.rotateDirection = new Random().nextInt(2) == 1 ? 1 : -1;
        jfczView.setupLevel();
        // The game is started from here only when the view's radius is already positive.
        if (jfczView.radius > 0.0F) {
            jfczView.startGame(false);
        }
        mDataBinding.jfczView.setRotateSpeed(levelData.rotateSpeed);
        mDataBinding.jfczView.setBiuSpeed(levelData.biuSpeed);
        mDataBinding.tvGame6Score.setText(String.valueOf(level * 1000));
        // The stored best is a level index, not a score, and it is multiplied by 1000 for display.
        // When the current level is at least that index it is overwritten: stored 2 at level 2
        // writes 2 again and shows 2000.
        int maxLevel = SPUtil.getInt(mContext, "GAME6_MAX_SCORE", 0);
        mDataBinding.tvGame6MaxScore.setText(String.valueOf(maxLevel * 1000));
        mDataBinding.tvGame6Level.setText(getString(R.string.level_left_text) + (level + 1) + getString(R.string.level_right_text));
        if (level >= maxLevel) {
            SPUtil.putInt(mContext, "GAME6_MAX_SCORE", level);
            mDataBinding.tvGame6MaxScore.setText(String.valueOf(level * 1000));
        }
        time = 60 * 1000;
        startTime();
        return true;
    }

    @Override
    public void onClickCallback(View view) {
        // Handles the two pass-dialog buttons and the pause toggle; any other id falls through the
        // switch.
        switch (view.getId()) {
            case R.id.ivDialogPassCancel:
                myPassDialog.dismiss();
                // Cancel leaves the screen whether the dialog followed a win or a loss.
                finish();
                break;
            case R.id.ivDialogPassRight:
                myPassDialog.dismiss();
                // After a win the next index is tried; if it has no data, level steps back so it
                // keeps pointing at the last playable level.
                if (isPass) {
                    level++;
                    if (!updateLevelData(level))
                        level--;
                } else {
                    // After a loss from the view or from the timeout, the same level restarts with
                    // its items cleared and a fresh 60 seconds; stopTime runs first so no earlier
                    // tick stays queued.
                    JfczView jfczView = mDataBinding.jfczView;
                    jfczView.clearItems();
                    jfczView.startGame(true);
                    stopTime();
                    time = 60 * 1000;
                    startTime();
                }
                break;
            case R.id.tvGame6Stop:
                if (isStop) {
                    isStop = false;
                    mDataBinding.tvGame6Stop.setText(R.string.stop_game);
                    JfczView jfczView = mDataBinding.jfczView;
                    jfczView.playing = true;
                    // resume every running animation from its saved play time
                    int size = jfczView.flyingItems.size();
                    for (int i = 0; i < size; i++) {
                        ArrowItem item = jfczView.flyingItems.get(i);
                        AnimatorHolder holder = item.animatorHolder;
                        if (holder != null) {
                            // start() begins the animator from zero, so the seek on the next line
                            // moves it back to the play time saved when pausing.
                            holder.animator.start();
                            ((ValueAnimator) holder.animator).setCurrentPlayTime(holder.playTime);
                        }
                    }
                    int size1 = jfczView.stuckItems.size();
                    for (int i = 0; i < size1; i++) {
                        ArrowItem item = jfczView.stuckItems.get(i);
                        AnimatorHolder holder = item.animatorHolder;
                        if (holder != null) {
                            holder.animator.start();
                            ((ValueAnimator) holder.animator).setCurrentPlayTime(holder.playTime);
                        }
                    }
                    // The clock resumes from the time left, and its first tick comes a second
                    // later.
                    startTime();
                } else {
                    isStop = true;
                    mDataBinding.tvGame6Stop.setText(R.string.start_game);
                    JfczView jfczView = mDataBinding.jfczView;
                    jfczView.playing = false;
                    // save the play time of every animation before cancelling it
                    int size = jfczView.flyingItems.size();
                    for (int i = 0; i < size; i++) {
                        ArrowItem item = jfczView.flyingItems.get(i);
                        AnimatorHolder holder = item.animatorHolder;
                        if (holder != null) {
                            // The play time must be read before cancel, which ends the animation.
                            holder.playTime = ((ValueAnimator) holder.animator).getCurrentPlayTime();
                            item.animatorHolder.animator.cancel();
                        }
                    }
                    int size1 = jfczView.stuckItems.size();
                    for (int i = 0; i < size1; i++) {
                        ArrowItem item = jfczView.stuckItems.get(i);
                        AnimatorHolder holder = item.animatorHolder;
                        if (holder != null) {
                            holder.playTime = ((ValueAnimator) holder.animator).getCurrentPlayTime();
                            item.animatorHolder.animator.cancel();
                        }
                    }
                    stopTime();
                }
                break;
        }
    }

    /**
     * Views of the one pass dialog built in passDialog; the win, fail and timeout paths
     * reconfigure them before each show.
     */
    private ImageView dialogRight;
    private ImageView dialogTitle;
    private TextView dialogText;
    private Dialog myPassDialog;

    /**
     * The init listener receives the view's maximum item count. The provider is created on the
     * first call and its cap refreshed on every call, then the current level is loaded. No level
     * starts before this callback fires.
     */
    private void initGame() {
        mDataBinding.jfczView.setInitListener(new JfczInitListener() {
            @Override
            public void onInit(int maxItemCount) {
                if (mLevelDataProvider == null) {
                    mLevelDataProvider = new JfczLevelDataProvider(maxItemCount);
                }
                mLevelDataProvider.setMaxPointCount(maxItemCount);
                updateLevelData(level);
            }
        });

        mDataBinding.jfczView.setOnGameFinishedListener(new OnGameFinished() {
            @Override
            public void onSuccess() {
                stopTime();
                isPass = true;
                dialogTitle.setImageResource(R.drawable.tc_gg);
                dialogText.setText(R.string.game_pass_suc_text);
                dialogRight.setImageResource(R.drawable.an_3);
                myPassDialog.show();
            }

            @Override
            public void onFail() {
                // A loss marks isPass false, so the right button replays the same level.
                stopTime();
                isPass = false;
                dialogTitle.setImageResource(R.drawable.tc_sb);
                dialogText.setText(R.string.game_pass_def_text);
                dialogRight.setImageResource(R.drawable.an_4);
                myPassDialog.show();
            }
        });
    }

    /**
     * Builds the dialog at 80% of screen width, for example 864 px on a 1080-px display. Since it
     * is not cancelable, back presses do not close it, and only its two buttons, both routed to
     * onClickCallback, dismiss it.
     */
    private void passDialog() {
        myPassDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_pass, null);
        myPassDialog.setContentView(inflate);
        myPassDialog.setCancelable(false);
        Window window = myPassDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(params);
        ImageView ivDialogPassCancel = inflate.findViewById(R.id.ivDialogPassCancel);
        dialogRight = inflate.findViewById(R.id.ivDialogPassRight);
        dialogTitle = inflate.findViewById(R.id.ivDialogPassTitle);
        dialogText = inflate.findViewById(R.id.tvDialogPassText);
        ivDialogPassCancel.setOnClickListener(this);
        dialogRight.setOnClickListener(this);
    }

    /**
     * One tick per second. startTime shows the time left and posts the first tick a second later,
     * so a pause and resume loses no second.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Starting from 60000, the first tick shows 00:59 and the sixtieth brings time to 0,
            // which opens the fail dialog.
            time -= 1000;
            mDataBinding.tvGame6Time.setText(TimeUtil.getMmss(time));
            // The next tick is queued before the check; when time runs out, stopTime below removes
            // it again.
            mHandler.postDelayed(this, 1000);
            if (time <= 0) {
                stopTime();
                isPass = false;
                dialogTitle.setImageResource(R.drawable.tc_sb);
                dialogText.setText(R.string.game_pass_def_text);
                dialogRight.setImageResource(R.drawable.an_4);
                myPassDialog.show();
            }
        }
    };

    private void startTime() {
        mDataBinding.tvGame6Time.setText(TimeUtil.getMmss(time));
        mHandler.postDelayed(mTaskUpdateTime, 1000);
    }

    private void stopTime() {
        // Removing when nothing is queued does nothing, so every end path can call this freely.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initView() {
        mDataBinding.ivGame6Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvGame6Stop.setOnClickListener(this);
        passDialog();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_game6;
    }

    @Override
    public void initData() {
        // The handler must exist before initGame, because the level load it triggers calls
        // startTime, which posts to it; Handler() binds to the calling thread's looper.
        mHandler = new Handler();
        initGame();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending ticks keeps the countdown from updating views or showing the dialog
        // after the activity is destroyed.
        stopTime();
    }
}
