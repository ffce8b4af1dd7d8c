package com.obvelia.medical.obvelia.Helper;

/**
 * Declared as a field type by VideoViewModel, which never creates or uses one.
 */
public class MediaDetectHelper {
}
