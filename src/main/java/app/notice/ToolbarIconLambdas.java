package app.notice;

import M0.O_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import theme.AppColors;

import y4.w2_2;

/**
 * Shared Compose content slots picked by kind. Kind 7 and any value above it fall through to the
 * default, which draws the same tinted close icon as kind 6.
 */
public final class ToolbarIconLambdas implements Function2 {
    public static final ToolbarIconLambdas closeIconButton = new ToolbarIconLambdas(0);
    public static final ToolbarIconLambdas searchButton = new ToolbarIconLambdas(1);
    public static final ToolbarIconLambdas clearButton = new ToolbarIconLambdas(2);
    public static final ToolbarIconLambdas searchIcon = new ToolbarIconLambdas(3);
    public static final ToolbarIconLambdas closeIconSmall = new ToolbarIconLambdas(4);
    public static final ToolbarIconLambdas closeIconAlt = new ToolbarIconLambdas(5);
    public static final ToolbarIconLambdas closeIconTinted = new ToolbarIconLambdas(6);
    public static final ToolbarIconLambdas closeIconDefault = new ToolbarIconLambdas(7);
    public final int kind;

    public ToolbarIconLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj;
                // Each case skips emission when the change bits masked with 11 equal 2 and
                // composer.x() is true.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // Cases 0 and 5 draw identically with no explicit tint (0L). Kinds 4, 6 and
                    // the default pass a tint and differ only by its color.
                    androidx.compose.material3.l_2.b(y4.H_2.a(), "Close", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.d_2 composer2 = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    // Kind 1 is a text label, not an icon, although it shares the "Cerca" wording
                    // with kind 3.
                    androidx.compose.material3.E_2.b("Cerca", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.d_2 composer3 = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer3.x()) {
                    composer3.L();
                } else {
                    // Uses the same y4.H_2.a() vector as the close kinds; only the description and
                    // the AppColors.secondary tint differ.
                    androidx.compose.material3.l_2.b(y4.H_2.a(), "Pulisci", null, AppColors.secondary, composer3, 3120, 4);
                }
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.d_2 composer4 = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer4.x()) {
                    composer4.L();
                } else {
                    // Builds the search vector once and caches it
                    S0.f_2 searchVector = w2_2.a;
                    // w2_2.a is a static field, so every caller shares one vector once it is set.
                    // The path below is built only while it is null.
                    if (searchVector == null) {
                        // The 24 by 24 viewport matches the path coordinates, which stay between 3
                        // and 20.49.
                        S0.d_2 builder = new S0.d_2("Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        EmptyList emptyPathData = S0.D_2.a;
                        O_2 fill = new O_2(M0.s_2.b);
                        // A capacity of 32 covers the 20 nodes added.
                        ArrayList pathNodes = new ArrayList(32);
                        pathNodes.add(new S0.l_2(15.5F, 14.0F));
                        pathNodes.add(new S0.r_2(-0.79F));
                        pathNodes.add(new S0.s_2(-0.28F, -0.27F));
                        pathNodes.add(new S0.i_2(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F));
                        pathNodes.add(new S0.i_2(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F));
                        pathNodes.add(new S0.n_2(3.0F, 5.91F, 3.0F, 9.5F));
                        pathNodes.add(new S0.n_2(5.91F, 16.0F, 9.5F, 16.0F));
                        pathNodes.add(new S0.q_2(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F));
                        pathNodes.add(new S0.s_2(0.27F, 0.28F));
                        pathNodes.add(new S0.x_2(0.79F));
                        pathNodes.add(new S0.s_2(5.0F, 4.99F));
                        pathNodes.add(new S0.k_2(20.49F, 19.0F));
                        pathNodes.add(new S0.s_2(-4.99F, -5.0F));
                        // The one close node ends both subpaths. The first is the lens with its
                        // handle reaching 20.49,19, and its outer ring spans 3 to 16 around 9.5, a
                        // radius of 6.5. The second is the inner ring from 5 to 14, a radius of
                        // 4.5.
                        S0.h_2 close = S0.h_2.c;
                        pathNodes.add(close);
                        pathNodes.add(new S0.l_2(9.5F, 14.0F));
                        pathNodes.add(new S0.i_2(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F));
                        pathNodes.add(new S0.n_2(7.01F, 5.0F, 9.5F, 5.0F));
                        pathNodes.add(new S0.n_2(14.0F, 7.01F, 14.0F, 9.5F));
                        pathNodes.add(new S0.n_2(11.99F, 14.0F, 9.5F, 14.0F));
                        pathNodes.add(close);
                        S0.d_2.a(builder, pathNodes, fill);
                        searchVector = builder.b();
                        w2_2.a = searchVector;
                    }
                    androidx.compose.material3.l_2.b(searchVector, "Cerca", null, M0.s_2.e, composer4, 3120, 4);
                }
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.d_2 composer5 = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer5.x()) {
                    composer5.L();
                } else {
                    androidx.compose.material3.l_2.b(y4.H_2.a(), "Close", null, AppColors.primary, composer5, 3120, 4);
                }
                return Unit.INSTANCE;
            case 5:
                androidx.compose.runtime.d_2 composer6 = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer6.x()) {
                    composer6.L();
                } else {
                    androidx.compose.material3.l_2.b(y4.H_2.a(), "Close", null, 0L, composer6, 48, 12);
                }
                return Unit.INSTANCE;
            case 6:
                androidx.compose.runtime.d_2 composer7 = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer7.x()) {
                    composer7.L();
                } else {
                    androidx.compose.material3.l_2.b(y4.H_2.a(), "Close", null, M0.s_2.e, composer7, 3120, 4);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.d_2 composer8 = (androidx.compose.runtime.d_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer8.x()) {
                    composer8.L();
                } else {
                    androidx.compose.material3.l_2.b(y4.H_2.a(), "Close", null, M0.s_2.e, composer8, 3120, 4);
                }
                return Unit.INSTANCE;
        }
    }
}
