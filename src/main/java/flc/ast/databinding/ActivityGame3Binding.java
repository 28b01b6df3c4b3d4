/*
 * Holds final references to one game screen's views: a GameView from the game2048 library, the
 * back icon, labels for completed count, history max score and current score, and the replay and
 * revoke TextViews.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.game2048.lib.view.GameView;

public abstract class ActivityGame3Binding extends ViewDataBinding {
  @NonNull
  public final GameView gameView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCompleteCount;

  @NonNull
  public final TextView tvHistoryMaxScore;

  @NonNull
  public final TextView tvCurScore;

  @NonNull
  public final TextView tvGame3Replay;

  @NonNull
  public final TextView tvGame3Revoke;

  /**
   * Parameters arrive in the same order as the fields. A subclass that passed two TextViews in
   * swapped order would still compile but fill the wrong fields, since all five share one type.
   */
  public ActivityGame3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      GameView gameView, ImageView ivBack, TextView tvCompleteCount, TextView tvHistoryMaxScore, TextView tvCurScore, TextView tvGame3Replay, TextView tvGame3Revoke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameView = gameView;
    this.ivBack = ivBack;
    this.tvCompleteCount = tvCompleteCount;
    this.tvHistoryMaxScore = tvHistoryMaxScore;
    this.tvCurScore = tvCurScore;
    this.tvGame3Replay = tvGame3Replay;
    this.tvGame3Revoke = tvGame3Revoke;
  }
}
