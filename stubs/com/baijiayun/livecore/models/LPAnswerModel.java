/*
 * Stand-in for the live-class SDK's LPAnswerModel (com.baijiayun.livecore.models, vendor SDK, not
 * served here): an answer (quiz) started in a live room.
 */
package com.baijiayun.livecore.models;

public class LPAnswerModel {
}
