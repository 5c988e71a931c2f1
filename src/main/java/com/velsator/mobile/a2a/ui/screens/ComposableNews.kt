/*
 * Builds the news screen in Compose. ComposableNews gets the activity's MainViewModel and a
 * NewsViewModel, starts NewsCityEffect once, and draws the header plus one branch of the news
 * flow's ViewState: the list, the empty state, an error with retry, or a loader. The comune state
 * is created here and shared with the effect, the list and openViewAllNews, which logs it. The
 * other composables are the parts of that screen and of the disclaimer card, whose checkbox stores
 * its choice in AddressPrefs.
 */
package com.velsator.mobile.a2a.ui.screens

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.analytics.logEvent
import app.notice.ComposeItemLambda
import app.notice.LazyCityNewsList
import app.notice.NoticeCard
import app.screens.ScreenTracker
import app.storage.AddressPrefs
import app.theme.AppColors
import app.ui.reports.openUrl
import com.google.accompanist.flowlayout.FlowRow
import com.velsator.mobile.a2a.api.models.NewsResponseItem
import com.velsator.mobile.a2a.api.models.Service
import com.velsator.mobile.a2a.utils.Destination
import com.velsator.mobile.a2a.utils.ErrorState
import com.velsator.mobile.a2a.utils.Event
import com.velsator.mobile.a2a.utils.ViewState
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import com.velsator.mobile.a2a.viewmodels.NewsViewModel
import components.ComposableLoadingImpl
import components.NetworkErrorLoadContent
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The latest communications and news of the selected address's city, with the support card
 * below them.
 */
@Composable
fun ComposableNews() {
    val context = LocalContext.current
    // The context must be a ComponentActivity or this cast throws; scoping to it gives the same
    // MainViewModel that the activity's other screens use.
    val addressViewModel = koinViewModel<MainViewModel>(viewModelStoreOwner = context as ComponentActivity)
    val newsViewModel = koinViewModel<NewsViewModel>()
    val tracker: ScreenTracker = koinInject()
    // Starts null and survives recomposition; NewsCityEffect receives it, and openViewAllNews logs
    // whatever value it holds at the time of the tap.
    val comune = remember { mutableStateOf<String?>(null) }
    // Collected before the request starts, so its loading state and answer both arrive here.
    val state: ViewState<*> by newsViewModel.addressEventsFlow.collectAsState(Destination)
    // Keyed on Unit, so the effect runs once when the screen enters composition, not on each
    // recomposition; it runs again only if the screen leaves and comes back.
    LaunchedEffect(Unit) {
        NewsCityEffect(addressViewModel, newsViewModel, comune).execute()
    }
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        NewsHeader()
        // Until the flow first emits, state holds the Destination initial value, which falls
        // through to the loader.
        when (val current = state) {
            is Event -> {
                @Suppress("UNCHECKED_CAST")
                val news = current.data as List<NewsResponseItem>
                // An empty list shows a message and the see-all button instead of an empty column.
                if (news.isEmpty()) {
                    EmptyNewsState { openViewAllNews(tracker, newsViewModel, context, comune) }
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                        // this is the LazyColumn's LazyListScope, so the news items are added as
                        // lazy rows of this column.
                        LazyCityNewsList(news, tracker, context, comune, newsViewModel).invoke(this)
                    }
                }
            }
            is ErrorState -> NetworkErrorLoadContent(
                null,
                { Text(current.exception?.message ?: "") },
                { newsViewModel.setAddress(addressViewModel.selectedAddress.value) },
            )
            else -> ComposableLoadingImpl()
        }
    }
}

/** The title of the news screen. */
@Composable
fun NewsHeader() {
    Text(
        text = "Ultime comunicazioni",
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp),
        style = MaterialTheme.typography.headlineSmall,
        fontWeight = FontWeight.Bold,
        color = AppColors.PrimaryColor,
    )
}

/** The heading above the news items. */
@Composable
@JvmName("SectionHeader")
fun NewsSectionHeader() {
    Text(
        text = "Notizie e comunicati del tuo comune",
        modifier = Modifier.padding(top = 16.dp),
        style = MaterialTheme.typography.bodyLarge,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * One news item: its date, title and services, and the button that opens it. [isFirst] and
 * [isLast] round the outer corners of the first and last card.
 */
@Composable
fun NewsCard(
    item: NewsResponseItem,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    onClick: (NewsResponseItem) -> Unit,
) {
    // Corner radii come from the card's position. In a list of three, the first card gets 12dp top
    // and 4dp bottom, the middle one 4dp all round, and the last one 4dp top and 12dp bottom. A
    // lone card passed both flags is 12dp everywhere.
    val top = if (isFirst) 12.dp else 4.dp
    val bottom = if (isLast) 12.dp else 4.dp
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        shape = RoundedCornerShape(topStart = top, topEnd = top, bottomStart = bottom, bottomEnd = bottom),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = androidx.compose.foundation.BorderStroke(1.dp, AppColors.BorderColor),
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(item.getFormattedDisplayDate(), style = MaterialTheme.typography.bodySmall, color = AppColors.PrimaryColor)
            Text(item.title, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Bold)
            FlowRow(mainAxisSpacing = 4.dp, crossAxisSpacing = 4.dp) {
                // One tag per service; FlowRow moves tags to a new line when the width runs out,
                // with 4dp between tags and between lines.
                item.services.forEach { ServiceItem(it) }
            }
            // Modifier order matters here: background, then clickable, then padding, so both the
            // filled area and the tap area include the 16dp and 8dp padding.
            Row(
                modifier = Modifier
                    .background(AppColors.PrimaryColor, RoundedCornerShape(8.dp))
                    .clickable { onClick(item) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label and arrow drawn for any index past the named ones
                ComposeItemLambda.readMoreButton.invoke(this, currentComposer, 0)
            }
        }
    }
}

/** One service a news item is about, as a bordered tag. */
@Composable
fun ServiceItem(service: Service) {
    // The border comes before the padding, so the 6dp of space sits inside the rounded border,
    // between it and the text.
    Text(
        text = service.title,
        modifier = Modifier
            .border(1.dp, Color.LightGray, RoundedCornerShape(10.dp))
            .padding(6.dp),
        color = Color.Gray,
    )
}

/** The button that opens every communication of the city on the operator's site. */
@Composable
fun SeeAllButton(onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text("Vedi tutte le comunicazioni", color = AppColors.PrimaryColor)
    }
}

/** Shown when the city has no recent communications. */
@Composable
fun EmptyNewsState(onSeeAllAction: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = "Non ci sono comunicazioni recenti per il tuo comune.",
            style = MaterialTheme.typography.bodyLarge,
            color = AppColors.EmptyMessageColor,
        )
        SeeAllButton(onSeeAllAction)
    }
}

/** The notice about the territories to come, in a card; [onClose] is its close button. */
@Composable
fun DisclaimerDialog(onClose: () -> Unit) {
    val context = LocalContext.current
    val preferences: AddressPrefs = koinInject()
    // The card only frames the notice; NoticeCard receives the preferences, onClose and the
    // context and draws the content.
    Card(
        modifier = Modifier.padding(16.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        NoticeCard(preferences, onClose, context).invoke(this, currentComposer, 0)
    }
}

/**
 * The "don't show this again" box of the notice, kept in [puliamoPreferences] as its inverse:
 * RIFIUTIAMO_DISCLAIMER true (or absent) shows the notice.
 */
@Composable
fun showDisclaimerCheckbox(puliamoPreferences: AddressPrefs) {
    val checked = remember {
        // The box shows the inverse of the stored flag, read once each time it enters composition.
        // With the key absent, getBoolean returns true and the box starts unchecked; with false
        // stored, it starts checked.
        mutableStateOf(!puliamoPreferences.sharedPreferences.getBoolean("RIFIUTIAMO_DISCLAIMER", true))
    }
    Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = checked.value,
            onCheckedChange = {
                // The effect stores the inverse of the box, once the box shows the new state.
                checked.value = it
                ShowDisclaimerCheckboxEffect(puliamoPreferences, checked).run()
            },
        )
        Text("Non mostrare più questo avviso", style = MaterialTheme.typography.bodyMedium)
    }
}

/** Logs the request and opens every communication of the selected address's city. */
fun openViewAllNews(
    analAdapter: ScreenTracker,
    viewModel: NewsViewModel,
    context: Context,
    comune: MutableState<String?>,
) {
    // Without a current address it returns at once, so nothing is logged and no page opens.
    val address = viewModel.currentAddress ?: return
    // comune is logged as it stands, null included; the same URL is logged and then opened.
    analAdapter.logEvent("viewAllNews", comune = comune.value, url = address.latestCommunicationsAndNewsUrl)
    openUrl(context, address.latestCommunicationsAndNewsUrl)
}
