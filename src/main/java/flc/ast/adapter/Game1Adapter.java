/*
 * Shows a list of Boolean flags as check icons. The super(1) call and a single Game1ItemProvider
 * of view type 1 handle every row, mapping true to icon_zc2 and false to icon_zc1.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfbs.jjssl.jsbg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class Game1Adapter extends StkProviderMultiAdapter<Boolean> {

    public Game1Adapter() {
        super(1);
        addItemProvider(new Game1ItemProvider());
    }

    public class Game1ItemProvider extends BaseItemProvider<Boolean> {
        
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_game1;
        }

        /**
         * Each bind sets the icon in both cases, so recycled rows stay correct. A null element
         * would throw when unboxed by booleanValue().
         */
        @Override
        public void convert(BaseViewHolder helper, Boolean item) {
            ((ImageView) helper.getView(R.id.ivChecked))
                    .setImageResource(item.booleanValue() ? R.drawable.icon_zc2 : R.drawable.icon_zc1);
        }
    }
}
