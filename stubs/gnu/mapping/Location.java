// Stand-in for Kawa's gnu.mapping.Location: a cell for one symbol's value.
package gnu.mapping;

/**
 * This class is concrete here; Kawa's Location is abstract.
 */
public class Location {
  private static final Object UNBOUND = new Object();
  private final Symbol name;
  private volatile Object value = UNBOUND;

  protected Location(Symbol name) {
    this.name = name;
  }

  public static Location make(Symbol name) {
    return new Location(name);
  }

  public Object get() {
    Object current = value;
    if (current == UNBOUND) {
      throw new UnboundLocationException(name);
    }
    return current;
  }

  public boolean isBound() {
    return value != UNBOUND;
  }

  public void set(Object newValue) {
    value = newValue;
  }
}
