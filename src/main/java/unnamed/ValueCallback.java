/*
 * Single-method callback that receives a RangeUtils value; each implementation decides what to do
 * with it.
 */
package unnamed;

public interface ValueCallback {
   void accept(RangeUtils value);
}
