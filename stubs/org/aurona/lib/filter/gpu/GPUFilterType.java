// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.filter.gpu;

/** The filters GPUFilter can apply. */
public enum GPUFilterType {
    NOFILTER, GRAY, SEPIA, INVERT, BRIGHT, CONTRAST, WARM, COOL, VINTAGE
}
