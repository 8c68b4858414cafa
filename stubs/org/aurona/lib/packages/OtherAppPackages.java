// Stand-in for the outside library org.aurona.lib (not served by any registry): small working replacement.
package org.aurona.lib.packages;

/**
 * Package names of the share targets.
 */
public class OtherAppPackages {
    public static String linePackage = "jp.naver.line.android";
    public static String twitterPackage = "com.twitter.android";
    public static String whatsappPackage = "com.whatsapp";
}
