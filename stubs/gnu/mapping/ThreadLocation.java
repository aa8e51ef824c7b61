// Stand-in for Kawa's gnu.mapping.ThreadLocation: one shared cell for each symbol.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class ThreadLocation extends Location {
  private static final ConcurrentHashMap<Symbol, ThreadLocation> CELLS = new ConcurrentHashMap<Symbol, ThreadLocation>();

  private ThreadLocation(Symbol name) {
    super(name);
  }

  /** Every caller asking for the same symbol reaches the same cell; the property is not used. */
  public static ThreadLocation getInstance(Symbol name, Object property) {
    // All threads share this cell, unlike Kawa's per-thread values.
    return CELLS.computeIfAbsent(name, ThreadLocation::new);
  }
}
