/*
 * Each instance holds an adapter, a row position and a mode, all fixed at construction. On click
 * it boxes the position and invokes the adapter's selection field, cast to FragmentActionLambda.
 */
package app.listing.adapters;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

/**
 * Click listener that passes the stored position to the owning adapter's selection callback.
 *
 * <p>Both modes dispatch the same way.
 */
public final class IdClickListener implements View.OnClickListener {
  /**
   * 0 takes the first branch, and every other value takes the default branch.
   */
  public final int mode;
  public final ItemListAdapter owner;
  /**
   * This is captured when the listener is built, so it stays the bound position even if rows move
   * later.
   */
  public final int position;

  public IdClickListener(ItemListAdapter owner, int position, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        {
          ItemListAdapter adapter = this.owner;
          // This throws if the listener was built with a null adapter, so the failure appears on
          // click rather than at construction.
          Intrinsics.checkNotNullParameter(adapter, "this$0");
          Integer pos = this.position;
          ((app.ui.callbacks.FragmentActionLambda) adapter.selection).invoke(pos);
          return;
        }
      default:
        {
          ItemListAdapter adapter = this.owner;
          Intrinsics.checkNotNullParameter(adapter, "this$0");
          Integer pos = this.position;
          ((app.ui.callbacks.FragmentActionLambda) adapter.selection).invoke(pos);
          return;
        }
    }
  }
}
