/*
 * Names one custom request header and its three values, PUBLIC, PRIVATE and REFRESH. Each *_HEADER
 * constant joins name and value into one "CUSTOM_HEADER_TYPE: PUBLIC"-style line, and each
 * *_METHOD holds the bare value.
 */
package pl.cysator.answer.common.api;

public class CustomHeaders {

    public static final String METHOD_TYPE = "CUSTOM_HEADER_TYPE";

    public static final String PUBLIC_HEADER = METHOD_TYPE + ": PUBLIC";
    public static final String PUBLIC_METHOD = "PUBLIC";

    public static final String PRIVATE_HEADER = METHOD_TYPE + ": PRIVATE";
    public static final String PRIVATE_METHOD = "PRIVATE";

    public static final String REFRESH_HEADER = METHOD_TYPE + ": REFRESH";
    public static final String REFRESH_METHOD = "REFRESH";
}
