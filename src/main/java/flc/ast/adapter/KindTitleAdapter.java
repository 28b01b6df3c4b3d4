/*
 * Shows StkTagResBean entries as title tabs. A StkSingleSpanProvider with argument 32 is followed
 * by KindTitleItemProvider, which writes each name and highlights the selected entry.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfbs.jjssl.jsbg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkTagResBean;

public class KindTitleAdapter extends StkProviderMultiAdapter<StkTagResBean> {

    public KindTitleAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(32));
        addItemProvider(new KindTitleItemProvider());
    }

    public class KindTitleItemProvider extends BaseItemProvider<StkTagResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_kind_title;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkTagResBean item) {
            helper.setText(R.id.tvKindTitleItemName, item.getName());
            // The else branch clears the background with setBackground(null). Without it, a
            // recycled view that once showed the selected tag would keep shape_kind_title_bg on an
            // unselected one.
            if (item.isSelected()) {
                helper.setBackgroundResource(R.id.tvKindTitleItemName, R.drawable.shape_kind_title_bg);
            } else {
                helper.getView(R.id.tvKindTitleItemName).setBackground(null);
            }
        }


    }
}
