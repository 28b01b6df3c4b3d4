/*
 * Holds final references to one game layout's back icon, its level, max-score, score and time
 * labels, and its YibiGridView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.game.yibi.YibiGridView;

public abstract class ActivityGame2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMaxScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final YibiGridView gridView;

  /**
   * A subclass must pass the views in this parameter order. Each view is stored once and never
   * reassigned, and _localFieldCount goes straight to ViewDataBinding.
   */
  public ActivityGame2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvLevel, TextView tvMaxScore, TextView tvScore, TextView tvTime, YibiGridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvLevel = tvLevel;
    this.tvMaxScore = tvMaxScore;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.gridView = gridView;
  }
}
