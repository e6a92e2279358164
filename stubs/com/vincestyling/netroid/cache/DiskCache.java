/*
 * Stand-in for Netroid's DiskCache: the stand-in caches nothing, so this is only the type the
 * request queue takes (the app passes null).
 */
package com.vincestyling.netroid.cache;

public class DiskCache {
}
