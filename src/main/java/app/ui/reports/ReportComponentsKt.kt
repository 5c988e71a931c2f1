/*
 * Draws the reports screen as a centred white card. When the user's profile allows reports, the
 * card offers a new report or a request; when it doesn't, it shows an explanatory notice instead.
 * The support card follows in either case. Actions read the profile and analytics from composition
 * locals and drive navigation and dialogs through an activity-scoped MainViewModel. IconTextButton
 * provides the full-width tappable text-and-icon rows the card uses.
 */
@file:JvmName("ReportComponentsKt")

package app.ui.reports

import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.koin.androidx.compose.koinViewModel

import com.velsator.mobile.a2a.BuildConfig
import com.velsator.mobile.a2a.viewmodels.MainViewModel

import app.theme.AppColors.IconTint
import app.notice.SupportScreenLambda

@Composable
fun ReportsScreen(
    goToSegnalazioni: () -> Unit,
    onClose: () -> Unit
) {
    val context = LocalContext.current
    // With the activity as owner, this screen shares one MainViewModel with any other caller using
    // that owner; the cast throws if the composition's context is not a ComponentActivity.
    val shared = koinViewModel<MainViewModel>(viewModelStoreOwner = context as ComponentActivity)
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(Color.Blue)
    ) {
        Card(
            modifier = Modifier.align(Alignment.Center),
            shape = MaterialTheme.shapes.small,
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            val profile = LocalProfile.current
            val analytics = LocalAnalytics.current
            Column {
                // A null profile or a null availableForReports counts as allowed, since only an
                // explicit false shows the notice.
                if (profile?.availableForReports != false) {
                    Text("Nuovo report", style = MaterialTheme.typography.titleLarge)
                    IconTextButton(
                        text = "Segnalazione",
                        icon = Icons.Default.Info,
                        onClick = {
                            if (goToSegnalazioni.havePermissionAndWarningAdviceOnAction(context)) {
                                analytics?.logSend("SEGNALAZIONE_REPORT_SEGNALAZIONE")
                                goToSegnalazioni()
                            }
                        }
                    )
                    IconTextButton(
                        text = "Richiesta",
                        icon = Icons.AutoMirrored.Filled.ArrowForward,
                        onClick = {
                            if (profile?.telephone?.isNotBlank() != true) {
                                Toast.makeText(context, BuildConfig.INCOMPLETE_PROFILE_MSG, Toast.LENGTH_LONG).show()
                                shared.onOpenProfile()
                            } else {
                                // A stored acknowledgement count of zero or less opens the
                                // ACK_RICHIESTE dialog instead of logging the action.
                                if (shared.prefs.ackRichieste <= 0) {
                                    shared.onOpenDialog(ACK_RICHIESTE)
                                } else {
                                    analytics?.logAction("REPORT_NEW_RICHIEST")
                                }
                            }
                        }
                    )
                } else {
                    InfoText(
                        title = "Accesso al portale di Segnalazione",
                        text = BuildConfig.SATELLITE_FORBIDDEN
                    )
                }
            }
            // The support card: its close button, then the support e-mail, the report flow and
            // the operator's page.
            SupportScreenLambda(onClose, goToSegnalazioni, context, shared, 1).invoke(this, currentComposer, 0)
        }
    }
}

@Composable
fun IconTextButton(text: String, icon: ImageVector, onClick: () -> Unit) {
    // clickable comes before padding, so the 12 dp padding is part of the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text,
            modifier = Modifier.weight(1f),
            fontSize = 16.sp,
            style = MaterialTheme.typography.bodyMedium
        )
        Icon(icon, "", modifier = Modifier.size(32.dp), tint = IconTint)
    }
}
