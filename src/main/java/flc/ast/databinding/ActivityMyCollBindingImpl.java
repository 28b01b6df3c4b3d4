/*
 * Supplies ActivityMyCollBinding with its views by mapping layout ids to slots of a bindings
 * array. Construction runs in a fixed order: mapBindings fills the array, the views go to the
 * parent constructor, the root is tagged, and invalidateAll schedules the first pass. No variables
 * or observable fields are bound, so the dirty-flag cycle only records that a rebind is pending,
 * and executeBindings clears that record without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hfbs.jjssl.jsbg.R;

public class ActivityMyCollBindingImpl extends ActivityMyCollBinding {

    /**
     * Id-to-slot table that mapBindings reads. Slot 0 is kept for the root, and slots 1 to 4 take
     * the back, delete, list and no-data views, which is why 5 is passed as the array size.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivMyCollBack, 1);
        sViewsWithIds.put(R.id.ivMyCollDelete, 2);
        sViewsWithIds.put(R.id.rvMyCollList, 3);
        sViewsWithIds.put(R.id.ivMyCollNoData, 4);
    }

    public ActivityMyCollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * Each cast reads the slot assigned in the table above, for example the list from slot 3. The
     * root in slot 0 is cast to StkLinearLayout, so a different root type in the layout would fail
     * here with a ClassCastException.
     */
    private ActivityMyCollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (stark.common.basic.view.container.StkRecycleView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // Stores this binding in the root view's tag, so DataBindingUtil can later find the
        // binding again from the root.
        setRootTag(root);
        // Runs after the views and root tag are in place, so the rebind it requests sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. While it is set, hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it, so a check on one thread sees a finished update from another.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only resets the flag to 0, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
