/*
 * Wires six views of a game layout into ActivityGame2Binding without any variables. sViewsWithIds
 * assigns slots 1 to 6, mapBindings builds a seven-entry array with the root at 0, and the dirty
 * flag tracks whether executeBindings still has to run.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hfbs.jjssl.jsbg.R;

public class ActivityGame2BindingImpl extends ActivityGame2Binding {

    /**
     * Each id's slot here is the index the private constructor reads back, so renumbering one side
     * alone hands the wrong view to a field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivGame2Back, 1);
        sViewsWithIds.put(R.id.tvGame2Level, 2);
        sViewsWithIds.put(R.id.tvGame2NowScore, 3);
        sViewsWithIds.put(R.id.tvGame2MaxScore, 4);
        sViewsWithIds.put(R.id.tvGame2Time, 5);
        sViewsWithIds.put(R.id.yibiView, 6);
    }

    public ActivityGame2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityGame2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the third is slot 4
        // (tvGame2MaxScore) and the fourth is slot 3 (tvGame2NowScore). Slot 0 must be a
        // StkLinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.stark.game.yibi.YibiGridView) bindings[6]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 under the lock marks the binding stale, and hasPendingBindings
                // reports true until executeBindings resets the flag to 0.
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
        // Accepts every variable id and keeps nothing.
        boolean variableSet = true;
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
