/*
 * Game menu screen. initView hands the two containers to the event reporting proxy and routes
 * clicks on the seven game images to this fragment. onClickCallback maps the tapped image's id to
 * an activity class and starts that activity. Nothing needs loading, so initData is empty.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.Game1Activity;
import flc.ast.activity.Game2Activity;
import flc.ast.activity.Game3Activity;
import flc.ast.activity.Game4Activity;
import flc.ast.activity.Game5Activity;
import flc.ast.activity.Game6Activity;
import flc.ast.activity.SelLevelActivity;
import flc.ast.databinding.FragmentGameBinding;

import hfbs.jjssl.jsbg.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class GameFragment extends BaseNoModelFragment<FragmentGameBinding> {

    @Override
    public void initView() {
        // 事件上报
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        // 界面上有需要响应事件，就在这添加，响应函数见onClickCallback
        mDataBinding.ivGame1.setOnClickListener(this);
        mDataBinding.ivGame2.setOnClickListener(this);
        mDataBinding.ivGame3.setOnClickListener(this);
        mDataBinding.ivGame4.setOnClickListener(this);
        mDataBinding.ivGame5.setOnClickListener(this);
        mDataBinding.ivGame6.setOnClickListener(this);
        mDataBinding.ivGame7.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Stays null for any id not in the switch, so a click from another view starts nothing.
        Class<?> classs = null;
        switch (view.getId()) {
            case R.id.ivGame1:
                // Image numbers and activity numbers differ: ivGame1 opens Game5Activity, and
                // ivGame3 opens level selection instead of a game screen.
                classs = Game5Activity.class;
                break;
            case R.id.ivGame2:
                classs = Game6Activity.class;
                break;
            case R.id.ivGame3:
                classs = SelLevelActivity.class;
                break;
            case R.id.ivGame4:
                classs = Game3Activity.class;
                break;
            case R.id.ivGame5:
                classs = Game2Activity.class;
                break;
            case R.id.ivGame6:
                classs = Game1Activity.class;
                break;
            case R.id.ivGame7:
                classs = Game4Activity.class;
                break;
        }
        if (classs != null) {
            startActivity(classs);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        // This layout's binding supplies the containers and ivGame1 to ivGame7 used in initView.
        return R.layout.fragment_game;
    }

    /**
     * 页面类型
     */
    @Override
    public int getPageType() {
        return 3;
    }


}
