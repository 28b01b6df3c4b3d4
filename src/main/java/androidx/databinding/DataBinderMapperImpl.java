/*
 * Turns an inflated layout's root view into its binding. The layout id picks which BindingImpl
 * class to construct, the component and root view are passed through unchanged, and each
 * BindingImpl then finds its own child views. Any id not listed here yields null, so the cases
 * must grow with every layout that gets a binding.
 */
package androidx.databinding;

import android.view.View;

import flc.ast.databinding.ActivityGame1BindingImpl;
import flc.ast.databinding.ActivityGame2BindingImpl;
import flc.ast.databinding.ActivityGame3BindingImpl;
import flc.ast.databinding.ActivityGame4BindingImpl;
import flc.ast.databinding.ActivityGame5BindingImpl;
import flc.ast.databinding.ActivityGame6BindingImpl;
import flc.ast.databinding.ActivityGame7BindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityHomeMoreBindingImpl;
import flc.ast.databinding.ActivityInfoKindBindingImpl;
import flc.ast.databinding.ActivityInfoMoreBindingImpl;
import flc.ast.databinding.ActivityMyCollBindingImpl;
import flc.ast.databinding.ActivitySelLevelBindingImpl;
import flc.ast.databinding.FragmentGameBindingImpl;
import flc.ast.databinding.FragmentInfoBindingImpl;

import hfbs.jjssl.jsbg.R;

/**
 * Generated-style mapper from each of the app's layouts to its binding, which DataBindingUtil calls.
 */
public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Switching on R.layout values works only because case labels must be compile-time
        // constants. For example, passing R.layout.activity_home reaches the
        // ActivityHomeBindingImpl case.
        switch (layoutId) {
            case R.layout.activity_game1:
                return new ActivityGame1BindingImpl(component, view);
            case R.layout.activity_game2:
                return new ActivityGame2BindingImpl(component, view);
            case R.layout.activity_game3:
                return new ActivityGame3BindingImpl(component, view);
            case R.layout.activity_game4:
                return new ActivityGame4BindingImpl(component, view);
            case R.layout.activity_game5:
                return new ActivityGame5BindingImpl(component, view);
            case R.layout.activity_game6:
                return new ActivityGame6BindingImpl(component, view);
            case R.layout.activity_game7:
                return new ActivityGame7BindingImpl(component, view);
            case R.layout.activity_home:
                return new ActivityHomeBindingImpl(component, view);
            case R.layout.activity_home_more:
                return new ActivityHomeMoreBindingImpl(component, view);
            case R.layout.activity_info_kind:
                return new ActivityInfoKindBindingImpl(component, view);
            case R.layout.activity_info_more:
                return new ActivityInfoMoreBindingImpl(component, view);
            case R.layout.activity_my_coll:
                return new ActivityMyCollBindingImpl(component, view);
            case R.layout.activity_sel_level:
                return new ActivitySelLevelBindingImpl(component, view);
            case R.layout.fragment_game:
                return new FragmentGameBindingImpl(component, view);
            case R.layout.fragment_info:
                return new FragmentInfoBindingImpl(component, view);
        }
        // Reached for any layout id with no case above; the caller gets null instead of an
        // exception and must check for it.
        return null;
    }
}
