/*
 * Holds final references to the home layout's page container and its three tab labels, which
 * HomeActivity reads to attach its click listeners.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHomeContainer;

  @NonNull
  public final TextView tvHomeColl;

  @NonNull
  public final TextView tvHomeGame;

  @NonNull
  public final TextView tvHomeInfo;

  /**
   * Views arrive in alphabetical parameter order, and ActivityHomeBindingImpl passes them in that
   * order from its slot array.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flHomeContainer, TextView tvHomeColl, TextView tvHomeGame, TextView tvHomeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHomeContainer = flHomeContainer;
    this.tvHomeColl = tvHomeColl;
    this.tvHomeGame = tvHomeGame;
    this.tvHomeInfo = tvHomeInfo;
  }
}
