/*
 * Binds a layout that has no data variables. The static table gives seven layout ids slots 1 to 7,
 * mapBindings fills an eight-slot array with slot 0 as the root, and the private constructor
 * passes those views to ActivityGame1Binding. invalidateAll sets mDirtyFlags under the instance
 * lock and executeBindings clears it, with nothing else bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hfbs.jjssl.jsbg.R;

public class ActivityGame1BindingImpl extends ActivityGame1Binding {

    /**
     * The slot numbers decide where mapBindings puts each view, and the constructor reads the same
     * indices, so both must change together.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivGame1Back, 1);
        sViewsWithIds.put(R.id.ivGame1Tip, 2);
        sViewsWithIds.put(R.id.tvGame1Time, 3);
        sViewsWithIds.put(R.id.sbGame1Time, 4);
        sViewsWithIds.put(R.id.diffContainer, 5);
        sViewsWithIds.put(R.id.rvGame1List, 6);
        sViewsWithIds.put(R.id.tvGame1Replay, 7);
    }

    public ActivityGame1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityGame1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field names differ from layout ids and the link is by slot: R.id.ivGame1Back goes to
        // slot 1 and becomes ivBack, while R.id.rvGame1List goes to slot 6 and becomes rvList.
        // Slot 0 must be a StkNestedScrollView.
        super(bindingComponent, root, 0
            , (com.stark.finddiff.lib.DiffImgContainer) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (stark.common.basic.view.container.StkRecycleView) bindings[6]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
        // The root tag and the first invalidation happen only after every field is set, so a
        // rebind never sees a missing view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so 0x1 marks the whole binding stale, and requestRebind
                // schedules a later executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
