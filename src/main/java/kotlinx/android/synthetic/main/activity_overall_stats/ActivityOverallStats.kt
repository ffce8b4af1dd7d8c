package kotlinx.android.synthetic.main.activity_overall_stats

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvelia.medical.obvelia.R

// The views of layout activity_overall_stats that OverallStatsActivity reads, as the Kotlin
// Android Extensions plugin would declare them (the plugin no longer runs on current Kotlin).
val Activity.share_your_feedback: TextView get() = findViewById(R.id.share_your_feedback)
val Activity.toolbar_back: View get() = findViewById(R.id.toolbar_back)
val Activity.relShimmer: View get() = findViewById(R.id.relShimmer)
val Activity.relStatus: View get() = findViewById(R.id.relStatus)
val Activity.progressBar: View get() = findViewById(R.id.progressBar)
val Activity.headertextid2: TextView get() = findViewById(R.id.headertextid2)
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
val Activity.ivDownArrow: View get() = findViewById(R.id.ivDownArrow)
