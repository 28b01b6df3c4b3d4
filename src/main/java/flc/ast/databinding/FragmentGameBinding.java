/*
 * Holds typed references to one layout's views: two containers of different types
 * (StkEvent1Container and StkEvent5Container) and seven image views numbered 1 to 7. All fields
 * are final and come from the subclass constructor, so the set of views stays fixed for the life
 * of the binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class FragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final StkEvent5Container container5;

  @NonNull
  public final ImageView ivGame1;

  @NonNull
  public final ImageView ivGame2;

  @NonNull
  public final ImageView ivGame3;

  @NonNull
  public final ImageView ivGame4;

  @NonNull
  public final ImageView ivGame5;

  @NonNull
  public final ImageView ivGame6;

  @NonNull
  public final ImageView ivGame7;

  /**
   * The binding component, root and observed-field count go to ViewDataBinding first, as Java
   * requires super to run before fields are assigned. After that, each view parameter is stored in
   * the field of the same name.
   */
  public FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, StkEvent5Container container5, ImageView ivGame1, ImageView ivGame2, ImageView ivGame3, ImageView ivGame4, ImageView ivGame5, ImageView ivGame6, ImageView ivGame7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.container5 = container5;
    this.ivGame1 = ivGame1;
    this.ivGame2 = ivGame2;
    this.ivGame3 = ivGame3;
    this.ivGame4 = ivGame4;
    this.ivGame5 = ivGame5;
    this.ivGame6 = ivGame6;
    this.ivGame7 = ivGame7;
  }
}
