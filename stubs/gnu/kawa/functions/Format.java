// Stand-in for Kawa's gnu.kawa.functions.Format: the ~A directive of Scheme's format.
package gnu.kawa.functions;

public class Format {
  /**
   * (format #f template args...): the template with each ~A replaced by the next argument's display
   * form. The destination args[0] is always #f here, which asks for the string.
   */
  public static Object format(Object... args) {
    String[] pieces = args[1].toString().split("~A", -1);
    StringBuilder out = new StringBuilder(pieces[0]);
    for (int i = 1; i < pieces.length; i++) {
      out.append(args[i + 1]).append(pieces[i]);
    }
    return out.toString();
  }
}
