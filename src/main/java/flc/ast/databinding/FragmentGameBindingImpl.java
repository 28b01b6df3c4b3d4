/*
 * Gives FragmentGameBinding its views by mapping ten layout ids to array slots through
 * mapBindings. The constructor chain fills the array, passes the slots to the parent, clears the
 * root's tag, tags the root with this binding, and marks everything dirty. No variables are bound,
 * so the dirty flag only records a pending pass and executeBindings just resets it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hfbs.jjssl.jsbg.R;

public class FragmentGameBindingImpl extends FragmentGameBinding {

    /**
     * Slot 0 is the root. The first container takes slot 1, images 1 to 7 take slots 2 to 8, and
     * container5 takes slot 9, so the array size passed below is 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivGame1, 2);
        sViewsWithIds.put(R.id.ivGame2, 3);
        sViewsWithIds.put(R.id.ivGame3, 4);
        sViewsWithIds.put(R.id.ivGame4, 5);
        sViewsWithIds.put(R.id.ivGame5, 6);
        sViewsWithIds.put(R.id.ivGame6, 7);
        sViewsWithIds.put(R.id.ivGame7, 8);
        sViewsWithIds.put(R.id.container5, 9);
    }

    public FragmentGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    /**
     * container5 is the second constructor argument but comes from slot 9. The root in slot 0 is
     * cast to StkNestedScrollView, so the layout's root must stay that type or this cast throws.
     */
    private FragmentGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // Comes last so the first rebind request is made only after the views are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit. hasPendingBindings reports it until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones value the field starts
            // with.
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
        // There are no bound expressions, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
