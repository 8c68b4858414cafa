// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.bitmap.output.save;

/** Where SaveToSD writes: PICTURESAPPDIR = a folder under the public Pictures folder. */
public enum SaveDIR { PICTURESAPPDIR }
