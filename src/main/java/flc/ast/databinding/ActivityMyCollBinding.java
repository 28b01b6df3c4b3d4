/*
 * Holds typed references to four views of one screen layout: a back image, a delete image, a list
 * and an image for the no-data state. A concrete subclass looks the views up and passes them in,
 * so callers skip findViewById.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMyCollBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final StkRecycleView list;

  @NonNull
  public final ImageView noDataImage;

  /**
   * The base ViewDataBinding is built first from the binding component, root and observed-field
   * count, then each view is stored once in a final field.
   */
  public ActivityMyCollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView deleteButton, StkRecycleView list, ImageView noDataImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.list = list;
    this.noDataImage = noDataImage;
  }
}
