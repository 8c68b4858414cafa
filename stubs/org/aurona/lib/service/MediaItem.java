// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.service;

/** A photo of the device's media store; the app only names the type. */
public class MediaItem  {
}
