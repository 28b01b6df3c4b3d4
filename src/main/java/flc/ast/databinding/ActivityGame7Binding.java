/*
 * Holds final references to the views of one game layout: for each of options A to D, a
 * StkRelativeLayout, a TextView and an ImageView, plus the ivGame7Img image, the level label, and
 * the back, tip, last and next icons. A subclass fills every field once, through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityGame7Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGame7Back;

  @NonNull
  public final ImageView ivGame7Img;

  @NonNull
  public final ImageView ivGame7Last;

  @NonNull
  public final ImageView ivGame7Next;

  @NonNull
  public final ImageView ivGame7OptionA;

  @NonNull
  public final ImageView ivGame7OptionB;

  @NonNull
  public final ImageView ivGame7OptionC;

  @NonNull
  public final ImageView ivGame7OptionD;

  @NonNull
  public final ImageView ivGame7Tip;

  @NonNull
  public final StkRelativeLayout rlGame7OptionA;

  @NonNull
  public final StkRelativeLayout rlGame7OptionB;

  @NonNull
  public final StkRelativeLayout rlGame7OptionC;

  @NonNull
  public final StkRelativeLayout rlGame7OptionD;

  @NonNull
  public final TextView tvGame7Level;

  @NonNull
  public final TextView tvGame7OptionA;

  @NonNull
  public final TextView tvGame7OptionB;

  @NonNull
  public final TextView tvGame7OptionC;

  @NonNull
  public final TextView tvGame7OptionD;

  /**
   * The 18 view parameters are grouped by type: nine ImageViews, then four StkRelativeLayouts,
   * then five TextViews, sorted by name within each group. The caller must keep this order,
   * because a swapped pair within one group still compiles.
   */
  public ActivityGame7Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGame7Back, ImageView ivGame7Img, ImageView ivGame7Last, ImageView ivGame7Next, ImageView ivGame7OptionA, ImageView ivGame7OptionB, ImageView ivGame7OptionC, ImageView ivGame7OptionD, ImageView ivGame7Tip, StkRelativeLayout rlGame7OptionA, StkRelativeLayout rlGame7OptionB, StkRelativeLayout rlGame7OptionC, StkRelativeLayout rlGame7OptionD, TextView tvGame7Level, TextView tvGame7OptionA, TextView tvGame7OptionB, TextView tvGame7OptionC, TextView tvGame7OptionD) {
    // _localFieldCount goes to ViewDataBinding unchanged; ActivityGame7BindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so these assignments are the only place where the view references are
    // set.
    this.ivGame7Back = ivGame7Back;
    this.ivGame7Img = ivGame7Img;
    this.ivGame7Last = ivGame7Last;
    this.ivGame7Next = ivGame7Next;
    this.ivGame7OptionA = ivGame7OptionA;
    this.ivGame7OptionB = ivGame7OptionB;
    this.ivGame7OptionC = ivGame7OptionC;
    this.ivGame7OptionD = ivGame7OptionD;
    this.ivGame7Tip = ivGame7Tip;
    this.rlGame7OptionA = rlGame7OptionA;
    this.rlGame7OptionB = rlGame7OptionB;
    this.rlGame7OptionC = rlGame7OptionC;
    this.rlGame7OptionD = rlGame7OptionD;
    this.tvGame7Level = tvGame7Level;
    this.tvGame7OptionA = tvGame7OptionA;
    this.tvGame7OptionB = tvGame7OptionB;
    this.tvGame7OptionC = tvGame7OptionC;
    this.tvGame7OptionD = tvGame7OptionD;
  }
}
