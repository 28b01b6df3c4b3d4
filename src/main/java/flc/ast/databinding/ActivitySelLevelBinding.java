/*
 * Holds typed references to six views of one screen: three image views (back, last and next), a
 * list, and two text views named numText and pageText. The fields are final and are set once by
 * the constructor from views that a subclass has looked up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView lastButton;

  @NonNull
  public final StkRecycleView list;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView pageText;

  /**
   * ViewDataBinding is initialised first, because super must run before the fields. The views are
   * then stored in the order of their parameters, which differs from the order in which the layout
   * lists them.
   */
  public ActivitySelLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView lastButton, StkRecycleView list, ImageView nextButton, TextView numText, TextView pageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.lastButton = lastButton;
    this.list = list;
    this.nextButton = nextButton;
    this.numText = numText;
    this.pageText = pageText;
  }
}
