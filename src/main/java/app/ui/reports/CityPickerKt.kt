/*
 * Composables for a city picker sheet. CitySearchScreen gets the hosting activity's
 * PairedLiveDataViewModel and observes its loading LiveData as the city list. It splits the list
 * into main and other cities, sorts each by name and filters both by the typed query through
 * filterCities. Each match is drawn as a CityItem. A tap goes to viewModel.selectCity, and a row
 * is shown as selected when it equals the value observed from viewModel.error. Query text and
 * focus live only in remembered local state.
 */
@file:JvmName("CityPickerKt")

package app.ui.reports

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velsator.mobile.a2a.data.models.CityInfo
import org.koin.androidx.compose.koinViewModel
import app.theme.AppColors.AccentColor
import app.theme.AppColors.BorderColor
import app.theme.AppColors.CheckIconColor
import app.theme.AppColors.HeaderColor
import app.theme.AppColors.SelectedItemColor
import app.addresses.PairedLiveDataViewModel

/**
 * Draws one city row of fixed height and reports taps by passing its own city back to onClick.
 * Background and border use the same shape, so the selection fill and the outline always share
 * their corners.
 */
@Composable
fun CityItem(
    city: CityInfo,
    isSelected: Boolean,
    onClick: (CityInfo) -> Unit,
    roundTop: Boolean = false,
    roundBottom: Boolean = false
) {
    // Picks the corners from the two flags. For example, roundTop alone gives 8dp top corners and
    // a square bottom, while neither flag gives 0dp corners all round.
    val shape = when {
        roundTop && roundBottom -> RoundedCornerShape(8.dp)
        roundTop -> RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
        roundBottom -> RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
        else -> RoundedCornerShape(0.dp)
    }
    // Padding comes last in the chain, so the 16dp inset applies to the text inside the border and
    // background. The 67dp height already includes that padding.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(67.dp)
            .clickable { onClick(city) }
            .background(
                if (isSelected) SelectedItemColor else Color.Transparent,
                shape
            )
            .border(
                1.dp,
                BorderColor,
                shape
            )
            .padding(16.dp)
    ) {
        Text(city.city, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        // The weighted spacer takes the row's free width, which pushes the check icon to the
        // trailing edge. Unselected rows show only the name.
        if (isSelected) {
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = "Selected",
                modifier = Modifier.size(16.dp),
                tint = CheckIconColor
            )
        }
    }
}

/**
 * Keeps cities whose name contains the query as a case-insensitive substring, in input order, and
 * returns them in a new ArrayList. An empty query matches every city, because every string
 * contains "".
 */
fun filterCities(query: String, toFilterCities: List<CityInfo>): ArrayList<CityInfo> =
    toFilterCities.filterTo(ArrayList()) { it.city.contains(query, ignoreCase = true) }

@Composable
fun CitySearchScreen(
    onBack: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // The view model is scoped to the hosting activity
    val viewModel: PairedLiveDataViewModel =
        koinViewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
    // Until the LiveData emits, its value is null and the list falls back to empty, so no rows are
    // drawn.
    val cities = viewModel.loading.observeAsState().value ?: emptyList()
    // Its value is compared with each row's city by equality to decide which row gets the selected
    // style.
    val error by viewModel.error.observeAsState()

    // Both splits and sorts are recomputed on every recomposition. Sorting uses the plain string
    // order of the city field.
    val mainCities = cities.filter { it.isMainCity() }
        .sortedBy { it.city }
    val otherCities = cities.filter { !it.isMainCity() }
        .sortedBy { it.city }

    // Query and focus flag are remembered only while the screen stays in composition, so both
    // start over (empty, unfocused) when it is shown again.
    var query by remember { mutableStateOf("") }
    var isFocused by remember { mutableStateOf(false) }


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 23.dp, topEnd = 23.dp))
    ) {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Seleziona città", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                IconButton(
                    onClick = { onDismiss() },
                    modifier = Modifier.size(32.dp)
                ) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        }
        //QueryBox
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(HeaderColor, RectangleShape)
                .padding(horizontal = 15.dp, vertical = 43.dp)
        ) {
            // Each keystroke updates query, which recomposes the screen and refilters both lists.
            // onFocusChanged keeps isFocused in step, so the pill border turns AccentColor only
            // while the field has focus.
            TextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, if (isFocused) AccentColor else Color.White, CircleShape)
                    .onFocusChanged { isFocused = it.isFocused },
                placeholder = { Text("Cerca") },
                trailingIcon = {
                    if (query.isNotEmpty()) {
                        // The clear button appears only while the query is not empty. Resetting it
                        // to "" brings back the full lists.
                        IconButton(onClick = { query = "" }) {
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
        Spacer(modifier = Modifier.height(24.dp))
        // The heading reads "Risultati" while a search is active and otherwise asks the user to
        // pick a city.
        Text(
            if (query.isNotEmpty()) "Risultati" else "Seleziona la tua città",
            modifier = Modifier.padding(horizontal = 16.dp),
            fontWeight = FontWeight.Bold
        )

        // weight(1f) gives the list all the height left in the column, which keeps the Conferma
        // button below it on screen.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // Main cities are listed first, then the others. Tapping only calls selectCity, so the
            // highlight changes only when the observed error value changes.
            items(filterCities(query, mainCities)) {
                CityItem(
                    it,
                    it == error,
                    onClick = { city ->
                        viewModel.selectCity(city)
                    },
                )
            }
            // Every row of the second group, not just the last one, is drawn with rounded bottom
            // corners.
            items(filterCities(query, otherCities)) {
                CityItem(
                    it,
                    it == error,
                    onClick = { city ->
                        viewModel.selectCity(city)
                    },
                    roundBottom = true
                )
            }
        }
        // Confirming only calls onBack. The chosen city has already been passed to the view model
        // by the row taps.
        Button(
            onClick = { onBack() },
            modifier = Modifier
                .fillMaxWidth()
                .height(77.dp),
            shape = RoundedCornerShape(0.dp),
            colors = ButtonDefaults.buttonColors(contentColor = AccentColor)
        ) {
            Text("Conferma")
        }
    }

}

/**
 * The two buttons under the city list: "Annulla" calls [onDismiss] and "Conferma" calls
 * [onConfirm].
 */
@Composable
fun DialogButtons(onConfirm: () -> Unit = {}, onDismiss: () -> Unit = {}) {
    // spacedBy with Alignment.End packs both buttons at the trailing edge with a 16dp gap between
    // them.
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(onClick = onDismiss) {
            Text("Annulla", color = AccentColor)
        }
        Button(
            onClick = onConfirm,
            colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
        ) {
            Text("Conferma", color = Color.White, fontWeight = FontWeight.Bold)
        }
    }
}
