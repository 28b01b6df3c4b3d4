/*
 * Binds a layout with no data variables to ActivityGame5Binding. Seven ids get slots 1 to 7,
 * mapBindings fills an eight-slot array whose slot 0 is the root, and the private constructor
 * casts each entry to its field's type. A lock-guarded dirty flag is set by invalidateAll and
 * cleared by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hfbs.jjssl.jsbg.R;

public class ActivityGame5BindingImpl extends ActivityGame5Binding {

    /**
     * Slot numbers link this table to the constructor's array reads, so both must change together
     * when the layout changes.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivGame5Back, 1);
        sViewsWithIds.put(R.id.ivGame5Settings, 2);
        sViewsWithIds.put(R.id.tvGame5Time, 3);
        sViewsWithIds.put(R.id.sbGame5Time, 4);
        sViewsWithIds.put(R.id.cbvView, 5);
        sViewsWithIds.put(R.id.tvGame5View, 6);
        sViewsWithIds.put(R.id.tvGame5Stop, 7);
    }

    public ActivityGame5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityGame5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field names differ from ids and the pairing is by slot: cbvView at 5 becomes
        // crazyBombView, sbGame5Time at 4 becomes pbGame5Time, and tvGame5View at 6 becomes
        // viewGame5Cover. The root must be a StkLinearLayout.
        super(bindingComponent, root, 0
            , (com.stark.game.view.CrazyBombView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the scheduled rebind finds every view in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; requestRebind then schedules executeBindings, which resets
                // the flag to 0.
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
        // Returns true for every variable id and ignores the value.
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
