/*
 * Stand-in for the live-class SDK's LiveSDK (com.baijiayun.livecore, vendor SDK, not served
 * here): holds the deploy environment the app picks before entering a room.
 */
package com.baijiayun.livecore;

import com.baijiayun.livecore.context.LPConstants;

public class LiveSDK {
    public static LPConstants.LPDeployType deployType;
}
