/*
 * Holds one constant integer XML resource identifier; the private constructor blocks
 * instantiation.
 */
package com.adyen.checkout.voucher;

public final class R$xml {
  public static final int image_share_filepaths = 0x7f160003;

  private R$xml() {}
}
