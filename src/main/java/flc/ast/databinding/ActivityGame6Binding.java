/*
 * Holds final references to one game screen's views: the JfczView, the back icon, and TextViews
 * for level, max score, score, stop and time.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.game.jfcz.JfczView;

public abstract class ActivityGame6Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGame6Back;

  @NonNull
  public final JfczView jfczView;

  @NonNull
  public final TextView tvGame6Level;

  @NonNull
  public final TextView tvGame6MaxScore;

  @NonNull
  public final TextView tvGame6Score;

  @NonNull
  public final TextView tvGame6Stop;

  @NonNull
  public final TextView tvGame6Time;

  /**
   * Parameters are in alphabetical order by name, and ActivityGame6BindingImpl follows that order
   * when it picks each view out of its bindings array. The five TextViews can be told apart only
   * by their position.
   */
  public ActivityGame6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGame6Back, JfczView jfczView, TextView tvGame6Level, TextView tvGame6MaxScore, TextView tvGame6Score, TextView tvGame6Stop, TextView tvGame6Time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGame6Back = ivGame6Back;
    this.jfczView = jfczView;
    this.tvGame6Level = tvGame6Level;
    this.tvGame6MaxScore = tvGame6MaxScore;
    this.tvGame6Score = tvGame6Score;
    this.tvGame6Stop = tvGame6Stop;
    this.tvGame6Time = tvGame6Time;
  }
}
