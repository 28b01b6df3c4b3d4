/*
 * Keeps final references to seven views of a game screen: a CrazyBombView, back and settings
 * icons, a time SeekBar, and stop, time and cover text views. ActivityGame5BindingImpl looks these
 * up in the layout and passes them to the constructor in order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.game.view.CrazyBombView;

public abstract class ActivityGame5Binding extends ViewDataBinding {
  @NonNull
  public final CrazyBombView crazyBombView;

  @NonNull
  public final ImageView ivGame5Back;

  @NonNull
  public final ImageView ivGame5Settings;

  @NonNull
  public final SeekBar pbGame5Time;

  @NonNull
  public final TextView tvGame5Stop;

  @NonNull
  public final TextView tvGame5Time;

  @NonNull
  public final TextView viewGame5Cover;

  /**
   * Fields take the views purely by parameter position. A swap in the caller's argument list would
   * silently put a view of the same type into the wrong field.
   */
  public ActivityGame5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CrazyBombView crazyBombView, ImageView ivGame5Back, ImageView ivGame5Settings, SeekBar pbGame5Time,
      TextView tvGame5Stop, TextView tvGame5Time, TextView viewGame5Cover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crazyBombView = crazyBombView;
    this.ivGame5Back = ivGame5Back;
    this.ivGame5Settings = ivGame5Settings;
    this.pbGame5Time = pbGame5Time;
    this.tvGame5Stop = tvGame5Stop;
    this.tvGame5Time = tvGame5Time;
    this.viewGame5Cover = viewGame5Cover;
  }
}
