package com.obvelia.medical.obvelia.treasures;

import android.os.AsyncTask;

import com.obvelia.medical.obvelia.Treasures;
import com.obvelia.medical.obvelia.model.TreasureTop;

/**
 * Stores one page of treasures from the server off the main thread, then lets the screen finish
 * the sync (bookmarks, sync date, reload).
 */
public class BackgroundOperationInsertion extends AsyncTask<String, String, String> {

    TreasureTop treasureTop;
    Treasures treasures;

    public BackgroundOperationInsertion(TreasureTop treasureTop, Treasures treasures) {
        this.treasureTop = treasureTop;
        this.treasures = treasures;
    }

    @Override
    protected String doInBackground(String... strings) {
        treasures.insertTresures(treasureTop);
        return "one";
    }

    @Override
    protected void onPostExecute(String s) {
        treasures.updateTreasuresView();
    }
}
