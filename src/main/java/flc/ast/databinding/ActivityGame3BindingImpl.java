/*
 * Wires seven views of a game layout, including a GameView, into ActivityGame3Binding.
 * sViewsWithIds maps ids to slots 1 to 7, mapBindings creates an eight-entry array with the root
 * in slot 0, and the constructor casts and passes them on. The flag in mDirtyFlags is the only
 * binding state.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hfbs.jjssl.jsbg.R;

public class ActivityGame3BindingImpl extends ActivityGame3Binding {

    /**
     * Each put fixes the array index the constructor later reads, so an id added to the layout
     * needs both a slot here and a larger count passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivGame3Back, 1);
        sViewsWithIds.put(R.id.tvGame3Revoke, 2);
        sViewsWithIds.put(R.id.tvGame3NowScore, 3);
        sViewsWithIds.put(R.id.tvGame3MaxScore, 4);
        sViewsWithIds.put(R.id.tvGame3CompNum, 5);
        sViewsWithIds.put(R.id.gameView, 6);
        sViewsWithIds.put(R.id.tvGame3Replay, 7);
    }

    public ActivityGame3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityGame3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass's: GameView from slot 6 first, then slot 1. The text views
        // then run slots 5, 4, 3, 7 and 2, so tvGame3CompNum precedes the scores and tvGame3Revoke
        // comes last. The root must be a StkNestedScrollView.
        super(bindingComponent, root, 0
            , (com.stark.game2048.lib.view.GameView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last so the first rebind happens with every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, and requestRebind schedules executeBindings to clear it.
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
        // Always reports the variable as set, whatever id or value arrives.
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
