// Stand-in for the share plugin's share object: e the dispatcher intents are built on; h opens the share sheet from its activity.
package n

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.CoroutineDispatcher

class n2_2(@JvmField val a: Activity?, @JvmField val e: CoroutineDispatcher) {
    companion object {
        fun h(share: n2_2, intent: Intent) =
            (share.a ?: error("No activity to share from")).startActivity(Intent.createChooser(intent, null))
    }
}
