/*
 * Two resource id constants; they are static but not final.
 */
package androidx.activity;

public final class o0_2 {
  public static int view_tree_on_back_pressed_dispatcher_owner = 2131362994;
  public static int report_drawn = 2131362620;
}
