package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.game.view.CrazyBombView;

/**
 * Views of the Game5 layout, assigned once; ActivityGame5BindingImpl fills them from its bindings
 * array.
 */
public abstract class ActivityGame5Binding extends ViewDataBinding {
  @NonNull
  public final CrazyBombView cbvView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final SeekBar sbTime;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvView;

  /**
   * Parameter order must match the casts in ActivityGame5BindingImpl, or views land in the wrong
   * fields.
   */
  public ActivityGame5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CrazyBombView cbvView, ImageView ivBack, ImageView ivSettings, SeekBar sbTime,
      TextView tvStop, TextView tvTime, TextView tvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbvView = cbvView;
    this.ivBack = ivBack;
    this.ivSettings = ivSettings;
    this.sbTime = sbTime;
    this.tvStop = tvStop;
    this.tvTime = tvTime;
    this.tvView = tvView;
  }
}
