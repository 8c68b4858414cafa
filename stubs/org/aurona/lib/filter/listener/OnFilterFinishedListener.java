// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.filter.listener;

/** Told when an asynchronous filter has been applied. */
public interface OnFilterFinishedListener {
    void postFinished();
}
