package app.compat;

/** This class doesn't do anything. */
public final class StubCompat {
  /**
   * Has an empty body, so calling it has no effect.
   */
  public static void ensureSupported() {}
}
