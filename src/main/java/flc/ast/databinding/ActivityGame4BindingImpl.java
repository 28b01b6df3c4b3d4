/*
 * Wires seven views of a game layout, among them a ShuDuView and a StkRecycleView, into
 * ActivityGame4Binding. mapBindings places them by the static slot table into an eight-entry array
 * with the root at 0. invalidateAll and executeBindings only set and clear a lock-guarded dirty
 * flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hfbs.jjssl.jsbg.R;

public class ActivityGame4BindingImpl extends ActivityGame4Binding {

    /**
     * The slot of each id is the index the private constructor reads, so the table and the casts
     * must stay in step.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivGame4Back, 1);
        sViewsWithIds.put(R.id.tvGame4Level, 2);
        sViewsWithIds.put(R.id.tvGame4NowScore, 3);
        sViewsWithIds.put(R.id.tvGame4MaxScore, 4);
        sViewsWithIds.put(R.id.tvGame4Time, 5);
        sViewsWithIds.put(R.id.shuDuView, 6);
        sViewsWithIds.put(R.id.rvGame4List, 7);
    }

    public ActivityGame4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityGame4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: slot 1, then rvGame4List from slot 7 and
        // shuDuView from slot 6, then text slots 2, 4, 3 and 5. Slot 0 must be a StkLinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.container.StkRecycleView) bindings[7]
            , (com.stark.game.shudu.ShuDuView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks bit 0 dirty under the lock, then asks for a rebind that will run
                // executeBindings.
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
        // Returns true for every id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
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
