/*
 * Binds the info fragment's layout to typed view fields. A static table gives each view id a slot
 * in the array that mapBindings fills from the inflated tree, and the private constructor casts
 * those slots into the superclass fields. Slot 0 is the root scroll view: it has no id entry and
 * is fetched only to clear its tag. The layout has no binding expressions, so the dirty flag is
 * the only state: invalidateAll raises it, executeBindings lowers it, and hasPendingBindings
 * reports it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hfbs.jjssl.jsbg.R;

public class FragmentInfoBindingImpl extends FragmentInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must match the array indexes read in the private constructor. If a view
        // moves to another slot without both places changing, the constructor casts the wrong
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivInfoData1, 1);
        sViewsWithIds.put(R.id.ivInfoData2, 2);
        sViewsWithIds.put(R.id.ivInfoData3, 3);
        sViewsWithIds.put(R.id.llInfoKind1, 4);
        sViewsWithIds.put(R.id.ivInfoKind1Img, 5);
        sViewsWithIds.put(R.id.tvInfoKind1Name, 6);
        sViewsWithIds.put(R.id.llInfoKind2, 7);
        sViewsWithIds.put(R.id.ivInfoKind2Img, 8);
        sViewsWithIds.put(R.id.tvInfoKind2Name, 9);
        sViewsWithIds.put(R.id.llInfoKind3, 10);
        sViewsWithIds.put(R.id.ivInfoKind3Img, 11);
        sViewsWithIds.put(R.id.tvInfoKind3Name, 12);
        sViewsWithIds.put(R.id.llInfoKind4, 13);
        sViewsWithIds.put(R.id.ivInfoKind4Img, 14);
        sViewsWithIds.put(R.id.tvInfoKind4Name, 15);
        sViewsWithIds.put(R.id.llInfoKind5, 16);
        sViewsWithIds.put(R.id.ivInfoKind5Img, 17);
        sViewsWithIds.put(R.id.container, 18);
        sViewsWithIds.put(R.id.tvInfoMore, 19);
        sViewsWithIds.put(R.id.rvInfoList, 20);
        sViewsWithIds.put(R.id.container5, 21);
    }

    public FragmentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length: slot 0 for the root plus the 21 slots listed above, numbered 1
        // to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (stark.common.basic.view.container.StkEvent1Container) bindings[18]
                , (stark.common.basic.view.container.StkEvent5Container) bindings[21]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (stark.common.basic.view.RoundImageView) bindings[5]
                , (stark.common.basic.view.RoundImageView) bindings[8]
                , (stark.common.basic.view.RoundImageView) bindings[11]
                , (stark.common.basic.view.RoundImageView) bindings[14]
                , (stark.common.basic.view.RoundImageView) bindings[17]
                , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
                , (stark.common.basic.view.container.StkRelativeLayout) bindings[7]
                , (stark.common.basic.view.container.StkRelativeLayout) bindings[10]
                , (stark.common.basic.view.container.StkRelativeLayout) bindings[13]
                , (stark.common.basic.view.container.StkRelativeLayout) bindings[16]
                , (stark.common.basic.view.container.StkRecycleView) bindings[20]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[19]
        );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
        // setRootTag links the root view to this binding before invalidateAll asks for the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending until executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored here, and every id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the flag, so hasPendingBindings
        // then returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
