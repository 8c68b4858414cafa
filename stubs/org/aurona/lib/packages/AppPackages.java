package org.aurona.lib.packages;

import java.util.List;
import java.util.Map;

public class AppPackages  {
    public static String getColorPhotoPackage() { return null; }
    public static String getLidowPackage() { return null; }
    public static String getLidowStartPage() { return null; }
}
