/*
 * Holds eight shared composable lambdas, one per kind, each drawing a single icon or text label
 * for toolbar and button slots. Every instance is created once as a static field and read through
 * the alias names. invoke switches on kind, skips drawing when the changed flags allow it, and
 * otherwise renders that kind's content. Go by kind for what each one draws: searchButton, for
 * one, draws the word Cerca rather than an icon.
 */
package app.notice;

import androidx.compose.material.icons.Icons;

import app.compose.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppColors;

import androidx.compose.runtime.Composer;

public final class ToolbarIconLambdas implements Function2 {
    /**
     * Kind 0 draws the close icon with description Close and 0L as its tint; kind 5 draws exactly
     * the same.
     */
    public static final ToolbarIconLambdas closeIconButton = new ToolbarIconLambdas(0);
    /**
     * Kind 1 draws the text label Cerca, with no icon.
     */
    public static final ToolbarIconLambdas searchButton = new ToolbarIconLambdas(1);
    /**
     * Kind 2 draws the close icon described as Pulisci, tinted with the secondary colour.
     */
    public static final ToolbarIconLambdas clearButton = new ToolbarIconLambdas(2);
    /**
     * Kind 3 draws the search icon described as Cerca, tinted white.
     */
    public static final ToolbarIconLambdas searchIcon = new ToolbarIconLambdas(3);
    /**
     * Kind 4 draws the close icon tinted with the primary colour.
     */
    public static final ToolbarIconLambdas closeIconSmall = new ToolbarIconLambdas(4);
    public static final ToolbarIconLambdas closeIconAlt = new ToolbarIconLambdas(5);
    /**
     * Kinds 6 and 7 both draw a white close icon described as Close.
     */
    public static final ToolbarIconLambdas closeIconTinted = new ToolbarIconLambdas(6);
    public static final ToolbarIconLambdas closeIconDefault = new ToolbarIconLambdas(7);
    // The names the holder classes read, in the same order
    public static final ToolbarIconLambdas focusStateContent = closeIconButton;
    public static final ToolbarIconLambdas focusContent = searchButton;
    public static final ToolbarIconLambdas serviceContent = clearButton;
    public static final ToolbarIconLambdas chipContent = searchIcon;
    public static final ToolbarIconLambdas buttonContentD = closeIconSmall;
    public static final ToolbarIconLambdas buttonContentE = closeIconAlt;
    public static final ToolbarIconLambdas chipContentA = closeIconTinted;
    public static final ToolbarIconLambdas titleContent = closeIconDefault;
    /**
     * Selects the branch in invoke. Only values 0 to 7 are created here, and any value outside 0
     * to 6 takes the default branch.
     */
    public final int kind;

    public ToolbarIconLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the changed flags masked with 11 equal 2 and the composer allows skipping,
                // the previous output is kept and nothing is drawn.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This branch passes 0L as the tint, where kinds 2, 3, 4, 6 and 7 pass an app
                    // colour or white.
                    ComposeUtils.icon(androidx.compose.material.icons.filled.CloseKt.getClose(Icons.Filled.INSTANCE), "Close", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ComposeUtils.text("Cerca", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ComposeUtils.icon(androidx.compose.material.icons.filled.CloseKt.getClose(Icons.Filled.INSTANCE), "Pulisci", null, AppColors.secondary, composer3, 3120, 4);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Builds the search vector once and caches it
                    androidx.compose.ui.graphics.vector.ImageVector searchVector = androidx.compose.material.icons.filled.SearchKt.getSearch(Icons.Filled.INSTANCE);
                    ComposeUtils.icon(searchVector, "Cerca", null, ComposeUtils.white(), composer4, 3120, 4);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    ComposeUtils.icon(androidx.compose.material.icons.filled.CloseKt.getClose(Icons.Filled.INSTANCE), "Close", null, AppColors.primary, composer5, 3120, 4);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    ComposeUtils.icon(androidx.compose.material.icons.filled.CloseKt.getClose(Icons.Filled.INSTANCE), "Close", null, 0L, composer6, 48, 12);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    ComposeUtils.icon(androidx.compose.material.icons.filled.CloseKt.getClose(Icons.Filled.INSTANCE), "Close", null, ComposeUtils.white(), composer7, 3120, 4);
                }
                return Unit.INSTANCE;
            // Reached by kind 7 and by any kind value with no case of its own.
            default:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    ComposeUtils.icon(androidx.compose.material.icons.filled.CloseKt.getClose(Icons.Filled.INSTANCE), "Close", null, ComposeUtils.white(), composer8, 3120, 4);
                }
                return Unit.INSTANCE;
        }
    }
}
