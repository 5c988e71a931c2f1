/*
 * Fills a lazy list with the notification screen's rows. j always adds buttonLambdaA first and
 * then reads the ResultData held by loading. When its data is a non-empty collection, j adds a
 * filter row built from the two filter delegates and buttonLambdaC, then one row per entry of
 * list1 that passes the selected service filter; otherwise it adds buttonLambdaB only. The view
 * models, tracker and remaining delegates are held only to be handed to the row content, and
 * filtering runs again on every call.
 */
package app.notice;

import app.addresses.NotificationsViewModel;
import app.addresses.Result2;
import app.addresses.ResultData;
import app.screens.ScreenTracker;

import com.velsator.mobile.a2a.api.models.NotificationResponse;
import com.velsator.mobile.a2a.api.models.Service;
import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt$ComposableNotifications$lambda$19$lambda$18$lambda$17$$inlined$items$default$1;
import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt$ComposableNotifications$lambda$19$lambda$18$lambda$17$$inlined$items$default$3;
import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt$ComposableNotifications$lambda$19$lambda$18$lambda$17$$inlined$items$default$4;
import com.velsator.mobile.a2a.viewmodels.MainViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class NotificationListContent implements n8.c_2 {

    public final MainViewModel mainViewModel;
    public final t0.G_2 showFilterBottomSheet$delegate;
    public final t0.G_2 selectedFilterService$delegate;
    public final Result2 loading;
    public final ScreenTracker analAdapter;
    /**
     * Source of the notification rows; when it is null no rows are added. It is separate from
     * loading's data, which only decides whether the filter row and the rows appear at all.
     */
    public final List list1;
    public final t0.G_2 comune$delegate;
    public final NotificationsViewModel kdVoti;
    public final t0.G_2 showDetailBottomSheet$delegate;

    public NotificationListContent(
            Result2 progressResource,
            List itemList,
            t0.G_2 showFilterBottomSheet,
            t0.G_2 serviceFilter,
            MainViewModel mainViewModel,
            ScreenTracker analyticsAdapter,
            NotificationsViewModel kdVoti,
            t0.G_2 comune,
            t0.G_2 showDetailBottomSheet
    ) {
        this.loading = progressResource;
        this.list1 = itemList;
        this.showFilterBottomSheet$delegate = showFilterBottomSheet;
        this.selectedFilterService$delegate = serviceFilter;
        this.mainViewModel = mainViewModel;
        this.analAdapter = analyticsAdapter;
        this.kdVoti = kdVoti;
        this.comune$delegate = comune;
        this.showDetailBottomSheet$delegate = showDetailBottomSheet;
    }

    @Override
    public Object j(Object o) {
        // The argument must be the scope the rows are added to; it is cast without a check.
        e0.c_2 lazyListScope = (e0.c_2) o;

        Result2 loading = this.loading;
        t0.G_2 showFilterBottomSheet = this.showFilterBottomSheet$delegate;

        t0.G_2 selectedFilterService = this.selectedFilterService$delegate;

        MainViewModel mainViewModel = this.mainViewModel;

        ScreenTracker analyticsAdapter = this.analAdapter;
        NotificationsViewModel kdVoti = this.kdVoti;

        t0.G_2 cominue = this.comune$delegate;
        t0.G_2 showDetail = this.showDetailBottomSheet$delegate;

        o8.g_2.e(showFilterBottomSheet, "$showFilterBottomSheet$delegate");
        o8.g_2.e(selectedFilterService, "$selectedFilterService$delegate");
        o8.g_2.e(analyticsAdapter, "$analAdapter");
        o8.g_2.e(cominue, "$comune$delegate");
        o8.g_2.e(showDetail, "$showDetailBottomSheet$delegate");
        o8.g_2.e(lazyListScope, "$this$LazyColumn");


        // Added before the loading state is inspected, so this row is present in both the data
        // case and the empty case.
        androidx.compose.foundation.lazy.d_2.a(lazyListScope, ButtonLambdas.buttonLambdaA);
        ResultData state = (ResultData) loading.getValue();

        // A null ResultData, null data or an empty collection all lead to the else branch; data
        // that isn't a Collection would throw ClassCastException here.
        Collection collection = (Collection) (state != null ? state.data : null);
        if (collection != null && !collection.isEmpty()) {

            FilterRowContent itemContent = new FilterRowContent(showFilterBottomSheet, selectedFilterService);

            androidx.compose.foundation.lazy.d_2.a(lazyListScope, new androidx.compose.runtime.internal.a_2(itemContent, 1732180688, true));

            androidx.compose.foundation.lazy.d_2.a(lazyListScope, ButtonLambdas.buttonLambdaC);

            // Keep only notifications linked to the selected service; "-1" keeps them all
            String serviceFilter = ((Service) selectedFilterService.getValue()).getId();

            // With a null list1 there is nothing to filter and intermediate stays null; with "-1"
            // list1 itself is used, not a copy.
            Object intermediate;
            o8.g_2.e(serviceFilter, "serviceId");

            if (this.list1 == null) {
                intermediate = null;
            } else if (!serviceFilter.equals("-1")) {
                List originalNotifications = this.list1;
                Iterable originalIterable = originalNotifications;
                // A new list is built so list1 is never modified by filtering.
                ArrayList filteredList = new ArrayList();


                Iterator iterator = originalIterable.iterator();
                while (iterator.hasNext()) {
                    Object legacyElem = iterator.next();
                    NotificationResponse notification = (NotificationResponse) legacyElem;

                    // Notifications whose service list is null or empty can never match, so they
                    // are dropped whenever a specific service is selected.
                    List servicesFromNotification = notification.getServices();
                    if (servicesFromNotification != null) {
                        Iterable servicesIterable = servicesFromNotification;
                        boolean addedToFilteredList = !(servicesIterable instanceof Collection) || !((Collection) servicesIterable).isEmpty();

                        if (addedToFilteredList) {
                            Iterator servicesIterator = servicesIterable.iterator();

                            while (servicesIterator.hasNext()) {
                                // The break stops at the first matching service, so a notification
                                // that lists the selected id twice is still added once. Example:
                                // filter "7" with A [3, 7], B [], C null and D [7, 7] gives [A,
                                // D].
                                if (o8.g_2.a(((Service) servicesIterator.next()).getId(), serviceFilter)) {
                                    filteredList.add(legacyElem);
                                    break;
                                }
                            }
                        }
                    }
                }

                intermediate = filteredList;
            } else {
                intermediate = this.list1;
            }

            List finalNotifications = (List) intermediate;

            // This is null only when list1 is null; an empty filtered list still reaches
            // lazyListScope.g with a count of 0.
            if (finalNotifications != null) {

                int itemCount = finalNotifications.size();

                // The key object gets the constant ...$1.c and the same list the count was taken
                // from.
                ComposableNotificationsKt$ComposableNotifications$lambda$19$lambda$18$lambda$17$$inlined$items$default$3 key =
                        new ComposableNotificationsKt$ComposableNotifications$lambda$19$lambda$18$lambda$17$$inlined$items$default$3(
                                ComposableNotificationsKt$ComposableNotifications$lambda$19$lambda$18$lambda$17$$inlined$items$default$1.c,
                                finalNotifications);


                // The row content receives the filtered list plus the same view models, tracker
                // and comune and detail-sheet delegates that this object holds.
                ComposableNotificationsKt$ComposableNotifications$lambda$19$lambda$18$lambda$17$$inlined$items$default$4 content =
                        new ComposableNotificationsKt$ComposableNotifications$lambda$19$lambda$18$lambda$17$$inlined$items$default$4(
                                finalNotifications, mainViewModel, analyticsAdapter, kdVoti, cominue, showDetail);

                // Count, key and wrapped content all derive from finalNotifications, so they
                // describe the same rows for this call.
                lazyListScope.g(
                        itemCount,
                        key,
                        new androidx.compose.runtime.internal.a_2(content, -632812321, true)
                );
            }


        } else {
            // Reached when loading has no data or an empty collection; list1 is not read on this
            // path.
            androidx.compose.foundation.lazy.d_2.a(lazyListScope, ButtonLambdas.buttonLambdaB);
        }
        return a8.q_2.a;
    }
}
