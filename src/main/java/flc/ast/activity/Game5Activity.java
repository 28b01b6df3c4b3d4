/*
 * Hosts a CrazyBombView board under a one-minute countdown, shown as text and a progress bar and
 * driven by a Handler tick each second. A cover view is made visible whenever play is paused, lost
 * or timed out, and isStop tracks whether the pause button offers start or stop. A box click
 * reporting isBoom, or running out of time, stops the tick and opens the shared result dialog; its
 * right button restarts the board with a full minute. A settings dialog picks a count from 1 to
 * 10, stores it in SPUtil under GAME5_COUNT and passes it to setBombCount before restarting.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.stark.game.view.CrazyBombView;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityGame5Binding;

import hfbs.jjssl.jsbg.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

public class Game5Activity extends BaseAc<ActivityGame5Binding> {

    /**
     * Shared by the bomb and timeout endings; its images and text are set just before each show.
     */
    private Dialog myPassDialog;
    /**
     * Opening it pauses the game, and either of its buttons resumes play.
     */
    private Dialog mySettingsDialog;
    private ImageView dialogRight;
    private ImageView dialogTitle;
    private TextView dialogText;
    /**
     * Lists "1" to "10", so item index i stands for a count of i + 1.
     */
    private WheelView wheelView;
    /**
     * Remaining milliseconds. The progress bar's max is also 60000, so its progress equals time:
     * 45000 after 15 ticks fills three quarters.
     */
    private int time = 60 * 1000;
    private Handler mHandler;
    private boolean isStop = false;
    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            // Takes one second off and redraws text and bar before reposting; at zero stopTime
            // removes that fresh post, so the clock ends at 00:00.
            time -= 1000;
            mDataBinding.tvGame5Time.setText(TimeUtil.getMmss(time));
            mDataBinding.pbGame5Time.setProgress(time);
            mHandler.postDelayed(this, 1000);

            if (time <= 0) {
                stopTime();
                // Showing the cover keeps the board from taking more clicks while the dialog is
                // up.
                mDataBinding.viewGame5Cover.setVisibility(View.VISIBLE);
                dialogTitle.setImageResource(R.drawable.tc_js);
                dialogText.setText(R.string.game_pass_boom_text2);
                dialogRight.setImageResource(R.drawable.an_4);
                myPassDialog.show();
            }
        }
    };

    private void initGame() {
        // Only onClickBox with isBoom true ends the game; other box clicks and onGameOver leave
        // the clock running.
        mDataBinding.crazyBombView.setListener(new CrazyBombView.Listener() {
            @Override
            public void onClickBox(boolean isBoom) {
                if (isBoom) {
                    stopTime();
                    mDataBinding.viewGame5Cover.setVisibility(View.VISIBLE);
                    // stopTime removes only the tick, so this 800 ms delay still runs; onDestroy
                    // removes it. The board stays visible under the cover until the dialog opens.
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            dialogTitle.setImageResource(R.drawable.tc_js);
                            dialogText.setText(R.string.game_pass_boom_text1);
                            dialogRight.setImageResource(R.drawable.an_4);
                            myPassDialog.show();
                        }
                    }, 800);
                }
            }

            @Override
            public void onGameOver() {
            }
        });

    }

    private void passDialog() {
        // Built once, non-cancelable and 80% of screen width, so only its two buttons close it.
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

    private void settingsDialog() {
        // Non-cancelable and 80% of screen width; its dialogRight is a local TextView, separate
        // from the pass dialog's field, and both its buttons route to onClickCallback.
        mySettingsDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_settings, null);
        mySettingsDialog.setContentView(inflate);
        mySettingsDialog.setCancelable(false);
        Window window = mySettingsDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);
        TextView dialogCancel = inflate.findViewById(R.id.tvDialogSettingsCancel);
        TextView dialogRight = inflate.findViewById(R.id.tvDialogSettingsRight);
        wheelView = inflate.findViewById(R.id.wheelView);
        dialogCancel.setOnClickListener(this);
        dialogRight.setOnClickListener(this);
        wheelView.setDividerColor(Color.parseColor("#DBFBFF"));
        wheelView.setTextColorCenter(Color.parseColor("#333333"));
        wheelView.setLineSpacingMultiplier(1.5f);
        wheelView.setDividerType(WheelView.DividerType.WRAP);
        // Ten entries, "1" through "10"; a list position is the count minus one.
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            dataList.add(String.valueOf(i + 1));
        }
        ArrayWheelAdapter<String> wheelAdapter = new ArrayWheelAdapter<>(dataList);
        wheelView.setAdapter(wheelAdapter);
    }


    private void startTime() {
        // Callers must have removed the tick first, since a second pending post would double the
        // countdown speed.
        mDataBinding.tvGame5Time.setText(TimeUtil.getMmss(time));
        mDataBinding.pbGame5Time.setProgress(time);
        mHandler.postDelayed(mTaskUpdateTime, 1000);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_game5;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
        // A null token clears every post on this handler, not just the tick.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initView() {
        mDataBinding.ivGame5Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivGame5Settings.setOnClickListener(this);
        mDataBinding.tvGame5Stop.setOnClickListener(this);
        // An empty listener makes the cover clickable, so taps on it are consumed while it is
        // visible.
        mDataBinding.viewGame5Cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        passDialog();
        settingsDialog();
    }

    @Override
    public void initData() {
        mHandler = new Handler();
        // Set in milliseconds to match time, before startTime writes the first progress.
        mDataBinding.pbGame5Time.setMax(60 * 1000);
        startTime();
        initGame();
        // A count of 1 is used when nothing was saved.
        int count = SPUtil.getInt(mContext, "GAME5_COUNT", 1);
        mDataBinding.crazyBombView.setBombCount(count);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivGame5Settings:
                // Pauses just as the stop button does, then preselects the stored count: count 3
                // selects index 2.
                isStop = true;
                mDataBinding.tvGame5Stop.setText(R.string.start_game);
                mDataBinding.viewGame5Cover.setVisibility(View.VISIBLE);
                stopTime();
                int count = SPUtil.getInt(mContext, "GAME5_COUNT", 1);
                wheelView.setCurrentItem(count - 1);
                mySettingsDialog.show();
                break;
            case R.id.tvGame5Stop:
                // Resuming keeps the time that was left.
                if (isStop) {
                    // start game
                    isStop = false;
                    mDataBinding.tvGame5Stop.setText(R.string.stop_game);
                    mDataBinding.viewGame5Cover.setVisibility(View.GONE);
                    startTime();
                } else {
                    // stop game
                    isStop = true;
                    mDataBinding.tvGame5Stop.setText(R.string.start_game);
                    mDataBinding.viewGame5Cover.setVisibility(View.VISIBLE);
                    stopTime();
                }
                break;
            case R.id.ivDialogPassCancel:
                myPassDialog.dismiss();
                finish();
                break;
            case R.id.ivDialogPassRight:
                // Restarts the board with the current bomb count and a full minute after either
                // ending.
                myPassDialog.dismiss();
                mDataBinding.crazyBombView.restart();
                isStop = false;
                mDataBinding.tvGame5Stop.setText(R.string.stop_game);
                mDataBinding.viewGame5Cover.setVisibility(View.GONE);
                time = 60 * 1000;
                startTime();
                break;
            case R.id.tvDialogSettingsCancel:
                // Resumes with the time left, even if the game was already paused before the
                // dialog opened.
                mySettingsDialog.dismiss();
                isStop = false;
                mDataBinding.tvGame5Stop.setText(R.string.stop_game);
                mDataBinding.viewGame5Cover.setVisibility(View.GONE);
                startTime();
                break;
            case R.id.tvDialogSettingsRight:
                // Index plus one gives the count, e.g. index 4 saves 5. The count is stored and
                // applied, and the board restarts with a full minute.
                count = wheelView.getCurrentItem() + 1;
                SPUtil.putInt(mContext, "GAME5_COUNT", count);
                mDataBinding.crazyBombView.setBombCount(count);
                mySettingsDialog.dismiss();
                mDataBinding.crazyBombView.restart();
                isStop = false;
                mDataBinding.tvGame5Stop.setText(R.string.stop_game);
                mDataBinding.viewGame5Cover.setVisibility(View.GONE);
                time = 60 * 1000;
                startTime();
                break;
            default:
                break;
        }
    }
}
