/*
 * Lists MyCollBean items. A StkSingleSpanProvider with argument 110 is registered first, then
 * CollItemProvider. For each item, CollItemProvider loads the image with Glide and shows the name,
 * the date cut down by the outer formatDate, and an icon that depends on selected.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCollBean;

import hfbs.jjssl.jsbg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CollAdapter extends StkProviderMultiAdapter<MyCollBean> {

    public CollAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(110));
        addItemProvider(new CollItemProvider());
    }

    public class CollItemProvider extends BaseItemProvider<MyCollBean> {
        
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_coll;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyCollBean item) {
            Glide.with(getContext())
                .load(item.img)
                .into((ImageView) helper.getView(R.id.ivCollItemImg));

            helper.setText(R.id.tvCollItemName, item.getName());
            helper.setText(R.id.tvCollItemDate,formatDate(item.date));
            // Both branches set an image, so a recycled row never keeps the previous item's icon:
            // selected true gives an_sc1, false gives an_sc1a.
            helper.setImageResource(R.id.ivCollItemColl, item.selected ? R.drawable.an_sc1 : R.drawable.an_sc1a);
        }


    }

    // Keeps only the date part of an ISO date-time string
     private String formatDate(String date) {
            // Splits on T and keeps the first piece, so text with no T comes back unchanged. Null
            // or empty input yields empty text instead of throwing.
            return TextUtils.isEmpty(date) ? "" : date.split("T")[0];
        }

}
