/*
 * Runs a timed find-the-differences round. The current level's image goes into the diff container,
 * a horizontal list shows one slot per difference, and a handler ticks a 60-second countdown. Each
 * found difference fills the next empty slot. Finding all of them stops the clock and opens the
 * result dialog as a win, while reaching zero opens it as a loss. The dialog's right button loads
 * the next level after a win or replays the level after a loss. Every level load goes through
 * updateContent, which also restarts the clock.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.stark.finddiff.lib.DiffImage;
import com.stark.finddiff.lib.DiffImgContainer;
import com.stark.finddiff.lib.DiffLevelManager;
import com.stark.finddiff.lib.DiffRect;

import flc.ast.BaseAc;
import flc.ast.adapter.Game1Adapter;
import flc.ast.databinding.ActivityGame1Binding;

import hfbs.jjssl.jsbg.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.TimeUtil;

public class Game1Activity extends BaseAc<ActivityGame1Binding> {

    /**
     * Remaining milliseconds of the round; updateContent resets it to 60000 and each tick
     * subtracts 1000.
     */
    private int time = 60000;
    private Game1Adapter gameAdapter;

    private Handler mHandler;

    private Dialog myPassDialog;
    private TextView dialogText;
    private ImageView dialogTitle;
    private ImageView dialogRight;

    /**
     * Set by whichever path last opened the pass dialog; the dialog's right button reads it to
     * choose between nextLevel and a replay.
     */
    private boolean isPass = false;

    /**
     * Builds the list adapter's data as one false entry per diff point, so 4 points give [false,
     * false, false, false]; a null image yields null.
     */
    private List<Boolean> getAdapterData(DiffImage diffImage) {
        if (diffImage == null) return null;

        List<Boolean> datas = new ArrayList<>();
        for (int i = 0; i < diffImage.diffPoints.size(); i++) {
            datas.add(false);
        }
        return datas;
    }

    /**
     * Counts down 1000 ms per run. startTime shows the full time and posts the first run a second
     * later, so the clock reaches 0 after 60 one-second ticks.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            time -= 1000;
            mDataBinding.tvTime.setText(TimeUtil.getMmss(time));
            mDataBinding.sbTime.setProgress(time);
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

    private void initGame() {
        mDataBinding.diffContainer.setListener(new DiffImgContainer.Listener() {
            @Override
            public void onFindOneDiff(DiffRect diffRect, boolean isAllFound) {
                // Marks the first unfilled slot rather than the slot of the found rect, so the
                // list only counts finds: with 4 slots and 2 finds it reads [true, true, false,
                // false].
                List<Boolean> adaList = gameAdapter.getData();
                if (adaList != null && adaList.size() != 0) {
                    for (int i = 0; i < adaList.size(); i++) {
                        if (!adaList.get(i)) {
                            adaList.set(i, true);
                            gameAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                // A win stops the clock before the dialog shows, so a later tick cannot overwrite
                // it with the failure state.
                if (isAllFound) {
                    stopTime();
                    isPass = true;
                    dialogTitle.setImageResource(R.drawable.tc_gg);
                    dialogText.setText(R.string.game_pass_suc_text);
                    dialogRight.setImageResource(R.drawable.an_3);
                    myPassDialog.show();
                }
            }

            @Override
            public void onTouchSame() {

            }
        });

        DiffImage diffImage = DiffLevelManager.getInstance().getCurLevelDiffImage();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        gameAdapter = new Game1Adapter();
        mDataBinding.rvList.setAdapter(gameAdapter);

        updateContent(diffImage);
    }

    /**
     * After the last level getNextLevelDiffImage returns null; the manager is then reset and its
     * current level loaded, so play wraps around instead of ending.
     */
    private void nextLevel() {
        DiffImage diffImage = DiffLevelManager.getInstance().getNextLevelDiffImage();
        if (diffImage == null) {
            DiffLevelManager.getInstance().resetLevel();
            diffImage = DiffLevelManager.getInstance().getCurLevelDiffImage();
        }
        updateContent(diffImage);
    }

    private void passDialog() {
        // The dialog is not cancelable, so it closes only through its two image buttons. Its width
        // is 80 percent of the screen, e.g. 864 px on a 1080 px wide display.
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

    private void startTime() {
        mDataBinding.tvTime.setText(TimeUtil.getMmss(time));
        mDataBinding.sbTime.setProgress(time);
        // The first tick is posted one second later, so the full time stays on screen for a whole
        // second before 1000 is subtracted.
        mHandler.postDelayed(mTaskUpdateTime, 1000);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void updateContent(DiffImage diffImage) {
        mDataBinding.diffContainer.setDiffImage(diffImage);
        gameAdapter.setNewInstance(getAdapterData(diffImage));
        // Removing pending ticks before restarting keeps a single tick chain; a replay mid-round
        // would otherwise run two chains and drop two seconds each second.
        stopTime();
        time = 60000;
        startTime();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_game1;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivTip.setOnClickListener(this);
        mDataBinding.tvReplay.setOnClickListener(this);
        passDialog();
    }

    @Override
    public void initData() {
        // The handler must exist before initGame, since updateContent calls stopTime and startTime
        // on it. The seek bar max matches the 60000 ms start, so its progress is the remaining
        // time.
        mHandler = new Handler();
        mDataBinding.sbTime.setMax(60000);
        initGame();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivGame1Tip:
                mDataBinding.diffContainer.prompt();
                break;
            case R.id.tvGame1Replay:
                updateContent(DiffLevelManager.getInstance().getCurLevelDiffImage());
                break;
            case R.id.ivDialogPassCancel:
                myPassDialog.dismiss();
                finish();
                break;
            case R.id.ivDialogPassRight:
                myPassDialog.dismiss();
                if (isPass) {
                    nextLevel();
                } else {
                    updateContent(DiffLevelManager.getInstance().getCurLevelDiffImage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so the countdown does not keep posting and touching views after
        // the activity is destroyed.
        stopTime();
    }
}
