package app.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.actions.ViewModelAction;
import app.ui.reports.ReportComponentsKt;
import app.screens.ScreenTracker;
import app.theme.ThemeColors;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.ui.screens.ComposableNewsKt;
import com.velsator.mobile.a2a.viewmodels.MainViewModel;
import com.velsator.mobile.a2a.viewmodels.NewsViewModel;

import t0.f0_2;

import app.ui.reports.P_2;
import app.ui.reports.V6_2;
import app.ui.reports.X6_2;

import y4.L3_2;

/**
 * Two composable bodies share this class, and kind picks which one runs. What first, second and
 * third hold depends on kind. Each constructor call must pass the types its branch casts to, or
 * the cast throws ClassCastException when the body runs.
 */
public final class SupportScreenLambda implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Context context;
    public final Object third;

    public SupportScreenLambda(Object first, Object second, Context context, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.context = context;
        this.third = third;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        // Kind 0 calls SeeAllButton. Any other value builds the support card.
        switch (this.kind) {
            case 0:
                {
                    e0.a_2 lazyItemScope = (e0.a_2) obj;
                    androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj2;
                    // With mask 81 (bits 0, 4 and 6), the test passes only when bit 4 is the only
                    // one of those bits set. For example, 16 and 18 pass, while 17 and 80 do not.
                    int i = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                    // Skip recomposition when no parameter changed and skipping is allowed
                    if ((i & 81) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // In kind 0, first is a ScreenTracker, second a NewsViewModel and third a
                        // t0.G_2. They go to EventBus with the context and selector 2.
                        Context context = this.context;
                        t0.G_2 state = (t0.G_2) this.third;
                        ScreenTracker analyticsAdapter = (ScreenTracker) this.first;
                        NewsViewModel newsViewModel = (NewsViewModel) this.second;
                        ComposableNewsKt.SeeAllButton(new EventBus(analyticsAdapter, newsViewModel, context, state, 2), composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    d0.h_2 card = (d0.h_2) obj;
                    androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj2;
                    int i = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(card, "$this$Card");
                    // Same mask test as kind 0. Any of bits 0 or 6 set, or bit 4 clear, rebuilds
                    // the card.
                    if ((i & 81) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        F0.i_2 baseModifier = F0.i_2.a;
                        FillElement val = androidx.compose.foundation.layout.q_2.a;
                        P1.o_2 arrangement = androidx.compose.foundation.layout.d_2.c;
                        F0.e_2 alignment = F0.b_2.n;
                        // Each U() block below is paired with one later p(true): this branch has
                        // five of each. Adding or removing a block without its partner shifts
                        // every later p(true) onto the wrong block.
                        androidx.compose.foundation.layout.i_2 rowPolicy = d0.g_2.a(arrangement, alignment, composer, 0);
                        int keyHash1 = composer.P;
                        t0.K_2 localMap1 = composer.m();
                        F0.l_2 modifier1 = androidx.compose.ui.b_2.c(val, composer);
                        e1.d_2.W0.getClass();

                        // The same constructor function is reused by all five blocks in this
                        // branch.
                        Function0 rowConstructorFn = androidx.compose.ui.node.d_2.b;
                        composer.U();
                        // composer.O chooses between l(rowConstructorFn) and d0(). Every block
                        // makes the same choice in the same order.
                        if (composer.O) {
                            composer.l(rowConstructorFn);
                        } else {
                            composer.d0();
                        }

                        Function2 setRowPolicy = androidx.compose.ui.node.d_2.e;
                        t0.b_2.K(composer, rowPolicy, setRowPolicy);

                        Function2 setLocalMap1 = androidx.compose.ui.node.d_2.d;
                        t0.b_2.K(composer, localMap1, setLocalMap1);

                        Function2 setKeyHash1 = androidx.compose.ui.node.d_2.f;
                        // The key-hash setter runs only when composer.O is set or the value from
                        // G() differs from keyHash1. Otherwise it is skipped.
                        if (composer.O || !Intrinsics.areEqual(composer.G(), keyHash1)) {
                            C.z_2.U(keyHash1, composer, keyHash1, setKeyHash1);
                        }

                        Function2 setModifier1 = androidx.compose.ui.node.d_2.c;
                        t0.b_2.K(composer, modifier1, setModifier1);

                        F0.g_2 val2 = F0.b_2.c;
                        F0.l_2 inner2 = androidx.compose.foundation.layout.a_2.h(baseModifier, 21, 18);
                        F0.l_2 modifier2 = inner2.i(val);
                        c1.x_2 rowPolicy2 = androidx.compose.foundation.layout.f_2.e(val2, false);
                        int keyHash2 = composer.P;
                        t0.K_2 localMap2 = composer.m();
                        F0.l_2 modifier3 = androidx.compose.ui.b_2.c(modifier2, composer);

                        composer.U();
                        if (composer.O) {
                            composer.l(rowConstructorFn);
                        } else {
                            composer.d0();
                        }

                        // The outer block's setters are reused in the same order: policy, local
                        // map, key hash, then modifier.
                        t0.b_2.K(composer, rowPolicy2, setRowPolicy);
                        t0.b_2.K(composer, localMap2, setLocalMap1);
                        if (composer.O || !Intrinsics.areEqual(composer.G(), keyHash2)) {
                            C.z_2.U(keyHash2, composer, keyHash2, setKeyHash1);
                        }
                        t0.b_2.K(composer, modifier3, setModifier1);

                        androidx.compose.foundation.c_2.c(V6_2.a(R.drawable.alert_icon, composer),
                                androidx.compose.foundation.layout.q_2.f(baseModifier, 87), composer);

                        c1.x_2 rowPolicy3 = androidx.compose.foundation.layout.f_2.e(F0.b_2.d, false);
                        int keyHash3 = composer.P;
                        t0.K_2 localMap3 = composer.m();
                        F0.l_2 modifier4 = androidx.compose.ui.b_2.c(val, composer);

                        composer.U();
                        if (composer.O) {
                            composer.l(rowConstructorFn);
                        } else {
                            composer.d0();
                        }

                        t0.b_2.K(composer, rowPolicy3, setRowPolicy);
                        t0.b_2.K(composer, localMap3, setLocalMap1);
                        if (composer.O || !Intrinsics.areEqual(composer.G(), keyHash3)) {
                            C.z_2.U(keyHash3, composer, keyHash3, setKeyHash1);
                        }
                        t0.b_2.K(composer, modifier4, setModifier1);

                        F0.l_2 inner3 = androidx.compose.foundation.layout.q_2.f(baseModifier, 20);
                        F0.l_2 modifier5 = P_2.a(inner3, i0.e_2.a);
                        long color = ThemeColors.iconBackground;
                        F0.l_2 background = androidx.compose.foundation.c_2.d(modifier5, color, M0.J_2.a);
                        F0.l_2 padding = androidx.compose.foundation.layout.a_2.g(background, 3);
                        c1.x_2 rowPolicy4 = androidx.compose.foundation.layout.f_2.e(F0.b_2.b, false);
                        int keyHash4 = composer.P;
                        t0.K_2 localMap4 = composer.m();
                        F0.l_2 modifier6 = androidx.compose.ui.b_2.c(padding, composer);

                        composer.U();
                        if (composer.O) {
                            composer.l(rowConstructorFn);
                        } else {
                            composer.d0();
                        }

                        t0.b_2.K(composer, rowPolicy4, setRowPolicy);
                        t0.b_2.K(composer, localMap4, setLocalMap1);
                        if (composer.O || !Intrinsics.areEqual(composer.G(), keyHash4)) {
                            C.z_2.U(keyHash4, composer, keyHash4, setKeyHash1);
                        }
                        t0.b_2.K(composer, modifier6, setModifier1);

                        androidx.compose.runtime.internal.a_2 titleLambda = TitleLambdas.titleLambda;
                        // Here first is invoked as an n8.a_2, so in this kind it must be a
                        // function, not the ScreenTracker that kind 0 expects.
                        androidx.compose.material3.c_2.f((Function0) this.first, null, false, null, null, titleLambda, composer, 196608, 30);

                        // These three closes end the three nested blocks opened from inner2
                        // onward. The outer block stays open for the texts and buttons that
                        // follow.
                        composer.p(true);
                        composer.p(true);
                        composer.p(true);

                        f0_2 contentColorKey = androidx.compose.material3.F_2.a;
                        l1.E_2 titleStyle = ((q0.G_2) composer.k(contentColorKey)).f;
                        androidx.compose.material3.E_2.b("Scrivi al Supporto", val, 0L, 0L, null, null, null, 0L, null, new w1.h_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 54, 0, 65020);

                        d0.b_2.a(androidx.compose.foundation.layout.q_2.b(baseModifier, 12), composer);

                        F0.l_2 modifier7 = androidx.compose.foundation.layout.a_2.h(baseModifier, 24, 0);
                        F0.l_2 modifier8 = modifier7;
                        l1.E_2 bodyStyle = ((q0.G_2) composer.k(contentColorKey)).k;
                        androidx.compose.material3.E_2.b("Per offrirti un supporto personalizzato e tempestivo, abbiamo messo a disposizione canali di contatto diversi in base alle tue esigenze. Scegli l'opzione più adatta per ricevere l'assistenza di cui hai bisogno.", modifier8, 0L, L3_2.b(16), null, null, null, 0L, null, new w1.h_2(3), L3_2.b(22), 0, false, 0, 0, null, bodyStyle, composer, 3126, 6, 63988);

                        d0.b_2.a(androidx.compose.foundation.layout.q_2.b(baseModifier, 24), composer);

                        F0.l_2 padding2 = androidx.compose.foundation.layout.a_2.j(baseModifier, 16, 0, 14, 0);
                        F0.l_2 padding3 = padding2;
                        // This block is closed by the p(true) after the third button.
                        androidx.compose.foundation.layout.i_2 rowPolicy5 = d0.g_2.a(arrangement, alignment, composer, 0);
                        int keyHash5 = composer.P;
                        t0.K_2 localMap5 = composer.m();
                        F0.l_2 modifier9 = androidx.compose.ui.b_2.c(padding3, composer);

                        composer.U();
                        if (composer.O) {
                            composer.l(rowConstructorFn);
                        } else {
                            composer.d0();
                        }

                        t0.b_2.K(composer, rowPolicy5, setRowPolicy);
                        t0.b_2.K(composer, localMap5, setLocalMap1);
                        if (composer.O || !Intrinsics.areEqual(composer.G(), keyHash5)) {
                            C.z_2.U(keyHash5, composer, keyHash5, setKeyHash1);
                        }
                        t0.b_2.K(composer, modifier9, setModifier1);

                        S0.f_2 iconVector1 = X6_2.b(R.drawable.mail, composer);
                        // This one Context feeds both the first button's ContextAction (selector
                        // 1) and the third button's ViewModelAction (selector 8).
                        Context sendEmailLambda = this.context;
                        ContextAction messagingLambda = new ContextAction(sendEmailLambda, 1);
                        String messageText1 = "Segnalazioni relative all’App";
                        ReportComponentsKt.IconTextButton(messageText1, iconVector1, messagingLambda, composer, 6);

                        F0.l_2 padding5 = androidx.compose.foundation.layout.a_2.i(baseModifier, 0.0F, 8, 1);
                        androidx.compose.material3.c_2.e(padding5, 1, M0.s_2.d, composer, 438);

                        S0.f_2 iconVector2 = X6_2.b(R.drawable.chat_conversation, composer);
                        // The second button's action is second itself, so in this kind second must
                        // be an n8.a_2.
                        Function0 analyticsEventBlock = (Function0) this.second;
                        messageText1 = "Segnalazione di immondizia abbandonata";
                        ReportComponentsKt.IconTextButton(messageText1, iconVector2, analyticsEventBlock, composer, 6);

                        F0.l_2 paddingText2 = androidx.compose.foundation.layout.a_2.i(baseModifier, 0.0F, 8, 1);
                        androidx.compose.material3.c_2.e(paddingText2, 1, M0.s_2.d, composer, 438);

                        S0.f_2 iconVector3 = X6_2.b(R.drawable.send, composer);
                        // In this kind, third must be a MainViewModel.
                        MainViewModel mainViewModel = (MainViewModel) this.third;
                        ViewModelAction composeEmailLambda = new ViewModelAction(8, sendEmailLambda, mainViewModel);
                        messageText1 = "Altre segnalazioni/domande";
                        ReportComponentsKt.IconTextButton(messageText1, iconVector3, composeEmailLambda, composer, 6);

                        composer.p(true);

                        d0.b_2.a(androidx.compose.foundation.layout.q_2.b(baseModifier, 73), composer);

                        // Closes the outer block, the first one opened in this branch.
                        composer.p(true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
