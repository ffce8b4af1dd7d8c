package com.obvelia.medical.obvelia.treasures;

import android.os.AsyncTask;

import com.obvelia.medical.obvelia.Treasures;
import com.obvelia.medical.obvelia.model.TreasureTop;

/**
 * Stores one page of treasures from the server off the main thread, then asks for the next page
 * or lets the screen finish the sync (bookmarks, sync date, reload).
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

    /**
     * A page with treasures asks for the next page (the server pages by "counter"); the empty page
     * after the last one finishes the sync.
     */
    @Override
    protected void onPostExecute(String s) {
        if (treasureTop.getTreasuresModels().size() > 0) {
            treasures.counter++;
            treasures.volleyInitialTreasures();
        } else {
            treasures.counter = 0;
            treasures.updateTreasuresView();
        }
    }
}
