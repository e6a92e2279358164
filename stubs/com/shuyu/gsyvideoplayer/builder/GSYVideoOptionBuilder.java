/*
 * Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder; the app only declares a field of this type.
 */
package com.shuyu.gsyvideoplayer.builder;

public class GSYVideoOptionBuilder {
}
