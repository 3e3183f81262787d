/*
 * Receives the messaging-token task that FirebaseInitProvider starts and returns at once if the
 * task failed.
 */
package app.init.firebase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal object TokenListener: OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) return
        val token = task.result
    }
}
