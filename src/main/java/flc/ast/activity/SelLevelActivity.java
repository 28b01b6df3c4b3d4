/*
 * Shows a grid of game levels, thirty per page, with previous and next buttons, and starts
 * Game7Activity for a tapped level if it is unlocked. onResume recounts the levels and reads the
 * unlocked count from the "Level_Game7" preference, then setData fills the current page. The
 * adapter also receives the page index and the preference key.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.guesstv.lib.module.GtDataProvider;
import com.stark.guesstv.lib.module.bean.TvActorBean;

import flc.ast.BaseAc;
import flc.ast.adapter.SelLevelAdapter;
import flc.ast.databinding.ActivitySelLevelBinding;

import hfbs.jjssl.jsbg.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;

public class SelLevelActivity extends BaseAc<ActivitySelLevelBinding> {
	private SelLevelAdapter levelAdapter;
	private List<Integer> listShow = new ArrayList<>();
	private String levelName;
	private int size = 0;
	private int oldLevel;
	private int maxPage = 0;
	private int page = 0;

	@Override
	public int onCreate() {
		return R.layout.activity_sel_level;
	}

	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mDataBinding.lastButton.setOnClickListener(this);
		mDataBinding.nextButton.setOnClickListener(this);
		mDataBinding.list.setLayoutManager(new GridLayoutManager(mContext, 5));
		levelAdapter = new SelLevelAdapter();
		mDataBinding.list.setAdapter(levelAdapter);
		levelAdapter.setOnItemClickListener(this);
	}

	@Override
	public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
		// Items hold absolute level indexes from 0 and oldLevel counts unlocked levels, so an
		// index is playable only if it is below oldLevel. With the default of 1, only index 0
		// opens.
		if (levelAdapter.getItem(position) > oldLevel - 1) return;
		// Equals the tapped item's own index: page 1, position 4 gives 34.
		Game7Activity.level = page * 30 + position;
		startActivity(Game7Activity.class);
	}

	@Override
	public void onClickCallback(View v) {
		switch (v.getId()) {
			case R.id.ivSelLevelLast://上一页
				if (page == 0) return;
				page--;
				setData();
				break;
			case R.id.ivSelLevelNext://下一页
				if (page == maxPage - 1) return;
				page++;
				setData();
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getLevelData();
		setData();
	}

	private void setData() {
		listShow.clear();
		int startIndex = page * 30;
		for (int i = 0; i < 30; i++) {
			if ((startIndex + i) < size) {
				listShow.add(startIndex + i);
			}
		}
		levelAdapter.setList(listShow);
		levelAdapter.pageIndex = page;
		levelAdapter.spKey = levelName;
		levelAdapter.notifyDataSetChanged();
		mDataBinding.pageText.setText(getString(R.string.page_text) + " " + (page + 1) + "/" + maxPage);
	}

	private void getLevelData() {
		List<TvActorBean> dataBeans = GtDataProvider.getTvData();
		List<TvActorBean> mList = new ArrayList<>();
		for (int i = 0; i < dataBeans.size(); i++) {
			// Only entries whose name is exactly four characters long count as levels.
			if (dataBeans.get(i).name.length() == 4) {
				mList.add(dataBeans.get(i));
			}
		}
		size = mList.size();
		int m = mList.size() / 30;
		// Rounds up: 65 levels give 2 full pages plus a partial one, so maxPage is 3.
		maxPage = mList.size() % 30 > 0 ? (m + 1) : m;
		levelName = "Level_Game7";
		// Defaults to 1 when nothing is stored, so the first level is open from the start.
		oldLevel = SPUtil.getInt(mContext, levelName, 1);
		mDataBinding.numText.setText(getString(R.string.level_text) + " " + oldLevel + "/" + size);
	}

}
