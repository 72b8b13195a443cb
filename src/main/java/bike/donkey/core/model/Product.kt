package bike.donkey.core.model

/**
 * None is the only case declared here.
 */
public sealed interface Product {
  public object None : Product
}
