/*
 * Resource browsing screen that lists remote resources and keeps the user's collection as a JSON
 * list in shared preferences under the MY_COLL key. initData loads up to four category tags into
 * the header and into two parallel lists. onResume reloads the resource list each time, and isColl
 * then marks the items whose url is stored. Tapping a category, a banner image or the more link
 * passes a title and a list url to InfoMoreActivity through its static fields. In each row, the
 * collect button toggles the item's selected flag and rewrites the stored list through addColl or
 * cancelColl, and the look area opens the url in a web view.
 */
package flc.ast.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import json.JsonUtil;

import callback.ApiResultCallback;

import flc.ast.activity.InfoKindActivity;
import flc.ast.activity.InfoMoreActivity;
import flc.ast.adapter.InfoAdapter;
import flc.ast.bean.MyCollBean;
import flc.ast.databinding.FragmentInfoBinding;

import hfbs.jjssl.jsbg.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class InfoFragment extends BaseNoModelFragment<FragmentInfoBinding> {
    /**
     * getKind fills listHashId and listName together in the same order, so index i in both
     * describes the same tag; onClickCallback reads indexes 0 to 3.
     */
    private List<String> listHashId = new ArrayList<>();
    private List<String> listName = new ArrayList<>();
    private InfoAdapter infoAdapter;

    @Override
    public void initView() {
        //事件上报
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        mDataBinding.ivInfoData1.setOnClickListener(this);
        mDataBinding.ivInfoData2.setOnClickListener(this);
        mDataBinding.ivInfoData3.setOnClickListener(this);
        mDataBinding.llInfoKind1.setOnClickListener(this);
        mDataBinding.llInfoKind2.setOnClickListener(this);
        mDataBinding.llInfoKind3.setOnClickListener(this);
        mDataBinding.llInfoKind4.setOnClickListener(this);
        mDataBinding.llInfoKind5.setOnClickListener(this);
        mDataBinding.tvInfoMore.setOnClickListener(this);
        mDataBinding.rvInfoList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        infoAdapter = new InfoAdapter();
        mDataBinding.rvInfoList.setAdapter(infoAdapter);
        // Only taps on these two row views are delivered as child clicks, and these are the ids
        // that onItemClickCallback switches on.
        infoAdapter.addChildClickViewIds(R.id.llInfoItemLook, R.id.ivInfoItemColl);
        infoAdapter.setOnItemClickListener(this);
        infoAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 取消收藏
     */
    private void cancelColl(String url) {
        showDialog(getString(R.string.cancel_coll_ing));
        // An empty string means nothing has been collected yet; then nothing is parsed or written,
        // and only the dialog runs.
        String allColl = SPUtil.getString(mContext, "MY_COLL", "");
        List<MyCollBean> collBeans;
        if (!TextUtils.isEmpty(allColl)) {
            collBeans = JsonUtil.fromJson(allColl, new TypeToken<List<MyCollBean>>() {
            }.getType());
            if (collBeans != null && collBeans.size() > 0) {
                for (int i = 0; i < collBeans.size(); i++) {
                    if (collBeans.get(i).url.equals(url)) {
                        // Every entry with this url is removed, not just the first, and i-- stops
                        // the loop from skipping the element that shifts into slot i. For stored
                        // urls [a, b, b] and url b: at i=1 the first b is removed, i drops to 0
                        // and rises back to 1, and the second b is removed.
                        collBeans.remove(i--);
                    }
                }
                // The list is written back even when no entry matched, so the stored text becomes
                // the same entries serialized again.
                String collStrings = JsonUtil.toJson(collBeans);
                SPUtil.putString(mContext, "MY_COLL", collStrings);
            }
        }
        // The dialog closes after 500 ms whatever the outcome, because the storage work above runs
        // synchronously.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, 500);
    }

    /**
     * 判断是否收藏
     */
    private void isColl() {
        String allColl = SPUtil.getString(mContext, "MY_COLL", "");
        List<MyCollBean> collBeans;
        if (TextUtils.isEmpty(allColl)) {
            return;
        }
        collBeans = JsonUtil.fromJson(allColl, new TypeToken<List<MyCollBean>>() {
        }.getType());
        if (collBeans != null && collBeans.size() > 0) {
            // An item is marked when its url equals any stored url; this loop only sets the flag
            // to true.
            for (StkResBean bean : infoAdapter.getValidData()) {
                for (MyCollBean coll : collBeans) {
                    if (bean.getUrl().equals(coll.url)) {
                        bean.setSelected(true);
                    }
                }
            }
            infoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加收藏
     *
     * @param resBean 要收藏的资源对象
     */
    private void addColl(StkResBean resBean) {
        showDialog(getString(R.string.add_coll_ing));
        List<MyCollBean> coll = new ArrayList<>();
        // The stored entry copies the name, thumbnail, creation time and url, with true as its
        // last argument.
        MyCollBean collBean = new MyCollBean(resBean.getName(), resBean.getThumbUrl(), resBean.getCreateAt(), resBean.getUrl(), true);
        coll.add(collBean);
        List<MyCollBean> myCollBeans;
        String collStrings;
        String allColl = SPUtil.getString(mContext, "MY_COLL", "");
        if (!TextUtils.isEmpty(allColl)) {
            myCollBeans = JsonUtil.fromJson(allColl, new TypeToken<List<MyCollBean>>() {
            }.getType());
            // The new entry goes to the end of the stored list with no url check. Collecting the
            // same resource twice stores two entries, and cancelColl removes both together.
            if (myCollBeans != null && myCollBeans.size() > 0) {
                myCollBeans.addAll(coll);
                collStrings = JsonUtil.toJson(myCollBeans);
            } else {
                // A stored list that parses to null or to an empty list is replaced by a list
                // holding only the new entry.
                collStrings = JsonUtil.toJson(coll);
            }
        } else {
            collStrings = JsonUtil.toJson(coll);
        }
        SPUtil.putString(mContext, "MY_COLL", collStrings);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, 500);
    }

    private void getData() {
        // Runs on every resume, so the list and its collected flags are rebuilt from storage each
        // time the screen returns.
        StkResApi.getTagResourceList(null, "http://res.example/api/tag/getTagResourceList/lechot3kwGJ", StkResApi.createParamMap(0, 5), new ApiResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean isSuccess, String msg, @Nullable List<StkResBean> data) {
                // A failed or empty reply leaves the current rows and their flags as they are.
                if (isSuccess && data != null && data.size() != 0) {
                    infoAdapter.setList(data);
                    // isColl runs after setList so that the flags are set on the newly loaded
                    // beans.
                    isColl();
                }
            }
        });
    }

    private void getKind() {
        // Cleared before the request so a repeated load cannot append a second copy. Until the
        // reply arrives, the category clicks find empty lists and return.
        listHashId.clear();
        listName.clear();
        StkResApi.getChildTagList(null, "http://res.example/api/tag/getChildTagList/gwwy5Vf2S2K", StkResApi.createParamMap(0, 5), new ApiResultCallback<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean isSuccess, String msg, @Nullable List<StkTagResBean> data) {
                // With fewer than four tags, the header stays untouched and the lists stay empty,
                // so all four category clicks are ignored. With more than four, every tag is added
                // to the lists, but only the first four are shown.
                if (isSuccess && data != null && data.size() >= 4) {
                    Glide.with(mContext).load(data.get(0).getUrl()).into(mDataBinding.ivInfoKind1Img);
                    Glide.with(mContext).load(data.get(1).getUrl()).into(mDataBinding.ivInfoKind2Img);
                    Glide.with(mContext).load(data.get(2).getUrl()).into(mDataBinding.ivInfoKind3Img);
                    Glide.with(mContext).load(data.get(3).getUrl()).into(mDataBinding.ivInfoKind4Img);
                    mDataBinding.tvInfoKind1Name.setText(data.get(0).getName());
                    mDataBinding.tvInfoKind2Name.setText(data.get(1).getName());
                    mDataBinding.tvInfoKind3Name.setText(data.get(2).getName());
                    mDataBinding.tvInfoKind4Name.setText(data.get(3).getName());
                    for (StkTagResBean tagResBean : data) {
                        listHashId.add(tagResBean.getHashid());
                        listName.add(tagResBean.getName());
                    }
                }
            }
        });
    }


    /**
     * 跳转其他页面
     */
    private void gotoMore(String title, String url) {
        // The title and url reach InfoMoreActivity only through these static fields, so they must
        // be set before the activity starts.
        InfoMoreActivity.title = title;
        InfoMoreActivity.url = url;
        startActivity(InfoMoreActivity.class);
    }

    @Override
    public void onClickCallback(View view) {
        String title;
        String url;
        switch (view.getId()) {
            case R.id.ivInfoData1:
                title = getString(R.string.info_title1);
                url = "http://res.example/api/tag/getTagResourceList/scLCxzGSMXF";
                break;
            case R.id.ivInfoData2:
                title = getString(R.string.info_title2);
                url = "http://res.example/api/tag/getTagResourceList/dgaTIPXfR4R";
                break;
            case R.id.ivInfoData3:
                title = getString(R.string.info_title3);
                url = "http://res.example/api/tag/getTagResourceList/u6XklDZuKJu";
                break;
            case R.id.llInfoKind1:
                // 分类数据尚未加载时不跳转
                if (listName.size() <= 0) {
                    return;
                }
                title = listName.get(0);
                url = "http://res.example/api/tag/getTagResourceList/" + listHashId.get(0);
                break;
            case R.id.llInfoKind2:
                // Each category needs its index to exist: llInfoKind2 needs at least 2 names and
                // llInfoKind4 at least 4. With 4 loaded tags, index 3 supplies the title and the
                // hashid appended to the list url.
                if (listName.size() <= 1) {
                    return;
                }
                title = listName.get(1);
                url = "http://res.example/api/tag/getTagResourceList/" + listHashId.get(1);
                break;
            case R.id.llInfoKind3:
                if (listName.size() <= 2) {
                    return;
                }
                title = listName.get(2);
                url = "http://res.example/api/tag/getTagResourceList/" + listHashId.get(2);
                break;
            case R.id.llInfoKind4:
                if (listName.size() <= 3) {
                    return;
                }
                title = listName.get(3);
                url = "http://res.example/api/tag/getTagResourceList/" + listHashId.get(3);
                break;
            case R.id.llInfoKind5:
                // The fifth category box opens the full category screen instead of a list, so it
                // returns without calling gotoMore.
                startActivity(InfoKindActivity.class);
                return;
            case R.id.tvInfoMore:
                title = getString(R.string.info_title4);
                url = "http://res.example/api/tag/getTagResourceList/lechot3kwGJ";
                break;
            default:
                // Any other id returns before gotoMore, so title and url need no default value.
                return;
        }
        gotoMore(title, url);
    }

    @Override
    public void initData() {
        // Only the categories load here; the resource list loads in onResume.
        getKind();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_info;
    }

    /**
     * 页面类型
     */
    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivInfoItemColl:
                // The flag is flipped in memory first and storage is updated next. Then only this
                // row is redrawn to show the new state.
                if (infoAdapter.getItem(position).isSelected()) {
                    infoAdapter.getItem(position).setSelected(false);
                    cancelColl(infoAdapter.getItem(position).getUrl());
                } else {
                    infoAdapter.getItem(position).setSelected(true);
                    addColl(infoAdapter.getItem(position));
                }
                infoAdapter.notifyItemChanged(position);
                break;
            case R.id.llInfoItemLook:
                StkResBean infoItemBean = (StkResBean) adapter.getItem(position);
                BaseWebviewActivity.open(mContext, infoItemBean.getUrl(), infoItemBean.getName());
                break;
        }
    }
}
