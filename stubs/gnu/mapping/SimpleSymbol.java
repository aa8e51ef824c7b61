// Stand-in for Kawa's gnu.mapping.SimpleSymbol: interned symbols.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
  private static final ConcurrentHashMap<String, SimpleSymbol> TABLE = new ConcurrentHashMap<String, SimpleSymbol>();

  private SimpleSymbol(String name) {
    super(name);
  }

  /** The same name always gives the same symbol. */
  public static SimpleSymbol valueOf(String name) {
    return TABLE.computeIfAbsent(name, SimpleSymbol::new);
  }
}
