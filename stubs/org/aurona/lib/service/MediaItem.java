package org.aurona.lib.service;

import java.util.List;
import java.util.Map;

public class MediaItem  {
}
