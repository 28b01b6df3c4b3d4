/*
 * Builds the Game7 binding from an inflated root. mapBindings collects the root and 18 id-tagged
 * views into a 19-slot array, the private constructor casts each slot to the parameter type
 * ActivityGame7Binding expects, and invalidateAll schedules a first pass. No variables or
 * expressions are bound, so each pass only clears the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hfbs.jjssl.jsbg.R;

public class ActivityGame7BindingImpl extends ActivityGame7Binding {

    /**
     * Slot numbers follow the order of the map below: back 1, level 2, tip 3, image 4. Then come
     * three slots per option in layout, text, image order: A takes 5 to 7, B 8 to 10, C 11 to 13
     * and D 14 to 16. Last is 17 and next is 18.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivGame7Back, 1);
        sViewsWithIds.put(R.id.tvGame7Level, 2);
        sViewsWithIds.put(R.id.ivGame7Tip, 3);
        sViewsWithIds.put(R.id.ivGame7Img, 4);
        sViewsWithIds.put(R.id.rlGame7OptionA, 5);
        sViewsWithIds.put(R.id.tvGame7OptionA, 6);
        sViewsWithIds.put(R.id.ivGame7OptionA, 7);
        sViewsWithIds.put(R.id.rlGame7OptionB, 8);
        sViewsWithIds.put(R.id.tvGame7OptionB, 9);
        sViewsWithIds.put(R.id.ivGame7OptionB, 10);
        sViewsWithIds.put(R.id.rlGame7OptionC, 11);
        sViewsWithIds.put(R.id.tvGame7OptionC, 12);
        sViewsWithIds.put(R.id.ivGame7OptionC, 13);
        sViewsWithIds.put(R.id.rlGame7OptionD, 14);
        sViewsWithIds.put(R.id.tvGame7OptionD, 15);
        sViewsWithIds.put(R.id.ivGame7OptionD, 16);
        sViewsWithIds.put(R.id.ivGame7Last, 17);
        sViewsWithIds.put(R.id.ivGame7Next, 18);
    }

    public ActivityGame7BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: the root in slot 0 plus the 18 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivityGame7BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order comes from the parent constructor and slot numbers come from the map, so
        // the two differ. For example, ivGame7OptionC is the third view of option C, whose group
        // starts at 11, so the seventh argument is bindings[13].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[5]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[8]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[11]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the fields are set and the root is tagged, so the rebind it requests sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check runs under the same lock as the writes in invalidateAll and executeBindings,
        // so reads and writes of the 64-bit flag in these methods do not interleave.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
