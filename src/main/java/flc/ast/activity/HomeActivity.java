/*
 * Hosts two pages in one container and swaps their visibility on the tab clicks, while the third
 * tab starts MyCollActivity.
 */
package flc.ast.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.GameFragment;
import flc.ast.fragment.InfoFragment;

import hfbs.jjssl.jsbg.R;

/**
 * Launcher: the info page and the games page, switched by the two tabs, and the favourites entry.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Both pages are created once per activity instance and stay alive; switching only hides and
     * shows them, so each keeps its own state.
     */
    private final Fragment infoFragment = new InfoFragment();
    private final Fragment gameFragment = new GameFragment();

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHomeInfo.setOnClickListener(this);
        mDataBinding.tvHomeGame.setOnClickListener(this);
        mDataBinding.tvHomeColl.setOnClickListener(this);
        // Adds both pages to the same container and hides the games page, so the info page shows
        // first. commitNow runs this at once, so both pages are added before any click can reach
        // showPage.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flHomeContainer, infoFragment)
                .add(R.id.flHomeContainer, gameFragment)
                .hide(gameFragment)
                .commitNow();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvHomeInfo:
                showPage(infoFragment, gameFragment);
                break;
            case R.id.tvHomeGame:
                showPage(gameFragment, infoFragment);
                break;
            case R.id.tvHomeColl:
                startActivity(MyCollActivity.class);
                break;
        }
    }

    private void showPage(Fragment show, Fragment hide) {
        getSupportFragmentManager().beginTransaction().show(show).hide(hide).commitNow();
    }
}
