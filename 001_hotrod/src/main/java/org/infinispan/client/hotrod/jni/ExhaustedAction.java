/*
 * Maps the native pool-exhaustion policy to Java constants, each carrying the integer that is
 * passed to and received from native code.
 */
package org.infinispan.client.hotrod.jni;

public enum ExhaustedAction {
	EXCEPTION, WAIT, CREATE_NEW;

	public final int swigValue() {
		return swigValue;
	}

	public static ExhaustedAction swigToEnum(int swigValue) {
		ExhaustedAction[] swigValues = ExhaustedAction.class.getEnumConstants();
		// The fast path assumes a value equals the constant's position, so 2 returns CREATE_NEW
		// directly. Otherwise the method scans all constants, and an unmatched value such as 7
		// throws.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (ExhaustedAction swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + ExhaustedAction.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private ExhaustedAction() {
		// All three constants use this constructor, which numbers them 0, 1 and 2 in declaration
		// order.
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private ExhaustedAction(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue + 1;
	}

	@SuppressWarnings("unused")
	private ExhaustedAction(ExhaustedAction swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue + 1;
	}

	private final int swigValue;

	private static class SwigNext {
		/**
		 * Kept in a nested class because an enum constructor may not read the enum's own
		 * non-constant static fields.
		 */
		private static int next = 0;
	}
}
