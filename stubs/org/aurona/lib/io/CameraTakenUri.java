package org.aurona.lib.io;

import java.util.List;
import java.util.Map;

public class CameraTakenUri  {
    public static android.net.Uri uriFromCamera(android.content.Intent data) { return null; }
}
