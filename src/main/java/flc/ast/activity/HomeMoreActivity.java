/*
 * Shows a paged, pull-to-refresh list of resources for one tag and opens a tapped item in a web
 * view. The caller sets the static title and url before starting the screen. initData reads them,
 * loads page 1 and wires the refresh layout, whose refresh and load-more handlers reset or advance
 * page and then call getData. Each reply fills homeAdapter, which is created in initView: page 1
 * replaces the rows and later pages append to them.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import callback.ApiResultCallback;

import flc.ast.BaseAc;
import flc.ast.adapter.InfoAdapter;
import flc.ast.databinding.ActivityHomeMoreBinding;

import hfbs.jjssl.jsbg.R;

import java.util.List;
import java.util.Map;

import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

public class HomeMoreActivity extends BaseAc<ActivityHomeMoreBinding> {

    /**
     * Static, so the starting screen can set them before startActivity; they keep their values
     * across instances until overwritten.
     */
    public static String title = "";
    public static String url = "";
    private InfoAdapter homeAdapter;
    //刷新延时
    private int refreshTime = 200;
    //当前页
    private int page = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_home_more;
    }

    @Override
    public void initData() {
        // With no url nothing is requested and the refresh header, footer and listeners are never
        // set up, so the screen stays empty and the title text is not set.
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
                // footer is closed after refreshTime ms whatever the response.
                page++;
                getData();
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            //下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to the first page, so the reply replaces the whole list instead of
                // appending to it.
                page = 1;
                getData();
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }
        });
    }

    private void getData() {
        // Captured so the callback knows which page it answers, even if page has moved on by the
        // time the reply arrives.
        final int reqPage = page;
        ApiResultCallback<List<StkResBean>> callback
            = new ApiResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> data) {
                if (success && data != null && data.size() != 0) {
                    // The requested page decides: page 1 replaces the list and later pages append.
                    if (reqPage == 1) {
                        homeAdapter.setList(data);
                    } else {
                        homeAdapter.addData(data);
                    }
                } else if (reqPage > 1 && page == reqPage) {
                    page--;
                }
            }
        };
        // Eight items per page, with pages numbered from 1 as page starts.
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
        homeAdapter = new InfoAdapter();
        mDataBinding.list.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The row's own url and name become the web view's address and title.
        StkResBean bean = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, bean.getUrl(), bean.getName());
    }
}
