/*
 * Lists StkResBean resources after a StkSingleSpanProvider with argument 110. For each bean,
 * InfoItemProvider loads getThumbUrl() into ivInfoItemImg with Glide and shows getName(). It also
 * shows getCreateAt() trimmed by formatDate and an icon picked by isSelected().
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfbs.jjssl.jsbg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class InfoAdapter extends StkProviderMultiAdapter<StkResBean> {

    public InfoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(110));
        addItemProvider(new InfoItemProvider());
    }

    public class InfoItemProvider extends BaseItemProvider<StkResBean> {
        
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_info;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkResBean item) {
            Glide.with(getContext())
                .load(item.getThumbUrl())
                .into((ImageView) helper.getView(R.id.ivInfoItemImg));

            helper.setText(R.id.tvInfoItemName, item.getName());
            helper.setText(R.id.tvInfoItemDate,formatDate(item.getCreateAt()));
            // Both branches set the image, an_sc1 when selected and an_sc1a otherwise, so a
            // recycled row cannot show an earlier bean's icon.
            helper.setImageResource(R.id.ivInfoItemColl, item.isSelected() ? R.drawable.an_sc1 : R.drawable.an_sc1a);
        }


    }

    // Keeps only the date part of an ISO date-time string
     private String formatDate(String date) {
            // Keeps index 0 of a split on T, so a value with no T is returned whole. Null or empty
            // input returns empty text rather than throwing.
            return TextUtils.isEmpty(date) ? "" : date.split("T")[0];
        }

}
