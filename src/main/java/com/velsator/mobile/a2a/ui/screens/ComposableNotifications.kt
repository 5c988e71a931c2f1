/*
 * Renders the notifications screen: a list of notifications for the selected address, a service
 * filter chosen in a bottom sheet, and a detail bottom sheet that can open payment.
 * ComposableNotifications starts one load through NotificationsViewModel and reads the list,
 * categories and detail from the single collected response value. It keeps the filter, the
 * visibility of both sheets and the push-opening flag as remembered state. A tap on an item goes
 * through NotificationSelectAction, which receives the detail visibility state, and the detail
 * sheet clears the view model detail when it closes. The filter sheet returns the chosen Service,
 * which replaces the filter, and logs the choice together with the comune captured at first
 * composition.
 */
package com.velsator.mobile.a2a.ui.screens

import app.screens.ScreenTracker as AnalyticsAdapter

import androidx.activity.ComponentActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp

import com.google.accompanist.flowlayout.FlowRow

import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.api.models.A2ANotificationType
import com.velsator.mobile.a2a.api.models.NotificationDetailResponse
import com.velsator.mobile.a2a.api.models.NotificationResponse
import com.velsator.mobile.a2a.api.models.Service
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.viewmodels.MainViewModel

import unnamed.ActionButton

import app.notice.NotificationClickAction
import app.notice.NotificationSelectAction

import components.ComposableLoadingImpl
import components.NetworkErrorLoadContent

import app.addresses.ErrorResult as ErrorState
import app.addresses.LoadingResult as LoadingState
import com.velsator.mobile.a2a.viewmodels.NotificationsViewModel

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

import app.analytics.logEvent

import app.theme.AppColors.EmptyMessageColor
import app.theme.AppColors.NotificationBorderColor
import app.theme.AppColors.NotificationIconColor
import app.theme.AppColors.PrimaryColor

@JvmField
val ALL_SERVICES = Service("-1", "Tutti i servizi")

/**
 * The opt-in is needed because ModalBottomSheet and its state are experimental in Material3.
 * chatId and trustedSignature go to the single load, and trustedSignature is also kept for opening
 * payment.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposableNotifications(
    chatId: String?,
    trustedSignature: String?
) {
    val context = LocalContext.current
    // The cast throws ClassCastException unless the context is a ComponentActivity. Using the
    // activity as owner gives the MainViewModel held by the activity's ViewModelStore, not one
    // scoped to this destination.
    val theContext = context as ComponentActivity
    val mainViewModel = koinViewModel<MainViewModel>(viewModelStoreOwner = theContext)

    val viewModel = koinViewModel<NotificationsViewModel>()
    // This value is re-read on each recomposition, and the error, loading and data branches below
    // all test it.
    val responseValue = viewModel.notificationList.collectAsState().value
    val listOfCategory = responseValue.dataOrNull()?.listOfCategories
    val detailResponse = responseValue.dataOrNull()?.detailNotification
    val analyticsAdapter: AnalyticsAdapter = koinInject()
    // Holds the trustedSignature used by the first load, so payment later opens with the same
    // value.
    var currentTrustedKey by remember { mutableStateOf<String?>(null) }

    // A second lookup; the detail sheet falls back to this detail when the first response has
    // none, and both view models are cleared on close.
    val detailViewModel = koinViewModel<NotificationsViewModel>()
    val detailResponseEntry = detailViewModel.notificationList.collectAsState().value.dataOrNull()?.detailNotification
    // One sheet state drives both the detail sheet and the filter sheet; skipPartiallyExpanded
    // makes each one open fully expanded.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var isSheetVisible by remember { mutableStateOf(false) }
    // Kept as a MutableState object, not only as a delegate, so NotificationSelectAction can
    // receive it; isDetailVisible reads and writes the same state.
    val detailVisible = remember { mutableStateOf(false) }
    var isDetailVisible by detailVisible
    // Starts as ALL_SERVICES, so the first list is data.notificationsFor(ALL_SERVICES) and the
    // chip is drawn unselected.
    var selectedCategory by remember { mutableStateOf(ALL_SERVICES) }
    var isLoaded by remember { mutableStateOf(false) }
    // A notification opened from a push: its detail sheet opens once the detail has arrived and
    // the opening has been logged for the selected address's comune.
    val comune = remember { mutableStateOf(mainViewModel.selectedAddress.value?.city) }
    val pushOpened = remember { mutableStateOf(false) }
    // Keyed on the flag, so the effect reruns each time the flag changes. Only a change to true
    // opens the sheet, and a change back to false does not hide it.
    LaunchedEffect(pushOpened.value) {
        if (pushOpened.value) isDetailVisible = true
    }

    // Runs when the screen enters composition. initDatabase is called on each run, while the
    // isLoaded guard lets getNotifications run at most once.
    LaunchedEffect(Unit) {
        mainViewModel.initDatabase()
        if (!isLoaded) {
            isLoaded = true
            currentTrustedKey = trustedSignature
            // Each result given to the callback goes to a new NotificationClickAction, built with
            // chatId, the comune state and pushOpened.
            viewModel.getNotifications(chatId, trustedSignature) { NotificationClickAction(analyticsAdapter, chatId, comune, pushOpened).invoke(it) }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Error and loading content sit above the list, and the list is still laid out, with no
        // items until data exists. A null error message shows empty text, and retry asks the view
        // model to load again.
        if (responseValue is ErrorState) {
            NetworkErrorLoadContent(
                null,
                { Text(text = responseValue.message ?: "") },
                { viewModel.retry() }
            )
        } else if (responseValue is LoadingState) {
            ComposableLoadingImpl()
        }
        // weight(1f) gives the list the height left under any error or loading content.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 15.dp)
        ) {
            val data = responseValue.dataOrNull()
            if (data != null) {
                // The filter chip appears only when the response has categories; its border marks
                // a filter other than ALL_SERVICES, and a tap opens the filter sheet.
                if (listOfCategory != null) {
                    item {
                        SelectableChip(
                            text = selectedCategory.title,
                            isSelected = selectedCategory.id != ALL_SERVICES.id,
                            onClick = { isSheetVisible = true }
                        )
                    }
                }
                // notificationsFor applies the current filter. On an empty result the empty
                // message is shown and items() adds nothing.
                val notifications = data.notificationsFor(selectedCategory)
                if (notifications.isEmpty()) {
                    item { EmptyNotificationsMessage() }
                }
                items(notifications) { notification ->
                    NotificationItem(
                        label = mainViewModel.selectedAddress.value?.label ?: "",
                        notification = notification,
                        onItemTap = { tapped ->
                            NotificationSelectAction(analyticsAdapter, viewModel, comune, detailVisible).invoke(tapped)
                        }
                    )
                }
            }
        }
    }

    // If the flag is on but neither view model has a detail yet, nothing is drawn and the flag
    // stays on, so the sheet appears once a detail arrives. The first view model's detail wins
    // over detailViewModel's.
    if (isDetailVisible) {
        val detail = detailResponse ?: detailResponseEntry
        if (detail != null) {
            ModalBottomSheet(
                onDismissRequest = {
                    isDetailVisible = false
                    viewModel.clearDetail()
                    detailViewModel.clearDetail()
                },
                modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
                sheetState = state,
                containerColor = Color.White
            ) {
                BottomSheetNotificationDetailContent(
                    response = detail,
                    address = mainViewModel.selectedAddress.value,
                    onClose = { mainViewModel.openPayment(context, detail, currentTrustedKey) },
                    onServiceSelection = {
                        isDetailVisible = false
                        viewModel.clearDetail()
                        detailViewModel.clearDetail()
                    },
                    analyticsAdapter = analyticsAdapter
                )
            }
        }
    }

    // The filter sheet leaves composition when it is hidden, so ServiceSelectionSheet starts again
    // from ALL_SERVICES each time it opens, not from the current filter.
    if (isSheetVisible) {
        ModalBottomSheet(
            onDismissRequest = { isSheetVisible = false },
            sheetState = state,
            containerColor = Color.White
        ) {
            ServiceSelectionSheet(
                listOfServices = listOfCategory,
                onClose = { isSheetVisible = false },
                analyticsAdapter = analyticsAdapter,
                step = comune.value,
                onServiceTypeSelection = { service ->
                    selectedCategory = service
                    isSheetVisible = false
                }
            )
        }
    }
}

@Composable
fun EmptyNotificationsMessage() {
    // Text and image share one Box: the text sits at the top start, and the 200dp image sits at
    // the top end, moved 30dp down.
    Box(
        modifier = Modifier
            .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            .fillMaxWidth()
    ) {
        // The \n forces a line break after "Non hai notifiche".
        Text(
            text = "Non hai notifiche \nda leggere!",
            modifier = Modifier.align(Alignment.TopStart),
            style = MaterialTheme.typography.displayLarge.copy(color = EmptyMessageColor)
        )
        Image(
            painter = painterResource(id = R.drawable.ic_notifications_1),
            contentDescription = "Icona Notifiche",
            modifier = Modifier
                .size(200.dp)
                .offset(y = 30.dp)
                .align(Alignment.TopEnd),
            contentScale = ContentScale.FillHeight
        )
    }
}

/**
 * Draws one bordered card for a notification. A tap anywhere on the card reports the same
 * notification through onItemTap.
 */
@Composable
fun NotificationItem(
    label: String,
    notification: NotificationResponse,
    onItemTap: (NotificationResponse) -> Unit
) {
    val shape = RoundedCornerShape(8.dp)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent, shape)
            .border(1.dp, NotificationBorderColor, shape)
            .clickable {
                onItemTap(notification)
            }
    ) {
        Box(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.Bottom) {
                // Any type not listed here uses news_ic_4.
                val icon = when (notification.notificationType) {
                    A2ANotificationType.NEWS -> R.drawable.news_ic_3
                    A2ANotificationType.AVVISO -> R.drawable.news_ic_5
                    A2ANotificationType.TERZO -> R.drawable.ic_notifications_2
                    else -> R.drawable.news_ic_4
                }
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = "Icona notifica",
                    modifier = Modifier.size(24.dp),
                    tint = NotificationIconColor
                )

                Spacer(modifier = Modifier.width(24.dp))

                // This is the only weighted child in the Row, so the column takes all the width
                // left after the 24dp icon and the 24dp spacer.
                Column(modifier = Modifier.weight(4f)) {
                    Text(
                        text = label,
                        style = MaterialTheme.typography.bodySmall.copy(color = PrimaryColor)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = notification.title.toString(),
                        style = MaterialTheme.typography.bodyMedium.copy(color = Color.Gray)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Service titles wrap onto new lines with 4dp gaps between them. A null
                    // services list shows no chips.
                    FlowRow(
                        mainAxisSpacing = 4.dp,
                        crossAxisSpacing = 4.dp
                    ) {
                        notification.services.orEmpty().map { it.title }.forEach { category ->
                            Text(
                                text = category,
                                modifier = Modifier
                                    .border(1.dp, Color.LightGray, RoundedCornerShape(10.dp))
                                    .padding(6.dp),
                                color = Color.Gray
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

/**
 * Lists services as chips inside a 200dp box. The highlight is tracked locally in current, which
 * starts at index 0, so the first entry is marked until another one is tapped.
 */
@Composable
fun ServiceTypeList(
    listOfService: List<Service>?,
    selectedIndex: Int,
    onItemSelected: (Service) -> Unit
) {
    val current = remember { mutableIntStateOf(0) }
    val height = 50.dp

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // Highlight band behind the centered entry
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .background(Color.White, RoundedCornerShape(4.dp))
        )
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(vertical = height),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null list shows no chips. A tap moves the highlight to that index and then reports
            // the service.
            itemsIndexed(listOfService ?: emptyList()) { index, service ->
                SelectableChip(
                    text = service.title,
                    isSelected = current.intValue == index,
                    onClick = {
                        current.intValue = index
                        onItemSelected(service)
                    }
                )
            }
        }
    }
}

/**
 * Pill-shaped button whose width follows the text; the border is PrimaryColor when selected and
 * light grey otherwise.
 */
@Composable
fun SelectableChip(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .wrapContentWidth()
            .height(48.dp),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.Gray),
        border = BorderStroke(1.dp, if (isSelected) PrimaryColor else Color.LightGray)
    ) {
        Text(text = text)
    }
}

/**
 * The pending choice lives in selectedCategory and reaches onServiceTypeSelection only when the
 * bottom button is pressed. Closing with the X reports nothing, so the current filter stays.
 */
@Composable
fun ServiceSelectionSheet(
    listOfServices: List<Service>?,
    onClose: () -> Unit,
    analyticsAdapter: AnalyticsAdapter,
    step: String?,
    onServiceTypeSelection: (Service) -> Unit
) {
    // Starts at ALL_SERVICES, so confirming without tapping any chip returns the unfiltered
    // choice, which clears any active filter.
    val selectedCategory = remember {
        mutableStateOf(ALL_SERVICES)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "Seleziona servizi",
                modifier = Modifier.align(Alignment.Center),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
            IconButton(
                onClick = { onClose() },
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.TopEnd)
            ) {
                Icon(
                    Icons.Default.Close,
                    contentDescription = null
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))

        ServiceTypeList(listOfServices, 0) {
            selectedCategory.value = it
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Logs filterNotificationService first, with the comune from step and the title of the
        // pending service, and then reports the choice.
        Button(
            onClick = {
                analyticsAdapter.logEvent("filterNotificationService", comune = step, servizio = selectedCategory.value.title)
                onServiceTypeSelection.invoke(selectedCategory.value)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(77.dp),
            shape = RoundedCornerShape(0.dp),
            colors = ButtonDefaults.buttonColors(contentColor = PrimaryColor)
        ) {
            Text(text = stringResource(R.string.pay_here))
        }
    }
}

@Composable
fun BottomSheetNotificationDetailContent(
    response: NotificationDetailResponse,
    address: Address?,
    onClose: (String) -> Unit,
    onServiceSelection: () -> Unit,
    analyticsAdapter: AnalyticsAdapter
) {
    // Runs each time the sheet content enters composition, and only when an address is selected.
    LaunchedEffect(Unit) {
        if (address != null) {
            BottomSheetNotificationDetailContentEffect(address, analyticsAdapter).run()
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(36.dp))
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.news_ic_5),
                contentDescription = "File Icon",
                modifier = Modifier.size(40.dp),
                tint = PrimaryColor
            )

            Spacer(modifier = Modifier.height(17.dp))

            // Shows "date - label"; when there is no address, the text ends in " - ".
            Text(
                text = "${response.formattoDisplayDate()} - ${address?.label ?: ""}",
                style = MaterialTheme.typography.bodySmall.copy(color = PrimaryColor)
            )
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = response.title.toString(),
                style = MaterialTheme.typography.headlineLarge.copy(color = PrimaryColor)
            )
            // The entity replacements run in order, with &amp; after &lt; and &gt;. So
            // "&lt;b&gt;Ciao&lt;/b&gt;" becomes "<b>Ciao</b>" and renders bold. "&amp;lt;" only
            // becomes "&lt;", which fromHtml shows as a literal "<". A null description gives
            // empty text.
            Spacer(modifier = Modifier.height(24.dp))
            // The description arrives with escaped HTML entities
            Text(
                text = AnnotatedString.fromHtml(
                    response.description
                        ?.replace("&lt;", "<")
                        ?.replace("&gt;", ">")
                        ?.replace("&amp;", "&")
                        ?.replace("&quot;", "\"")
                        ?.replace("&apos;", "'")
                        ?.replace("&egrave;", "è") ?: ""
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            // stringResource is composable and cannot be called inside onClick, so the title is
            // resolved here and captured by the lambda.
            val ctaTitle = stringResource(R.string.view_payments)
            Button(
                onClick = { onClose(ctaTitle) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor)
            ) {
                Text(text = stringResource(R.string.view_payments))
            }
            Spacer(modifier = Modifier.height(14.dp))
        }
        // The close icon calls onServiceSelection, not onClose. In ComposableNotifications that
        // hides the sheet and clears the detail.
        IconButton(
            onClick = { onServiceSelection() },
            modifier = Modifier
                .size(64.dp)
                .align(Alignment.TopEnd)
        ) {
            Icon(
                Icons.Default.Close,
                contentDescription = null
            )
        }
    }
}

/** The heading of the notification list when there is nothing to filter. */
@Composable
fun SectionHeader() {
    Text(
        text = "Notifiche",
        modifier = Modifier.padding(top = 8.dp),
        style = MaterialTheme.typography.headlineSmall,
        fontWeight = FontWeight.Bold,
        color = PrimaryColor
    )
}

/**
 * The filter row: the chosen service's [title] with a down arrow; [selected] marks a filter other
 * than every service, and a tap calls [onClick].
 */
@Composable
fun ServiceHeader(title: String, selected: Boolean, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.height(48.dp),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.Gray),
        border = BorderStroke(1.dp, if (selected) PrimaryColor else Color.LightGray)
    ) {
        // ActionButton(title, 1) is invoked directly as the button content, with this RowScope,
        // the current composer and 0 as arguments.
        ActionButton(title, 1).invoke(this, currentComposer, 0)
    }
}
