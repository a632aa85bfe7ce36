package unnamed

import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** The activity-result contract of [kind]; kind 1, the only one used, asks for one runtime permission. */
class ResultContract(val kind: Int) : ActivityResultContract<String, Boolean>() {
    private val contract = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: String) = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: String) = contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: android.content.Intent?) = contract.parseResult(resultCode, intent)
}
