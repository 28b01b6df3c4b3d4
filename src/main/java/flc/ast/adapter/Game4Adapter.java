/*
 * Lists SdNumBtnBean entries as text cells. A StkSingleSpanProvider with argument 45 is registered
 * ahead of Game4ItemProvider, which inflates item_game4 and, as view type 1, fills its text from
 * each bean.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.game.shudu.SdNumBtnBean;

import hfbs.jjssl.jsbg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class Game4Adapter extends StkProviderMultiAdapter<SdNumBtnBean> {

    public Game4Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(45));
        addItemProvider(new Game4ItemProvider());
    }

    public class Game4ItemProvider extends BaseItemProvider<SdNumBtnBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_game4;
        }

        /**
         * Only the text is bound here, and the bean's name field is shown exactly as stored, with
         * no formatting or per-item state.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, SdNumBtnBean item) {
            // The item_game4 layout must contain tvGame2ItemText.
            helper.setText(R.id.tvGame2ItemText, item.name);
        }
    }
}
