package org.aurona.lib.packages;

import java.util.List;
import java.util.Map;

public class OtherAppPackages  {
    public static String linePackage;
    public static String twitterPackage;
    public static String whatsappPackage;
}
