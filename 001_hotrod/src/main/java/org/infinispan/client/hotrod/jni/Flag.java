/*
 * Mirrors native flag values as a Java enum, giving each constant a power-of-two int and
 * converting an int back to a constant by value.
 */
package org.infinispan.client.hotrod.jni;

public enum Flag {
  FORCE_RETURN_VALUE(1),
  DEFAULT_LIFESPAN(2),
  DEFAULT_MAXIDLE(4);

  public final int swigValue() {
    return swigValue;
  }

  public static Flag swigToEnum(int swigValue) {
    Flag[] swigValues = Flag.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Fallback scan by value. Example: swigToEnum(4) fails the index check because 4 is not below
    // the 3 constants, then matches DEFAULT_MAXIDLE here. swigToEnum(3) matches nothing and
    // throws.
    for (Flag swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Flag.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private Flag() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private Flag(int swigValue) {
    this.swigValue = swigValue;
    // Each explicit value moves the counter to value+1, so a constant declared without a value
    // would take the next number.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private Flag(Flag swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
