package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * Stand-in for the maker's unpublished multi-provider adapter (stark.common.basic), on BRVAH's
 * BaseProviderMultiAdapter: every row of the list is of the row type 1 that the app's providers take.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    public StkProviderMultiAdapter() {
        super();
    }

    /** @param spanCount columns of the grid that shows the list */
    public StkProviderMultiAdapter(int spanCount) {
        super();
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return 1;
    }

    /** The data rows of the list. */
    public List<T> getValidData() {
        return getData();
    }
}
