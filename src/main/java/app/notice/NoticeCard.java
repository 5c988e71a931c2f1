package app.notice;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.ui.screens.ComposableNewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.storage.AddressPrefs;

import t0.f0_2;

import theme.AppColors;

import app.ui.reports.P_2;
import app.ui.reports.V6_2;

import y4.L3_2;

/**
 * Composable notice card. It shows the logo with a close button over it, a title, body text, a
 * button that opens the disclaimer URL, and then the address preferences section.
 */
public final class NoticeCard implements Function3 {
    public final AddressPrefs viewModel;
    public final Function0 content;
    public final Context context;

    public NoticeCard(AddressPrefs addressPrefs, Function0 content, Context context) {
        this.viewModel = addressPrefs;
        this.content = content;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // Same skip test as the other bodies: when masked bits equal 16 and composer.x() is true,
        // nothing is emitted.
        if ((intValue & 81) == 16 && composer.x()) {
            composer.L();
        } else {
            F0.i_2 emptyModifier = F0.i_2.a;
            FillElement fillElement = androidx.compose.foundation.layout.q_2.a;
            androidx.compose.foundation.layout.i_2 columnPolicy = d0.g_2.a(androidx.compose.foundation.layout.d_2.c, F0.b_2.n, composer, 0);
            // Every layout node below repeats this order. The hash and parent context are read
            // before U(). Then come the measure policy, the composition locals, the key hash (set
            // only when O is true or the stored hash differs), and the modifier last. Keep the
            // blocks identical when adding nodes.
            int curCompositeKeyHash = composer.P;
            t0.K_2 curParentContext = composer.m();
            F0.l_2 materializedModifier = androidx.compose.ui.b_2.c(fillElement, composer);
            Function0 constructor = androidx.compose.ui.node.d_2.b;
            composer.U();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.d0();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.e;
            t0.b_2.K(composer, columnPolicy, setMeasurePolicy);
            Function2 setCompositionLocals = androidx.compose.ui.node.d_2.d;
            t0.b_2.K(composer, curParentContext, setCompositionLocals);
            Function2 setCompositeKeyHash = androidx.compose.ui.node.d_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(curCompositeKeyHash))) {
                C.z_2.U(curCompositeKeyHash, composer, curCompositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.d_2.c;
            t0.b_2.K(composer, materializedModifier, setModifier);
            // Logo with the close button laid over it
            F0.g_2 logoAlignment = F0.b_2.c;
            F0.l_2 logoBoxModifier = androidx.compose.foundation.layout.a_2.h(emptyModifier, 21, 18).i(fillElement);
            c1.x_2 logoBoxPolicy = androidx.compose.foundation.layout.f_2.e(logoAlignment, false);
            int curCompositeKeyHash2 = composer.P;
            t0.K_2 curParentContext2 = composer.m();
            F0.l_2 materializedModifier2 = androidx.compose.ui.b_2.c(logoBoxModifier, composer);
            composer.U();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.d0();
            }
            t0.b_2.K(composer, logoBoxPolicy, setMeasurePolicy);
            t0.b_2.K(composer, curParentContext2, setCompositionLocals);
            if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(curCompositeKeyHash2))) {
                C.z_2.U(curCompositeKeyHash2, composer, curCompositeKeyHash2, setCompositeKeyHash);
            }
            t0.b_2.K(composer, materializedModifier2, setModifier);
            androidx.compose.foundation.c_2.c(V6_2.a(R.drawable.ic_logo_aprica, composer), androidx.compose.foundation.layout.q_2.g(emptyModifier, 204, 68), composer);
            // This box reuses fillElement, so it spans the whole logo box, and F0.b_2.d positions
            // the close button within that area.
            c1.x_2 closeBoxPolicy = androidx.compose.foundation.layout.f_2.e(F0.b_2.d, false);
            int curCompositeKeyHash3 = composer.P;
            t0.K_2 curParentContext3 = composer.m();
            F0.l_2 materializedModifier3 = androidx.compose.ui.b_2.c(fillElement, composer);
            composer.U();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.d0();
            }
            t0.b_2.K(composer, closeBoxPolicy, setMeasurePolicy);
            t0.b_2.K(composer, curParentContext3, setCompositionLocals);
            if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(curCompositeKeyHash3))) {
                C.z_2.U(curCompositeKeyHash3, composer, curCompositeKeyHash3, setCompositeKeyHash);
            }
            t0.b_2.K(composer, materializedModifier3, setModifier);
            // The size and shape are applied before the background color, so the AppColors.primary
            // fill takes the i0.e_2.a shape. The same color is reused for the support button
            // below.
            F0.l_2 clippedModifier = P_2.a(androidx.compose.foundation.layout.q_2.f(emptyModifier, 20), i0.e_2.a);
            long color = AppColors.primary;
            F0.l_2 backgroundModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.c_2.d(clippedModifier, color, M0.J_2.a), 3);
            c1.x_2 iconBoxPolicy = androidx.compose.foundation.layout.f_2.e(F0.b_2.b, false);
            int curCompositeKeyHash4 = composer.P;
            t0.K_2 curParentContext4 = composer.m();
            F0.l_2 materializedModifier4 = androidx.compose.ui.b_2.c(backgroundModifier, composer);
            composer.U();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.d0();
            }
            t0.b_2.K(composer, iconBoxPolicy, setMeasurePolicy);
            t0.b_2.K(composer, curParentContext4, setCompositionLocals);
            if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(curCompositeKeyHash4))) {
                C.z_2.U(curCompositeKeyHash4, composer, curCompositeKeyHash4, setCompositeKeyHash);
            }
            t0.b_2.K(composer, materializedModifier4, setModifier);
            androidx.compose.runtime.internal.a_2 iconContent = NoticeComposables.iconButtonContent;
            // this.content is the handler passed to the icon button. The icon drawn inside comes
            // from NoticeComposables.iconButtonContent.
            androidx.compose.material3.c_2.f(this.content, null, false, null, null, iconContent, composer, 196608, 30);
            // These three closes match the icon box, close box and logo box opened above, in
            // reverse order. The column stays open until the final p(true).
            composer.p(true);
            composer.p(true);
            composer.p(true);
            d0.b_2.a(androidx.compose.foundation.layout.q_2.b(emptyModifier, 12), composer);
            f0_2 localTypography = androidx.compose.material3.F_2.a;
            l1.E_2 titleStyle = ((q0.G_2) composer.k(localTypography)).b;
            // Title and body both use w1.h_2(3), so their alignment matches.
            w1.h_2 titleAlign = new w1.h_2(3);
            androidx.compose.material3.E_2.b("AVVISO per i cittadini dei territori Nova di Crema, Cremona, Lodi e area Rovato.", fillElement, 0L, 0L, null, q1.p_2.j, null, 0L, null, titleAlign, 0L, 0, false, 0, 0, null, titleStyle, composer, 196662, 0, 64988);
            d0.b_2.a(androidx.compose.foundation.layout.q_2.b(emptyModifier, 12), composer);
            F0.l_2 bodyModifier = androidx.compose.foundation.layout.a_2.h(emptyModifier, 24, 0);
            l1.E_2 bodyStyle = ((q0.G_2) composer.k(localTypography)).j;
            // Body font size is 16 with line height 22, a ratio of 1.375 between line spacing and
            // glyph size.
            long fontSize = L3_2.b(16);
            long lineHeight = L3_2.b(22);
            androidx.compose.material3.E_2.b("Saranno presto disponibili su Puliamo anche i Comuni di Nova relativi ai territori di Crema, Cremona, Lodi e area Rovato. Ti invitiamo a seguire tutti gli aggiornamenti su nova.example", bodyModifier, 0L, fontSize, null, null, null, 0L, null, new w1.h_2(3), lineHeight, 0, false, 0, 0, null, bodyStyle, composer, 3126, 6, 63988);
            d0.b_2.a(androidx.compose.foundation.layout.q_2.b(emptyModifier, 20), composer);
            F0.l_2 buttonModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.q_2.c(fillElement, 50, Float.NaN), 16, 0);
            d0.u_2 contentPadding = q0.d_2.a;
            q0.c_2 buttonColors = q0.d_2.a(color, M0.s_2.e, composer, 12);
            i0.d_2 shape = ((q0.y_2) composer.k(androidx.compose.material3.z_2.a)).c;
            // Mode 0 makes this button open the disclaimer URL from remote config.
            androidx.compose.material3.c_2.b(new SupportActions(this.context, 0), buttonModifier, false, shape, buttonColors, null, null, null, null, NoticeComposables.buttonContent, composer, 805306416, 484);
            d0.b_2.a(androidx.compose.foundation.layout.q_2.b(emptyModifier, 2), composer);
            ComposableNewsKt.AddressPrefsSection(this.viewModel, composer, 8);
            // The 59 spacer is the last child, leaving room below the address section before the
            // column closes.
            d0.b_2.a(androidx.compose.foundation.layout.q_2.b(emptyModifier, 59), composer);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
