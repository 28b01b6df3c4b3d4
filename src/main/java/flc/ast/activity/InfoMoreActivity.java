/*
 * Shows a paged list of resources for one tag and lets the user mark items as favourites.
 * Favourites are kept as a JSON array of MyCollBean under the "MY_COLL" preference key, which
 * MyCollActivity also reads and writes. isColl reads that key after each loaded page to mark
 * matching rows. addColl and cancelColl rewrite the key when the favourite icon on a row is
 * tapped. The caller fills the static title and url before starting the screen.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import json.JsonUtil;

import callback.ApiResultCallback;

import flc.ast.BaseAc;
import flc.ast.adapter.InfoAdapter;
import flc.ast.bean.MyCollBean;
import flc.ast.databinding.ActivityInfoMoreBinding;

import hfbs.jjssl.jsbg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

public class InfoMoreActivity extends BaseAc<ActivityInfoMoreBinding> {

    public static String title = "";
    /**
     * Static fields that InfoKindActivity sets before starting this screen; an empty url stops
     * initData before anything loads.
     */
    public static String url = "";
    private InfoAdapter infoAdapter;
    //刷新延时
    private int refreshTime = 200;
    //当前页
    private int page = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_info_more;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(url)) return;
        mDataBinding.title.setText(title);

        getData();
        //设置刷新头和加载尾
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        //刷新与加载更多监听
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request and goes back if it brings nothing. The
                // footer closes after refreshTime ms regardless of the result.
                page++;
                getData();
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            //下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }
        });
    }

    private void getData() {
        // Remembers the page this request is for, so a late reply lands on the right page and can
        // roll back only its own increment.
        final int reqPage = page;
        ApiResultCallback<List<StkResBean>> callback
            = new ApiResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> data) {
                if (success && data != null && data.size() != 0) {
                    if (reqPage == 1) {
                        infoAdapter.setList(data);
                    } else {
                        infoAdapter.addData(data);
                    }
                    // Runs after every successful page, so appended rows are also checked against
                    // the stored favourites.
                    isColl();
                } else if (reqPage > 1 && page == reqPage) {
                    page--;
                }
            }
        };
        Map map = StkApi.createParamMap(page, 8);
        StkResApi.getTagResourceList(null, url, map, callback);
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        infoAdapter = new InfoAdapter();
        mDataBinding.list.setAdapter(infoAdapter);
        // Registers each row's look area and favourite icon as child-click targets;
        // onItemClickCallback tests for these ids.
        infoAdapter.addChildClickViewIds(R.id.llInfoItemLook, R.id.ivInfoItemColl);
        infoAdapter.setOnItemClickListener(this);
        infoAdapter.setOnItemChildClickListener(this);
    }

    //查看是否收藏
    private void isColl() {
        String json = SPUtil.getString(mContext, "MY_COLL", "");
        if (TextUtils.isEmpty(json)) return;
        // The stored favourites are parsed, then the nested loops compare every loaded row's url
        // with every stored url, so the cost grows with rows times favourites. A match only ever
        // sets selected to true.
        List<MyCollBean> myCollBeanList = JsonUtil.fromJson(json, new TypeToken<List<MyCollBean>>() {
        }.getType());
        if (myCollBeanList != null && myCollBeanList.size() > 0) {
            for (StkResBean bean : infoAdapter.getValidData()) {
                for (MyCollBean myCollBean : myCollBeanList) {
                    if (bean.getUrl().equals(myCollBean.url)) {
                        bean.setSelected(true);
                    }
                }
            }
            // One full redraw after the loops instead of one per changed row.
            infoAdapter.notifyDataSetChanged();
        }
    }

    //添加收藏
    private void addColl(StkResBean bean) {
        showDialog(getString(R.string.add_coll_ing));
        List<MyCollBean> myCollBeanList = new ArrayList<>();
        // The new favourite copies name, thumbnail, creation time and url from the resource, with
        // its own selected flag set to true.
        myCollBeanList.add(new MyCollBean(bean.getName(), bean.getThumbUrl(), bean.getCreateAt(), bean.getUrl(), true));
        String json = "";
        String data = SPUtil.getString(mContext, "MY_COLL", "");
        // If stored favourites exist, the new one is appended to them; an empty preference, or a
        // null or empty parsed list, falls back to a one-item list.
        if (!TextUtils.isEmpty(data)) {
            List<MyCollBean> mList = JsonUtil.fromJson(data, new TypeToken<List<MyCollBean>>() {
            }.getType());
            if (mList != null && mList.size() > 0) {
                mList.addAll(myCollBeanList);
                json = JsonUtil.toJson(mList);
            } else {
                json = JsonUtil.toJson(myCollBeanList);
            }
        } else {
            json = JsonUtil.toJson(myCollBeanList);
        }
        SPUtil.putString(mContext, "MY_COLL", json);
        // The progress dialog stays up for a fixed 500 ms after the write.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, 500);
    }

    //取消收藏
    private void cancelColl(String url) {
        showDialog(getString(R.string.cancel_coll_ing));
        String data = SPUtil.getString(mContext, "MY_COLL", "");
        if (!TextUtils.isEmpty(data)) {
            List<MyCollBean> mList = JsonUtil.fromJson(data, new TypeToken<List<MyCollBean>>() {
            }.getType());
            if (mList != null && mList.size() > 0) {
                // Removes every entry with this url; the i-- after each removal makes the loop
                // re-check the element that slid into the freed index.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).url.equals(url)) {
                        mList.remove(i--);
                    }
                }
                String json = JsonUtil.toJson(mList);
                SPUtil.putString(mContext, "MY_COLL", json);
            }
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, 500);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.ivInfoItemColl) {
            // The row's selected flag is flipped first and the stored list follows it, then only
            // this row is redrawn.
            if (infoAdapter.getItem(position).isSelected()) {
                infoAdapter.getItem(position).setSelected(false);
                cancelColl(infoAdapter.getItem(position).getUrl());
            } else {
                infoAdapter.getItem(position).setSelected(true);
                addColl(infoAdapter.getItem(position));
            }
            infoAdapter.notifyItemChanged(position);
        } else if (id == R.id.llInfoItemLook) {
            StkResBean bean = (StkResBean) adapter.getItem(position);
            BaseWebviewActivity.open(mContext, bean.getUrl(), bean.getName());
        }
    }

}
