/*
 * Holds final references to one game screen's views: a ShuDuView, the rvGame4Num StkRecycleView,
 * the back icon, and the level, max-score, score and time labels.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.game.shudu.ShuDuView;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityGame4Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGame4Back;

  @NonNull
  public final StkRecycleView rvGame4Num;

  @NonNull
  public final ShuDuView shuDuView;

  @NonNull
  public final TextView tvGame4Level;

  @NonNull
  public final TextView tvGame4MaxScore;

  @NonNull
  public final TextView tvGame4Score;

  @NonNull
  public final TextView tvGame4Time;

  /**
   * Takes the seven views in field order after the ViewDataBinding arguments. The four TextView
   * parameters share a type, so only the caller can get their order right; the compiler does not
   * check it.
   */
  public ActivityGame4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGame4Back, StkRecycleView rvGame4Num, ShuDuView shuDuView, TextView tvGame4Level, TextView tvGame4MaxScore, TextView tvGame4Score, TextView tvGame4Time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGame4Back = ivGame4Back;
    this.rvGame4Num = rvGame4Num;
    this.shuDuView = shuDuView;
    this.tvGame4Level = tvGame4Level;
    this.tvGame4MaxScore = tvGame4MaxScore;
    this.tvGame4Score = tvGame4Score;
    this.tvGame4Time = tvGame4Time;
  }
}
