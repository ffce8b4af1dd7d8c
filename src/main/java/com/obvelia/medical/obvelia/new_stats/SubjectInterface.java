package com.obvelia.medical.obvelia.new_stats;

import android.app.Dialog;

import com.obvelia.medical.obvelia.model.User;

/**
 * Called by the subject picker when a subject is chosen.
 */
public interface SubjectInterface {

    void getStatics(String apiKey, User user, int subjectId, String name, Dialog dialog);

    void callApi(int callApi, String name, Dialog dialog);
}
