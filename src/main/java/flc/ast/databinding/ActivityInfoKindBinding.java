/*
 * Holds final references to a screen's back icon and two StkRecycleViews, exposed under the names
 * list1 and list2.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityInfoKindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final StkRecycleView list1;

  @NonNull
  public final StkRecycleView list2;

  /**
   * Views are stored in parameter order; ActivityInfoKindBindingImpl decides which list in the
   * layout becomes list1.
   */
  public ActivityInfoKindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, StkRecycleView list1, StkRecycleView list2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.list1 = list1;
    this.list2 = list2;
  }
}
