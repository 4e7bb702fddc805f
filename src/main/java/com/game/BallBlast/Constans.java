/*
 * Holds the string ids for the ad platform as compile-time constants.
 */
package com.game.BallBlast;

/**
 * 广告平台为本应用分配的参数，发布前填入
 */
public class Constans {
    public static final String SPLASH_POSITION_ID = "";
    public static final String AppId = "";
    public static final String AppKey = "";
}
