package org.cocos2dx.help.plugin;

/**
 * The player's state that the game sets and the purchase event reports.
 */
public class PubAdjustNew {
    public static long pub_level = 0;
    public static long pub_left_coin = 0;
    public static long pub_left_life = 0;
    public static long pub_left_beforelineline = 0;
    public static long pub_left_beforebombbomb = 0;
    public static long pub_left_beforesame = 0;
    public static long pub_left_hammer = 0;
    public static long pub_left_same = 0;
}
