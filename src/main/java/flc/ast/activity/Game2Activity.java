/*
 * Runs a timed one-stroke puzzle from the built-in road list, stepping through levels by the index
 * selLevel. setLevelData loads the road for that index into the grid view, refreshes the level,
 * score and best-score texts, and restarts a 60-second countdown. The grid view calls passed on a
 * solve, which stops the clock and opens the result dialog as a win; reaching zero opens it as a
 * loss. After a win the dialog's right button advances and saves the best level. After a loss it
 * reloads the same level.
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

import com.blankj.utilcode.util.ToastUtils;
import com.stark.game.yibi.YibiGridView;
import com.stark.game.yibi.YibiRoad;
import com.stark.game.yibi.YibiRoadProvider;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityGame2Binding;

import hfbs.jjssl.jsbg.R;

import java.util.List;

import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

public class Game2Activity extends BaseAc<ActivityGame2Binding> implements YibiGridView.Listener {

    /**
     * Zero-based index into the road list; the screen shows selLevel + 1, and the dialog stops
     * advancing at 29.
     */
    private int selLevel = 0;

    private int time = 60000;

    private Handler mHandler;

    private Dialog myPassDialog;
    private TextView dialogText;
    private ImageView dialogTitle;
    private ImageView dialogRight;

    /**
     * Set true only by passed and false by a timeout, so the dialog's right button knows which
     * result it is answering.
     */
    private boolean isPass = false;

    /**
     * Same countdown as the other rounds: the first run comes a second after the start and the next
     * tick is rescheduled. At 0, stopTime removes the pending post and the failure dialog opens.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            time -= 1000;
            mDataBinding.tvTime.setText(TimeUtil.getMmss(time));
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

    private void passDialog() {
        myPassDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_pass, null);
        myPassDialog.setContentView(inflate);
        myPassDialog.setCancelable(false);
        Window window = myPassDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);

        ImageView ivDialogPassCancel = inflate.findViewById(R.id.ivDialogPassCancel);
        dialogRight = inflate.findViewById(R.id.ivDialogPassRight);
        dialogTitle = inflate.findViewById(R.id.ivDialogPassTitle);
        dialogText = inflate.findViewById(R.id.tvDialogPassText);
        ivDialogPassCancel.setOnClickListener(this);
        dialogRight.setOnClickListener(this);
    }

    private void setLevelData() {
        // Roads come from the second group returned by the provider (index 1), with selLevel
        // picking the level inside it.
        YibiRoad yibiRoad = YibiRoadProvider.getRoadValuesList().get(1).get(selLevel);
        mDataBinding.tvLevel.setText(getString(R.string.level_left_text) + (selLevel + 1) + getString(R.string.level_right_text));
        // Score and best score are both level indexes scaled by 1000: at selLevel 3 the score
        // reads 3000, and a stored best of 5 reads 5000.
        mDataBinding.tvScore.setText(String.valueOf(selLevel * 1000));
        int max = SPUtil.getInt(mContext, "GAME2_MAX_SCORE", 0);
        mDataBinding.tvMaxScore.setText(String.valueOf(max * 1000));
        mDataBinding.gridView.setRoad(yibiRoad, this);

        // Stops any pending tick before resetting, so reloading a level never leaves two countdown
        // chains running.
        stopTime();
        time = 60000;
        startTime();
    }

    private void startTime() {
        mDataBinding.tvTime.setText(TimeUtil.getMmss(time));
        mHandler.postDelayed(mTaskUpdateTime, 1000);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_game2;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        passDialog();
    }

    @Override
    public void initData() {
        mHandler = new Handler();
        setLevelData();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDialogPassCancel:
                myPassDialog.dismiss();
                finish();
                break;
            case R.id.ivDialogPassRight:
                if (isPass) {
                    // At the 30th level (index 29) a win shows a toast and returns early, leaving
                    // the dialog open and the level unchanged.
                    if (selLevel == 29) {
                        ToastUtils.showShort(R.string.no_next_level);
                        return;
                    }
                    myPassDialog.dismiss();
                    selLevel += 1;
                    // The stored best is the highest index reached. With a best of 2, passing
                    // index 2 makes selLevel 3, and 2 <= 3 stores 3; equal values rewrite the same
                    // number.
                    int max = SPUtil.getInt(mContext, "GAME2_MAX_SCORE", 0);
                    if (max <= selLevel) {
                        SPUtil.putInt(mContext, "GAME2_MAX_SCORE", selLevel);
                    }
                } else {
                    myPassDialog.dismiss();
                }
                // Both branches end here, so a win loads the next index and a loss reloads the
                // current one, each with a fresh 60 seconds.
                setLevelData();
                break;
            default:
                break;
        }
    }

    @Override
    public void passed(YibiRoad yibiRoad) {
        // Stopping first keeps a later tick from replacing the win dialog with the timeout one.
        stopTime();
        isPass = true;
        dialogTitle.setImageResource(R.drawable.tc_gg);
        dialogText.setText(R.string.game_pass_suc_text);
        dialogRight.setImageResource(R.drawable.an_3);
        myPassDialog.show();
    }

    public void initGirdRoad(int partW, int partH, int threshold) {

    }

    @Override
    public void saveYibi(YibiRoad yibiRoad, List<Integer> history) {

    }

    @Override
    public boolean stopGettingRoad() {
        return false;
    }

    @Override
    public boolean isHelping() {
        return false;
    }

    @Override
    public void setIsHelping(boolean mIsHelping) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the pending tick so the handler stops posting after the activity is destroyed.
        stopTime();
    }
}
