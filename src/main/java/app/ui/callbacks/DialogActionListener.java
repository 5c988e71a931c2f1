package app.ui.callbacks;

import kotlin.Lazy;

import android.content.DialogInterface;
import android.os.Bundle;

import app.addresses.AddressListViewModel;
import app.addresses.AddressStateViewModel;
import app.storage.AddressPrefs;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.data.models.CityService;
import com.velsator.mobile.a2a.data.repositories.AddressRepository;
import com.velsator.mobile.a2a.fragments.AddressDetailEditFragment;
import com.velsator.mobile.a2a.fragments.AddressDetailFragment;
import com.velsator.mobile.a2a.fragments.AddressEditReportingFragment;
import com.velsator.mobile.a2a.fragments.AddressListFragment;
import com.velsator.mobile.a2a.fragments.FirstAddressDetailEditFragment;
import com.velsator.mobile.a2a.fragments.InfoSostaFragment;
import com.velsator.mobile.a2a.fragments.TodayFragment;
import com.velsator.mobile.a2a.viewmodels.InfoSostaListViewModel;
import com.velsator.mobile.a2a.viewmodels.TodayViewModel;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.reflect.KProperty;

/**
 * $takePhoto and $url are just the first and second captured values. Their types depend on index,
 * and each branch casts them differently.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Object $takePhoto;
    public final Object $url;
    public final int index;

    public DialogActionListener(int i, Object obj, Object obj2) {
        this.index = i;
        this.$takePhoto = obj;
        this.$url = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                KProperty[] kPropertyArr = AddressDetailEditFragment.delegatedProperties;
                // Index 0: $takePhoto holds the warning URL and $url the fragment.
                String str2 = (String) this.$takePhoto;
                Intrinsics.checkNotNullParameter(str2, "$it");
                AddressDetailEditFragment addressDetailEditFragment = (AddressDetailEditFragment) this.$url;
                Intrinsics.checkNotNullParameter(addressDetailEditFragment, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("url", str2);
                F.e_2.a(addressDetailEditFragment).m(R.id.action_addressDetailEditFragment_to_warningFragment, bundle, null);
                dialogInterface.dismiss();
                return;
            case 1:
                KProperty[] kPropertyArr2 = AddressDetailFragment.delegatedProperties;
                AddressDetailFragment addressDetailFragment = (AddressDetailFragment) this.$takePhoto;
                Intrinsics.checkNotNullParameter(addressDetailFragment, "this$0");
                Address address = (Address) this.$url;
                Intrinsics.checkNotNullParameter(address, "$address");
                AddressListViewModel viewModel = addressDetailFragment.getViewModel();
                androidx.lifecycle.E_2 selectedAddress = viewModel.selectedAddress;
                Address currentAddress = (Address) selectedAddress.d();
                // With no selected address nothing is removed or saved, but the dialog still
                // closes.
                if (currentAddress != null) {
                    currentAddress.removeNeighbor(address);
                    selectedAddress.l(currentAddress);
                    androidx.lifecycle.E_2 addresses = viewModel.addresses;
                    List<Address> neighbors = currentAddress.getNeighbors();
                    // A null neighbour list is published as an empty list, so observers never
                    // receive null.
                    addresses.l(neighbors == null ? EmptyList.INSTANCE : neighbors);
                    viewModel.repository.updateAddress(currentAddress, true);
                }
                dialogInterface.dismiss();
                return;
            case 2:
                KProperty[] kPropertyArr3 = AddressEditReportingFragment.delegatedProperties;
                // Index 2 reuses the edit fragment's navigation action id from the reporting
                // fragment.
                String str3 = (String) this.$takePhoto;
                Intrinsics.checkNotNullParameter(str3, "$it");
                AddressEditReportingFragment addressEditReportingFragment = (AddressEditReportingFragment) this.$url;
                Intrinsics.checkNotNullParameter(addressEditReportingFragment, "this$0");
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", str3);
                androidx.navigation.fragment.NavHostFragment.findNavController(addressEditReportingFragment).navigate(R.id.action_addressDetailEditFragment_to_warningFragment, bundle2, null);
                dialogInterface.dismiss();
                return;
            case 3:
                KProperty[] kPropertyArr4 = AddressListFragment.delegatedProperties;
                AddressListFragment addressListFragment = (AddressListFragment) this.$takePhoto;
                Intrinsics.checkNotNullParameter(addressListFragment, "this$0");
                Address address2 = (Address) this.$url;
                Intrinsics.checkNotNullParameter(address2, "$address");
                AddressStateViewModel addressStateViewModel2 = (AddressStateViewModel) ((Lazy) addressListFragment.viewModel).getValue();
                // This is computed before deletion, so it reflects whether the deleted address
                // carried the current label.
                boolean areEqual = Intrinsics.areEqual(address2.getLabel(), addressStateViewModel2.labels.d());
                AddressRepository addressRepository = addressStateViewModel2.repository;
                AddressPrefs addressPrefs = addressRepository.storage;
                List savedList2 = addressPrefs.getAddresses();
                // If the stored list is not mutable, removal is skipped entirely.
                if (!TypeIntrinsics.isMutableList(savedList2)) {
                    savedList2 = null;
                }
                // the last saved address is never removed
                if (savedList2 != null && savedList2.size() > 1) {
                    try {
                        // Removal relies on Address.equals matching the stored entry.
                        savedList2.remove(address2);
                        addressPrefs.storeAddresses(savedList2);
                        addressRepository.updateLiveData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (areEqual) {
                    Address mainAddress = null;
                    List savedList3 = addressPrefs.getAddresses();
                    if (savedList3 != null) {
                        // The first remaining saved address becomes the main one. checkNotNull
                        // throws if the stored list is null or empty.
                        mainAddress = (Address) b8.h_2.u(0, savedList3);
                    }
                    Intrinsics.checkNotNull(mainAddress);
                    addressRepository.setMainAddress(mainAddress, true);
                }
                dialogInterface.dismiss();
                return;
            case 4:
                String str4 = (String) this.$takePhoto;
                Intrinsics.checkNotNullParameter(str4, "$it");
                FirstAddressDetailEditFragment firstAddressDetailEditFragment = (FirstAddressDetailEditFragment) this.$url;
                Intrinsics.checkNotNullParameter(firstAddressDetailEditFragment, "this$0");
                // Index 4 dismisses first, opens the main activity with the URL and finishes the
                // current one.
                dialogInterface.dismiss();
                Bundle bundle3 = new Bundle();
                bundle3.putString("url", str4);
                F.e_2.a(firstAddressDetailEditFragment).m(R.id.action_firstAddressDetailEditFragment_to_mainActivity, bundle3, null);
                firstAddressDetailEditFragment.requireActivity().finish();
                return;
            case 5:
                KProperty[] kPropertyArr5 = InfoSostaFragment.bindingProperties;
                InfoSostaFragment infoSostaFragment = (InfoSostaFragment) this.$takePhoto;
                Intrinsics.checkNotNullParameter(infoSostaFragment, "this$0");
                Address address3 = (Address) this.$url;
                Intrinsics.checkNotNullParameter(address3, "$address");
                InfoSostaListViewModel sostaListState = (InfoSostaListViewModel) ((Lazy) infoSostaFragment.viewModel).getValue();
                AddressRepository addressRepository2 = sostaListState.repository;
                AddressPrefs addressPrefs4 = addressRepository2.storage;
                List savedList4 = null;
                List services = addressPrefs4.getServices();
                if (TypeIntrinsics.isMutableList(services)) {
                    savedList4 = services;
                }
                // Unlike address deletion, this branch may empty the list entirely (size > 0).
                if (savedList4 != null && savedList4.size() > 0) {
                    try {
                        savedList4.remove(address3);
                        addressPrefs4.storeServices(savedList4);
                        // The list is re-read from storage after saving, so observers see what was
                        // persisted.
                        List updatedServices = addressPrefs4.getServices();
                        addressRepository2.servicesByAddress.l(updatedServices);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                dialogInterface.dismiss();
                return;
            case 6:
                KProperty[] kPropertyArr6 = TodayFragment.delegates;
                TodayFragment todayFragment = (TodayFragment) this.$takePhoto;
                Intrinsics.checkNotNullParameter(todayFragment, "this$0");
                CityService cityService = (CityService) this.$url;
                Intrinsics.checkNotNullParameter(cityService, "$cityService");
                TodayViewModel todayViewModel = todayFragment.getTodayViewModel();
                Address address4 = null;
                Address currentAddress2 = todayViewModel.currentAddress;
                if (currentAddress2 != null) {
                    List<Address> neighbors2 = currentAddress2.getNeighbors();
                    if (neighbors2 != null) {
                        // find the neighbour matching the service's street and number
                        for (Address address6 : neighbors2) {
                            if (Intrinsics.areEqual(address6.getStreet(), cityService.getIndirizzo())
                                    && Intrinsics.areEqual(address6.getNumber(), cityService.getCivico())) {
                                address4 = address6;
                                break;
                            }
                        }
                    }
                }
                // Only the first neighbour matching street and number is removed. With no match
                // nothing is saved or reloaded.
                if (address4 != null) {
                    Address address9 = todayViewModel.currentAddress;
                    if (address9 != null) {
                        // The order matters: remove, persist, set as current, then reload the
                        // data.
                        address9.removeNeighbor(address4);
                        todayViewModel.reportRepositoryToday.updateAddress(address9, false);
                        todayViewModel.setCurrentAddress(address9);
                        todayViewModel.loadData();
                    }
                }
                dialogInterface.dismiss();
                return;
            default:
                Function0 function0 = (Function0) this.$takePhoto;
                Intrinsics.checkNotNullParameter(function0, "$takePhoto");
                Function0 function02 = (Function0) this.$url;
                Intrinsics.checkNotNullParameter(function02, "$getPhotoFromGallery");
                // Item 0 runs $takePhoto and item 1 runs $getPhotoFromGallery. Item 3 only
                // dismisses, and any other item does nothing.
                if (i != 0) {
                    if (i != 1) {
                        if (i == 3) {
                            dialogInterface.dismiss();
                            return;
                        }
                        return;
                    }
                    function02.invoke();
                    return;
                }
                function0.invoke();
                return;
        }
    }
}
