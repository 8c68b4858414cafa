/*
 * Subclass of WBRes that adds no fields or methods.
 */
package com.miribex.frame.resource;

import org.aurona.lib.resource.WBRes;

public class FrameGroupRes extends WBRes
{
}
