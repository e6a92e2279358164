/*
 * Stand-in for the live-class SDK's LPConstants (com.baijiayun.livecore.context, vendor SDK, not
 * served here): the deploy environments.
 */
package com.baijiayun.livecore.context;

public class LPConstants {
    public enum LPDeployType {
        Product
    }
}
