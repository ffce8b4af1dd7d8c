package com.obvelia.medical.obvelia.treasures;

import android.os.AsyncTask;

import com.obvelia.medical.obvelia.Treasures;

/**
 * Loads the treasures from the database off the main thread, then draws them: mode 1 is the first
 * load of the screen (setFirstData, which then asks the server for changes), any other mode is the
 * reload after a server sync (setUpdateView).
 */
public class BackgroundWork extends AsyncTask<String, String, String> {

    Treasures treasures;
    int mode;

    public BackgroundWork(Treasures treasures, int mode) {
        this.treasures = treasures;
        this.mode = mode;
    }

    @Override
    protected String doInBackground(String... strings) {
        treasures.backgroundWork();
        return "one";
    }

    @Override
    protected void onPostExecute(String s) {
        if (mode == 1) {
            treasures.setFirstData();
        } else {
            treasures.setUpdateView();
        }
    }
}
