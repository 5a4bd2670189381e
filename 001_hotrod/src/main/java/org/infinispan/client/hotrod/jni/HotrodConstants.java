/*
 * Holds one int constant that Hotrod inherits by implementing this interface.
 */
package org.infinispan.client.hotrod.jni;

public interface HotrodConstants {
  final static int HOTROD_IMPORT_EXPORT_H = 1;
}
