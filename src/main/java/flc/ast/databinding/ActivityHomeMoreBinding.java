/*
 * Holds final references to a list screen's back icon, title label, StkRecycleView and
 * SmartRefreshLayout, under generic field names that differ from the layout's view ids.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomeMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final StkRecycleView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  /**
   * Takes the four views in field order; ActivityHomeMoreBindingImpl supplies them from its slot
   * array.
   */
  public ActivityHomeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, StkRecycleView list, SmartRefreshLayout refreshLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }
}
