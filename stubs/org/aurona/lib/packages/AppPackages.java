// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.packages;

/**
 * Package and start activity names of the maker's other apps.
 */
public class AppPackages {
    public static String getColorPhotoPackage() {
        return "com.miribex.colorphoto";
    }

    public static String getLidowPackage() {
        return "com.miribex.lidow";
    }

    public static String getLidowStartPage() {
        return "com.miribex.lidow.activity.HomeActivity";
    }
}
