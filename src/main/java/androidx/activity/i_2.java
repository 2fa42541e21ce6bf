/*
 * A lifecycle observer that keeps an activity and its back-pressed dispatcher and forwards each
 * lifecycle event, together with both, to ComponentActivity.a.
 */
package androidx.activity;

public final class i_2 implements androidx.lifecycle.o_2 {
  public final ComponentActivity b;
  public final OnBackPressedDispatcher a;

  public i_2(ComponentActivity componentActivity, OnBackPressedDispatcher dispatcher) {
    this.a = dispatcher;
    this.b = componentActivity;
  }

  @Override
  public final void a(androidx.lifecycle.r_2 source, androidx.lifecycle.k_2.a_2 event) {
    ComponentActivity.a(a, b, source, event);
  }
}
