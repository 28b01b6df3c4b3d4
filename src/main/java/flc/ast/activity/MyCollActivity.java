/*
 * Lists the favourites stored as JSON under the "MY_COLL" preference key and lets the user open
 * one in a web view, remove one or clear them all. Every change writes the preference first. After
 * a 500 ms progress dialog, getData rebuilds the list from storage, so what is shown comes from
 * the stored preference rather than from the adapter.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import json.JsonUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.CollAdapter;
import flc.ast.bean.MyCollBean;
import flc.ast.databinding.ActivityMyCollBinding;

import hfbs.jjssl.jsbg.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;

public class MyCollActivity extends BaseAc<ActivityMyCollBinding> {

    private CollAdapter collAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_my_coll;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.deleteButton.setOnClickListener(this);
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        collAdapter = new CollAdapter();
        mDataBinding.list.setAdapter(collAdapter);
        collAdapter.addChildClickViewIds(R.id.llCollItemLook, R.id.ivCollItemColl);
        collAdapter.setOnItemClickListener(this);
        collAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivMyCollDelete) {
            // Nothing to clear when the adapter is empty, so no dialog is shown and storage is
            // left unchanged.
            if (collAdapter.getData().size() == 0) return;
            showDialog(getString(R.string.clear_ing));
            collAdapter.getData().clear();
            // An empty list is stored as JSON instead of removing the key, so getData later parses
            // it, finds zero items and shows the no-data image.
            List<MyCollBean> mList = new ArrayList<>();
            String json = JsonUtil.toJson(mList);
            SPUtil.putString(mContext, "MY_COLL", json);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    getData();
                }
            }, 500);
        }
    }

    //取消收藏
    private void cancelColl(String url) {
        showDialog(getString(R.string.cancel_coll_ing));
        List<MyCollBean> mList = new ArrayList<>();
        String data = SPUtil.getString(mContext, "MY_COLL", "");
        if (!TextUtils.isEmpty(data)) {
            mList = JsonUtil.fromJson(data, new TypeToken<List<MyCollBean>>() {
            }.getType());
        }
        if (mList != null && mList.size() > 0) {
            // Steps back one index after each removal, so every entry with the given url is
            // dropped. Example: urls [a, b, b] and url b: at i=1 the first b is removed and i
            // returns to 0, then the next pass at i=1 finds the second b.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).url.equals(url)) {
                    mList.remove(i--);
                }
            }
            String json = JsonUtil.toJson(mList);
            SPUtil.putString(mContext, "MY_COLL", json);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                getData();
            }
        }, 500);
    }

    private void getData() {
        // Starts from the empty state and switches to the list only when the stored JSON parses to
        // at least one favourite. When storage is empty the adapter keeps its old rows; they are
        // only hidden.
        mDataBinding.list.setVisibility(View.GONE);
        mDataBinding.noDataImage.setVisibility(View.VISIBLE);
        String data = SPUtil.getString(mContext, "MY_COLL", "");
        if (TextUtils.isEmpty(data)) return;
        List<MyCollBean> mList = JsonUtil.fromJson(data, new TypeToken<List<MyCollBean>>() {
        }.getType());
        if (mList != null && mList.size() > 0) {
            collAdapter.setList(mList);
            mDataBinding.list.setVisibility(View.VISIBLE);
            mDataBinding.noDataImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        // Tests the clicked view's id against the two child views registered in initView: the icon
        // removes the favourite, and the look area opens its url with its name as the title.
        if (id == R.id.ivCollItemColl) {
            cancelColl(collAdapter.getItem(position).url);
        } else if (id == R.id.llCollItemLook) {
            BaseWebviewActivity.open(mContext, collAdapter.getItem(position).url, collAdapter.getItem(position).getName());
        }
    }
}
