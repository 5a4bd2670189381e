/*
 * Mirrors a native enumeration with integer codes. A constant without an argument takes one more
 * than the code of the constant before it, so MILLISECONDS through MINUTES are 1 to 4 and
 * INFINITUM, after DEFAULT(7), is 8. swigToEnum maps a code back to its constant.
 */
package org.infinispan.client.hotrod.jni;

public enum TimeUnit {
  SECONDS(0),
  MILLISECONDS,
  NANOSECONDS,
  MICROSECONDS,
  MINUTES,
  DAYS(6),
  HOURS(5),
  DEFAULT(7),
  INFINITUM;

  public final int swigValue() {
    return swigValue;
  }

  public static TimeUnit swigToEnum(int swigValue) {
    TimeUnit[] swigValues = TimeUnit.class.getEnumConstants();
    // The code is first tried as an array index, which works only where the constant at that
    // position carries that code. DAYS sits at position 5 with code 6 and HOURS at position 6 with
    // code 5, so both are found by the scan below.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TimeUnit swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // A code that no constant carries, such as 9 or any negative value, ends here.
    throw new IllegalArgumentException("No enum " + TimeUnit.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TimeUnit() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TimeUnit(int swigValue) {
    this.swigValue = swigValue;
    // Sets the next code so that the constant after this one continues from it; after HOURS(5) the
    // next code is 6, and DEFAULT overrides it with 7.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TimeUnit(TimeUnit swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
