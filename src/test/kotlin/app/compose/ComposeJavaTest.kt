package app.compose

import android.app.Application
import org.robolectric.annotation.Config
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.notice.ToolbarIconLambdas
import app.theme.AppTheme
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActionButton

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeJavaTest {
    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + children.flatMap { it.texts() }

    @Test
    fun theJavaComposableLambdasDrawThroughTheComposeApi() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent {
            AppTheme(false, false) {
                Column {
                    ToolbarIconLambdas.searchButton.invoke(currentComposer, 0)
                    OutlinedButton(onClick = {}) { ActionButton("Tutti i servizi", 1).invoke(this, currentComposer, 0) }
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val texts = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.texts()
        assertTrue(texts.toString(), "Cerca" in texts)
        assertTrue(texts.toString(), "Tutti i servizi" in texts)
    }
}
