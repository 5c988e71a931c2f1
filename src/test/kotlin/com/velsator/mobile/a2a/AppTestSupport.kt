/*
 * Helpers the Robolectric UI tests build on. Every wait loops over runMainLooperStep until a
 * condition holds or a real-time deadline fails with the screen's texts. Screens are found through
 * the navigation host, views by their shown texts, and Compose content by its unmerged semantics
 * nodes. Each tap is followed by looper steps, so what it posted runs before the test reads the
 * screen again.
 */
package com.velsator.mobile.a2a

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velsator.mobile.a2a.activities.MainActivity
import com.velsator.mobile.a2a.activities.StartActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/*
 * What the job tests share: the main looper run as a device runs it (frames drawn, the clock on,
 * real time for the stand-in server and the app's background work), waits with a real-time
 * deadline, the app started from its launcher, the drawer, and what the screen shows and taps.
 */

/**
 * One step of the main looper: the clock moves 100 ms and the looper runs what is due, each shown
 * window is drawn once, as a frame is (the drawer slides and Compose lays out as they are drawn),
 * and 20 ms of real time pass for the stand-in server's answers.
 */
fun runMainLooperStep() {
    // idleFor moves the paused looper clock by 100 ms and runs every task due by then.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    drawShownWindows()
    // Gives real time to other threads, which the looper clock does not move.
    Thread.sleep(20)
}

/** Runs the main looper for [steps] steps of 100 ms. */
fun runMainLooper(steps: Int = 20) = repeat(steps) { runMainLooperStep() }

/**
 * Runs the main looper until [condition] holds, and returns as soon as it does; fails once
 * [seconds] of real time have passed without it (the stand-in server and the background work are
 * slower on a loaded machine).
 */
fun waitUntil(seconds: Long = 20, condition: () -> Boolean) {
    // The deadline uses System.nanoTime, real time, not the looper clock. With 20 s and at least
    // 20 ms of sleep per step, at most about a thousand steps run.
    val deadline = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
    while (!condition()) {
        // The failure lists the shown texts, so it tells where the app stopped.
        if (System.nanoTime() > deadline) throw AssertionError("Not met within $seconds s of real time; on screen: ${screenTexts()}")
        runMainLooperStep()
    }
}

/** The texts on screen, window by window: its views' texts and its Compose texts. */
fun screenTexts(): List<List<String>> = shownWindowRoots().map { it.shownTexts() + composeNodes(it).texts() }

/** Waits until [actual] gives [expected]; fails as assertEquals does, naming both, if it never does. */
fun <T> waitUntilEquals(expected: T, actual: () -> T) {
    // A timeout is swallowed so that assertEquals reports both values instead.
    runCatching { waitUntil { actual() == expected } }
    assertEquals(expected, actual())
}

/** Runs [action] and then the app until a new dialog shows, which it returns. */
fun dialogShownBy(action: () -> Unit): Dialog {
    // Taken before the action, so a dialog already shown does not count.
    val before = ShadowDialog.getLatestDialog()
    action()
    // Compares identity, not equality: only a different dialog object that is showing ends the
    // wait.
    waitUntil { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } }
    return ShadowDialog.getLatestDialog()
}

/** The root views of the windows on screen, the activities' and the dialogs', bottom first. */
fun shownWindowRoots(): List<View> {
    // WindowManagerGlobal is hidden, so it is reached by reflection. Its mViews holds the root
    // view of every added window, in the order added.
    val windowManagerGlobal = Class.forName("android.view.WindowManagerGlobal")
    val instance = windowManagerGlobal.getMethod("getInstance").invoke(null)
    val roots = windowManagerGlobal.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
    // Windows that are added but not shown are left out.
    return roots.filterIsInstance<View>().filter { it.isShown }
}

/**
 * Keeps one bitmap per window size and reuses it every frame instead of allocating one per draw;
 * windows of the same size share it.
 */
private val frameBitmaps = HashMap<Pair<Int, Int>, Bitmap>()

/** Draws each shown window once, as a frame does. */
fun drawShownWindows() = shownWindowRoots().filter { it.width > 0 && it.height > 0 }.forEach { root ->
    root.draw(Canvas(frameBitmaps.getOrPut(root.width to root.height) { Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888) }))
}

/** Starts the manifest's launcher activity, as the app's icon does, and runs it until its splash has handed on. */
fun startLauncher(): StartActivity {
    val app = RuntimeEnvironment.getApplication()
    // Built with the package's launch intent, the same one the launcher hands over.
    val launcher = Robolectric.buildActivity(StartActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    // It starts the next activity, goes to another screen, or refuses with a dialog.
    waitUntil {
        // Any of the three ends the wait, and the caller checks which one happened.
        shadowOf(launcher).peekNextStartedActivity() != null || launcher.currentDestinationId() != R.id.splashFragment ||
            ShadowDialog.getLatestDialog()?.isShowing == true
    }
    return launcher
}

/** The screen the launcher activity shows. */
fun StartActivity.currentDestinationId(): Int? =
    (supportFragmentManager.findFragmentById(R.id.activity_main_nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

/** From the launcher, with an address stored, into MainActivity, run until Today shows its pickups. */
fun startMainActivityFromLauncher(): MainActivity {
    val launcher = startLauncher()
    // nextStartedActivity takes the intent the launcher started and removes it from the queue, so
    // MainActivity gets the launcher's extras.
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    main.waitUntilTodayShowsItsPickups()
    return main
}

/** Runs the app until Today's list of the day's pickups is filled in from the stand-in's services. */
fun MainActivity.waitUntilTodayShowsItsPickups() =
    waitUntil { findViewById<View?>(R.id.today_pickup_list)?.shownTexts().orEmpty().isNotEmpty() }

/** The fragment on screen in MainActivity's navigation host. */
fun MainActivity.currentScreen() =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

/** Runs the app until the screen of [destinationId] is up: the destination's own fragment resumed, with its views. */
fun MainActivity.waitForScreen(destinationId: Int) = waitUntil {
    val destination = getNavController().currentDestination
    val screen = currentScreen()
    // The class check rules out the old fragment that is still resumed during the change. A dialog
    // destination is not a FragmentNavigator.Destination, so it never matches here.
    destination?.id == destinationId && screen != null && screen.isResumed && screen.view != null &&
        screen.javaClass.name == (destination as? FragmentNavigator.Destination)?.className
}

/**
 * Opens the drawer, taps its row that shows [title] and lets the drawer slide shut, a frame each
 * step: once closed, it hands the item on, and this waits until the item's screen is up.
 */
fun MainActivity.openDrawerItem(title: String) {
    val drawerLayout = binding.drawerLayout
    // Opened without animation, so one step shows it.
    drawerLayout.openDrawer(GravityCompat.START, false)
    runMainLooperStep()
    // Set by the listener once the drawer has fully shut.
    var closed = false
    val closedListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerClosed(drawerView: View) {
            closed = true
        }
    }
    drawerLayout.addDrawerListener(closedListener)
    val rows = (0 until binding.drawerMenuList.childCount).map { binding.drawerMenuList.getChildAt(it) }
    // single fails unless exactly one row shows the title.
    rows.single { title in it.shownTexts() }.performClick()
    waitUntil { closed }
    drawerLayout.removeDrawerListener(closedListener)
    // Waits for whatever destination the item led to.
    waitForScreen(getNavController().currentDestination!!.id)
}

/**
 * Taps a view whose click listener the app binds only once its data has come from the server (the
 * address form's city field): waits for the listener, then lets the clock pass the second in which
 * the app's debounced listeners (setDebouncedClickListener) ignore taps from their binding.
 */
fun View.clickOnceBound() {
    waitUntil { hasOnClickListeners() }
    // 11 steps of 100 ms move the clock 1.1 s, past the one second after binding.
    runMainLooper(11)
    performClick()
}

/** The texts of the shown, non-blank text views under this view, in layout order. */
fun View.shownTexts(): List<String> = when {
    !isShown -> emptyList()
    // Blank texts are left out, so empty labels do not count.
    this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

/** The shown text view under this view whose text is [text]. */
fun View.findShownText(text: String): TextView? = when {
    !isShown -> null
    this is TextView -> takeIf { this.text.toString() == text }
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findShownText(text) }
    else -> null
}

/** Taps the shown text [text] under this view: the nearest view around it that takes clicks. */
fun View.clickShownText(text: String) {
    var view: View = findShownText(text) ?: throw AssertionError("\"$text\" is not shown: ${shownTexts()}")
    // Climbs to the nearest parent with a click listener; when none has one, the topmost view is
    // clicked.
    while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
    view.performClick()
}

/** Waits until the text [text] is shown under this view (the screen has what the user taps next), then taps it. */
fun View.clickShownTextOnceShown(text: String) {
    waitUntil { findShownText(text) != null }
    clickShownText(text)
}

/** The Compose views under this view. */
fun View.composeViews(): List<ViewRootForTest> = when (this) {
    is ViewRootForTest -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeViews() }
    else -> emptyList()
}

/** This semantics node and all below it, in order. */
fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

/** The semantics nodes (unmerged) of the Compose views under [root]. */
fun composeNodes(root: View): List<SemanticsNode> =
    root.composeViews().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.withDescendants() }

/** The semantics nodes of every Compose view on screen, dialogs and sheets included. */
fun composeNodesOnScreen(): List<SemanticsNode> = shownWindowRoots().flatMap { composeNodes(it) }

/** The semantics nodes of the dialog or sheet on top (none while there is none). */
fun latestDialogComposeNodes(): List<SemanticsNode> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { composeNodes(it) }.orEmpty()

/** The texts a semantics node shows itself. */
fun SemanticsNode.ownTexts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** The texts the nodes show, in order. */
fun List<SemanticsNode>.texts(): List<String> = flatMap { it.ownTexts() }

/** Taps the text [text] (its last occurrence with [last], as in a list under a header that also shows it): the nearest clickable node around it. */
fun List<SemanticsNode>.clickText(text: String, last: Boolean = false) {
    // Matches on each node's own texts, in tree order.
    val shown = filter { text in it.ownTexts() }
    if (shown.isEmpty()) throw AssertionError("\"$text\" is not shown: ${texts()}")
    var node: SemanticsNode? = if (last) shown.last() else shown.first()
    // Climbs to the nearest ancestor with an OnClick action, and fails at node!! when there is
    // none.
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.click()
}

/** Taps this node, which takes clicks itself. */
fun SemanticsNode.click() {
    // The node must carry a click action with a non-null lambda.
    config[SemanticsActions.OnClick].action!!.invoke()
    runAfterComposeAction()
}

/** Types [text] into the first text field of the nodes. */
fun List<SemanticsNode>.typeText(text: String) {
    // The first node with a SetText action gets the whole text at once.
    first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    runAfterComposeAction()
}

/**
 * Runs the main looper once after a Compose action. Compose hands the state the action wrote on
 * to its observers in a message on the main looper, and its main dispatcher posts no other while
 * one is pending; a test that ended before it ran would leave Compose deaf in the tests after it
 * (the looper's queue is emptied between tests, Compose's dispatcher and flags are static).
 */
private fun runAfterComposeAction() = runMainLooperStep()

/** Opens the city picker from an address form once the form has the cities from the stand-in (only then is its field tappable). */
fun Activity.openCityPicker() {
    findViewById<View>(R.id.city_field_area).clickOnceBound()
    // The sheet slides up until it is expanded, and lists the cities.
    waitUntil {
        (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.behavior?.state == BottomSheetBehavior.STATE_EXPANDED &&
            "Città in evidenza" in latestDialogComposeNodes().texts()
    }
}

/** Picks [city] in the city picker on top (where it shows twice, the one of the list of all the cities, below the featured ones) and confirms it. */
fun pickCityInPicker(city: String) {
    latestDialogComposeNodes().clickText(city, last = true)
    // The nodes are read again after the first tap, because that tap changed the sheet.
    latestDialogComposeNodes().clickText("Conferma")
}
