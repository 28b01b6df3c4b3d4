/*
 * Runs a timed round of the ShuDuView number puzzle, with an EASY grid from ShuDuDataProvider and
 * a five-minute countdown driven by a Handler tick each second. Taps on the number pad go to
 * onItemClickCallback, which places or clears numbers in the view and, on COMPLETE, checks the
 * board. A correct board sets hasComplete and opens a shared result dialog. NEXT or the dialog's
 * right button then raises level, records the best level in SPUtil under GAME4_MAX_SCORE and
 * starts the next round through goNextBreak. When the clock runs out, the same dialog offers a
 * retry that keeps the grid and restarts the five minutes.
 */
package flc.ast.activity;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.game.shudu.SdNumBtnBean;
import com.stark.game.shudu.ShuDuDataProvider;
import com.stark.game.shudu.ShuDuLevel;
import com.stark.game.shudu.ShuDuView;

import flc.ast.BaseAc;
import flc.ast.adapter.Game4Adapter;
import flc.ast.databinding.ActivityGame4Binding;

import hfbs.jjssl.jsbg.R;

import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

public class Game4Activity extends BaseAc<ActivityGame4Binding> {

    /**
     * One dialog serves both outcomes; its title, text and right-button images are swapped just
     * before each show.
     */
    private Dialog myPassDialog;
    /**
     * Zero-based count of rounds cleared. It is shown as round level + 1 and scored as 1000 ×
     * level, so after two clears the label reads round 3 and the score 2000.
     */
    private int level = 0;
    /**
     * True only between a correct COMPLETE check and the next goNextBreak. It gates advancing in
     * both NEXT and the dialog's right button, and decides whether that button retries or moves
     * on.
     */
    private boolean hasComplete = false;
    private ImageView dialogRight;
    private ImageView dialogTitle;
    private TextView dialogText;
    private int score = 0;
    /**
     * Remaining milliseconds, reset to 300000 (five minutes) for each new round or retry.
     */
    private int time = 5 * 60 * 1000;
    private Handler mHandler;
    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            // startTime shows 05:00 and posts the first tick a second later: 300000 becomes
            // 299000, shown as 04:59.
            time -= 1000;
            mDataBinding.tvGame4Time.setText(TimeUtil.getMmss(time));
            // The tick reposts itself before the check, and at zero stopTime removes that fresh
            // post, so the countdown halts at 00:00 and the failure dialog opens with hasComplete
            // still false.
            mHandler.postDelayed(this, 1000);

            if (time <= 0) {
                stopTime();
                dialogTitle.setImageResource(R.drawable.tc_sb);
                dialogText.setText(R.string.game_pass_def_text);
                dialogRight.setImageResource(R.drawable.an_4);
                myPassDialog.show();
            }
        }
    };

    /**
     * Starts a round: clears the view, loads a new EASY grid, refreshes the score, best-score and
     * round labels, and restarts the clock. Callers with a tick possibly pending call stopTime
     * first, because startTime only adds a post and two pending ticks would count down twice as
     * fast.
     */
    private void goNextBreak() {
        hasComplete = false;
        mDataBinding.shuDuView.reset();
        int[][] matrix = ShuDuDataProvider.generateNumbers(ShuDuLevel.EASY);
        mDataBinding.shuDuView.setNumber(matrix);
        mDataBinding.tvGame4Score.setText(String.valueOf(1000 * level));
        int maxScore = SPUtil.getInt(mContext, "GAME4_MAX_SCORE", 0);
        // The stored best is a level count, scaled like the live score: a stored 3 shows as 3000.
        mDataBinding.tvGame4MaxScore.setText(String.valueOf(1000 * maxScore));
        mDataBinding.tvGame4Level.setText(getString(R.string.level_left_text) + (level + 1) + getString(R.string.level_right_text));
        time = 5 * 60 * 1000;
        startTime();
    }

    private void passDialog() {
        // Built once and non-cancelable, so only its two buttons close it; the width is 80% of the
        // screen, e.g. 864 px on a 1080 px display.
        myPassDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_pass, null);
        myPassDialog.setContentView(inflate);
        myPassDialog.setCancelable(false);
        Window window = myPassDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);
        ImageView dialogCancel = inflate.findViewById(R.id.ivDialogPassCancel);
        dialogRight = inflate.findViewById(R.id.ivDialogPassRight);
        dialogTitle = inflate.findViewById(R.id.ivDialogPassTitle);
        dialogText = inflate.findViewById(R.id.tvDialogPassText);
        dialogCancel.setOnClickListener(this);
        dialogRight.setOnClickListener(this);
    }

    private void startTime() {
        // Shows the current time at once and schedules the first decrement a second later.
        mDataBinding.tvGame4Time.setText(TimeUtil.getMmss(time));
        mHandler.postDelayed(mTaskUpdateTime, 1000);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_game4;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so it cannot fire and touch views after the activity is gone.
        stopTime();
    }

    @Override
    public void initView() {
        mDataBinding.ivGame4Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The number pad is a four-column grid of the buttons ShuDuDataProvider supplies, with
        // clicks going to onItemClickCallback.
        mDataBinding.rvGame4Num.setLayoutManager(new GridLayoutManager(mContext, 4));
        Game4Adapter game4Adapter = new Game4Adapter();
        game4Adapter.setOnItemClickListener(this);
        game4Adapter.setNewInstance(ShuDuDataProvider.getNumBtnBeans());
        mDataBinding.rvGame4Num.setAdapter(game4Adapter);

        // The dialog and its views must exist before a tick or a COMPLETE check shows it.
        passDialog();
    }

    @Override
    public void initData() {
        // Created before goNextBreak, whose startTime posts to it.
        mHandler = new Handler();
        goNextBreak();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SdNumBtnBean item = (SdNumBtnBean) adapter.getItem(position);
        if (item.type == SdNumBtnBean.Type.NUM) {
            // The button's name is parsed as the number to place.
            mDataBinding.shuDuView.setNewNumber(Integer.valueOf(item.name));
        } else if (item.type == SdNumBtnBean.Type.CLEAR) {
            // Zero is the value passed to clear.
            mDataBinding.shuDuView.setNewNumber(0);
        } else if (item.type == SdNumBtnBean.Type.COMPLETE) {
            ShuDuView.PlayRet playRet = mDataBinding.shuDuView.checkResult();
            // UNCOMPLETE and ERR only show a tip; the clock keeps running.
            if (playRet == ShuDuView.PlayRet.UNCOMPLETE) {
                ToastUtils.showShort(R.string.game_uncomplete_tip);
            } else if (playRet == ShuDuView.PlayRet.ERR) {
                ToastUtils.showShort(R.string.game_you_answer_err);
            } else {
                // Stopping the clock first keeps it from reaching zero and replacing the success
                // dialog with the failure one.
                stopTime();
                hasComplete = true;
                dialogTitle.setImageResource(R.drawable.tc_gg);
                dialogText.setText(R.string.game_pass_suc_text);
                dialogRight.setImageResource(R.drawable.an_3);
                myPassDialog.show();
            }
        } else if (item.type == SdNumBtnBean.Type.NEXT) {
            if (hasComplete) {
                stopTime();
                level++;
                int maxScore = SPUtil.getInt(mContext, "GAME4_MAX_SCORE", 0);
                // A level is saved only when it is at least the stored best, so a new session
                // counting up from zero never lowers it.
                if (maxScore <= level) {
                    SPUtil.putInt(mContext, "GAME4_MAX_SCORE", level);
                }
                goNextBreak();
            } else {
                ToastUtils.showShort(R.string.game_complete_cur_pass_first);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDialogPassCancel:
                // Closing the dialog this way ends the activity, not just the round.
                myPassDialog.dismiss();
                finish();
                break;
            case R.id.ivDialogPassRight:
                // After a correct board this advances exactly as NEXT does. After a timeout it
                // calls setNewNumber(0), as CLEAR does, and restarts five minutes on the same
                // grid.
                myPassDialog.dismiss();
                stopTime();
                if (hasComplete) {
                    level++;
                    int maxScore = SPUtil.getInt(mContext, "GAME4_MAX_SCORE", 0);
                    if (maxScore <= level) {
                        SPUtil.putInt(mContext, "GAME4_MAX_SCORE", level);
                    }
                    goNextBreak();
                } else {
                    mDataBinding.shuDuView.setNewNumber(0);
                    time = 5 * 60 * 1000;
                    startTime();
                }
                break;
            default:
                break;
        }
    }
}
