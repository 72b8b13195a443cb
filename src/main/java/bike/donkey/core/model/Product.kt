/*
 * Marker interface whose None object is a stateless implementation.
 */
package bike.donkey.core.model

public interface Product {
  public object None : Product
}
