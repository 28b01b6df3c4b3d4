/*
 * Keeps final references to seven views of one game screen: a DiffImgContainer, back and tip
 * icons, a StkRecycleView, a time SeekBar, and time and replay text. ActivityGame1BindingImpl
 * finds these views and hands them to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.finddiff.lib.DiffImgContainer;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityGame1Binding extends ViewDataBinding {
  @NonNull
  public final DiffImgContainer diffContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final SeekBar sbTime;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvTime;

  /**
   * Each field is assigned once here from the matching parameter. The pairing is by parameter
   * position, not by layout id, so the subclass must pass views in exactly this order.
   */
  public ActivityGame1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      DiffImgContainer diffContainer, ImageView ivBack, ImageView ivTip, StkRecycleView rvList,
      SeekBar sbTime, TextView tvReplay, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diffContainer = diffContainer;
    this.ivBack = ivBack;
    this.ivTip = ivTip;
    this.rvList = rvList;
    this.sbTime = sbTime;
    this.tvReplay = tvReplay;
    this.tvTime = tvTime;
  }
}
