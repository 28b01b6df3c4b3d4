/*
 * Shows StkTagResBean entries as image-and-name cells. A StkSingleSpanProvider with argument 75 is
 * registered first, then KindDetailsItemProvider, which inflates item_kind_details as view type 1.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfbs.jjssl.jsbg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkTagResBean;

public class KindDetailsAdapter extends StkProviderMultiAdapter<StkTagResBean> {

    public KindDetailsAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(75));
        addItemProvider(new KindDetailsItemProvider());
    }

    public class KindDetailsItemProvider extends BaseItemProvider<StkTagResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_kind_details;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkTagResBean item) {
            // The picture comes from getUrl() loaded by Glide and the label from getName(). Unlike
            // KindTitleAdapter, this provider draws no selection state, so beans render the same
            // whether selected or not.
            Glide.with(getContext())
                    .load(item.getUrl())
                    .into((ImageView) helper.getView(R.id.ivKindDetailsItemImg));

            helper.setText(R.id.tvKindDetailsItemName, item.getName());
        }


    }
}
