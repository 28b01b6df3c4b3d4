/*
 * Runs a picture quiz in which each level shows one image and four name options, exactly one
 * matching the image's entry. initData keeps only entries whose name has four characters. setData
 * lays out a level and records the correct slot in rightNum. Taps go through isRight, which
 * flashes a tick or cross for 500 ms and, on a correct choice, unlocks the next level in shared
 * preferences and opens the pass dialog. Moving forward by arrow is blocked past the highest
 * unlocked level, and the static level index keeps the position between openings of the screen.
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
import com.stark.guesstv.lib.module.GtDataProvider;
import com.stark.guesstv.lib.module.bean.TvActorBean;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityGame7Binding;

import hfbs.jjssl.jsbg.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.container.StkRelativeLayout;

public class Game7Activity extends BaseAc<ActivityGame7Binding> {
    /**
     * listGame and listAnswer are filled together, so index i of each refers to the same entry;
     * listAnswer is also the pool that wrong options are drawn from.
     */
    private List<TvActorBean> listGame = new ArrayList<>();
    private List<String> listAnswer = new ArrayList<>();
    /**
     * Static, so the index outlives this activity and a reopened screen starts at the level last
     * shown; zero-based.
     */
    public static int level = 0;
    /**
     * Slot of the correct option, 1 to 4 for A to D, set by setData; it stays 0 until a level is
     * laid out.
     */
    private int rightNum;
    private Dialog myPassDialog;
    private ImageView dialogRight;
    private ImageView dialogTitle;
    private TextView dialogText;

    private boolean checkAnswer(String name, String answer) {
        return name.equals(answer);
    }

    /**
     * num is the tapped slot, 1 to 4, compared with rightNum. Both branches restore the card's
     * normal background after 500 ms.
     */
    private void isRight(int num, ImageView image, StkRelativeLayout layout, String name) {
        image.setVisibility(View.VISIBLE);
        if (num == rightNum) {
            image.setImageResource(R.drawable.cdm_zq);
            layout.setBackgroundResource(R.drawable.cdm_kp2);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    image.setVisibility(View.GONE);
                    layout.setBackgroundResource(R.drawable.cdm_kp1);
                    // Unlocking only advances when this is not the last level and it is the
                    // highest unlocked one (stored value minus one). For example, stored 1 at
                    // level 0 becomes 2, making level 1 reachable by the next arrow; replaying an
                    // earlier level leaves the value unchanged.
                    if (level < listGame.size() - 1) {
                        int levelGo = SPUtil.getInt(mContext, "Level_Game7", 1);
                        if (level == levelGo - 1) {
                            SPUtil.putInt(mContext, "Level_Game7", levelGo + 1);
                        }
                    }
                    // The level stays unlocked; a screen closed meanwhile shows no dialog.
                    if (isFinishing() || isDestroyed()) return;
                    // name is the option text as shown, including its letter prefix such as "A.".
                    dialogText.setText(getString(R.string.answer_text_left) + name + "》");
                    myPassDialog.show();
                }
            }, 500);
        } else {
            image.setImageResource(R.drawable.cdm_cw);
            layout.setBackgroundResource(R.drawable.cdm_kp3);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    image.setVisibility(View.GONE);
                    layout.setBackgroundResource(R.drawable.cdm_kp1);
                }
            }, 500);
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivGame7Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rlGame7OptionA.setOnClickListener(this);
        mDataBinding.rlGame7OptionB.setOnClickListener(this);
        mDataBinding.rlGame7OptionC.setOnClickListener(this);
        mDataBinding.rlGame7OptionD.setOnClickListener(this);
        mDataBinding.ivGame7Last.setOnClickListener(this);
        mDataBinding.ivGame7Next.setOnClickListener(this);
        mDataBinding.ivGame7Tip.setOnClickListener(this);
        passDialog();
    }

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

    @Override
    public int onCreate() {
        return R.layout.activity_game7;
    }

    @Override
    public void initData() {
        // Clearing first keeps a repeated call from duplicating entries.
        listGame.clear();
        listAnswer.clear();
        for (TvActorBean tvActorBean : GtDataProvider.getTvData()) {
            if (tvActorBean.name.length() == 4) {
                listGame.add(tvActorBean);
                listAnswer.add(tvActorBean.name);
            }
        }
        // If no entry has a four-character name, nothing is laid out and the option views keep
        // their layout defaults.
        if (listGame == null || listGame.size() == 0) return;
        setData(listGame.get(level));
    }

    private void setData(TvActorBean tvActorBean) {
        mDataBinding.tvGame7Level.setText(getString(R.string.level_left_text) + (level + 1) + getString(R.string.level_right_text));
        mDataBinding.ivGame7Img.setImageBitmap(GtDataProvider.getGuessImgBitmap(tvActorBean.imgName));
        // The correct name is passed in with the answer pool, and each of the four results is then
        // compared with it; rightNum ends as the last slot that matched.
        List<String> game7List = RandomUtil.randomGetItems(listAnswer, tvActorBean.name, 4);
        mDataBinding.tvGame7OptionA.setText("A." + game7List.get(0));
        mDataBinding.tvGame7OptionB.setText("B." + game7List.get(1));
        mDataBinding.tvGame7OptionC.setText("C." + game7List.get(2));
        mDataBinding.tvGame7OptionD.setText("D." + game7List.get(3));
        boolean answerA = checkAnswer(tvActorBean.name, game7List.get(0));
        boolean answerB = checkAnswer(tvActorBean.name, game7List.get(1));
        boolean answerC = checkAnswer(tvActorBean.name, game7List.get(2));
        boolean answerD = checkAnswer(tvActorBean.name, game7List.get(3));
        // Each option's icon is preset to a tick or cross here, while it stays hidden; isRight
        // only makes the tapped one visible.
        if (answerA) {
            rightNum = 1;
            mDataBinding.ivGame7OptionA.setImageResource(R.drawable.cdm_zq);
        } else {
            mDataBinding.ivGame7OptionA.setImageResource(R.drawable.cdm_cw);
        }
        if (answerB) {
            rightNum = 2;
            mDataBinding.ivGame7OptionB.setImageResource(R.drawable.cdm_zq);
        } else {
            mDataBinding.ivGame7OptionB.setImageResource(R.drawable.cdm_cw);
        }
        if (answerC) {
            rightNum = 3;
            mDataBinding.ivGame7OptionC.setImageResource(R.drawable.cdm_zq);
        } else {
            mDataBinding.ivGame7OptionC.setImageResource(R.drawable.cdm_cw);
        }
        if (answerD) {
            rightNum = 4;
            mDataBinding.ivGame7OptionD.setImageResource(R.drawable.cdm_zq);
        } else {
            mDataBinding.ivGame7OptionD.setImageResource(R.drawable.cdm_cw);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Taps that FastClickUtil reports as too quick are dropped before any button is handled,
        // which also blocks double taps on the dialog.
        if (FastClickUtil.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.ivDialogPassCancel) {
            myPassDialog.dismiss();
            finish();
        } else if (id == R.id.ivDialogPassRight) {
            myPassDialog.dismiss();
            // On the last level, the dialog's right button reloads the same level with a toast
            // instead of advancing.
            if (level == listGame.size() - 1) {
                ToastUtils.showShort(R.string.it_is_already_the_last_level);
                setData(listGame.get(level));
                return;
            }
            level++;
            setData(listGame.get(level));
        } else if (id == R.id.ivGame7Last) {
            // Going back is allowed to any earlier level without checking progress.
            if (level == 0) {
                ToastUtils.showShort(R.string.it_is_already_the_first_level);
                return;
            }
            level--;
            setData(listGame.get(level));
        } else if (id == R.id.ivGame7Next) {
            if (level == listGame.size() - 1) {
                ToastUtils.showShort(R.string.it_is_already_the_last_level);
                return;
            }
            // Forward moves stop at the highest unlocked level. With the default stored value of
            // 1, level 0 cannot be left by this arrow until it is answered correctly.
            int levelGo = SPUtil.getInt(mContext, "Level_Game7", 1);
            if (level == levelGo - 1) {
                ToastUtils.showShort(R.string.please_pass_now_level);
                return;
            }
            level++;
            setData(listGame.get(level));
        } else if (id == R.id.ivGame7Tip) {
            tip();
        } else if (id == R.id.rlGame7OptionA) {
            isRight(1, mDataBinding.ivGame7OptionA, mDataBinding.rlGame7OptionA, mDataBinding.tvGame7OptionA.getText().toString());
        } else if (id == R.id.rlGame7OptionB) {
            isRight(2, mDataBinding.ivGame7OptionB, mDataBinding.rlGame7OptionB, mDataBinding.tvGame7OptionB.getText().toString());
        } else if (id == R.id.rlGame7OptionC) {
            isRight(3, mDataBinding.ivGame7OptionC, mDataBinding.rlGame7OptionC, mDataBinding.tvGame7OptionC.getText().toString());
        } else if (id == R.id.rlGame7OptionD) {
            isRight(4, mDataBinding.ivGame7OptionD, mDataBinding.rlGame7OptionD, mDataBinding.tvGame7OptionD.getText().toString());
        }
    }

    /**
     * The hint acts as a tap on the correct slot, so it shows the tick, can unlock the next level
     * and opens the pass dialog just as a right answer does. With rightNum outside 1 to 4, nothing
     * happens.
     */
    private void tip() {
        switch (rightNum) {
            case 1:
                isRight(1, mDataBinding.ivGame7OptionA, mDataBinding.rlGame7OptionA, mDataBinding.tvGame7OptionA.getText().toString());
                break;
            case 2:
                isRight(2, mDataBinding.ivGame7OptionB, mDataBinding.rlGame7OptionB, mDataBinding.tvGame7OptionB.getText().toString());
                break;
            case 3:
                isRight(3, mDataBinding.ivGame7OptionC, mDataBinding.rlGame7OptionC, mDataBinding.tvGame7OptionC.getText().toString());
                break;
            case 4:
                isRight(4, mDataBinding.ivGame7OptionD, mDataBinding.rlGame7OptionD, mDataBinding.tvGame7OptionD.getText().toString());
                break;
        }
    }
}
