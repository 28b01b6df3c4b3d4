/*
 * Holds typed references to 21 views of one layout. They are: two containers of different event
 * types, three data images, five round kind images each paired with a relative layout, a list,
 * name texts for kinds 1 to 4, and a more text. Every field is final and is set once from the
 * constructor's arguments, which a subclass supplies after looking the views up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentInfoBinding extends ViewDataBinding {
  /**
   * First of two containers. The two differ only in type, StkEvent1Container here and
   * StkEvent5Container below.
   */
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final StkEvent5Container container5;

  /**
   * Three plain image views numbered 1 to 3, separate from the numbered kind entries below.
   */
  @NonNull
  public final ImageView ivInfoData1;

  @NonNull
  public final ImageView ivInfoData2;

  @NonNull
  public final ImageView ivInfoData3;

  /**
   * Kind images 1 to 5 are RoundImageView rather than ImageView. Each shares its number with one
   * of the relative layouts below.
   */
  @NonNull
  public final RoundImageView ivInfoKind1Img;

  @NonNull
  public final RoundImageView ivInfoKind2Img;

  @NonNull
  public final RoundImageView ivInfoKind3Img;

  @NonNull
  public final RoundImageView ivInfoKind4Img;

  @NonNull
  public final RoundImageView ivInfoKind5Img;

  /**
   * Relative layouts for kind entries 1 to 5, with the same numbering as the kind images.
   */
  @NonNull
  public final StkRelativeLayout llInfoKind1;

  @NonNull
  public final StkRelativeLayout llInfoKind2;

  @NonNull
  public final StkRelativeLayout llInfoKind3;

  @NonNull
  public final StkRelativeLayout llInfoKind4;

  @NonNull
  public final StkRelativeLayout llInfoKind5;

  /**
   * The single list view of this layout.
   */
  @NonNull
  public final StkRecycleView rvInfoList;

  /**
   * Name texts exist for kinds 1 to 4. Kind 5 has an image and a layout but no name field.
   */
  @NonNull
  public final TextView tvInfoKind1Name;

  @NonNull
  public final TextView tvInfoKind2Name;

  @NonNull
  public final TextView tvInfoKind3Name;

  @NonNull
  public final TextView tvInfoKind4Name;

  @NonNull
  public final TextView tvInfoMore;

  /**
   * The parameters follow the field order exactly: two containers, three data images, five kind
   * images, five layouts, the list, four name texts and the more text. A subclass must pass its
   * views in this order.
   */
  public FragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, StkEvent5Container container5, ImageView ivInfoData1, ImageView ivInfoData2, ImageView ivInfoData3, RoundImageView ivInfoKind1Img, RoundImageView ivInfoKind2Img, RoundImageView ivInfoKind3Img, RoundImageView ivInfoKind4Img, RoundImageView ivInfoKind5Img, StkRelativeLayout llInfoKind1, StkRelativeLayout llInfoKind2, StkRelativeLayout llInfoKind3, StkRelativeLayout llInfoKind4, StkRelativeLayout llInfoKind5, StkRecycleView rvInfoList, TextView tvInfoKind1Name, TextView tvInfoKind2Name, TextView tvInfoKind3Name, TextView tvInfoKind4Name, TextView tvInfoMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.container5 = container5;
    this.ivInfoData1 = ivInfoData1;
    this.ivInfoData2 = ivInfoData2;
    this.ivInfoData3 = ivInfoData3;
    this.ivInfoKind1Img = ivInfoKind1Img;
    this.ivInfoKind2Img = ivInfoKind2Img;
    this.ivInfoKind3Img = ivInfoKind3Img;
    this.ivInfoKind4Img = ivInfoKind4Img;
    this.ivInfoKind5Img = ivInfoKind5Img;
    this.llInfoKind1 = llInfoKind1;
    this.llInfoKind2 = llInfoKind2;
    this.llInfoKind3 = llInfoKind3;
    this.llInfoKind4 = llInfoKind4;
    this.llInfoKind5 = llInfoKind5;
    this.rvInfoList = rvInfoList;
    this.tvInfoKind1Name = tvInfoKind1Name;
    this.tvInfoKind2Name = tvInfoKind2Name;
    this.tvInfoKind3Name = tvInfoKind3Name;
    this.tvInfoKind4Name = tvInfoKind4Name;
    this.tvInfoMore = tvInfoMore;
  }
}
