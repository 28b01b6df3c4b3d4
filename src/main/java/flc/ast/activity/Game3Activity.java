/*
 * Runs a 2048 board whose goal number is passScore, with undo, replay and an option to resume on
 * the next visit. Each state change from the game view is pushed onto a GameStateManager as a
 * snapshot of score and cells, and undo pops the latest one back into the view. Best score and
 * completed-game count are read from and written to G2048PrefUtil as play goes on. Leaving through
 * the back dialog either saves the board, unless the game is over, and sets the isCanContinue
 * flag, or clears that flag. initData reads the flag to decide between resuming and starting
 * empty.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.stark.game2048.lib.bean.GameStateInfo;
import com.stark.game2048.lib.manager.GameStateManager;
import com.stark.game2048.lib.util.G2048PrefUtil;
import com.stark.game2048.lib.view.CellEntity;
import com.stark.game2048.lib.view.GameView;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityGame3Binding;

import hfbs.jjssl.jsbg.R;

import java.util.List;

import stark.common.basic.utils.SPUtil;

public class Game3Activity extends BaseAc<ActivityGame3Binding> {

    /**
     * Undo stack of score-and-cells snapshots. onGameStateChanged and saveProcess fill it, and
     * clickRevoke and the resume branch of initGame read it.
     */
    private GameStateManager mGameStateManager;
    /**
     * 游戏是否继续上次进度
     */
    private boolean isContinueGame;
    /**
     * 历史最高分
     */
    private int mHistoryMaxScore = 0;
    /**
     * 完成游戏的次数
     */
    private int mCompleteCount = 0;

    /**
     * 通关 分数
     */
    private int passScore = 8192;

    private Dialog myBackDialog;
    private Dialog myPassDialog;
    private TextView dialogText;
    private ImageView dialogTitle;
    private ImageView dialogRight;

    /**
     * The dialog is not cancelable, so back navigation from the board always ends in one of its
     * two text buttons; its width is 80 percent of the screen width.
     */
    private void backDialog() {
        myBackDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_back, null);
        myBackDialog.setContentView(inflate);
        myBackDialog.setCancelable(false);
        Window window = myBackDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);

        TextView tvDialogBackLeft = inflate.findViewById(R.id.tvDialogBackLeft);
        TextView tvDialogBackRight = inflate.findViewById(R.id.tvDialogBackRight);
        tvDialogBackLeft.setOnClickListener(this);
        tvDialogBackRight.setOnClickListener(this);
    }

    /**
     * 点击撤销
     */
    private void clickRevoke() {
        // An empty stack yields null and the click does nothing; otherwise the board and score
        // jump back to the popped snapshot.
        GameStateInfo gameStateInfo = mGameStateManager.popGameStateInfo();
        if (gameStateInfo == null) {
            return;
        }

        // 撤销, 即恢复上一次保存的游戏状态
        mDataBinding.gameView.resumeGame(
                gameStateInfo.getCellList(),
                gameStateInfo.getScore()
        );
        updateCurScoreView(gameStateInfo.getScore());

        // The button is only disabled here once the stack can no longer undo; the next state
        // change re-enables it.
        if (!mGameStateManager.canRevoke()) {
            mDataBinding.tvGame3Revoke.setEnabled(false);
        }
    }


    private void initGame() {
        // A new manager is created on every initGame, before the listener is set, so all snapshots
        // pushed by the view land in this instance.
        mGameStateManager = new GameStateManager();
        mHistoryMaxScore = G2048PrefUtil.getHistoryMaxScore();
        mCompleteCount = G2048PrefUtil.getCompleteGameNumber();
        mDataBinding.gameView.setGoalNumber(passScore);
        mDataBinding.gameView.setListener(new GameView.Listener() {
            @Override
            public void onGameStateChanged(int curScore, List<CellEntity> currentProcess) {
                // 状态改变
                GameStateInfo info = new GameStateInfo(curScore, currentProcess);
                // Every state change pushes a snapshot, so undo steps back one state per click,
                // and the button is enabled as soon as one exists.
                mGameStateManager.pushGameStateInfo(info);

                mDataBinding.tvGame3Revoke.setEnabled(true);
            }

            @Override
            public void onGameComplete() {
                // The completed count is incremented, saved and shown before the dialog opens, so
                // it persists even if the player then leaves.
                mCompleteCount++;
                G2048PrefUtil.saveCompleteGameNumber(mCompleteCount);
                updateCompleteCountView(mCompleteCount);

                dialogTitle.setImageResource(R.drawable.tc_gg);
                dialogText.setText(R.string.game_pass_suc_text);
                dialogRight.setImageResource(R.drawable.an_3);
                myPassDialog.show();
            }

            @Override
            public void onGameOver() {
                // On game over the undo stack is emptied, and the undo button takes canRevoke's
                // answer for the empty stack before the failure dialog shows.
                mGameStateManager.clear();
                mDataBinding.tvGame3Revoke.setEnabled(
                        mGameStateManager.canRevoke()
                );

                dialogTitle.setImageResource(R.drawable.tc_sb);
                dialogText.setText(R.string.game_pass_def_text);
                dialogRight.setImageResource(R.drawable.an_4);
                myPassDialog.show();
            }

            @Override
            public void onScoreChanged(int curScore) {
                updateCurScoreView(curScore);

                // Only a strictly higher score is saved. With a best of 2048, reaching 2100 saves
                // and shows 2100, while tying at 2048 writes nothing.
                if (curScore > mHistoryMaxScore) {
                    // 当前 score 为历史最高分数, 保存
                    mHistoryMaxScore = curScore;
                    G2048PrefUtil.saveHistoryMaxScore(mHistoryMaxScore);

                    updateHistoryMaxScoreView(mHistoryMaxScore);
                }
            }
        });
        int curScore = 0;
        // 初始化
        if (isContinueGame) {
            // 继续游戏
            GameStateInfo gameStateInfo = mGameStateManager.popGameStateInfo();
            if (gameStateInfo != null) {
                curScore = gameStateInfo.getScore();
                mDataBinding.gameView.resumeGame(gameStateInfo.getCellList(), gameStateInfo.getScore());
            }
        } else {
            // 覆盖上次游戏状态
            mGameStateManager.clear();
        }
        // The undo button, score, best score and count views are set once here; afterwards the
        // listener callbacks keep them current.
        mDataBinding.tvGame3Revoke.setEnabled(mGameStateManager.canRevoke());
        updateCurScoreView(curScore);
        updateHistoryMaxScoreView(mHistoryMaxScore);
        updateCompleteCountView(mCompleteCount);
    }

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

    private void saveProcess() {
        // A finished board is not saved, but the continue flag is still set true before the
        // activity closes.
        if (!mDataBinding.gameView.isGameOver()) {
            GameStateInfo gameStateInfo = new GameStateInfo(
                    mDataBinding.gameView.getCurScore(),
                    mDataBinding.gameView.getCurrentProcess()
            );
            mGameStateManager.pushGameStateInfo(gameStateInfo);
        }
        SPUtil.putBoolean(mContext, "isCanContinue", true);
        finish();
    }

    private void updateCompleteCountView(int completeCount) {
        mDataBinding.tvCompleteCount.setText(String.valueOf(completeCount));
    }

    private void updateCurScoreView(int score) {
        mDataBinding.tvCurScore.setText(String.valueOf(score));
    }

    private void updateHistoryMaxScoreView(int historyMaxScore) {
        mDataBinding.tvHistoryMaxScore.setText(String.valueOf(historyMaxScore));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_game3;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myBackDialog.show();
            }
        });
        mDataBinding.tvGame3Revoke.setOnClickListener(this);
        mDataBinding.tvGame3Replay.setOnClickListener(this);
        backDialog();
        passDialog();
    }

    @Override
    public void initData() {
        // Flag written by the back dialog: true after the save choice, false after the leave
        // choice or the pass dialog's cancel button.
        isContinueGame = SPUtil.getBoolean(mContext, "isCanContinue", false);
        initGame();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDialogPassRight:
                myPassDialog.dismiss();
                // The right button resets the board both after a win and after a loss, since the
                // same dialog serves both results.
                mDataBinding.gameView.resetGame();
                break;
            case R.id.tvGame3Replay:
                mDataBinding.gameView.resetGame();
                break;
            case R.id.tvGame3Revoke:
                clickRevoke();
                break;
            case R.id.tvDialogBackLeft:
                myBackDialog.dismiss();
                SPUtil.putBoolean(mContext, "isCanContinue", false);
                finish();
                break;
            case R.id.tvDialogBackRight:
                myBackDialog.dismiss();
                saveProcess();
                break;
            case R.id.ivDialogPassCancel:
                myPassDialog.dismiss();
                SPUtil.putBoolean(mContext, "isCanContinue", false);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * System back is routed to the same dialog as the on-screen back button instead of closing at
     * once.
     */
    @Override
    public void onBackPressed() {
        myBackDialog.show();
    }

}
