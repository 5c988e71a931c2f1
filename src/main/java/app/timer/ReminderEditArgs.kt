package app.timer

import androidx.fragment.app.Fragment
import com.velsator.mobile.a2a.data.models.Reminder
import com.velsator.mobile.a2a.views.ReminderType

/**
 * What the reminder dialog edits: [reminder], turned on ([enabled]) from the reminders screen
 * [fragment], in its pickup or washing list ([type]).
 */
class ReminderEditArgs(
    @JvmField val reminder: Reminder,
    @JvmField val fragment: Fragment,
    @JvmField val enabled: Boolean,
    @JvmField val type: ReminderType,
)
