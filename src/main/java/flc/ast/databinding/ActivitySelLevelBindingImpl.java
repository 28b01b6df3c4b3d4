/*
 * Feeds ActivitySelLevelBinding its six views by mapping layout ids to slots of a bindings array.
 * It builds the array through mapBindings, hands the slots to the parent constructor, tags the
 * root, then requests a first rebind. It binds no variables or observable fields, so the dirty
 * flag only marks that a pass is pending, and executeBindings just clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hfbs.jjssl.jsbg.R;

public class ActivitySelLevelBindingImpl extends ActivitySelLevelBinding {

    /**
     * Slots follow the layout's order: back 1, number text 2, list 3, last 4, page text 5, next 6.
     * Slot 0 is the root, so the array passed below has 7 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivSelLevelBack, 1);
        sViewsWithIds.put(R.id.tvSelLevelNum, 2);
        sViewsWithIds.put(R.id.rvSelLevelList, 3);
        sViewsWithIds.put(R.id.ivSelLevelLast, 4);
        sViewsWithIds.put(R.id.tvSelLevelPage, 5);
        sViewsWithIds.put(R.id.ivSelLevelNext, 6);
    }

    public ActivitySelLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * The casts take slots out of order to match the constructor parameters, for example
     * lastButton from slot 4 and numText from slot 2. Changing an id's slot in the table means
     * changing the matching index here as well.
     */
    private ActivitySelLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // Ties the binding to the root's tag so it can be found from the root view later.
        setRootTag(root);
        // Called last so that the requested rebind only runs once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks everything dirty. It stays set until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag inside the lock that guards every write to it.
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
            // There are no expressions to evaluate, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
