package com.obvelia.medical.obvelia.model;

/**
 * Value type of RelatedVideoFragment.relatedVideosTreeMap, which is only ever set to null.
 */
public class RelatedVideos {
}
