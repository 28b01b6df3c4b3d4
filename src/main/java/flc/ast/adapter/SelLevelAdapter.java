/*
 * Draws one page of level cells whose lock state comes from SPUtil. Each bind reads the stored
 * level under spKey with fallback 1 and derives the cell's level from its position and pageIndex.
 * It then shows the number with icon_gq2 when that level is at or below the stored one, or a blank
 * cell with icon_gq otherwise.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfbs.jjssl.jsbg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.SPUtil;

public class SelLevelAdapter extends StkProviderMultiAdapter<Integer> {

    /**
     * Both public fields are read on every convert, so the caller must set them before binding and
     * rebind after changing them.
     */
    public String spKey = "";

    public int pageIndex = 0;

    public SelLevelAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(66));
        addItemProvider(new SelLevelItemProvider());
    }

    public class SelLevelItemProvider extends BaseItemProvider<Integer> {
        
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_level;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Integer item) {
            int savedLevel = SPUtil.getInt(getContext(), spKey, 1);

            // 30 levels per page
            int adapterPos = helper.getPosition();
            // Example: pageIndex 1 and position 4 give 4 + 1 + 30 = 35. With 34 stored, level 35
            // shows a blank cell with icon_gq.
            int curLevel = adapterPos + 1 + pageIndex * 30;
            int imgRes;
            if (curLevel <= savedLevel) {
                helper.setText(R.id.tvSelLevelItemText, "" + curLevel);
                imgRes = R.drawable.icon_gq2;
            } else {
                helper.setText(R.id.tvSelLevelItemText, "");
                imgRes = R.drawable.icon_gq;
            }
            helper.setImageResource(R.id.ivSelLevelItemImg, imgRes);
        }
    }

}
