/*
 * Shows a two-level category browser: a vertical list of top categories beside a three-column grid
 * of the selected one's child categories. getKindTitle loads the top categories, marks the first
 * one selected and fetches its children through getKindDetails. Tapping a title moves the
 * selection and refetches the children. Tapping a child passes its name and resource-list address
 * to InfoMoreActivity through that class's static fields before starting it.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import callback.ApiResultCallback;

import flc.ast.BaseAc;
import flc.ast.adapter.KindDetailsAdapter;
import flc.ast.adapter.KindTitleAdapter;
import flc.ast.databinding.ActivityInfoKindBinding;

import hfbs.jjssl.jsbg.R;

import java.util.List;
import java.util.Map;

import stark.common.api.StkResApi;
import stark.common.bean.StkTagResBean;

public class InfoKindActivity extends BaseAc<ActivityInfoKindBinding> {

    private KindTitleAdapter titleAdapter;
    private KindDetailsAdapter detailsAdapter;

    /**
     * Index of the highlighted title; it starts at 0 because getKindTitle marks the first item
     * selected.
     */
    private int oldTitlePos = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_info_kind;
    }

    @Override
    public void initData() {
        getKindTitle();
    }

    private void getKindDetails(String url) {
        ApiResultCallback<List<StkTagResBean>> callback
            = new ApiResultCallback<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> data) {
                // A failed or empty reply leaves the previous children on screen.
                if (success && data != null && data.size() != 0) {
                    detailsAdapter.setList(data);
                }
            }
        };
        Map map = StkResApi.createParamMap(0, 20);
        // The parameter arrives as a tag hashid and becomes the full child-list address by being
        // appended to the endpoint path.
        url = "http://res.service.example/api/tag/getChildTagList/" + url;
        StkResApi.getChildTagList(null, url, map, callback);
    }

    private void getKindTitle() {
        ApiResultCallback<List<StkTagResBean>> callback
            = new ApiResultCallback<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> data) {
                if (success && data != null && data.size() != 0) {
                    data.get(0).setSelected(true);
                    titleAdapter.setList(data);
                    //获取子分类
                    getKindDetails(data.get(0).getHashid());
                }
            }
        };

        // Page 0 with a size of 5, so the request asks for five top categories.
        Map map = StkResApi.createParamMap(0, 5);
        String url = "http://res.service.example/api/tag/getChildTagList/jAmN7SLZaYG";
        StkResApi.getChildTagList(null, url, map, callback);
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.list1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        titleAdapter = new KindTitleAdapter();
        mDataBinding.list1.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(this);

        mDataBinding.list2.setLayoutManager(new GridLayoutManager(mContext, 3));
        detailsAdapter = new KindDetailsAdapter();
        mDataBinding.list2.setAdapter(detailsAdapter);
        detailsAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == titleAdapter) {
            // The old item is deselected and redrawn before the new one is marked, so only one
            // title shows as selected at a time.
            titleAdapter.getItem(oldTitlePos).setSelected(false);
            titleAdapter.notifyItemChanged(oldTitlePos);
            oldTitlePos = position;
            titleAdapter.getItem(position).setSelected(true);
            titleAdapter.notifyItemChanged(position);
            getKindDetails(titleAdapter.getItem(position).getHashid());
        } else if (adapter == detailsAdapter) {
            // These static fields must be set before startActivity, because InfoMoreActivity reads
            // them in its initData and returns early on an empty url.
            InfoMoreActivity.title = detailsAdapter.getItem(position).getName();
            InfoMoreActivity.url = "http://res.service.example/api/tag/getTagResourceList/" + detailsAdapter.getItem(position).getHashid();
            startActivity(InfoMoreActivity.class);
        }
    }

}
