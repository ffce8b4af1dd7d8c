package com.obvelia.medical.obvelia.Util;

/**
 * The YouTube video to play, set just before YouTubeActivity or Covid19Activity is started.
 */
public class Config {
    public static String YOUTUBE_VIDEO_CODE;
}
