/*
 * Draws the city picker's bottom sheet: a title row, a search field and a list, backed by the
 * activity-scoped view model that holds the cities and the current choice. The composable keeps
 * only screen state of its own, which is the query, the field's focus and a local copy of the
 * choice. It hands that state, not its values, to LazyCityNewsList, which emits the rows. The two
 * groups of cities are split and sorted here.
 */
@file:JvmName("CitySelectionContent")

package app.ui.reports

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.addresses.PairedLiveDataViewModel
import app.notice.CityComparator
import app.notice.ComposeLambdas
import app.notice.LazyCityNewsList
import app.theme.AppColors.AccentColor
import app.theme.AppColors.HeaderColor
import org.koin.androidx.compose.koinViewModel

/**
 * The city picker's sheet: a search box over the featured cities, in the order of the main
 * group, and all the other cities, by name; a row hands its city to the activity's
 * [PairedLiveDataViewModel] at once. [onBack] is the confirm button, [onDismiss] the close icon.
 */
@JvmName("render")
@Composable
fun ComposableCitySelection(onBack: () -> Unit = {}, onDismiss: () -> Unit = {}) {
    // Scoped to the hosting activity rather than to this composable, so the screen that opened the
    // sheet gets the same instance; the cast requires the local context to be a ComponentActivity
    // itself and throws otherwise.
    val viewModel: PairedLiveDataViewModel =
        koinViewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
    // No emission yet, or a null value, gives an empty list, so the sheet draws no rows instead of
    // failing.
    val cities = viewModel.loading.observeAsState().value ?: emptyList()
    val selected = viewModel.error.observeAsState().value
    // Keyed on the observed choice: each new value of viewModel.error replaces the state with a
    // fresh one holding it, while in between the list can change it locally.
    val selectedCity = remember(selected) { mutableStateOf(selected) }
    // Starts empty every time the sheet enters the composition, and keeps its text across
    // recompositions until the sheet leaves.
    val query = remember { mutableStateOf("") }
    // Only drives the search field's border colour.
    val isFocused = remember { mutableStateOf(false) }
    val mainGroupCities = cities.filter { it.isMainCity() }.sortedWith(CityComparator(0))
    // The second filter is the complement of the first, so every city falls in exactly one group.
    // Both lists are rebuilt from the current cities on each recomposition, keystrokes included,
    // since they are not remembered.
    val secondaryGroupCities = cities.filterNot { it.isMainCity() }.sortedWith(CityComparator(1))

    // Only the top corners are rounded.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 23.dp, topEnd = 23.dp))
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            Text("Seleziona città", fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // onDismiss defaults to an empty lambda, so the icon does nothing unless the caller
            // passes one.
            IconButton(onClick = onDismiss, modifier = Modifier.size(32.dp)) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(HeaderColor, RectangleShape)
                .padding(horizontal = 15.dp, vertical = 43.dp)
        ) {
            // The field writes the same query state object the list is given, so each keystroke
            // reaches the list on the next recomposition.
            TextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, if (isFocused.value) AccentColor else Color.White, CircleShape)
                    .onFocusChanged { isFocused.value = it.isFocused },
                placeholder = { Text("Cerca") },
                trailingIcon = {
                    if (query.value.isNotEmpty()) {
                        // Emptying the query also removes this icon, which only shows while there
                        // is text.
                        IconButton(onClick = { query.value = "" }) {
                            Icon(Icons.Filled.Clear, contentDescription = null)
                        }
                    }
                },
                maxLines = 1,
                shape = CircleShape,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White
                )
            )
        }
        // weight(1f) gives the list all the height between the search box and the button, so the
        // button stays at the bottom while the rows scroll. The list builder runs with this
        // LazyListScope to emit its items.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp),
            content = { LazyCityNewsList(mainGroupCities, secondaryGroupCities, query, selectedCity, viewModel).invoke(this) }
        )
        // Like the close icon, onBack defaults to doing nothing.
        Button(
            onClick = onBack,
            modifier = Modifier.fillMaxWidth().height(77.dp),
            shape = RoundedCornerShape(0.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
        ) {
            // The label comes from a shared composable lambda, called directly with this row
            // scope, the current composer and zero change flags.
            ComposeLambdas.itemLambdaK.invoke(this, currentComposer, 0)
        }
    }
}
